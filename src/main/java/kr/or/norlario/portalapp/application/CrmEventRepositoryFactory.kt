/*
 * A Koin definition for the CrmEventRepository from the crm package that combines the scope's
 * Context with its CrmEventApiManager; a missing manager definition makes resolution throw.
 */
package kr.or.norlario.portalapp.application

import android.content.Context

import kr.or.norlario.portalapp.retrofit.crm.manager.CrmEventApiManager
import kr.or.norlario.portalapp.retrofit.crm.repository.CrmEventRepository

val CrmEventRepositoryFactory: ((org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters) -> CrmEventRepository) = { scope, params ->
    CrmEventRepository (
        scope.get<Context>(),
        scope.get<CrmEventApiManager>()
    )
}
