/*
 * A DirectCertModel definition whose lambda resolves the Context and the DirectCertRepository
 * through the supplied Koin scope and passes both to the model's constructor.
 */
package kr.or.norlario.portalapp.application

import android.content.Context

import kr.or.norlario.portalapp.datasource.Model.DirectCertModel
import kr.or.norlario.portalapp.retrofit.repository.DirectCertRepository

val DirectCertModelFactory : ((org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters) -> kr.or.norlario.portalapp.datasource.Model.DirectCertModel) = { scope, params ->
    DirectCertModel (
        scope.get<Context>(),
        scope.get<DirectCertRepository>()
    )
}
