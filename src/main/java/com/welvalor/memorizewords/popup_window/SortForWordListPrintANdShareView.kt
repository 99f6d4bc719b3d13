/*
 * Shows an attached popup with two option labels, and a tap hands the chosen label's text to
 * onModeSwitched and then closes the popup. onCreate binds the layout, fills QJMethodViewAdapter
 * with the labels and wires its item clicks to the private editMode extension, which runs the
 * callback before dismiss.
 */
package com.welvalor.memorizewords.popup_window

import android.content.Context
import android.view.View
import com.lxj.xpopup.core.AttachPopupView
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.adapter.QJMethodViewAdapter
import com.welvalor.memorizewords.databinding.QjMethodSwitchBinding

class SortForWordListPrintANdShareView(
    context: Context,
    private val onModeSwitched: (String) -> Unit,
) :
    AttachPopupView(context) {

    private val mAdapter = QJMethodViewAdapter()

    override fun getImplLayoutId() = R.layout.qj_method_switch

    override fun onCreate() {
        super.onCreate()
        // Binds to the first child of attachPopupContainer, where this popup's inflated layout is
        // expected, and does so only after super.onCreate() has run.
        val mBinding = QjMethodSwitchBinding.bind(attachPopupContainer.getChildAt(0))

        mBinding.svBg4game.visibility = View.VISIBLE
        mBinding.tv.visibility = View.GONE
        mBinding.recyclerView.adapter = mAdapter

        val data = mutableListOf("有音标", "无音标")
        mAdapter.setList(data)

        mAdapter.setOnItemClickListener { adapter, view, position ->
            (mAdapter.getItem(position) ?: "").editMode()
        }
    }

    private fun String.editMode() {
        // The callback runs before dismiss, so the caller gets the label while the popup is still
        // showing.
        onModeSwitched(this)
        dismiss()
    }

}
