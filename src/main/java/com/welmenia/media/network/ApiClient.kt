package com.welmenia.media.network

import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.utils.UserSaved
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The app's one Retrofit client: Gson bodies, Flow calls, the base URL setting, and the headers
 * that name the current tenant and the logged-in user.
 */
object ApiClient {
    /**
     * Built on first use, so the base URL setting is read once. Changing it later has no effect
     * until the process restarts.
     */
    private val retrofit: Retrofit by lazy {
        val client = OkHttpClient.Builder()
            .addInterceptor { chain ->
                val request = chain.request().newBuilder().header("tenant", GlobalConfig.instance.tenant)
                // The token header is sent only while a token is saved.
                UserSaved.token?.let { request.header("token", it) }
                chain.proceed(request.build())
            }
            .build()
        Retrofit.Builder()
            .baseUrl(GlobalConfig.instance.baseUrl)
            .client(client)
            .addCallAdapterFactory(FlowCallAdapterFactory())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    fun <T> create(service: Class<T>): T = retrofit.create(service)
}
