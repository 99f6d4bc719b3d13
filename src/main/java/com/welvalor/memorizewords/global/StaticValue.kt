package com.welvalor.memorizewords.global

/**
 * Keys shared by the senders and receivers of LiveDataBus events.
 */
object StaticValue {
    const val KEY_REFRESH_BOOK = "KEY_REFRESH_BOOK"
}
