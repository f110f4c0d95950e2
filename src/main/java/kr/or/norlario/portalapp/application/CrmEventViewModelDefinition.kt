/*
 * Koin module for CrmEventViewModel; Koin resolves its one constructor parameter from the
 * container by type.
 */
package kr.or.norlario.portalapp.application

import kr.or.norlario.portalapp.datasource.viewModel.crm.CrmEventViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val appEventViewModelModule = module {
    viewModel {
        CrmEventViewModel(get())
    }

}
