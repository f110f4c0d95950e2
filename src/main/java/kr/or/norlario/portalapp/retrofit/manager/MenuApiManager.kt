/*
 * Forwards the two menu lookups to MenuApiService, passing teamCode and the literal "APP". Each
 * lookup is a suspend call made through createApi.
 */
package kr.or.norlario.portalapp.retrofit.manager

import android.content.Context

import kr.or.norlario.portalapp.common.Config
import kr.or.norlario.portalapp.retrofit.RetrofitManager
import kr.or.norlario.portalapp.retrofit.api.MenuApiService

/**
 * Both calls target Config.Url.BASE_URL_REAL and return the service's result type unchanged.
 */
class MenuApiManager(applicationContext: Context) : RetrofitManager(applicationContext, Config.Url.BASE_URL_REAL) {

    /**
     * 메뉴 버전 정보 조회
     */
    suspend fun menuVersionInfo(teamCode:String) =
        createApi(MenuApiService::class.java).menuVersionInfo(teamCode, "APP")

    /**
     * 모바일 메뉴 목록 조회
     */
    suspend fun menuListInfo(teamCode:String) =
        createApi(MenuApiService::class.java).menuListInfo(teamCode, "APP")
}
