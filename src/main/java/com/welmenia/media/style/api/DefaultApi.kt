package com.welmenia.media.style.api

import com.welmenia.media.model.BaseModel
import com.welmenia.media.model.UserInfo
import com.welmenia.media.network.ApiClient
import com.welmenia.media.style.base.generateDataFlow
import com.welmenia.media.style.model.VersionModel
import com.welmenia.media.utils.UserSaved
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onEach
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** The backend calls that every module shares. */
object DefaultApi {
    /**
     * Created on first use, which builds ApiClient's shared Retrofit.
     */
    val service: DefaultService by lazy { ApiClient.create(DefaultService::class.java) }

    /** The newest version on the backend; nothing when there is none or the request fails. */
    fun getAppUpgrade(): Flow<VersionModel> = generateDataFlow(service.getAppUpgrade(), false).catch { }
}

interface DefaultService {
    /**
     * A path that starts with "/" is resolved from the host root, so any path in the base URL is
     * dropped.
     */
    @GET("/api/oauth/client/user/getUserInfo")
    fun getUserInfo(): Flow<BaseModel<UserInfo>>

    @GET("/api/system/client/version/getAppUpgrade")
    fun getAppUpgrade(): Flow<BaseModel<VersionModel>>

    /** The code of the tenant that serves the location. */
    @GET("/api/tenant/client/getTenantByLocation")
    fun getTenantByLocation(@Query("latitude") latitude: Double, @Query("longitude") longitude: Double): Flow<BaseModel<String>>

    /**
     * Both the source and the event go in the JSON body.
     */
    @POST("/api/statistics/client/track")
    fun track(@Body body: Map<String, String>): Flow<BaseModel<Int>>
}

/** The calls that every view model shares. */
interface DefaultViewModelInterface {
    /** Fetches the logged-in user and saves it. */
    fun updateUserInfo(): Flow<UserInfo>
}

fun defaultViewModel(): DefaultViewModelInterface = object : DefaultViewModelInterface {
    // The user is saved only when the answer succeeds with data. A failure leaves the saved user
    // unchanged.
    override fun updateUserInfo() = generateDataFlow(DefaultApi.service.getUserInfo(), false).onEach { UserSaved.user = it }
}
