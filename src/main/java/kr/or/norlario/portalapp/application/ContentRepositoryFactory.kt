/*
 * Constructs a ContentRepository inside Koin by resolving the Context and the ContentApiManager
 * from the scope, then passing them by position, Context first and manager second.
 */
package kr.or.norlario.portalapp.application

import android.content.Context

import kr.or.norlario.portalapp.retrofit.manager.ContentApiManager
import kr.or.norlario.portalapp.retrofit.repository.ContentRepository

val ContentRepositoryFactory : ((org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters) -> kr.or.norlario.portalapp.retrofit.repository.ContentRepository) = { scope, params ->
    ContentRepository (
        scope.get<Context>(),
        scope.get<ContentApiManager>()
    )
}
