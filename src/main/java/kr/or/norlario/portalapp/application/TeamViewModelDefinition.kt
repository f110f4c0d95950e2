/*
 * Koin module for TeamViewModel; get() supplies its one constructor argument by inferred type.
 */
package kr.or.norlario.portalapp.application

import kr.or.norlario.portalapp.datasource.viewModel.TeamViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val teamViewModelModule = module {
    viewModel { TeamViewModel(get()) }
}
