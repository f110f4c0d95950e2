/*
 * Creates a VideoModel for Koin from the scope's Context and ContentRepository; the definition
 * parameters are not read, and each invocation constructs a fresh instance.
 */
package kr.or.norlario.portalapp.application

import android.content.Context
import kr.or.norlario.portalapp.datasource.Model.VideoModel
import kr.or.norlario.portalapp.retrofit.repository.ContentRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object VideoModelDefinition : Function2<Scope, DefinitionParameters, VideoModel> {
    override fun invoke(scope: Scope, it: DefinitionParameters) = VideoModel(
        scope.get<Context>(),
        scope.get<ContentRepository>()
    )
}
