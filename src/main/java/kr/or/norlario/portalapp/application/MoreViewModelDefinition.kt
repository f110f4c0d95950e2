/*
 * Koin module that registers MoreViewModel; its constructor dependency must already have a binding
 * in Koin for get() to resolve.
 */
package kr.or.norlario.portalapp.application

import kr.or.norlario.portalapp.datasource.viewModel.MoreViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val moreViewModelModule = module {
    viewModel {
        MoreViewModel(get())
    }

}
