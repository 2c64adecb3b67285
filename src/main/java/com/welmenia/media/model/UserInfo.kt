package com.welmenia.media.model

/** The logged-in user, as the backend gives it and UserSaved keeps it. */
class UserInfo(val id: String?, val nickName: String?, val phone: String?, val avatar: String?)
