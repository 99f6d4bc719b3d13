/*
 * Inflates the popup's content from PopupZdycSdycBinding and gives it full width and wrap-content
 * height. view() must run before init, since init reads the binding that view() stores.
 */
package com.welvalor.memorizewords.popup_window

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.welvalor.memorizewords.databinding.PopupZdycSdycBinding

class ZdycSdycPopup(
    val context: Context,
    val attrs: AttributeSet? = null,
) : MyBasePopupWindow(context, attrs = attrs) {

    private lateinit var viewBinding: PopupZdycSdycBinding

    init {
        viewBinding.apply {
            ivTips
        }
    }

    override fun view(context: Context): View {
        val binding = PopupZdycSdycBinding.inflate(LayoutInflater.from(context))
        // viewBinding is lateinit, so any access before this assignment throws an
        // UninitializedPropertyAccessException.
        viewBinding = binding
        return binding.root.apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
        }
    }
}
