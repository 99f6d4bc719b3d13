/*
 * Holds three nullable values; as a plain class, equality is by identity.
 */
package com.welvalor.qxb.response

class RetroactiveBean(val isRetroactive: Boolean?, val message: String?, val studyPoint: Int?)
