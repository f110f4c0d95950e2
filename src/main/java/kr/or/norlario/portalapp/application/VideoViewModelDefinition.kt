/*
 * Registers VideoViewModel in Koin as a view model definition; get() resolves its constructor
 * argument by type.
 */
package kr.or.norlario.portalapp.application

import kr.or.norlario.portalapp.datasource.viewModel.VideoViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val videoViewModelModule = module {
    viewModel {
        VideoViewModel(get())
    }

}
