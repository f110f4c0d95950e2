/*
 * A Koin definition lambda that creates an AppVersionModel from the scope's Context and
 * AppVersionRepository; resolution throws if either type has no definition in a loaded module.
 */
package kr.or.norlario.portalapp.application

import android.content.Context

import kr.or.norlario.portalapp.retrofit.repository.AppVersionRepository

val AppVersionModelFactory : ((org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters) -> kr.or.norlario.portalapp.datasource.Model.AppVersionModel) = { scope, params ->
    kr.or.norlario.portalapp.datasource.Model.AppVersionModel (
        scope.get<Context>(),
        scope.get<AppVersionRepository>()
    )
}
