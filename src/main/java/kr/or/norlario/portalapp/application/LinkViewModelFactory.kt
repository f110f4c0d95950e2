/*
 * Wraps the LinkModel resolved from the Koin scope in a new LinkViewModel, and ignores any
 * definition parameters.
 */
package kr.or.norlario.portalapp.application

import kr.or.norlario.portalapp.datasource.Model.LinkModel
import kr.or.norlario.portalapp.datasource.viewModel.LinkViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val LinkViewModelFactory:(Scope, DefinitionParameters) -> LinkViewModel = { scope, _ ->
    LinkViewModel(scope.get<LinkModel>())
}
