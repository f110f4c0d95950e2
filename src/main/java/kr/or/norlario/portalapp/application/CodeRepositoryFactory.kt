/*
 * Supplies Koin with a CodeRepository assembled from the scope's Context and CodeApiManager, which
 * must both be resolvable when this runs.
 */
package kr.or.norlario.portalapp.application

import android.content.Context
import kr.or.norlario.portalapp.retrofit.manager.CodeApiManager
import kr.or.norlario.portalapp.retrofit.repository.CodeRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CodeRepositoryFactory : Function2<Scope, DefinitionParameters, CodeRepository> {
    /**
     * The return type is inferred from the constructor call, and the passed parameters go unused.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) =
        CodeRepository(
            scope.get<Context>(),
            scope.get<CodeApiManager>()
        )
}
