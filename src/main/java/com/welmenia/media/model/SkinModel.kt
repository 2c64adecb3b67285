package com.welmenia.media.model

/** The bottom bar's colours (#RRGGBB); the defaults are the app's own skin. */
class SkinModel(
    val backgroundColor: String = "#FFFFFF",
    val textColor: String = "#666666",
    val selectedTextColor: String = "#E53935"
)
