package kr.or.norlario.portalapp.retrofit

import android.content.Context
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Base of every *ApiManager: one Retrofit with the Gson converter against the base URL given, read
 * when the manager is built. A failed call surfaces as retrofit2.HttpException.
 */
open class RetrofitManager(applicationContext: Context, baseUrl: String) {
    protected val context: Context = applicationContext

    private val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    fun <T> createApi(service: Class<T>): T = retrofit.create(service)
}
