package com.welmenia.media.center.api

import com.welmenia.media.network.ApiClient

/** The user-centre module's CenterService, created from the app's client. */
object CenterApi {
    /**
     * Created on first use and then shared by every caller.
     */
    val service: CenterService by lazy { ApiClient.create(CenterService::class.java) }
}
