package com.welmenia.media.style.model

/** A bottom-menu node: one set of bottom tabs that the tenant offers. */
class BottomNavigateModel(val id: String?, val name: String?, val isDefault: Boolean, val status: Int)
