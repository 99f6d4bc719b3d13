/*
 * Records in MMKV whether the home screen guide dialog has been shown; the getter reads false
 * until the setter stores true.
 */
package com.welvalor.qxb.mmkv

import com.actor.myandroidframework.utils.MMKVUtils
import com.tencent.mmkv.MMKV

private const val IS_HOME_FRAGMENT_SHOWED_GUIDE_DIALOG =
    "IS_HOME_FRAGMENT_SHOWED_GUIDE_DIALOG" // 是否首页fragment中已经弹出过伸展手指点击 引导框

private val mmkv: MMKV = MMKVUtils.getMMKV()

fun setIsHomeFragmentShowedGuideDialog(value: Boolean) {
    mmkv.encode(IS_HOME_FRAGMENT_SHOWED_GUIDE_DIALOG, value)
}

fun getIsHomeFragmentShowedGuideDialog(): Boolean {
    return mmkv.decodeBool(IS_HOME_FRAGMENT_SHOWED_GUIDE_DIALOG, false)
}
