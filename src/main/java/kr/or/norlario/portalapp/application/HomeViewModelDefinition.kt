/*
 * Koin module for HomeViewModel; get() takes its constructor argument from the container and fails
 * at creation if nothing is bound.
 */
package kr.or.norlario.portalapp.application

import kr.or.norlario.portalapp.datasource.viewModel.HomeViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val homeViewModelModule = module {
    viewModel {
        HomeViewModel(get())
    }

}
