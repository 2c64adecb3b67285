package com.welmenia.media.global

import com.welmenia.media.model.Configs

/** Holds the current tenant's configuration once it has been loaded. */
class Configuration private constructor() {
    var mConfigs: Configs? = null

    companion object {
        /**
         * There is one instance for the process, made on first access.
         */
        val instance: Configuration by lazy { Configuration() }
    }
}
