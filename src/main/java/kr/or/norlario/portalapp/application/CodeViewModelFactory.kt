/*
 * Creates a CodeViewModel around the CodeModel resolved from the given Koin scope, and ignores any
 * definition parameters.
 */
package kr.or.norlario.portalapp.application

import kr.or.norlario.portalapp.datasource.Model.CodeModel
import kr.or.norlario.portalapp.datasource.viewModel.CodeViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val CodeViewModelFactory:(Scope, DefinitionParameters) -> CodeViewModel = { scope, _ ->
    CodeViewModel(
        scope.get<CodeModel>()
    )
}
