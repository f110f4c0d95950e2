/*
 * Fetches a team's menu version and menu list from MenuRepository, with the team code always
 * supplied by the caller.
 */
package kr.or.norlario.portalapp.datasource.Model

import android.content.Context

import kr.or.norlario.portalapp.retrofit.model.KblResult
import kr.or.norlario.portalapp.retrofit.model.Menus
import kr.or.norlario.portalapp.retrofit.repository.MenuRepository

class MenuModel(private val context: Context, private val menuRepository: MenuRepository) {

    suspend fun menuVersionInfo(teamCode: String): KblResult<Menus.MenuVersion> {
        return menuRepository.menuVersionInfo(teamCode)
    }

    /**
     * Each call is independent; this one does not consult menuVersionInfo first.
     */
    suspend fun menuListInfo(teamCode: String): KblResult<Menus.WebMenus> {
        return menuRepository.menuListInfo(teamCode)
    }

    companion object {
        val TAG: String = MenuModel::class.java.simpleName
    }
}
