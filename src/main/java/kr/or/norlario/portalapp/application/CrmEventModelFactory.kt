/*
 * Builds a CrmEventModel for Koin from the scope's Context and CrmEventRepository, which must both
 * already be registered.
 */
package kr.or.norlario.portalapp.application

import android.content.Context
import kr.or.norlario.portalapp.datasource.Model.crm.CrmEventModel
import kr.or.norlario.portalapp.retrofit.crm.repository.CrmEventRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CrmEventModelFactory : (Scope, DefinitionParameters) -> CrmEventModel {
    /**
     * The parameters argument is unused; every call yields a separately constructed model.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) =
        CrmEventModel(
            scope.get<Context>(),
            scope.get<CrmEventRepository>()
        )
}
