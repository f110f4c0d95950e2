/*
 * Koin module that registers AlarmViewModel; Koin fills its one constructor argument by type
 * through get().
 */
package kr.or.norlario.portalapp.application

import kr.or.norlario.portalapp.datasource.viewModel.AlarmViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val alarmViewModelModule = module {
    viewModel {
        AlarmViewModel(get())
    }

}
