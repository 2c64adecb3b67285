package com.welmenia.media.persistence

import com.tencent.mmkv.MMKV
import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.model.LogoModel
import com.welmenia.media.model.SkinModel

/** What the app keeps for each tenant, in an MMKV of that tenant's own. */
object MMKVTenantOwner {
    /**
     * The store is looked up on every access, so after a tenant switch reads and writes go to the
     * new tenant.
     */
    private fun mmkv() = MMKV.mmkvWithID("tenant_" + GlobalConfig.instance.tenant)

    /** The id of the chosen bottom-menu node. */
    var bottom_navigate_id: String? by mmkvString(::mmkv)

    /** The bottom tabs last shown, as JSON. */
    var preferences_bottom: String? by mmkvString(::mmkv)

    /**
     * Null when this tenant has no saved skin.
     */
    var skin: SkinModel? by mmkvJson(::mmkv)

    var logo: LogoModel? by mmkvJson(::mmkv)
}
