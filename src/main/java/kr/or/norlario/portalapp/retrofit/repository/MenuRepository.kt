/*
 * Fetches a team's menu version and menu list through MenuApiManager without reading any access
 * token. Each result is wrapped in KblResult.Success with the Context, or, when an Exception is
 * thrown, replaced by whatever handlerError returns.
 */
package kr.or.norlario.portalapp.retrofit.repository

import android.content.Context
import kr.or.norlario.portalapp.retrofit.manager.MenuApiManager
import kr.or.norlario.portalapp.retrofit.model.KblResult
import kr.or.norlario.portalapp.retrofit.model.Menus
import kr.or.norlario.portalapp.retrofit.util.handlerError

class MenuRepository(
    private val context: Context,
    private val menuApiManager: MenuApiManager
) {

    /**
     * Version and list are separate requests; nothing here compares versions or caches the list
     * between calls.
     */
    suspend fun menuVersionInfo(teamCode: String) : KblResult<Menus.MenuVersion> {
        return try {
            val menuVersionInfo = menuApiManager.menuVersionInfo(teamCode)
            KblResult.Success(menuVersionInfo, context)
        } catch (e: Exception) {
            handlerError(e)
        }
    }

    suspend fun menuListInfo(teamCode: String) : KblResult<Menus.WebMenus> {
        return try {
            val menuListInfo = menuApiManager.menuListInfo(teamCode)
            KblResult.Success(menuListInfo, context)
        } catch (e: Exception) {
            handlerError(e)
        }
    }

}
