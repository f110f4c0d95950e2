/*
 * A TeamModel definition lambda that looks up the Context and the TeamRepository in the given Koin
 * scope and passes them by position to the TeamModel constructor.
 */
package kr.or.norlario.portalapp.application

import android.content.Context

import kr.or.norlario.portalapp.datasource.Model.TeamModel
import kr.or.norlario.portalapp.retrofit.repository.TeamRepository

val TeamModelFactory : ((org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters) -> kr.or.norlario.portalapp.datasource.Model.TeamModel) = { scope, params ->
    TeamModel (
        scope.get<Context>(),
        scope.get<TeamRepository>()
    )
}
