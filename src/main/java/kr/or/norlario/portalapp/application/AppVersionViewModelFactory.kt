/*
 * Builds an AppVersionViewModel by pulling its AppVersionModel from the Koin scope, and ignores
 * any definition parameters the caller passes.
 */
package kr.or.norlario.portalapp.application

import kr.or.norlario.portalapp.datasource.Model.AppVersionModel
import kr.or.norlario.portalapp.datasource.viewModel.AppVersionViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val AppVersionViewModelFactory:(Scope, DefinitionParameters) -> AppVersionViewModel = { scope, _ ->
    AppVersionViewModel(
        scope.get<AppVersionModel>()
    )
}
