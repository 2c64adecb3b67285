/*
 * At process start, sets up the utility library, MMKV storage and TheRouter in that order, then
 * registers MainActivity under PATH_MAIN so routes to that path open it.
 */
package com.welmenia.media

import android.app.Application
import com.blankj.utilcode.util.Utils
import com.tencent.mmkv.MMKV
import com.therouter.TheRouter
import com.welmenia.media.main.ui.activitys.MainActivity
import com.welmenia.media.provider.main.PATH_MAIN

class MediaApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        Utils.init(this)
        MMKV.initialize(this)
        TheRouter.init(this)
        TheRouter.addRoute(PATH_MAIN, MainActivity::class.java)
    }
}
