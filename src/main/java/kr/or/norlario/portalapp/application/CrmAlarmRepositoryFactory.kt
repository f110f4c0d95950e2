/*
 * Produces a CrmAlarmRepository for Koin, wiring the scope's Context and CrmAlarmApiManager
 * together, so both must be registered before this is resolved.
 */
package kr.or.norlario.portalapp.application

import android.content.Context
import kr.or.norlario.portalapp.retrofit.crm.manager.CrmAlarmApiManager
import kr.or.norlario.portalapp.retrofit.crm.repository.CrmAlarmRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CrmAlarmRepositoryFactory : Function2<Scope, DefinitionParameters, CrmAlarmRepository> {
    /**
     * Parameters supplied at resolution are not read, and each invocation makes a new instance.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CrmAlarmRepository =
        CrmAlarmRepository(
            scope.get<Context>(),
            scope.get<CrmAlarmApiManager>()
        )
}
