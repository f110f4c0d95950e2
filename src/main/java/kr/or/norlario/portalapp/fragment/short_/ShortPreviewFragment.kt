/*
 * Shows a thumbnail of a recorded short video and lets the user go on, re-record or close. The
 * video path comes in the fragment arguments. Once the host activity exists, the fragment casts it
 * to ShortRecordActivity, asks it for a thumbnail and loads that with Glide. Each button hands off
 * to that activity, and the click handlers depend on onActivityCreated having set the activity and
 * path first.
 */
package kr.or.norlario.portalapp.fragment.short_

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import kr.or.norlario.portalapp.R
import kr.or.norlario.portalapp.activity.ShortRecordActivity
import kr.or.norlario.portalapp.base.BaseOtherFragment
import kr.or.norlario.portalapp.databinding.FragmentShortPreviewBinding

class ShortPreviewFragment : BaseOtherFragment(), View.OnClickListener {
    private val TAG = "ShortPreviewFragment"

    private lateinit var binding: FragmentShortPreviewBinding
    private var videoPath: String = ""
    private lateinit var shortRecordActivity: ShortRecordActivity
    private var thumbnailBitmap: Bitmap? = null

    /**
     * Called on an existing instance; it stores the path under "videoPath", the key that
     * onActivityCreated reads back.
     */
    fun newInstance(path: String): ShortPreviewFragment {
        val args = Bundle().apply {
            putString("videoPath", path)
        }
        return ShortPreviewFragment().apply { arguments = args }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        FragmentShortPreviewBinding.bind(inflater.inflate(R.layout.fragment_short_preview, container, false)).apply {
            binding = this
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.let { binding ->
            binding.reRecordButton.setOnClickListener(this)
            binding.nextStepButton.setOnClickListener(this)
            binding.closeButton.setOnClickListener(this)

        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The cast throws if the fragment is hosted by any other activity.
        shortRecordActivity = activity as ShortRecordActivity
        // A missing key yields the "" default, so the !! fails only when arguments itself is null.
        videoPath = arguments?.getString("videoPath","")!!

        thumbnailBitmap = shortRecordActivity.getVideoThumbnail(videoPath)

        // When no thumbnail is returned, previewImg is left as the layout defines it.
        thumbnailBitmap?.let {
            Glide.with(requireContext())
                .load(it)
                .optionalCenterCrop()
                .into(binding.previewImg)
        }
    }

    override fun onClick(v: View) {
        when(v.id) {
            R.id.nextStepButton->{
                shortRecordActivity.moveRegPage(videoPath)
            }
            // Re-record and close both delete the temporary file first, then go back or end the
            // activity.
            R.id.reRecordButton -> {
                shortRecordActivity.removeTmpFile(videoPath)
                shortRecordActivity.onBackPressed()
            }
            R.id.closeButton->{
                shortRecordActivity.removeTmpFile(videoPath)
                shortRecordActivity.finish()
            }
        }
    }
}
