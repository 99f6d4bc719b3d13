/*
 * View helpers that launch activities from the view's context and flip its selected state.
 */
package com.welvalor.wrongbook.core.extension

import android.app.Activity
import android.content.Intent
import android.view.View

fun View.startActivity(clazz: String) {
    // Failures such as an unknown class name are swallowed silently.
    try {
        context.startActivity(Intent(context, Class.forName(clazz)))
    } catch (e: Exception) {
    }
}

inline fun <reified T : Activity> View.startActivity() {
    this.context?.startActivity(Intent(this.context, T::class.java))
}

/**
 * 交换选择状态
 *
 * @return [Boolean] 选择的状态，选择为 true，未选择为 false
 */
fun View.select(): Boolean {
    val selected = !isSelected
    isSelected = selected
    return selected
}
