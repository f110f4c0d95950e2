/*
 * Koin module that provides AuthViewModel, looking up its constructor dependency by type through
 * get().
 */
package kr.or.norlario.portalapp.application

import kr.or.norlario.portalapp.datasource.viewModel.AuthViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val authViewModelModule = module {
    viewModel { AuthViewModel(get()) }
}
