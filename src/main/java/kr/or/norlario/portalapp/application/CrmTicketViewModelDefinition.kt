/*
 * Koin module that builds CrmTicketViewModel, filling its single constructor argument with
 * whatever the container binds for that type.
 */
package kr.or.norlario.portalapp.application

import kr.or.norlario.portalapp.datasource.viewModel.crm.CrmTicketViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val appTicketViewModelModule = module {
    viewModel {
        CrmTicketViewModel(
            get()
        )
    }
}
