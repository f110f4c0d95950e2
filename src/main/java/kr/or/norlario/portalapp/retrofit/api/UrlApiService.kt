/*
 * Fetches JSON config files as untyped string-keyed maps through Call objects; lang is inserted
 * directly after "v4" in the file name.
 */
package kr.or.norlario.portalapp.retrofit.api

import java.util.HashMap

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

interface UrlApiService {
    @GET("version.json")
    fun getMaintenance(): Call<HashMap<String, Any>>

    @GET("v4{lang}.json")
    fun getMoreMenu(@Path("lang") lang: String): Call<HashMap<String, Any>>

}
