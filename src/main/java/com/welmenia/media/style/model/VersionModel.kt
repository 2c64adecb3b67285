package com.welmenia.media.style.model

/** A released version of the app: its number, notes and download link. */
class VersionModel(val versionCode: Int, val versionName: String?, val content: String?, val downloadUrl: String?)
