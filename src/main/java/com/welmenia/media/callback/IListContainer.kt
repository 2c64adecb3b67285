package com.welmenia.media.callback

/** A screen whose current page's list can be driven from outside the page. */
interface IListContainer {
    /** The current page's list; null when the current page has none. */
    var controller: IListController?
}
