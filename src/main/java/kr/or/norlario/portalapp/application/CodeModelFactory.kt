/*
 * A CodeModel definition for Koin whose Context and CodeRepository are fetched from the scope, so
 * both must be declared in a loaded module before this lambda runs.
 */
package kr.or.norlario.portalapp.application

import android.content.Context

import kr.or.norlario.portalapp.datasource.Model.CodeModel
import kr.or.norlario.portalapp.retrofit.repository.CodeRepository

val CodeModelFactory : ((org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters) -> kr.or.norlario.portalapp.datasource.Model.CodeModel) = { scope, params ->  
    CodeModel (
        scope.get<Context>(),
        scope.get<CodeRepository>()
    )
}
