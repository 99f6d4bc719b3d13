/*
 * Maps the two pronunciation choices to the integer codes 1 and 2.
 */
package com.welvalor.memorizewords.mmkv

enum class PRONUNCIATIONMETHOD(val type: Int) {
    BRITISH(1),
    AMERICAN(2)
}
