package com.welmenia.media.style.common

import com.welmenia.media.model.SkinModel
import com.welmenia.media.persistence.MMKVTenantOwner

/** Settings that the screens read often, loaded from storage when they change. */
object LazyInitializer {
    /** The bottom bar's skin. */
    var skinConfig = SkinModel()
        /**
         * Callers can only replace it through loadSkinConfig.
         */
        private set

    fun loadSkinConfig() {
        // This is a cached copy, so call again after a tenant switch. An empty SkinModel stands in
        // when none is saved.
        skinConfig = MMKVTenantOwner.skin ?: SkinModel()
    }
}
