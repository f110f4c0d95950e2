/*
 * Acts as the Koin definition for MenuRepository: each call pulls the Context and MenuApiManager
 * out of the scope and constructs the repository, ignoring any definition parameters.
 */
package kr.or.norlario.portalapp.application

import android.content.Context
import kr.or.norlario.portalapp.retrofit.manager.MenuApiManager
import kr.or.norlario.portalapp.retrofit.repository.MenuRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object MenuRepositoryDefinition : Function2<Scope, DefinitionParameters, MenuRepository> {
    override fun invoke(scope: Scope, it: DefinitionParameters) = MenuRepository(
        scope.get<Context>(),
        scope.get<MenuApiManager>()
    )
}
