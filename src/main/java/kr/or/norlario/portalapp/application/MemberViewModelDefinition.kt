/*
 * Koin module for MemberViewModel; get() resolves its one constructor argument by type.
 */
package kr.or.norlario.portalapp.application

import kr.or.norlario.portalapp.datasource.viewModel.MemberViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val memberViewModelModule = module {
    viewModel { MemberViewModel(get()) }
}
