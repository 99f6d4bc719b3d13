/*
 * Computed on each read by appending "/" to Global.BASE_URL.
 */
package com.welvalor.qxb.mmkv

import com.welvalor.qxb.common.Global

val serverApiUrl: String get() = "${Global.BASE_URL}/"
