package com.welmenia.media.style.utils.sdk

import android.app.Application
import android.util.Base64
import cn.jpush.android.api.JPushInterface
import com.welmenia.media.global.GlobalConfig

object PushSDK {
    private const val TAG_SEQUENCE = 1

    /** Tags this device with the current tenant, so that the tenant's pushes reach it. */
    fun setTag(application: Application) {
        // The tenant is stored as URL-safe Base64. The tag is the decoded plain code.
        val tenant = String(Base64.decode(GlobalConfig.instance.tenant, Base64.URL_SAFE))
        // The same sequence number is used on every call.
        JPushInterface.setTags(application, TAG_SEQUENCE, setOf(tenant))
    }
}
