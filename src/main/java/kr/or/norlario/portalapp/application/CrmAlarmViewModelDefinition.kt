/*
 * Registers CrmAlarmViewModel in a Koin module; get() supplies its only constructor argument by
 * inferred type.
 */
package kr.or.norlario.portalapp.application

import kr.or.norlario.portalapp.datasource.viewModel.crm.CrmAlarmViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val appCrmAlarmViewModelModule = module {
    viewModel {
        CrmAlarmViewModel(get())
    }

}
