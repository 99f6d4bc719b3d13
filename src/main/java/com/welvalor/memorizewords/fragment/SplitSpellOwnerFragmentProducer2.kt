package com.welvalor.memorizewords.fragment

import androidx.fragment.app.Fragment

/**
 * 返回作为 ViewModel owner 的 Fragment
 */
fun SplitSpellFragment.viewActivity(fragment: Fragment):  () -> Fragment = { fragment }
