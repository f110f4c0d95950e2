/*
 * Supplies Koin with a DirectViewHistoryRepository built from the scope's Context and
 * DirectViewHistoryApiManager. The object matches the Function2 shape of a definition, so it can
 * stand in for a lambda; its parameters argument is unused.
 */
package kr.or.norlario.portalapp.application

import android.content.Context
import kr.or.norlario.portalapp.retrofit.manager.DirectViewHistoryApiManager
import kr.or.norlario.portalapp.retrofit.repository.DirectViewHistoryRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object DirectViewHistoryRepositoryDefinition : Function2<Scope, DefinitionParameters, DirectViewHistoryRepository> {
    override fun invoke(scope: Scope, it: DefinitionParameters) = DirectViewHistoryRepository(
        scope.get<Context>(),
        scope.get<DirectViewHistoryApiManager>()
    )
}
