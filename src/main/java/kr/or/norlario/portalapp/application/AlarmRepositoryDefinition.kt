/*
 * Builds an AlarmRepository as a Koin definition, taking its Context and AlarmApiManager from the
 * resolving scope; the definition parameters are ignored, so any arguments callers pass have no
 * effect.
 */
package kr.or.norlario.portalapp.application

import android.content.Context
import kr.or.norlario.portalapp.retrofit.manager.AlarmApiManager
import kr.or.norlario.portalapp.retrofit.repository.AlarmRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AlarmRepositoryDefinition : Function2<Scope, DefinitionParameters, AlarmRepository> {
    override fun invoke(scope: Scope, it: DefinitionParameters) = AlarmRepository(
        scope.get<Context>(),
        scope.get<AlarmApiManager>()
    )
}
