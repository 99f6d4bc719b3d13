/*
 * An anchored popup with the same layout and adapter as QJMethodSwitchView, listing only two fixed
 * labels, show and hide. The tapped label goes to onModeSwitched, and then the popup is dismissed.
 */
package com.welvalor.memorizewords.popup_window

import android.content.Context
import android.view.View
import com.lxj.xpopup.core.AttachPopupView
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.adapter.QJMethodViewAdapter
import com.welvalor.memorizewords.databinding.QjMethodSwitchBinding

class QJMethodVAGSwitchView(context: Context, private val onModeSwitched: (String) -> Unit) :
    AttachPopupView(context) {
    private val mAdapter = QJMethodViewAdapter()

    override fun getImplLayoutId(): Int {
        return R.layout.qj_method_switch
    }

    override fun onCreate() {
        super.onCreate()
        val binding = QjMethodSwitchBinding.bind(attachPopupContainer.getChildAt(0))
        binding.svBg4game.visibility = View.VISIBLE
        binding.tv.visibility = View.GONE
        binding.recyclerView.adapter = mAdapter
        // A fresh list is built on every onCreate. Position 0 is the show label and position 1 the
        // hide label.
        val list = mutableListOf("显示", "隐藏")
        mAdapter.setList(list)
        mAdapter.setOnItemClickListener { _, _, position ->
            val dictValue = mAdapter.getItem(position)
            // A null item from the adapter is turned into an empty string, so the callback always
            // receives a non-null String.
            editMode(dictValue ?: "")
        }
    }

    private fun editMode(dictValue: String) {
        // 通知外部模式已切换
        onModeSwitched(dictValue)
        dismiss()
    }
}
