/*
 * Builds a HomeModel for Koin by resolving six dependencies from the calling scope: the Context,
 * two repositories and three other models.
 */
package kr.or.norlario.portalapp.application

import android.content.Context
import kr.or.norlario.portalapp.datasource.Model.HomeModel
import kr.or.norlario.portalapp.datasource.Model.MatchModel
import kr.or.norlario.portalapp.datasource.Model.TeamModel
import kr.or.norlario.portalapp.datasource.Model.VideoModel
import kr.or.norlario.portalapp.retrofit.repository.BannerRepository
import kr.or.norlario.portalapp.retrofit.repository.LeagueRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object HomeModelDefinition : Function2<Scope, DefinitionParameters, HomeModel> {
    /**
     * The three models are looked up through Koin like the repositories, so each must have a
     * binding in the scope and its own dependencies must resolve, or building the HomeModel
     * throws.
     */
    override fun invoke(scope: Scope, it: DefinitionParameters) = HomeModel(
        scope.get<Context>(),
        scope.get<LeagueRepository>(),
        scope.get<BannerRepository>(),
        scope.get<MatchModel>(),
        scope.get<VideoModel>(),
        scope.get<TeamModel>()
    )
}
