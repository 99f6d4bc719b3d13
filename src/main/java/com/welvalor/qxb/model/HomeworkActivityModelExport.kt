package com.welvalor.qxb.model

// Callback used by export; it does nothing.
fun HomeworkActivityModel.onExport() {
}
