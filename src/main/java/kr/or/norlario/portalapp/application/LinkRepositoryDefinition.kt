/*
 * Resolves a Context and a LinkApiManager from the given Koin scope and wraps them in a new
 * LinkRepository on each invocation; the parameters argument is left unused.
 */
package kr.or.norlario.portalapp.application

import android.content.Context
import kr.or.norlario.portalapp.retrofit.manager.LinkApiManager
import kr.or.norlario.portalapp.retrofit.repository.LinkRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object LinkRepositoryDefinition : Function2<Scope, DefinitionParameters, LinkRepository> {
    override fun invoke(scope: Scope, it: DefinitionParameters) = LinkRepository(
        scope.get<Context>(),
        scope.get<LinkApiManager>()
    )
}
