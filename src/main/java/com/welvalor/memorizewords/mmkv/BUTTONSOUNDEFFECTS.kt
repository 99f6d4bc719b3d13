package com.welvalor.memorizewords.mmkv

/**
 * The type value, not the ordinal, is stored; ON is the default.
 */
enum class BUTTONSOUNDEFFECTS(val type: Int) { //音效开关
    ON(1), //开
    OFF(2)//关
}
