package com.welmenia.media.style.model

/** One bottom tab: the column it opens (jumpId, jumpContentType) and the title it shows. */
class BottomTabModel(val jumpId: String?, val jumpContentType: String?, val isStartUp: Boolean, val title: String?)

/** One entry of the bottom-tab answers: the columns of a node. */
class BottomTabGroupModel(val columns: ArrayList<BottomTabModel>?)
