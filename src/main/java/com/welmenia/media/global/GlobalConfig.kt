package com.welmenia.media.global

import com.welmenia.media.persistence.MMKVAppSettings

/**
 * App-wide settings. Tenant codes are URL-safe Base64, as the backend takes them.
 */
class GlobalConfig private constructor() {

    /** The build's own tenant. */
    val originTenant: String = "d2VsbWVuaWE="

    /** The current tenant: the build's own until a location switches it. */
    var tenant: String
        get() = MMKVAppSettings.tenant ?: originTenant
        set(value) {
            // Stored through MMKVAppSettings. The getter reads it again on every access and falls
            // back to originTenant.
            MMKVAppSettings.tenant = value
        }

    /** The backend's base URL, from the setting `welmenia.base.url`. */
    val baseUrl: String get() = System.getProperty(BASE_URL_SETTING, "http://localhost:8080/")

    companion object {
        const val BASE_URL_SETTING = "welmenia.base.url"
        val instance: GlobalConfig by lazy { GlobalConfig() }
    }
}
