/*
 * Gives Koin a MatchRepository built from the scope's Context and MatchApiManager, so resolving it
 * requires both of those definitions to exist.
 */
package kr.or.norlario.portalapp.application

import android.content.Context
import kr.or.norlario.portalapp.retrofit.manager.MatchApiManager
import kr.or.norlario.portalapp.retrofit.repository.MatchRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object MatchRepositoryFactory : Function2<Scope, DefinitionParameters, MatchRepository> {
    /**
     * The parameters argument is ignored, and a new repository is made on every call.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): MatchRepository =
        MatchRepository(
            scope.get<Context>(),
            scope.get<MatchApiManager>()
        )
}
