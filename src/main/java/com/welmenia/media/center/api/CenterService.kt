/*
 * Declares the Retrofit endpoints behind the user-center screens: page layout, comments, follows,
 * collections, history, appointments, messages, account and profile changes, feedback and
 * bottom-navigation choices. Every method returns a Flow of BaseModel, so the Retrofit instance
 * that builds this interface must have a call adapter for Flow return types. Most request bodies
 * are plain maps or parameter models serialized by the configured converter. The collection,
 * history, phone-check, password and profile calls also carry caller-computed sign and systemCode
 * headers.
 */
package com.welmenia.media.center.api

import com.welmenia.media.center.model.AppointmentModel
import com.welmenia.media.center.model.BlockModel
import com.welmenia.media.center.model.CenterModel
import com.welmenia.media.center.model.HelpCenterModel
import com.welmenia.media.center.model.InviteCodeModel
import com.welmenia.media.center.model.MessageModel
import com.welmenia.media.center.model.MessageUnreadCount
import com.welmenia.media.center.model.MyCommentModel
import com.welmenia.media.center.model.MyFocusModel
import com.welmenia.media.center.model.ParamCollectionModel
import com.welmenia.media.center.model.ParamDeleteHistoryModel
import com.welmenia.media.center.model.RecordModel
import com.welmenia.media.model.BaseModel
import com.welmenia.media.model.UserInfo
import com.welmenia.media.style.model.BottomNavigateModel
import kotlinx.coroutines.flow.Flow
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

interface CenterService {
    /**
     * This path has no leading slash, so Retrofit resolves it relative to the base URL's path,
     * while the paths that start with "/" resolve from the host root.
     */
    @GET("api/layout/personalFunction/client/getAllInfo")
    fun getMinePageInfo(): Flow<BaseModel<CenterModel>>

    /**
     * The body map carries the paging and filter fields, and the converter serializes the map as
     * given.
     */
    @POST("/api/interact/client/comment/getMyCommentPageData")
    fun getMyCommentList(@Body body: MutableMap<String, Any>): Flow<BaseModel<MyCommentModel>>

    /**
     * The body map is passed straight through to the converter, so whatever keys the caller puts
     * in are the only request parameters.
     */
    @POST("/api/content/client/groupClient/getMyFollowGroups")
    fun getMyFocusList(@Body body: MutableMap<String, Any>): Flow<BaseModel<MyFocusModel>>

    /**
     * The caller must compute sign and systemCode for each request, because this interface only
     * copies them into the headers.
     */
    @POST("/api/interact/client/usercenter/getUserCollectPage")
    fun getUserCollectPage(
        @Body params: MutableMap<String, Any>,
        @Header("sign") sign: String,
        @Header("systemCode") systemCode: String
    ): Flow<BaseModel<RecordModel>>

    /**
     * This method takes a read-only Map, unlike most list calls here, so the body is built once
     * and never changed by this call.
     */
    @POST("/api/interact/client/userRelation/getByUserId")
    fun getUserRelationList(@Body body: Map<String, Any>): Flow<BaseModel<BlockModel>>

    /**
     * A prebuilt RequestBody is sent as is and skips the converter, so the caller chooses the
     * content type and encoding.
     */
    @POST("/api/oauth/client/user/cancelUserAccount")
    fun cancelAccount(@Body body: RequestBody): Flow<BaseModel<String>>


    /**
     * 获取新手指南数据
     */
    @POST("/api/interact/client/help/page")
    fun getHelpCenter(@Body map: MutableMap<String, Any>): Flow<BaseModel<HelpCenterModel>>

    /**
     * 验证手机号是否存在
     */
    @POST("/api/oauth/client/user/checkPhone")
    fun setNewNumber(
        @Body map: Map<String, Any>,
        @Header("sign") sign: String,
        @Header("systemCode") systemCode: String
    ): Flow<BaseModel<String>>


    /**
     * 修改密码
     */

    @POST("/api/oauth/client/user/updateUserPwd")
    fun updateUserPwd(
        @Body map: Map<String, Any>,
        @Header("sign") sign: String,
        @Header("systemCode") systemCode: String
    ): Flow<BaseModel<Any>>


    /**
     * 修改用户基本信息
     */
    @POST("/api/oauth/client/user/updateUserDetail")
    fun updateUserDetail(
        @Body map: Map<String, Any>,
        @Header("sign") sign: String,
        @Header("systemCode") systemCode: String
    ): Flow<BaseModel<UserInfo>>

    /**
     * 获取预约记录列表
     */
    @POST("/api/content/client/appointment/page")
    fun getAppointmentList(@Body map: MutableMap<String, Any>): Flow<BaseModel<AppointmentModel>>

    /**
     * 删除收藏
     */
    @POST("/api/interact/client/usercenter/emptyUserCollectPage")
    fun deleteCollection(@Body map: ParamCollectionModel): Flow<BaseModel<Boolean>>


    /**
     * 获取浏览历史列表
     */
    @POST("/api/interact/client/history/page")
    fun getHistoryList(
        @Body map: MutableMap<String, Any>,
        @Header("sign") sign: String,
        @Header("systemCode") systemCode: String
    ): Flow<BaseModel<RecordModel>>

    /**
     * 删除浏览历史
     */
    @POST("/api/interact/client/history/remove")
    fun deleteViewHistory(@Body map: ParamDeleteHistoryModel): Flow<BaseModel<Boolean>>


    /**
     * 获取邀请码
     */
    @POST("/api/layout/client/configureClient/getInviteImageList")
    fun getInviteCode(): Flow<BaseModel<InviteCodeModel>>


    /**
     * 意见反馈
     */
    @POST("/api/interact/client/usercenter/addUserFeedback")
    fun addUserFeedback(@Body map: RequestBody): Flow<BaseModel<Boolean>>

    /**
     * 删除评论
     */
    @POST("/api/interact/client/comment/deleteMyComment")
    fun deleteMyComment(@Body map: RequestBody): Flow<BaseModel<String>>

    /**
     * 消息通知
     */
    @POST("/api/interact/client/messageClient/page")
    fun getMessageList(@Body map: MutableMap<String, Any>): Flow<BaseModel<MessageModel>>

    /**
     * This GET call sends no parameters, so any user identification has to come from headers added
     * elsewhere on the client.
     */
    @GET("/api/interact/client/messageClient/getUnreadCount")
    fun getMessageUnreadCount(): Flow<BaseModel<MessageUnreadCount>>

    /**
     * 消息标记全部已读
     */
    @POST("/api/interact/client/messageClient/markRead")
    fun messageAllRead(@Body params: MutableMap<String, String>): Flow<BaseModel<String>>


    /**
     * 消息清空
     */
    @POST("/api/interact/client/messageClient/clear")
    fun clearMessageList(@Body params: MutableMap<String, String>): Flow<BaseModel<String>>


    /**
     * 获取底部导航节点列表
     */
    @GET("/api/layout/client/nodeClient/getBottomNavigateNodeList")
    fun getBottomNavigateNodeList(): Flow<BaseModel<MutableList<BottomNavigateModel>>>
}
