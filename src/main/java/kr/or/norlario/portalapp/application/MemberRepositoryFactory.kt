/*
 * Creates a MemberRepository for Koin by looking up a Context and a MemberApiManager in the scope
 * it is resolved from.
 */
package kr.or.norlario.portalapp.application

import android.content.Context
import kr.or.norlario.portalapp.retrofit.manager.MemberApiManager
import kr.or.norlario.portalapp.retrofit.repository.MemberRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object MemberRepositoryFactory : Function2<Scope, DefinitionParameters, MemberRepository> {
    /**
     * Definition parameters play no part here; each call constructs and returns a new repository.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): MemberRepository =
        MemberRepository(
            scope.get<Context>(),
            scope.get<MemberApiManager>()
        )
}
