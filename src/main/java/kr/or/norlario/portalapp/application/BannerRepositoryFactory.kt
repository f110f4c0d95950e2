/*
 * Builds a BannerRepository for Koin from the Context and BannerApiManager that the same scope
 * resolves, so both must already be defined there.
 */
package kr.or.norlario.portalapp.application

import android.content.Context
import kr.or.norlario.portalapp.retrofit.manager.BannerApiManager
import kr.or.norlario.portalapp.retrofit.repository.BannerRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object BannerRepositoryFactory : Function2<Scope, DefinitionParameters, BannerRepository> {
    /**
     * Definition parameters are ignored, and every call constructs a fresh repository.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): BannerRepository =
        BannerRepository(
            scope.get<Context>(),
            scope.get<BannerApiManager>()
        )
}
