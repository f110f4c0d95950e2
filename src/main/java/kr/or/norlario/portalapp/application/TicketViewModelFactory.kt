/*
 * Builds a TicketViewModel around the TicketModel that the Koin scope supplies, and ignores the
 * definition parameters.
 */
package kr.or.norlario.portalapp.application

import kr.or.norlario.portalapp.datasource.Model.TicketModel
import kr.or.norlario.portalapp.datasource.viewModel.TicketViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val TicketViewModelFactory:(Scope, DefinitionParameters) -> TicketViewModel = { scope, _ ->
    TicketViewModel(scope.get<TicketModel>())
}
