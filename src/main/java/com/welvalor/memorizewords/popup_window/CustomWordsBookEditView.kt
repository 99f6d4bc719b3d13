/*
 * Attaches a popup with four options to an anchor view and turns each tap into an index from 0 to
 * 3 for the caller. Each option closes the popup before the callback runs.
 */
package com.welvalor.memorizewords.popup_window

import android.content.Context
import com.lxj.xpopup.core.AttachPopupView
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.databinding.PopCustomWordsBookEditBinding

class CustomWordsBookEditView constructor(context: Context, private val onItemClickListener: (Int) -> Unit) : AttachPopupView(
    context
) {
    override fun getImplLayoutId(): Int {
        return R.layout.pop_custom_words_book_edit
    }

    override fun onCreate() {
        super.onCreate()
        // The first child of attachPopupContainer is the view inflated from getImplLayoutId, and
        // the binding is created from it.
        val binding = PopCustomWordsBookEditBinding.bind(attachPopupContainer.getChildAt(0))
        binding.stv0.setOnClickListener{
            // Dismissing first means the popup is already closing when the callback starts, for
            // example if it opens another dialog.
            dismiss()
            onItemClickListener(0)
        }
        binding.stv1.setOnClickListener{
            dismiss()
            onItemClickListener(1)
        }
        binding.stv2.setOnClickListener{
            dismiss()
            onItemClickListener(2)
        }
        binding.stv3.setOnClickListener{
            dismiss()
            onItemClickListener(3)
        }
    }

}
