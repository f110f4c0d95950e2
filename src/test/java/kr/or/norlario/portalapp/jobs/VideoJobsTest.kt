/*
 * Covers the video tab and short recording. One test opens shorts, videos and photos from the
 * video tab's three sections and checks the URLs they start. Another records a short, titles it,
 * uploads it, and checks the upload, the closing popup and the deleted recording. A third checks
 * that registering a short needs login, then camera and microphone. recorder finds the home feed
 * item holding the short-registration button and returns the ShortRecordActivity it opens. Both
 * recording tests need that screen, and the record test logs in first.
 */
package kr.or.norlario.portalapp.jobs

import kr.or.norlario.portalapp.AppTest
import android.Manifest
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import java.io.File
import kr.or.norlario.portalapp.R
import kr.or.norlario.portalapp.activity.ShortRecordActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.Standin

/** Jobs 25-26: videos, shorts and photos, and recording and uploading a short. */
class VideoJobsTest : AppTest() {

    @Test
    fun videoTabListsShortsVideosAndPhotosAndOpensThem() {
        val main = launchMain()
        click(main, R.id.videoButton)
        val list = main.findViewById<RecyclerView>(R.id.videoPhotoList)
        // The video tab lists exactly three sections: shorts, videos and photos, in that order.
        waitUntil("the media") { (list.adapter?.itemCount ?: 0) == 3 }
        val shorts = list.row(0).findViewById<RecyclerView>(R.id.shortList)
        assertEquals("한도윤 버저비터", shorts.row(0).texts(R.id.title).single())
        click(shorts.row(0))
        // A short opens a web screen with the shorts title at a shorts URL.
        assertTrue(nextIntent().let { it.getStringExtra("title") == app.getString(R.string.shorts_title) && it.getStringExtra("loadUrl")!!.startsWith("https://www.league.example/35/media/shorts/") })
        val videos = list.row(1).findViewById<ViewPager>(R.id.videoPager)
        // A video is found by its title in the pager, not by its position.
        click(videos.withText(R.id.videoTitle, "오늘의 명장면 모음"))
        assertTrue(nextIntent().getStringExtra("loadUrl")!!.startsWith("https://www.league.example/xx/media/video/"))
        click(list.row(2).findViewById(R.id.moreButton))
        // The photo section's more button opens the fixed photo URL.
        assertEquals("https://www.league.example/xx/media/photo", nextIntent().getStringExtra("loadUrl"))
    }

    private fun recorder(): ShortRecordActivity {
        val main = launchMain()
        val home = main.findViewById<RecyclerView>(R.id.homeList)
        // The feed must pass ten items before the short item is looked for.
        waitUntil("the home feed") { (home.adapter?.itemCount ?: 0) > 10 }
        // The first item whose view type is 9 holds regShortsButton.
        click(home.row((0 until home.adapter!!.itemCount).first { home.adapter!!.getItemViewType(it) == 9 }).findViewById(R.id.regShortsButton))
        return next() as ShortRecordActivity
    }

    @Test
    fun recordedShortIsPreviewedTitledAndUploaded() {
        login()
        // Granted before the recorder starts, so it asks for nothing and goes straight to the
        // camera.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val shot = recorder()
        idle()
        preview(shot.findViewById(R.id.preview))
        click(shot, R.id.recordButton)
        // Three seconds of app time pass between the start and stop taps.
        idle(3_000)
        click(shot, R.id.recordButton)
        idle()
        // The recording fragment gets the saved video's path as its videoPath argument. It must be
        // an mp4 under DCIM/kbl_shorts.
        val video = shot.supportFragmentManager.findFragmentById(R.id.recordFrame)!!.requireArguments().getString("videoPath")!!
        assertTrue(video.endsWith(".mp4") && "DCIM/kbl_shorts/" in video)

        click(shot, R.id.nextStepButton)
        idle()
        shot.findViewById<EditText>(R.id.titleEdit).setText("첫 직관 숏츠")
        // The register button is expected to be selected once a title is set.
        assertTrue(shot.findViewById<View>(R.id.regButton).isSelected)
        click(shot, R.id.regButton)
        assertEquals("SHORT를 업로드했습니다.\n심사 후 등록됩니다.", answer())
        // The uploaded short's title must appear in the shorts records Standin keeps.
        assertTrue("첫 직관 숏츠" in Standin.get("shorts", null))
        click(latestDialog!!.findViewById(R.id.confirmButton))
        assertTrue(shot.isFinishing)
        // Confirming the upload popup closes the screen, and the recorded file must be gone by
        // then.
        assertFalse(File(video).exists())
    }

    @Test
    fun shortsNeedLoginAndTheCameraAndMicrophone() {
        val main = launchMain()
        val home = main.findViewById<RecyclerView>(R.id.homeList)
        waitUntil("the home feed") { (home.adapter?.itemCount ?: 0) > 10 }
        click(home.row((0 until home.adapter!!.itemCount).first { home.adapter!!.getItemViewType(it) == 9 }).findViewById(R.id.regShortsButton))
        // Without login, the register button shows the login popup instead of opening the
        // recorder.
        assertEquals(app.getString(R.string.popup_need_login), popup())

        login()
        val shot = recorder()
        val asked = shadowOf(shot).lastRequestedPermission
        assertTrue(Manifest.permission.CAMERA in asked.requestedPermissions)
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // 0 is PERMISSION_GRANTED and -1 is PERMISSION_DENIED. Only the first requested permission
        // is granted, so the microphone counts as refused.
        shot.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(0, -1, -1, -1))
        assertEquals("마이크 권한이 없어 해당 기능을 사용하실 수 없습니다.", ShadowToast.getTextOfLatestToast())
        // The refusal shows the microphone toast and closes the recorder.
        assertTrue(shot.isFinishing)
    }
}
