/*
 * Builds a TicketRepository for Koin from the Context and TicketApiManager that the resolving
 * scope provides.
 */
package kr.or.norlario.portalapp.application

import android.content.Context
import kr.or.norlario.portalapp.retrofit.manager.TicketApiManager
import kr.or.norlario.portalapp.retrofit.repository.TicketRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object TicketRepositoryFactory : Function2<Scope, DefinitionParameters, TicketRepository> {
    /**
     * Definition parameters are unused; each call returns a newly constructed repository, so
     * resolution fails if either dependency lacks a definition.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): TicketRepository =
        TicketRepository(
            scope.get<Context>(),
            scope.get<TicketApiManager>()
        )
}
