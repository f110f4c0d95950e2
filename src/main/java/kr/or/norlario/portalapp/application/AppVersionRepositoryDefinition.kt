/*
 * Creates an AppVersionRepository for Koin from two lookups in the resolving scope, Context and
 * AppVersionApiManager; the passed definition parameters go unused, so the result depends only on
 * those bindings.
 */
package kr.or.norlario.portalapp.application

import android.content.Context
import kr.or.norlario.portalapp.retrofit.manager.AppVersionApiManager
import kr.or.norlario.portalapp.retrofit.repository.AppVersionRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AppVersionRepositoryDefinition : Function2<Scope, DefinitionParameters, AppVersionRepository> {
    override fun invoke(scope: Scope, it: DefinitionParameters) = AppVersionRepository(
        scope.get<Context>(),
        scope.get<AppVersionApiManager>()
    )
}
