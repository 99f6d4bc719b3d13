package com.welvalor.wrongbook.camera.title.dialog

import com.welvalor.wrongbook.core.bean.Content

// Stores the id of the chosen source label on the model
fun Model.sourceIdSetter(): Content.() -> Unit = {
    this@sourceIdSetter.sourceId = this.id
}
