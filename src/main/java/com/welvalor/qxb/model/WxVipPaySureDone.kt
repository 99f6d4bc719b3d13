package com.welvalor.qxb.model

// The confirmation result is ignored.
fun PayVipActivityModel.wxVipPaySureDone(o: Any?) {
}
