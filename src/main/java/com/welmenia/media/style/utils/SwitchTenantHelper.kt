package com.welmenia.media.style.utils

import android.content.Intent
import android.util.Base64
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import com.amap.api.location.AMapLocation
import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.provider.main.startMain
import com.welmenia.media.style.api.DefaultApi
import com.welmenia.media.style.base.generateDataFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/** Moves the app to the tenant that serves the user's location. */
object SwitchTenantHelper {
    /** Asks the backend which tenant serves [location]; another tenant becomes current and main restarts on it. */
    fun locationChange(activity: ComponentActivity, location: AMapLocation) {
        // Tied to the activity's lifecycle, so the request is cancelled when the activity is
        // destroyed.
        activity.lifecycleScope.launch {
            generateDataFlow(DefaultApi.service.getTenantByLocation(location.latitude, location.longitude), false)
                .catch { }
                .collectLatest { code ->
                    val tenant = Base64.encodeToString(code.toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP)
                    // The backend answers a plain code, while the tenant is kept URL-safe Base64
                    // without line breaks. So the code is encoded before comparing.
                    if (tenant != GlobalConfig.instance.tenant) {
                        // A failed request emits nothing, so the tenant stays as it was.
                        GlobalConfig.instance.tenant = tenant
                        // Clearing the task closes every screen that was built for the previous
                        // tenant.
                        startMain { withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK) }
                    }
                }
        }
    }
}
