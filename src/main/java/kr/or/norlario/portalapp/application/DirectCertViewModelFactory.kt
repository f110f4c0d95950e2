/*
 * Builds a DirectCertViewModel from the DirectCertModel that the Koin scope supplies; the
 * definition parameters argument goes unused, so callers cannot override it.
 */
package kr.or.norlario.portalapp.application

import kr.or.norlario.portalapp.datasource.Model.DirectCertModel
import kr.or.norlario.portalapp.datasource.viewModel.DirectCertViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val DirectCertViewModelFactory:(Scope, DefinitionParameters) -> DirectCertViewModel = { scope, _ ->
    DirectCertViewModel(
        scope.get<DirectCertModel>()
    )
}
