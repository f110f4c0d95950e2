/*
 * Shows a recorded short video for registration and uploads it with a title. onActivityCreated
 * reads the video path from the arguments, shows its thumbnail and registers two LiveData
 * observers. The register click writes a JPEG thumbnail to external storage and sends both files
 * as multipart parts through the view model. Each observer hides the progress indicator. The
 * success or server-error popup then deletes the temporary video and thumbnail and finishes the
 * host activity. onClick and the observers depend on shortRecordActivity and videoPath, which
 * onActivityCreated sets.
 */
package kr.or.norlario.portalapp.fragment.short_

import android.graphics.Bitmap
import android.os.Bundle
import android.os.Environment
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.bumptech.glide.Glide
import com.google.gson.Gson

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream

import kr.or.norlario.portalapp.R
import kr.or.norlario.portalapp.activity.ShortRecordActivity
import kr.or.norlario.portalapp.base.BaseOtherFragment
import kr.or.norlario.portalapp.databinding.FragmentShortRegBinding
import kr.or.norlario.portalapp.datasource.viewModel.VideoViewModel
import kr.or.norlario.portalapp.dialog.OneButtonDialog
import kr.or.norlario.portalapp.retrofit.model.ErrorResponse
import kr.or.norlario.portalapp.util.ActivityUtil
import kr.or.norlario.portalapp.util.TeamUtil

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

import org.koin.androidx.viewmodel.ext.android.getViewModel

class ShortRegFragment : BaseOtherFragment(), View.OnClickListener {
    //VieModel
    private val TAG = "ShortRegFragment"
    /**
     * Koin resolves this on first access, which happens when callbackRegShorts runs during
     * onActivityCreated.
     */
    private val videoViewModel: VideoViewModel by lazy {
        getViewModel()
    }

    private lateinit var binding: FragmentShortRegBinding
    /**
     * Set in onActivityCreated. Any earlier read throws UninitializedPropertyAccessException.
     */
    lateinit var shortRecordActivity: ShortRecordActivity
    private var thumbnailBitmap: Bitmap? = null
    /**
     * Rebuilt on every register click. The result observer reads it to delete the thumbnail, so it
     * holds the path from the most recent click.
     */
    var thumbFilePath: String = ""
    var videoPath: String = ""

    // 입력된 제목에 대한 TextWatcher
    private val titleTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        // 제목이 하나 이상 입력되었을 때, 등록 버튼이 선택되도록 체크
        override fun afterTextChanged(s: Editable?) {
            (s.toString() != "").let {
                // The selected state is visual only, because onClick checks the title again. A
                // title of only spaces still counts as non-empty.
                binding.regButton.isSelected = it
            }
        }
    }

    // 번들로 동영상 파일 경로를 전달받아 Fragment를 생성하는 메서드
    fun newInstance(path: String) = ShortRegFragment().apply {
        // The key must match the one read in onActivityCreated. This is a member function, so it
        // needs an existing instance and returns a separate new fragment.
        arguments = Bundle().apply {
            putString("videoPath", path)
        }
    }

    // Fragment의 뷰를 생성하는 메서드
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout is inflated without attaching it to the container, because the fragment
        // manager attaches the returned root itself.
        binding = FragmentShortRegBinding.bind(
            inflater.inflate(
                R.layout.fragment_short_reg, container, false
            )
        )

        return binding.root
    }

    // Fragment의 뷰가 생성된 후 초기화 작업 수행
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // All three buttons go to the single onClick handler, which tells them apart by view id.
        binding.backButton.setOnClickListener(this)
        binding.closeButton.setOnClickListener(this)
        binding.regButton.setOnClickListener(this)
        binding.titleEdit.addTextChangedListener(titleTextWatcher)
    }

    // Fragment의 액티비티가 생성된 후 초기화 작업 수행
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Throws ClassCastException if any other activity hosts this fragment.
        shortRecordActivity = activity as ShortRecordActivity
        // Fragment의 번들에서 전달받은 동영상 파일 경로를 가져옴
        videoPath = arguments?.getString("videoPath", "")!!

        // 동영상 파일의 썸네일을 생성
        thumbnailBitmap = shortRecordActivity.getVideoThumbnail(videoPath)

        // 썸네일이 null이 아니라면, Glide를 사용하여 ImageView에 썸네일을 설정
        thumbnailBitmap?.let {
            // The bitmap is already in memory, so Glide only crops it to fill the ImageView.
            // optionalCenterCrop does not fail when the crop cannot apply to the loaded type.
            Glide.with(requireContext())
                .load(it)
                .optionalCenterCrop()
                .into(binding.thumbnail)
        }

        // Both observers use viewLifecycleOwner, which only exists after onCreateView. They stop
        // delivering once the view is destroyed.
        callbackRegShorts()
        callbackError()
    }

    // 뷰 클릭 이벤트 처리
    override fun onClick(v: View) {
        when (v.id) {
            R.id.backButton -> {
                // Goes back without deleting the recorded file, so the previous screen can still
                // use it.
                shortRecordActivity.onBackPressed()
            }
            R.id.closeButton -> {
                // Closing discards the recording before finishing.
                shortRecordActivity.removeTmpFile(videoPath)
                shortRecordActivity.finish()
            }
            R.id.regButton -> {
                // 등록 버튼 클릭 시, 입력된 제목이 없으면 아무 작업도 수행하지 않음
                when(binding.titleEdit.text.toString()) {
                    "" -> {
                    }
                    else -> {
                        val file = File(videoPath)
                        val videoRequestBody = file.asRequestBody("video/*".toMediaTypeOrNull())

                        val fileParts = mutableListOf<MultipartBody.Part>()
                        // The server receives the form field names shorts and thumb as given.
                        fileParts.add(MultipartBody.Part.createFormData("shorts", file.name, videoRequestBody))

                        // 썸네일
                        thumbFilePath = "${Environment.getExternalStorageDirectory().absoluteFile.path}/${shortRecordActivity.DETAIL_PATH}"

                        // The extension is cut at the first dot, so clip.v2.mp4 becomes
                        // clip_img.jpg. The name is appended directly after DETAIL_PATH.
                        thumbFilePath += "${file.name.substring(0, file.name.indexOf("."))}_img.jpg"

                        // 동영상 파일의 썸네일을 생성
                        val thumbBitmap = shortRecordActivity.getVideoThumbnail(videoPath)

                        // The thumbnail is generated again instead of reusing thumbnailBitmap, and
                        // the method stops before any upload if that fails.
                        if (thumbBitmap == null) {
                            showThumbnailError()
                            return
                        }
                        // On failure this deletes the file, so the existence check below catches
                        // it.
                        saveBitmapToFile(thumbBitmap)

                        val thumbFile = File(thumbFilePath)
                        if (!thumbFile.exists()) {
                            showThumbnailError()
                            return
                        }
                        val thumbRequestBody = thumbFile.asRequestBody("image/*".toMediaTypeOrNull())

                        fileParts.add(MultipartBody.Part.createFormData("thumb", thumbFile.name, thumbRequestBody))

                        // Both observers hide this indicator when a result or an error arrives.
                        showProgress(shortRecordActivity)

                        // Sends the selected team code, the title and the two parts as an array;
                        // the upload result comes back through liveShortRegInfo.
                        videoViewModel.regShorts(TeamUtil.getSelectedTeamCode(requireContext()), binding.titleEdit.text.toString(), fileParts.toTypedArray())
                    }
                }
            }
        }
    }

    private fun callbackRegShorts() {
        // A null response only hides the progress. A null body means the server rejected the
        // request, so the error body is parsed into ErrorResponse to get its message.
        videoViewModel.liveShortRegInfo.observe(viewLifecycleOwner, { response ->
            hideProgress(shortRecordActivity)

            when (response) {
                null -> {
                }
                else -> {
                    when (response.body()) {
                        null -> {
                            val gson = Gson()
                            val errorResponse = gson.fromJson(
                                response.errorBody()?.string(),
                                ErrorResponse::class.java
                            )

                            // The temporary files are deleted and the activity finished only when
                            // the user dismisses the popup.
                            ActivityUtil.showOneButtonPopup(shortRecordActivity, "${errorResponse.message}", object : OneButtonDialog.ButtonClick {
                                override fun onClick() {
                                    shortRecordActivity.removeTmpFile(thumbFilePath)
                                    shortRecordActivity.removeTmpFile(videoPath)
                                    shortRecordActivity.finish()
                                }
                            })
                        }
                        else -> {
                            // A non-null body means the upload succeeded, and the popup tells the
                            // user it will be reviewed.
                            ActivityUtil.showOneButtonPopup(shortRecordActivity, "SHORT를 업로드했습니다.\n심사 후 등록됩니다.", object : OneButtonDialog.ButtonClick {
                                override fun onClick() {
                                    shortRecordActivity.removeTmpFile(thumbFilePath)
                                    shortRecordActivity.removeTmpFile(videoPath)
                                    shortRecordActivity.finish()
                                }
                            })
                        }
                    }
                }
            }
        })
    }

    private fun callbackError() {
        // Used when the request fails outright. After the popup, the recorded video is removed and
        // the activity finished.
        videoViewModel.liveErrorResponse.observe(viewLifecycleOwner, {
            hideProgress(shortRecordActivity)

            ActivityUtil.showErrorPopup(shortRecordActivity, it, object : OneButtonDialog.ButtonClick {
                override fun onClick() {
                    shortRecordActivity.removeTmpFile(videoPath)
                    shortRecordActivity.finish()
                }
            })
        })
    }

    private fun showThumbnailError() {
        // With a null callback the popup just closes, so the user stays on this screen and can
        // retry.
        ActivityUtil.showOneButtonPopup(shortRecordActivity, "썸네일을 생성하지 못했습니다.", null)
    }

    /**
     * Writes the bitmap as a JPEG at quality 100 to thumbFilePath. On error the file at that path
     * is deleted, so the caller can check that it exists before uploading.
     */
    fun saveBitmapToFile(bitmap: Bitmap) {
        // Kept nullable so the finally block closes the stream only if it was opened.
        var outStream: OutputStream? = null
        val thumbFile = File(thumbFilePath)

        try {
            // Returns false if the file already exists, but FileOutputStream truncates it anyway.
            thumbFile.createNewFile()
            outStream = FileOutputStream(thumbFile)
            // A false result from compress is turned into an exception so the catch block deletes
            // the file.
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outStream))
                throw IOException("compress failed")
        } catch (e: Exception) {
            e.printStackTrace()
            thumbFile.delete()
        } finally {
            try {
                if (outStream != null)
                    outStream.close()
            } catch (e: IOException) {
                e.printStackTrace()
                // A failed close may leave a partly written JPEG, so it is deleted as well.
                thumbFile.delete()
            }
        }
    }
}
