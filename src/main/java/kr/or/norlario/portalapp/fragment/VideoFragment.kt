/*
 * Shows a scrolling list of shorts, video and photo content for the selected team. When the
 * activity is created, the fragment builds the list and its adapter, shows progress and requests
 * article info from VideoViewModel. It then observes that view model's info and error LiveData.
 * When info arrives, it records in mediaTypeList which content lists have items and passes the
 * info and that list to the adapter. Either a non-null result or an error hides progress, and
 * tapping an item opens a content web view whose title depends on the item's type.
 */
package kr.or.norlario.portalapp.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import kr.or.norlario.portalapp.R
import kr.or.norlario.portalapp.activity.MainActivity
import kr.or.norlario.portalapp.adapter.VideoAndPhotoAdapter
import kr.or.norlario.portalapp.base.BaseFragment
import kr.or.norlario.portalapp.common.Config
import kr.or.norlario.portalapp.databinding.FragmentVideoBinding
import kr.or.norlario.portalapp.datasource.viewModel.MainViewModel
import kr.or.norlario.portalapp.datasource.viewModel.VideoViewModel
import kr.or.norlario.portalapp.util.ActivityUtil
import kr.or.norlario.portalapp.util.DoubleClickUtil
import kr.or.norlario.portalapp.util.ZenrerixUtil
import kr.or.norlario.portalapp.util.TeamUtil
import kr.or.norlario.portalapp.util.logEvent
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class VideoFragment : BaseFragment() {
    private lateinit var binding: FragmentVideoBinding
    private lateinit var mainActivity: MainActivity
    /**
     * Assigned in initRecyclerView, which init runs before registering the observers, so the
     * article observer always finds it initialised.
     */
    private lateinit var videoPhotoAdapter: VideoAndPhotoAdapter
    /**
     * Created empty in init and refilled on every article update, then handed to the adapter
     * together with the data.
     */
    private lateinit var mediaTypeList: ArrayList<Int>

    companion object {
        var TAG: String? = VideoFragment::class.simpleName
    }

    /**
     * Koin's sharedViewModel scopes this to the host activity, so other fragments of that activity
     * share it, unlike videoViewModel, which belongs to this fragment.
     */
    val mainViewModel: MainViewModel by sharedViewModel()
    private val videoViewModel: VideoViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is inflated without being attached to the container; the fragment manager adds
        // the returned root itself.
        binding = FragmentVideoBinding.bind(
            inflater.inflate(R.layout.fragment_video, container, false)
        )

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The cast throws if the host is not MainActivity, and every later call to
        // startContentWebView, showProgress and hideProgress uses this reference.
        mainActivity = (activity as MainActivity)
        initLayout()
        init()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first, so each return to this screen reports another
        // entry.
        ZenrerixUtil.eventEnter("content")
    }

    private fun init() {
        mediaTypeList = arrayListOf()
        // Logs a fixed-name analytics event once each time the activity is created.
        logEvent(requireContext(), "\uc601\uc0c1\uc0ac\uc9c4")
        initRecyclerView()
        requestApi()
        callBackArticleInfo()
        callbackError()
    }

    private fun initRecyclerView() {
        videoPhotoAdapter = VideoAndPhotoAdapter()
        binding.videoPhotoList.adapter = videoPhotoAdapter
        binding.videoPhotoList.layoutManager = LinearLayoutManager(requireContext())

        videoPhotoAdapter.setClickContent(object : VideoAndPhotoAdapter.ClickContent {
            override fun onClick(url: String, type: String) {
                // Taps that DoubleClickUtil rejects are dropped, so rapid repeated taps do not
                // open several web views.
                if (DoubleClickUtil.isPreventDoubleClickShot()) {
                    // The type string only selects the title; every branch passes false for both
                    // trailing flags.
                    when (type) {
                        "video" -> {
                            mainActivity.startContentWebView(
                                mainActivity,
                                url,
                                getString(R.string.video_title),
                                false,
                                false
                            )
                        }
                        "shotr" -> {
                            mainActivity.startContentWebView(
                                mainActivity,
                                url,
                                getString(R.string.shorts_title),
                                false,
                                false
                            )
                        }
                        "photo" -> {
                            mainActivity.startContentWebView(
                                mainActivity,
                                url,
                                getString(R.string.photo_title),
                                false,
                                false
                            )
                        }
                        // unknown types still open the page, without a title
                        else -> {
                            mainActivity.startContentWebView(
                                mainActivity,
                                url,
                                "",
                                false,
                                false
                            )
                        }
                    }

                }

            }
        })
    }

    private fun requestApi() {
        mainActivity.apply {
            // Progress stays visible until the article observer gets a non-null value or the error
            // observer fires.
            showProgress(this)
        }
        // The team code is read through TeamUtil at request time; the remaining arguments are
        // fixed numbers.
        videoViewModel.requestArticleInfo(
            TeamUtil.getSelectedTeamCode(
                requireContext()
            ), 5,
            5, 0, 0, 0, 0, 5, 0
        )
    }

    private fun callBackArticleInfo() {
        videoViewModel.liveArticleInfo.observe(viewLifecycleOwner) {
            if (it != null) {
                //type list: 프로세스에서 필요한 숏폼, 영상, 포토 뉴스양이 체크 된 리스트
                mediaTypeList.clear()
                // For example, if shorts is empty, movies has three items and photos is null, the
                // list ends up as just VIDEO. When several types have items, they are added in the
                // order shorts, video, photo.
                if (it.shortsContentList != null && it.shortsContentList!!.isNotEmpty()) {
                    mediaTypeList.add(Config.VideoPhotoType.SHORTS)
                }
                if (it.movieContentList != null && it.movieContentList!!.isNotEmpty()) {
                    mediaTypeList.add(Config.VideoPhotoType.VIDEO)
                }
                if (it.photoContentList != null && it.photoContentList!!.isNotEmpty()) {
                    mediaTypeList.add(Config.VideoPhotoType.PHOTO)
                }

                videoPhotoAdapter.updateInfo(it, mediaTypeList)
                mainActivity.apply {
                    // This hide sits inside the null check, so a null value leaves progress
                    // showing.
                    hideProgress(this)
                }
            }
        }
    }

    private fun callbackError() {
        videoViewModel.liveErrorResponse.observe(viewLifecycleOwner) {
            // Every error value triggers a popup built from the error object, with null as the
            // last argument, and then hides progress.
            ActivityUtil.showErrorPopup(mainActivity, it, null)
            mainActivity.apply {
                hideProgress(this)
            }
        }
    }

    private fun initLayout() {

    }
}
