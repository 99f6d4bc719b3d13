/*
 * A popup attached to an anchor view that lists the entries of QJListDefault. Tapping an entry
 * hands its string to the onModeSwitched callback given at construction and then dismisses the
 * popup.
 */
package com.welvalor.memorizewords.popup_window

import android.content.Context
import android.view.View
import com.lxj.xpopup.core.AttachPopupView
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.adapter.QJMethodViewAdapter
import com.welvalor.memorizewords.databinding.QjMethodSwitchBinding
import com.welvalor.memorizewords.mmkv.QJListDefault

class QJMethodSwitchView(context: Context, private val onModeSwitched: (String) -> Unit) :
    AttachPopupView(context) {
    /**
     * Created with the popup and filled in onCreate. Item positions map straight to entries of
     * QJListDefault.
     */
    private val mAdapter = QJMethodViewAdapter()

    override fun getImplLayoutId(): Int {
        return R.layout.qj_method_switch
    }

    override fun onCreate() {
        super.onCreate()
        // Binds the layout that AttachPopupView inflated into its container's first child.
        // svBg4game is shown and tv is hidden.
        val binding = QjMethodSwitchBinding.bind(attachPopupContainer.getChildAt(0))
        binding.svBg4game.visibility = View.VISIBLE
        binding.tv.visibility = View.GONE
        binding.recyclerView.adapter = mAdapter
        val list = QJListDefault
        mAdapter.setList(list)
        // The callback runs before dismiss, so the caller learns the choice while the popup is
        // still attached.
        mAdapter.setOnItemClickListener { _, _, position ->
            val dictValue = mAdapter.getItem(position)
            editMode(dictValue)
        }
    }

    private fun editMode(dictValue: String) {
        // 通知外部模式已切换
        onModeSwitched(dictValue)
        dismiss()
    }
}
