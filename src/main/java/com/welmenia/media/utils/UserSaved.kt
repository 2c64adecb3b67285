package com.welmenia.media.utils

import com.tencent.mmkv.MMKV
import com.welmenia.media.model.UserInfo
import com.welmenia.media.persistence.mmkvJson
import com.welmenia.media.persistence.mmkvString

/** The logged-in user: the token that the backend gave at login, and the user's details. */
object UserSaved {
    /**
     * A store of its own that does not depend on the tenant, so login survives a tenant switch.
     */
    private fun mmkv() = MMKV.mmkvWithID("user")

    var token: String? by mmkvString(::mmkv)

    var user: UserInfo? by mmkvJson(::mmkv)

    /**
     * An empty token counts as logged out.
     */
    fun isLogin(): Boolean = !token.isNullOrEmpty()
}
