package com.welmenia.media.style.utils.tracker.annotations

/** Marks a screen that the page trackers do not record. */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class PageWhitelist
