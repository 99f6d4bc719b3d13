/*
 * Holds a Paper, an Int master and a knowledge string, starting as null, zero and empty.
 */
package com.welvalor.wrongbook.recommend.result

import android.app.Application
import com.welvalor.wrongbook.core.base.Model as BaseModel
import com.welvalor.wrongbook.core.bean.Paper

class Model(application: Application) : BaseModel(application) {
    var content: Paper? = null
    var master: Int = 0
    var knowledge: String = ""
}
