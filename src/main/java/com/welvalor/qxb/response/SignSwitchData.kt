/*
 * Wraps one nullable Int switch; as a plain class it has no field-based equality.
 */
package com.welvalor.qxb.response

class SignSwitchData(val isOpenSign: Int?)
