/*
 * Builds a CrmTicketRepository for Koin from the scope's Context and CrmTicketApiManager,
 * following the same pattern as the event repository factory but for the ticket side of the crm
 * package.
 */
package kr.or.norlario.portalapp.application

import android.content.Context

import kr.or.norlario.portalapp.retrofit.crm.manager.CrmTicketApiManager
import kr.or.norlario.portalapp.retrofit.crm.repository.CrmTicketRepository

val CrmTicketRepositoryFactory: ((org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters) -> CrmTicketRepository) = { scope, params ->
    CrmTicketRepository (
        scope.get<Context>(),
        scope.get<CrmTicketApiManager>()
    )
}
