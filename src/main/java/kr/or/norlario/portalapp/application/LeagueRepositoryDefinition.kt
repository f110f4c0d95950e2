/*
 * Builds a LeagueRepository as a Koin definition from the resolving scope's Context and
 * LeagueApiManager; the definition parameters are accepted only to fit the Function2 signature and
 * are not read.
 */
package kr.or.norlario.portalapp.application

import android.content.Context
import kr.or.norlario.portalapp.retrofit.manager.LeagueApiManager
import kr.or.norlario.portalapp.retrofit.repository.LeagueRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object LeagueRepositoryDefinition : Function2<Scope, DefinitionParameters, LeagueRepository> {
    override fun invoke(scope: Scope, it: DefinitionParameters) = LeagueRepository(
        scope.get<Context>(),
        scope.get<LeagueApiManager>()
    )
}
