/*
 * Assembles a CrmTicketModel for Koin from the Context and CrmTicketRepository resolved in the
 * current scope.
 */
package kr.or.norlario.portalapp.application

import android.content.Context
import kr.or.norlario.portalapp.datasource.Model.crm.CrmTicketModel
import kr.or.norlario.portalapp.retrofit.crm.repository.CrmTicketRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CrmTicketModelFactory : (Scope, DefinitionParameters) -> CrmTicketModel {
    /**
     * No definition parameters are consulted, and Koin gets back a newly constructed model on each
     * call.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) =
        CrmTicketModel(
            scope.get<Context>(),
            scope.get<CrmTicketRepository>()
        )
}
