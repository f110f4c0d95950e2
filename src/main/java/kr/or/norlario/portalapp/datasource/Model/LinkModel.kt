/*
 * Fetches terms and link lists through LinkRepository, adding values the caller does not pass. The
 * terms and web-link calls read the team code from TeamUtil through the held context. The
 * reserve-link call instead takes the team code as an argument and reads the access token from
 * TokenUtil.
 */
package kr.or.norlario.portalapp.datasource.Model

import android.content.Context

import java.util.ArrayList

import kr.or.norlario.portalapp.retrofit.model.KblResult
import kr.or.norlario.portalapp.retrofit.model.Links
import kr.or.norlario.portalapp.retrofit.model.Members
import kr.or.norlario.portalapp.retrofit.repository.LinkRepository
import kr.or.norlario.portalapp.util.TeamUtil
import kr.or.norlario.portalapp.util.TokenUtil

class LinkModel(private val context: Context, private val linkRepository: LinkRepository) {

    suspend fun getTermsInfoAll(searchOptions: String): KblResult<ArrayList<Members.Terms>> {

        return linkRepository.getTermsInfoAll(TeamUtil.getSelectedTeamCode(context), searchOptions)
    }

    suspend fun getWebLink(linkType: String): KblResult<ArrayList<Links.Link>> {
        return linkRepository.getWebLink(TeamUtil.getSelectedTeamCode(context), linkType)
    }

    /**
     * Unlike getWebLink, the caller chooses the team here. The access token is looked up at each
     * call, so it reflects whatever TokenUtil holds at that moment.
     */
    suspend fun getReserveLink(
            teamCode: String,
            linkType: String
    ): KblResult<ArrayList<Links.Link>> {
        return linkRepository.getReserveLink(
                teamCode,
                TokenUtil.getAccessToken(context),
                linkType
        )
    }

    companion object {
        val TAG: String = LinkModel::class.java.simpleName
    }


}
