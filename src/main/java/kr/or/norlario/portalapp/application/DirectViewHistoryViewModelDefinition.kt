/*
 * Internal Koin module that registers DirectViewHistoryViewModel, visible only within this Kotlin
 * module; get() resolves its constructor argument by type.
 */
package kr.or.norlario.portalapp.application

import kr.or.norlario.portalapp.datasource.viewModel.DirectViewHistoryViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

internal val presentationViewModelModule = module {
    viewModel {
        DirectViewHistoryViewModel(get())
    }

}
