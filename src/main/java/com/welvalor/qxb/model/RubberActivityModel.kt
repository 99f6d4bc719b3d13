/*
 * Holds a screen's state as plain mutable fields: a flag, a sign, three file paths and a rotation,
 * all starting empty or zero.
 */
package com.welvalor.qxb.model

import android.app.Application
import com.welvalor.qxb.base.CoreModel

class RubberActivityModel(application: Application) : CoreModel(application) {
    var screen = false
    var sign = ""
    var parentPath = ""
    var colorPath = ""
    var binaryPath = ""
    var rotatePictureDegrees = 0F
}
