package com.welmenia.media.persistence

import com.tencent.mmkv.MMKV

/** App-wide settings that outlive a start. */
object MMKVAppSettings {
    /**
     * Fetched on every access rather than kept in a field.
     */
    private fun mmkv() = MMKV.defaultMMKV()

    /** True until the first start has read it and set it false. */
    var isInitialInstall: Boolean
        get() = mmkv().decodeBool("isInitialInstall", true)
        set(value) {
            // Stored outside the tenant stores, so it survives a tenant switch.
            mmkv().encode("isInitialInstall", value)
        }

    /** The current tenant code, when a location has switched it from the build's own. */
    var tenant: String? by mmkvString(::mmkv)
}
