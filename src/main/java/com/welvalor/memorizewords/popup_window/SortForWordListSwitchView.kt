/*
 * Shows an attached popup with two ordering labels, and a tap passes the tapped label's text to
 * onModeSwitched and closes the popup. onCreate binds the shared switch layout, hides tv, puts the
 * labels in QJMethodViewAdapter and routes item clicks through editMode, which calls back first
 * and dismisses second.
 */
package com.welvalor.memorizewords.popup_window

import android.content.Context
import android.view.View
import com.lxj.xpopup.core.AttachPopupView
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.adapter.QJMethodViewAdapter
import com.welvalor.memorizewords.databinding.QjMethodSwitchBinding

class SortForWordListSwitchView(
    context: Context,
    private val onModeSwitched: (String) -> Unit, 
) :
    AttachPopupView(context) {

    private val mAdapter = QJMethodViewAdapter()

    override fun getImplLayoutId() = R.layout.qj_method_switch

    override fun onCreate() {
        super.onCreate()
        val mBinding = QjMethodSwitchBinding.bind(attachPopupContainer.getChildAt(0))

        mBinding.svBg4game.visibility = View.VISIBLE
        mBinding.tv.visibility = View.GONE

        mBinding.recyclerView.adapter = mAdapter


        // The labels have leading and trailing spaces that editMode passes on unchanged, so a
        // caller comparing the chosen text must match these padded strings exactly.
        val data = mutableListOf("  正序  ", "  乱序  ")
        mAdapter.setList(data)

        mAdapter.setOnItemClickListener { adapter, view, position ->
            (mAdapter.getItem(position) ?: "").editMode()
        }

    }

    private fun String.editMode() {
        onModeSwitched(this)
        dismiss()
    }

}
