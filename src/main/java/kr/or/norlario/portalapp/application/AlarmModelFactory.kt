/*
 * Builds an AlarmModel for Koin by resolving the Context and the AlarmRepository from the calling
 * scope and passing them to the constructor in that order.
 */
package kr.or.norlario.portalapp.application

import android.content.Context

import kr.or.norlario.portalapp.datasource.Model.AlarmModel
import kr.or.norlario.portalapp.retrofit.repository.AlarmRepository

val AlarmModelFactory : ((org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters) -> kr.or.norlario.portalapp.datasource.Model.AlarmModel) = { scope, params ->
    AlarmModel (
        scope.get<Context>(),
        scope.get<AlarmRepository>()
    )
}
