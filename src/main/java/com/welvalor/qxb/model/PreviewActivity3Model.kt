/*
 * View model holding only a screen-orientation flag, initially false.
 */
package com.welvalor.qxb.model

import android.app.Application
import com.welvalor.qxb.base.CoreModel

class PreviewActivity3Model(application: Application) : CoreModel(application) {
    var screenOrientation = false
}
