/*
 * Declares the main module's backend endpoints as a Retrofit interface, MainService, built once by
 * ApiClient. Calls that return Flow are made when the flow is collected. The tenant logo and
 * configuration calls are suspend functions that answer directly. Every answer comes wrapped in
 * BaseModel. Api exposes the service and wraps the two bottom-tab calls; the other calls go
 * through Api.service.
 */
package com.welmenia.media.main.api

import com.welmenia.media.model.BaseModel
import com.welmenia.media.model.Configs
import com.welmenia.media.model.LogoModel
import com.welmenia.media.model.SkinModel
import com.welmenia.media.network.ApiClient
import com.welmenia.media.style.model.BottomNavigateModel
import com.welmenia.media.style.model.BottomTabGroupModel
import kotlinx.coroutines.flow.Flow
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** The main module's backend calls. */
object Api {
    /**
     * Built on first access and shared afterwards.
     */
    val service: MainService by lazy { ApiClient.create(MainService::class.java) }

    /** The tabs of the tenant's default bottom-menu node. */
    fun getBottomTab(): Flow<BaseModel<List<BottomTabGroupModel>>> = service.getBottomTab()

    /** The tabs of the bottom-menu node [id]. */
    fun getBottomTabById(id: String): Flow<BaseModel<List<BottomTabGroupModel>>> = service.getBottomTabById(id)
}

interface MainService {
    @GET("/api/layout/client/nodeClient/getBottomNavigateNodeList")
    fun getBottomNavigateNodeList(): Flow<BaseModel<List<BottomNavigateModel>>>

    @GET("/api/layout/client/bottomClient/getBottomTab")
    fun getBottomTab(): Flow<BaseModel<List<BottomTabGroupModel>>>

    @GET("/api/layout/client/bottomClient/getBottomTabById")
    fun getBottomTabById(@Query("id") id: String): Flow<BaseModel<List<BottomTabGroupModel>>>

    @POST("/api/layout/client/skinClient/getAppSkinInfoByNodeId")
    fun getAppSkinInfoByNodeId(@Body body: Map<String, String>): Flow<BaseModel<SkinModel>>

    @GET("/api/oauth/client/protocol/getUpdateProtocol")
    fun getUpdateProtocol(): Flow<BaseModel<Any>>

    @GET("/api/tenant/client/getTenantLogo")
    suspend fun getTenantLogo(@Query("tenantCode") tenantCode: String): BaseModel<LogoModel>

    @GET("/api/tenant/client/getTenantConfigs")
    suspend fun getTenantConfigs(@Query("tenantCode") tenantCode: String): BaseModel<Configs>

    @GET("/api/content/client/column/getColumnItems")
    fun getColumnItems(@Query("jumpId") jumpId: String): Flow<BaseModel<List<String>>>
}
