/*
 * A LinkModel factory for Koin that resolves the Context and the LinkRepository from the scope, in
 * the order the LinkModel constructor expects them.
 */
package kr.or.norlario.portalapp.application

import android.content.Context

import kr.or.norlario.portalapp.datasource.Model.LinkModel
import kr.or.norlario.portalapp.retrofit.repository.LinkRepository

val LinkModelFactory : ((org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters) -> kr.or.norlario.portalapp.datasource.Model.LinkModel) = { scope, params ->  
    LinkModel (
        scope.get<Context>(),
        scope.get<LinkRepository>()
    )
}
