/*
 * Registers MatchViewModel with Koin as an Android ViewModel definition and resolves its one
 * constructor argument by type.
 */
package kr.or.norlario.portalapp.application

import kr.or.norlario.portalapp.datasource.viewModel.MatchViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val matchViewModelModule = module {
    viewModel {
        MatchViewModel(get())
    }

}
