package com.welvalor.wrongbook.core.network.response

/**
 * The backend's answer envelope {success, status, msg, data}: the program's BaseInfo.
 */
typealias Response<T> = com.welvalor.qxb.network.BaseInfo<T>
