/*
 * Starts the DCUniMP SDK with the application context and asks MdidSdkHelper for the device's
 * anonymous id, which is stored in oaid when the callback runs.
 */
package com.welmenia.media.style.utils.sdk

import android.content.Context
import com.bun.miitmdid.core.MdidSdkHelper
import io.dcloud.feature.sdk.DCUniMPSDK

object UniAppSDK {
    /** The device's anonymous id, once [initOAID] has it. */
    var oaid: String? = null
        private set

    fun init(context: Context) {
        DCUniMPSDK.getInstance().initialize(context.applicationContext)
    }

    fun initOAID(context: Context) {
        MdidSdkHelper.InitSdk(context.applicationContext, false) { oaid = it }
    }
}
