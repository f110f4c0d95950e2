/*
 * Builds a MenuModel for Koin by fetching the Context and the MenuRepository from the scope passed
 * in, then calling the model's two-argument constructor.
 */
package kr.or.norlario.portalapp.application

import android.content.Context

import kr.or.norlario.portalapp.datasource.Model.MenuModel
import kr.or.norlario.portalapp.retrofit.repository.MenuRepository

val MenuModelFactory : ((org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters) -> kr.or.norlario.portalapp.datasource.Model.MenuModel) = { scope, params ->
    MenuModel (
        scope.get<Context>(),
        scope.get<MenuRepository>()
    )
}
