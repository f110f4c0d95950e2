/*
 * Assembles a DirectCertRepository for Koin from the Context and DirectCertApiManager found in the
 * resolving scope; if either has no binding, the lookup throws and nothing is built.
 */
package kr.or.norlario.portalapp.application

import android.content.Context
import kr.or.norlario.portalapp.retrofit.manager.DirectCertApiManager
import kr.or.norlario.portalapp.retrofit.repository.DirectCertRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object DirectCertRepositoryDefinition : Function2<Scope, DefinitionParameters, DirectCertRepository> {
    override fun invoke(scope: Scope, it: DefinitionParameters) = DirectCertRepository(
        scope.get<Context>(),
        scope.get<DirectCertApiManager>()
    )
}
