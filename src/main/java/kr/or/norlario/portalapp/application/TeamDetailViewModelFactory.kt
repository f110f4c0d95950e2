/*
 * Creates a TeamDetailViewModel backed by the TeamModel resolved from the Koin scope, and ignores
 * any definition parameters.
 */
package kr.or.norlario.portalapp.application

import kr.or.norlario.portalapp.datasource.Model.TeamModel
import kr.or.norlario.portalapp.datasource.viewModel.TeamDetailViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val TeamDetailViewModelFactory:(Scope, DefinitionParameters) -> TeamDetailViewModel = { scope, _ ->
    TeamDetailViewModel(
        scope.get<TeamModel>()
    )
}
