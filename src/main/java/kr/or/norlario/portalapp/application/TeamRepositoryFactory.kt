/*
 * Supplies Koin with a TeamRepository combining the scope's Context and TeamApiManager, both of
 * which must already be registered.
 */
package kr.or.norlario.portalapp.application

import android.content.Context
import kr.or.norlario.portalapp.retrofit.manager.TeamApiManager
import kr.or.norlario.portalapp.retrofit.repository.TeamRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object TeamRepositoryFactory : Function2<Scope, DefinitionParameters, TeamRepository> {
    /**
     * The parameters passed in are ignored, and every invocation produces a fresh repository.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): TeamRepository =
        TeamRepository(
            scope.get<Context>(),
            scope.get<TeamApiManager>()
        )
}
