/*
 * Supplies an AuthModel to Koin: each time the lambda runs, it looks up the Context and the
 * AuthRepository in the given scope and constructs a new model from them.
 */
package kr.or.norlario.portalapp.application

import android.content.Context

import kr.or.norlario.portalapp.datasource.Model.AuthModel
import kr.or.norlario.portalapp.retrofit.repository.AuthRepository

val AuthModelFactory : ((org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters) -> kr.or.norlario.portalapp.datasource.Model.AuthModel) = { scope, params ->
    AuthModel (
        scope.get<Context>(),
        scope.get<AuthRepository>()
    )
}
