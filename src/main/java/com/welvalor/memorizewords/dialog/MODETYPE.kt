/*
 * Integer mode codes reported by ModeSelectDialog; CLASSICMODE (99) is what it reports on cancel
 * or with no mode selected.
 */
package com.welvalor.memorizewords.dialog

/**
 * 1为岛屿模式；2为城堡模式 3为简约模式 4为纯净模式
 */
internal enum class MODETYPE (val mode: Int){
    ISLANDMODE(1) , CASTLEMODE(2), SIMPLESTMODE(3), PUREMODE(4),CLASSICMODE(99);

}
