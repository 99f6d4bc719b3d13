package com.welvalor.qxb.utils

import com.welvalor.wrongbook.core.extension.getPicturesPath

object PathUtils2 {
    /** A new .jpg path in the app's pictures directory, "" when that directory is unavailable. */
    fun getPicturesPath(): String = MyApplication.app.getPicturesPath()
}
