/*
 * Hosts the short-video flow inside R.id.recordFrame. ShortFragment is shown first, then the
 * preview and registration fragments replace it. The flow starts only once the needed permissions
 * are granted: if any of camera, audio and storage is missing, all four are requested, and only
 * camera and microphone decide whether the flow continues or the screen closes. Fragments call
 * back into the public methods to move between pages, delete a temporary recording and rescan
 * media, or extract a thumbnail frame from a video path.
 */
package kr.or.norlario.portalapp.activity

import android.Manifest
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Bundle
import android.util.Log
import java.io.File
import kr.or.norlario.portalapp.R
import kr.or.norlario.portalapp.base.BaseActivity
import kr.or.norlario.portalapp.databinding.ActivityShortRecordBinding
import kr.or.norlario.portalapp.fragment.short_.ShortFragment
import kr.or.norlario.portalapp.fragment.short_.ShortPreviewFragment
import kr.or.norlario.portalapp.fragment.short_.ShortRegFragment
import kr.or.norlario.portalapp.util.PermissionUtil

// 동영상 촬영 및 관련 activity
class ShortRecordActivity : BaseActivity() {
    private lateinit var binding: ActivityShortRecordBinding
    /**
     * Offset in seconds of the thumbnail frame; 0 takes the frame nearest the start of the video.
     */
    private var thumbnailTime = 0
    val DETAIL_PATH = "DCIM/kbl_shorts/"        //동영상을 저장할 디렉토리
    private var PERMISSION_CODE = 1000      // permission check 시 필요한 상수

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityShortRecordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
    }

    private fun init(){


        if(PermissionUtil.isGrantedCameraPermission(this) && PermissionUtil.isGrantedRecordAudio(this)&&
            PermissionUtil.isGrantedWriteStorage(this) && PermissionUtil.isGrantedReadStorage(this)){    // 카메라 / 오디오 / 스토리지 권한 확인
            setFirstFragment()
        }else{
            requestPermissions(arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE), PERMISSION_CODE)
        }

    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if(requestCode == PERMISSION_CODE){
            // Storage grants are not part of this check, so the flow continues once camera and
            // microphone are allowed.
            if(PermissionUtil.isGrantedCameraPermission(this) && PermissionUtil.isGrantedRecordAudio(this)){ // 권한 승인됨
                setFirstFragment()
            }else{  //사용자가 권한을 반려함
                if(!PermissionUtil.isGrantedCameraPermission(this)){
                    showToast("카메라 권한이 없어 해당 기능을 사용하실 수 없습니다.")
                }else if(!PermissionUtil.isGrantedRecordAudio(this)){
                    showToast("마이크 권한이 없어 해당 기능을 사용하실 수 없습니다.")
                }else if(!PermissionUtil.isGrantedReadStorage(this) || !PermissionUtil.isGrantedWriteStorage(this)){
                    showToast("저장공간 접근 권한이 없어 해당 기능을 사용하실 수 없습니다.")
                }

                // Any refusal closes the screen after the toast, because the recording fragments
                // cannot run without these permissions.
                finish()
            }
        }
    }

    private fun setFirstFragment(){
        // The first fragment is not added to the back stack, so pressing back from it finishes the
        // activity.
        supportFragmentManager.beginTransaction()
            .replace(R.id.recordFrame, ShortFragment().newInstance())
            .commit()
    }

    // 동영상 preview
    fun movePreviewPage(videoPath: String) {
        // addToBackStack lets back return from the preview to the fragment it replaced, and from
        // registration to preview.
        supportFragmentManager.beginTransaction()
            .replace(R.id.recordFrame, ShortPreviewFragment().newInstance(videoPath))
            .addToBackStack(null)
            .commit()
    }

    // 동영상 등록
    fun moveRegPage(videoPath: String) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.recordFrame, ShortRegFragment().newInstance(videoPath))
            .addToBackStack(null)
            .commit()
    }

    override fun onBackPressed() {
        super.onBackPressed()

    }

    //카메라 촬영시 원본 파일에 접근  삭제하기 위한 함수
    fun removeTmpFile(videoPath: String){
        // An empty path means there is no temporary file, so nothing is deleted or scanned.
        if(videoPath != ""){
            val file = File(videoPath)
            file.delete()
            // Scanning the deleted path updates the media store so galleries stop listing the
            // removed file; the callback only logs.
            MediaScannerConnection.scanFile(this, arrayOf(videoPath), null){
                    path: String?, uri: Uri? ->
                Log.d("ilgwon", "임시파일 삭제 완료")
            }
        }
    }

    //갤러리 영상에서 thumnail 추출
    fun getVideoThumbnail(videoPath: String): Bitmap? {
        var bitmap: Bitmap? = null
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(videoPath)
            // getFrameAtTime expects microseconds, so seconds are multiplied by 1,000,000: for
            // example, 3 becomes 3,000,000. OPTION_CLOSEST picks the frame nearest that time
            // rather than only a sync frame.
            bitmap = retriever.getFrameAtTime((thumbnailTime * 1000000).toLong(), MediaMetadataRetriever.OPTION_CLOSEST)
        } catch (ex: IllegalArgumentException) {
            ex.printStackTrace()
        } catch (e: RuntimeException) {
            e.printStackTrace()
        } finally {
            // release runs in finally so the retriever is freed even when setDataSource throws; a
            // failure during release is only printed.
            try {
                retriever.release()
            } catch (ex: RuntimeException) {
                // Ignore failures while cleaning up.
                ex.printStackTrace()
            }
        }
        // Returns null when the source cannot be read or no frame is found at that time.
        return bitmap
    }

}
