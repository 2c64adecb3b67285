package com.welmenia.media.model

/** The tenant's logos; all null means the tenant has none of its own. */
class LogoModel(
    val topNavigateDarkLogo: String?,
    val topNavigateLightLogo: String?,
    val loginLogo: String?,
    val aboutUsLogo: String?
)
