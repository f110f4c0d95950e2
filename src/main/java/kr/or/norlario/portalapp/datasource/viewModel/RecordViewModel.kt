/*
 * Holds a RecordModel but adds no calls or LiveData beyond what BaseViewModel provides.
 */
package kr.or.norlario.portalapp.datasource.viewModel

import kr.or.norlario.portalapp.base.BaseViewModel
import kr.or.norlario.portalapp.datasource.Model.RecordModel

class RecordViewModel(private val recordModel: RecordModel) : BaseViewModel() {

    companion object {
        val TAG: String? = RecordViewModel::class.simpleName
    }

}
