/*
 * Attaches a two-option popup to an anchor view and reports taps as index 0 or 1, closing the
 * popup first.
 */
package com.welvalor.memorizewords.popup_window

import android.content.Context
import com.lxj.xpopup.core.AttachPopupView
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.databinding.PopCustomWordsBookUnitListEditBinding

class CustomWordsBookUnitListEditView constructor(context: Context, private val onItemClickListener: (Int) -> Unit) : AttachPopupView(
    context
) {
    override fun getImplLayoutId(): Int {
        return R.layout.pop_custom_words_book_unit_list_edit
    }

    override fun onCreate() {
        super.onCreate()
        val binding = PopCustomWordsBookUnitListEditBinding.bind(attachPopupContainer.getChildAt(0))
        binding.stv1.setOnClickListener {
            dismiss()
            onItemClickListener(0)
        }
        // stv3 reports 1 and stv1 reports 0, so callers must go by these indices and not by the
        // view names.
        binding.stv3.setOnClickListener {
            dismiss()
            onItemClickListener(1)
        }
    }

}
