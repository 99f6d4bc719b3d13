/*
 * Shows an attached popup with three fixed display options. Tapping an option passes both its
 * index and its label text to onModeSwitched, and then dismisses the popup.
 */
package com.welvalor.memorizewords.popup_window

import android.content.Context
import androidx.core.view.isVisible
import com.lxj.xpopup.core.AttachPopupView
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.adapter.QJMethodViewAdapter
import com.welvalor.memorizewords.databinding.QjMethodSwitchBinding

class ReviewShowSwitchView(context: Context, private val onModeSwitched: (Int, String) -> Unit) :
    AttachPopupView(context) {
    private val mAdapter = QJMethodViewAdapter()

    override fun getImplLayoutId(): Int {
        return R.layout.qj_method_switch
    }

    override fun onCreate() {
        super.onCreate()

        val binding = QjMethodSwitchBinding.bind(attachPopupContainer.getChildAt(0))

        binding.svBg4game.isVisible = true
        binding.tv.isVisible = false

        binding.recyclerView.adapter = mAdapter

        // The indices 0, 1 and 2 follow this order, and the labels reach the callback exactly as
        // written here, trailing spaces included.
        mAdapter.setList(
            mutableListOf(" 无遮掩   ", "遮掩单词  ", "遮掩翻译  ")
        )
        mAdapter.setOnItemClickListener { adapter, v, i ->
            editMode(i, mAdapter.getItem(i))
        }

    }

    /**
     * The callback runs before dismiss(), so the caller gets the choice while the popup is still
     * showing.
     */
    private fun editMode(position: Int, dictValue: String) {
        onModeSwitched.invoke(position, dictValue)
        dismiss()
    }
}
