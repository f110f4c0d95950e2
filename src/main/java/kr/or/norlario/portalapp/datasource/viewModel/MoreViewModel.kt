/*
 * Holds a MoreModel but adds no calls or LiveData beyond what BaseViewModel provides.
 */
package kr.or.norlario.portalapp.datasource.viewModel

import kr.or.norlario.portalapp.base.BaseViewModel
import kr.or.norlario.portalapp.datasource.Model.MoreModel

class MoreViewModel(private val moreModel: MoreModel) : BaseViewModel() {

    companion object {
        val TAG: String? = MoreViewModel::class.simpleName
    }

}
