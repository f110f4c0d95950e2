/*
 * Koin module named recordResultViewModelModule that registers RecordViewModel and resolves its
 * single argument by type.
 */
package kr.or.norlario.portalapp.application

import kr.or.norlario.portalapp.datasource.viewModel.RecordViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val recordResultViewModelModule = module {
    viewModel {
        RecordViewModel(get())
    }

}
