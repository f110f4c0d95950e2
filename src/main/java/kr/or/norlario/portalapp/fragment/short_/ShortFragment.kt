/*
 * Opens a camera onto the preview TextureView's SurfaceTexture, records video through a
 * MediaRecorder that borrows that camera, and counts seconds on a main-thread Handler until a cap
 * is reached. camera, recorder, videoPath and seconds are shared state: a non-null recorder marks
 * a recording in progress, and both the record button and the camera switch read it. A finished
 * take is handed to the host ShortRecordActivity. A take whose stop fails, or that is cut off when
 * the surface goes away, is deleted. Surface teardown and onDestroyView both release the recorder
 * and the camera.
 */
package kr.or.norlario.portalapp.fragment.short_

import android.graphics.SurfaceTexture
import android.hardware.Camera
import android.media.CamcorderProfile
import android.media.MediaRecorder
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import java.io.File
import kr.or.norlario.portalapp.R
import kr.or.norlario.portalapp.activity.ShortRecordActivity
import kr.or.norlario.portalapp.base.BaseOtherFragment
import kr.or.norlario.portalapp.databinding.FragmentShortBinding

// 동영상 촬영 화면: 카메라 미리보기, 녹화(최대 MAX_SECONDS초), 전/후면 전환
class ShortFragment : BaseOtherFragment(), View.OnClickListener, TextureView.SurfaceTextureListener {
    /**
     * This is the recording cap in seconds and also the progress bar's max, so each tick fills one
     * sixtieth of the bar.
     */
    private val MAX_SECONDS = 60

    private lateinit var binding: FragmentShortBinding
    private lateinit var shortRecordActivity: ShortRecordActivity
    private var camera: Camera? = null
    /**
     * Starts on the back camera; onClick flips it between the back and front IDs.
     */
    private var cameraId = Camera.CameraInfo.CAMERA_FACING_BACK
    private var recorder: MediaRecorder? = null
    /**
     * Holds the output path of the current or latest take; stopRecording and surface teardown hand
     * off or delete whatever file it names.
     */
    private var videoPath = ""
    private var seconds = 0
    /**
     * The Handler is bound to the main looper, so tick runs on the UI thread, where it can update
     * the progress bar.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val tick = object : Runnable {
        override fun run() {
            seconds++
            binding.progressBar.progress = seconds
            // After the 60th tick, progress equals MAX_SECONDS and stopRecording ends the take
            // instead of scheduling another tick.
            if (seconds >= MAX_SECONDS) stopRecording() else handler.postDelayed(this, 1000)
        }
    }

    fun newInstance(): ShortFragment = ShortFragment()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentShortBinding.bind(inflater.inflate(R.layout.fragment_short, container, false))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This cast ties the fragment to ShortRecordActivity; any other host makes it throw
        // ClassCastException.
        shortRecordActivity = activity as ShortRecordActivity
        binding.progressBar.max = MAX_SECONDS
        binding.recordButton.setOnClickListener(this)
        binding.viewChangeButton.setOnClickListener(this)
        binding.closeButton.setOnClickListener(this)
        binding.preview.surfaceTextureListener = this
        // If the TextureView already has a surface, the available callback is not delivered for
        // it, so the camera opens now; otherwise onSurfaceTextureAvailable opens it later.
        binding.preview.surfaceTexture?.let { openCamera(it) }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.recordButton -> if (recorder == null) startRecording() else stopRecording()
            // 녹화 중에는 카메라를 바꾸지 않는다.
            R.id.viewChangeButton -> if (recorder == null) {
                // Toggles the camera ID. With back as 0 and front as 1, 1 - 0 gives 1 and 1 - 1
                // gives 0. The old camera is released before the new one opens on the same
                // texture.
                cameraId = 1 - cameraId
                closeCamera()
                binding.preview.surfaceTexture?.let { openCamera(it) }
            }
            R.id.closeButton -> shortRecordActivity.finish()
        }
    }

    private fun openCamera(texture: SurfaceTexture) {
        camera = Camera.open(cameraId).apply {
            // Rotates only the on-screen preview by 90 degrees; the recorded file gets its
            // rotation separately through setOrientationHint.
            setDisplayOrientation(90)
            setPreviewTexture(texture)
            startPreview()
        }
    }

    private fun closeCamera() {
        // A second call does nothing, because of the null-safe release and the reset that follows.
        camera?.release()
        camera = null
    }

    private fun startRecording() {
        val dir = File(Environment.getExternalStorageDirectory(), shortRecordActivity.DETAIL_PATH)
        dir.mkdirs()
        // The current time in milliseconds gives each take its own file name inside the folder
        // just created.
        videoPath = File(dir, "short_${System.currentTimeMillis()}.mp4").path
        // With no open camera, nothing is recorded and recorder stays null, though videoPath
        // already names the new file.
        val camera = camera ?: return
        // unlock lets MediaRecorder take over the camera; lock in the failure path and in
        // stopRecording hands it back to this process.
        camera.unlock()
        val mediaRecorder = MediaRecorder()
        try {
            // The setters follow the order MediaRecorder requires: camera and sources first, then
            // the profile, then the output file, then prepare and start.
            mediaRecorder.apply {
                setCamera(camera)
                setAudioSource(MediaRecorder.AudioSource.CAMCORDER)
                setVideoSource(MediaRecorder.VideoSource.CAMERA)
                setProfile(CamcorderProfile.get(cameraId, CamcorderProfile.QUALITY_HIGH))
                // Sets the rotation stored with the video: 90 degrees for the back camera and 270
                // for the front one.
                setOrientationHint(if (cameraId == Camera.CameraInfo.CAMERA_FACING_BACK) 90 else 270)
                setOutputFile(videoPath)
                prepare()
                start()
            }
        } catch (e: Exception) {
            // On any setup failure the recorder is released and the camera relocked; recorder
            // stays null, so the next tap tries startRecording again.
            mediaRecorder.release()
            camera.lock()
            return
        }
        recorder = mediaRecorder
        seconds = 0
        binding.progressBar.progress = 0
        // The first tick runs one second after start, so seconds counts whole elapsed seconds.
        handler.postDelayed(tick, 1000)
    }

    // 녹화를 마치면 미리보기 화면으로 넘어간다.
    private fun stopRecording() {
        // The recorder is released before the camera is relocked, since the recorder holds the
        // camera until then.
        val stopped = releaseRecorder()
        camera?.lock()
        // Only a take whose stop succeeded reaches the preview page; otherwise the file at
        // videoPath is removed.
        if (stopped) shortRecordActivity.movePreviewPage(videoPath) else File(videoPath).delete()
    }

    // Stops the timer and the recorder; false when stop() fails, as it does with no frames written.
    private fun releaseRecorder(): Boolean {
        handler.removeCallbacks(tick)
        var stopped = true
        // When no recording is active this block is skipped and the method returns true. release
        // runs whether or not stop threw.
        recorder?.run {
            try {
                stop()
            } catch (e: RuntimeException) {
                stopped = false
            }
            release()
        }
        recorder = null
        return stopped
    }

    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        // The null check stops a camera already opened in onViewCreated or onClick from being
        // opened a second time.
        if (camera == null) openCamera(surface)
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {}

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        // A recording cut off here is dropped.
        val recording = recorder != null
        releaseRecorder()
        // recording is read before releaseRecorder clears recorder, so only a take still in
        // progress is deleted, never the last finished one.
        if (recording) File(videoPath).delete()
        closeCamera()
        // Returning true lets the TextureView release the SurfaceTexture, since the camera was
        // closed just above.
        return true
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}

    override fun onDestroyView() {
        // The timer is cleared first so tick cannot touch binding after the view is gone; this
        // release skips stop(), and no file is deleted here.
        handler.removeCallbacks(tick)
        recorder?.release()
        recorder = null
        closeCamera()
        super.onDestroyView()
    }
}
