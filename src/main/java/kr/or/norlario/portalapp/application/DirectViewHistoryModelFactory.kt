/*
 * Produces a DirectViewHistoryModel when Koin asks for one, taking its Context and
 * DirectViewHistoryRepository from the requesting scope and passing them to the constructor in
 * that order.
 */
package kr.or.norlario.portalapp.application

import android.content.Context

import kr.or.norlario.portalapp.datasource.Model.DirectViewHistoryModel
import kr.or.norlario.portalapp.retrofit.repository.DirectViewHistoryRepository

val DirectViewHistoryModelFactory : ((org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters) -> kr.or.norlario.portalapp.datasource.Model.DirectViewHistoryModel) = { scope, params ->
    DirectViewHistoryModel (
        scope.get<Context>(),
        scope.get<DirectViewHistoryRepository>()
    )
}
