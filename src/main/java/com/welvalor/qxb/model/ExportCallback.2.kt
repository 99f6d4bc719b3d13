package com.welvalor.qxb.model

// 空回调
val ExportCallback: () -> Unit = fun() {

}
