/*
 * Creates a MatchModel from the Koin scope's Context and MatchRepository, and both lookups happen
 * again each time the lambda is invoked.
 */
package kr.or.norlario.portalapp.application

import android.content.Context

import kr.or.norlario.portalapp.datasource.Model.MatchModel
import kr.or.norlario.portalapp.retrofit.repository.MatchRepository

val MatchModelFactory : ((org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters) -> kr.or.norlario.portalapp.datasource.Model.MatchModel) = { scope, params ->
    MatchModel (
        scope.get<Context>(),
        scope.get<MatchRepository>()
    )
}
