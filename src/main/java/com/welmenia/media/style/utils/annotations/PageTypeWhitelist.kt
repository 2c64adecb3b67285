package com.welmenia.media.style.utils.annotations

/** Marks a screen that the page-type checks leave alone. */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class PageTypeWhitelist
