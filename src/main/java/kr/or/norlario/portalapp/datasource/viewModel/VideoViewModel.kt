/*
 * Runs video-section requests off the main thread and publishes their results as LiveData. Each
 * public method starts a coroutine in viewModelScope and runs the VideoModel call on
 * Dispatchers.IO. It then resumes on the scope's dispatcher to set a field. Success data goes to
 * its own LiveData, and a GenericError becomes an ErrorResponse on liveErrorResponse from
 * BaseViewModel.
 */
package kr.or.norlario.portalapp.datasource.viewModel

import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import kr.or.norlario.portalapp.base.BaseViewModel
import kr.or.norlario.portalapp.datasource.Model.VideoModel
import kr.or.norlario.portalapp.retrofit.model.Contents
import kr.or.norlario.portalapp.retrofit.model.ErrorResponse
import kr.or.norlario.portalapp.retrofit.model.KblResult

import okhttp3.MultipartBody

import retrofit2.Response

class VideoViewModel(private val videoModel: VideoModel) : BaseViewModel() {
    var liveArticleInfo = MutableLiveData<Contents.Article>()
    var liveShortRegInfo = MutableLiveData<Response<Unit>>()

    fun requestArticleInfo(
        teamCode: String,
        highlightCnt: Int,
        photoCnt: Int,
        newsCnt: Int,
        noticeCnt: Int,
        reportCnt: Int,
        gameNoteCnt: Int,
        shortCnt: Int,
        liveCnt: Int
    ) {
        // The job is tied to viewModelScope, so clearing the ViewModel cancels it and nothing is
        // posted.
        viewModelScope.launch {
            when (val result = withContext(Dispatchers.IO) {
                videoModel.requestArticleInfo(
                    teamCode,
                    highlightCnt,
                    photoCnt,
                    newsCnt,
                    noticeCnt,
                    reportCnt,
                    gameNoteCnt,
                    shortCnt,
                    liveCnt
                )
            }) {
                is KblResult.Success -> {
                    // setValue is allowed here because withContext has returned to the scope's
                    // main dispatcher.
                    liveArticleInfo.value = result.data
                }
                is KblResult.GenericError -> {
                    // If the error body is null, message, timeString and code are all null, but
                    // the HTTP code is still kept.
                    liveErrorResponse.value = ErrorResponse(
                        result.code,
                        result.error?.message,
                        result.error?.timeString,
                        result.error?.code
                    )
                }
                else -> {}
            }
        }
    }

    fun regShorts(
        teamCode: String,
        title: String,
        multipartBody: Array<MultipartBody.Part>
    ) {
        // Repeated calls start separate jobs, and each one writes liveShortRegInfo when it
        // finishes.
        viewModelScope.launch {
            when (val result =
                withContext(Dispatchers.IO) { videoModel.regShorts(teamCode, title, multipartBody) }) {
                is KblResult.Success -> {
                    liveShortRegInfo.value = result.data
                }
                is KblResult.GenericError -> {
                    liveErrorResponse.value = ErrorResponse(
                        result.code,
                        result.error?.message,
                        result.error?.timeString,
                        result.error?.code
                    )
                }
                is KblResult.Error -> {
                    // An Error result is only logged, so neither LiveData changes for it.
                    Log.d("devtag", "test")
                }
                else -> {}
            }
        }
    }

    companion object {
        /**
         * simpleName is nullable, so TAG has the type String?.
         */
        val TAG = VideoViewModel::class.simpleName
    }
}
