package com.welvalor.memorizewords.view

/**
 * 设置界面的状态 一级界面、二级界面
 */
enum class SETTINGVIEWMODE(val mode: Int) {
    /**
     * 一级界面
     */
    ONEMODE(1),

    /**
     * 二级界面
     */
    TWOMODE(2);
}
