/*
 * Creates the AuthRepository that AuthModelFactory resolves, wiring the scope's Context and
 * AuthApiManager into the repository's two-argument constructor.
 */
package kr.or.norlario.portalapp.application

import android.content.Context

import kr.or.norlario.portalapp.retrofit.manager.AuthApiManager
import kr.or.norlario.portalapp.retrofit.repository.AuthRepository

val AuthRepositoryFactory : ((org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters) -> kr.or.norlario.portalapp.retrofit.repository.AuthRepository) = { scope, params ->
    AuthRepository (
        scope.get<Context>(),
        scope.get<AuthApiManager>()
    )
}
