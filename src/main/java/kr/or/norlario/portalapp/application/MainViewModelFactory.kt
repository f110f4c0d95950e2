/*
 * Builds a MainViewModel from the AuthModel that the Koin scope resolves; definition parameters
 * are accepted but ignored.
 */
package kr.or.norlario.portalapp.application

import kr.or.norlario.portalapp.datasource.Model.AuthModel
import kr.or.norlario.portalapp.datasource.viewModel.MainViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val MainViewModelFactory:(Scope, DefinitionParameters) -> MainViewModel = {scope, _ ->
    MainViewModel(
        scope.get<AuthModel>()
    )
}
