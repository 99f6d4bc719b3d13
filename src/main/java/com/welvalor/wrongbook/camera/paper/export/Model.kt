/*
 * Holds the export PDF's path and whether it has already been written.
 */
package com.welvalor.wrongbook.camera.paper.export

import android.app.Application
import com.welvalor.wrongbook.core.base.Model as BaseModel

class Model(application: Application) : BaseModel(application) {

    var pdfPath = ""
    var pdfCanUse = false
}
