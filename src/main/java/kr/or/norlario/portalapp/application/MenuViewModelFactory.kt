/*
 * Builds a MenuViewModel from the MenuModel that the Koin scope resolves; the definition
 * parameters are ignored.
 */
package kr.or.norlario.portalapp.application

import kr.or.norlario.portalapp.datasource.Model.MenuModel
import kr.or.norlario.portalapp.datasource.viewModel.MenuViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val MenuViewModelFactory:(Scope, DefinitionParameters) -> MenuViewModel = { scope, _ ->
    MenuViewModel(
        scope.get<MenuModel>()
    )
}
