/*
 * Shows an attached popup with three fixed sort options. Tapping an option passes only its label
 * text to onModeSwitched, and then closes the popup.
 */
package com.welvalor.memorizewords.popup_window

import android.content.Context
import androidx.core.view.isVisible
import com.lxj.xpopup.core.AttachPopupView
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.adapter.QJMethodViewAdapter
import com.welvalor.memorizewords.databinding.QjMethodSwitchBinding

class ReviewSwitchView(context: Context, private val onModeSwitched: (String) -> Unit) :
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

        // The labels include trailing spaces and are passed on unchanged, so any caller that
        // compares them must match the exact text.
        mAdapter.setList(
            mutableListOf("默认排序  ", "时间排序  ", "字母排序  ")
        )
        mAdapter.setOnItemClickListener { adapter, v, i ->
            editMode(mAdapter.getItem(i) ?: "")
        }

    }

    private fun editMode(dictValue: String) {
        onModeSwitched.invoke(dictValue)
        dismiss()
    }
}
