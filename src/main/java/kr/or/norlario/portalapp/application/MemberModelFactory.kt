/*
 * A Koin definition that produces a MemberModel by resolving the Context and the MemberRepository
 * from the scope, and fails with a Koin exception if either has no definition.
 */
package kr.or.norlario.portalapp.application

import android.content.Context

import kr.or.norlario.portalapp.datasource.Model.MemberModel
import kr.or.norlario.portalapp.retrofit.repository.MemberRepository

val MemberModelFactory : ((org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters) -> kr.or.norlario.portalapp.datasource.Model.MemberModel) = { scope, params ->
    MemberModel (
        scope.get<Context>(),
        scope.get<MemberRepository>()
    )
}
