/*
 * Supplies a TicketModel to Koin by resolving the Context and the TicketRepository from the scope,
 * using the (Scope, DefinitionParameters) signature that Koin definitions require.
 */
package kr.or.norlario.portalapp.application

import android.content.Context

import kr.or.norlario.portalapp.datasource.Model.TicketModel
import kr.or.norlario.portalapp.retrofit.repository.TicketRepository

val TicketModelFactory : ((org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters) -> kr.or.norlario.portalapp.datasource.Model.TicketModel) = { scope,params ->
    TicketModel(
        scope.get<Context>(),
        scope.get<TicketRepository>()
    )
}
