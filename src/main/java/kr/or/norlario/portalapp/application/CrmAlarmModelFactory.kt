/*
 * Creates a CrmAlarmModel for Koin by pulling a Context and a CrmAlarmRepository out of the
 * current scope.
 */
package kr.or.norlario.portalapp.application

import android.content.Context
import kr.or.norlario.portalapp.datasource.Model.crm.CrmAlarmModel
import kr.or.norlario.portalapp.retrofit.crm.repository.CrmAlarmRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The function-type supertype is the same Function2 that the repository factories implement.
 */
internal object CrmAlarmModelFactory : (Scope, DefinitionParameters) -> CrmAlarmModel {
    /**
     * Any DefinitionParameters given at injection time are ignored, and each call returns a new
     * model.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) =
        CrmAlarmModel(
            scope.get<Context>(),
            scope.get<CrmAlarmRepository>()
        )
}
