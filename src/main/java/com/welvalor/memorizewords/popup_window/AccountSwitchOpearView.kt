/*
 * Shows a bottom sheet listing the given accounts and marks the one whose userId matches the
 * stored current user. Tapping a row selects it, passes that AccountUser to onModeSwitched and
 * closes the sheet. A null list leaves the list empty.
 */
package com.welvalor.memorizewords.popup_window

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.actor.myandroidframework.widget.BaseItemDecoration
import com.blankj.utilcode.util.SizeUtils
import com.lxj.xpopup.core.BottomPopupView
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.adapter.AccountSwitchAdapter3
import com.welvalor.memorizewords.bean.AccountUser
import com.welvalor.memorizewords.mmkv.userId

class AccountSwitchOpearView(context: Context, private val onModeSwitched: (AccountUser) -> Unit, var list: List<AccountUser>?) : BottomPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.layout_account_switch_opear_view
    }

    override fun onCreate() {
        super.onCreate()

        val rv = findViewById<RecyclerView>(R.id.rv)
        val adapter: AccountSwitchAdapter3 = AccountSwitchAdapter3()
        // On a tap the code updates the highlight and redraws, reports the tapped item, then
        // dismisses, in that order.
        adapter.setOnItemClickListener { adapter1, view, position ->
            adapter.selPosiData = position
            adapter.notifyDataSetChanged()
            onModeSwitched(adapter1.getItem(position) as AccountUser)
            dismiss()
        }
        rv.adapter = adapter
        // The guard keeps repeated onCreate calls from stacking extra decorations on the same
        // RecyclerView.
        if (rv.itemDecorationCount < 1) {
            rv.addItemDecoration(BaseItemDecoration(SizeUtils.dp2px(0f), 10f))
        }
        list?.let{
            adapter.setList(it)
        }
        val currentUserId = userId

        // Only the first account with a matching userId is selected. If none matches, selPosiData
        // keeps the adapter's own default.
        list?.let {
            for(index in it.indices) {
                if (currentUserId == it[index].userId) {
                    adapter.selPosiData = index
                    break
                }
            }
        }
    }

    private fun editMode(mode: String) {


        dismiss()
    }
}
