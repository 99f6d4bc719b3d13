/*
 * An attached popup that lists the learning modes from modeSwitchList. Tapping an item plays the
 * click sound and asks BaseModel.homeLearnModeSwitch to switch modes. Its callback then stores the
 * new mode in isGameMode and modeType, dismisses the popup and runs onModeSwitched.
 */
package com.welvalor.memorizewords.popup_window

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import com.lxj.xpopup.core.AttachPopupView
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.adapter.ModeSwitchViewAdapter
import com.welvalor.memorizewords.databinding.PopModeSwitchBinding
import com.welvalor.memorizewords.global.Global
import com.welvalor.memorizewords.mmkv.isGameMode
import com.welvalor.memorizewords.mmkv.modeSwitchList
import com.welvalor.memorizewords.mmkv.modeType
import com.welvalor.memorizewords.model.BaseModel

@SuppressLint("ViewConstructor")
class ModeSwitchView(
    context: Context,
    private val model: BaseModel,
    internal val onModeSwitched: () -> Unit
) : AttachPopupView(context) {
    override fun getImplLayoutId(): Int = R.layout.pop_mode_switch

    private val mAdapter = ModeSwitchViewAdapter()

    override fun onCreate() {
        super.onCreate()
        // Binds to the first child of attachPopupContainer, which is the inflated layout.
        val mBinding = PopModeSwitchBinding.bind(attachPopupContainer.getChildAt(0))
        // Mode 1 shows svBg4game. Other modes show tv instead and give llContent a background that
        // dismisses the popup when tapped.
        if (modeType == 1) {
            mBinding.svBg4game.visibility = View.VISIBLE
            mBinding.tv.visibility = View.GONE
        } else {
            mBinding.svBg4game.visibility = View.GONE
            mBinding.llContent.setBackgroundResource(R.drawable.bg_home_fragment_mode_switch)
            mBinding.llContent.setOnClickListener {
                dismiss()
            }
            mBinding.tv.visibility = View.VISIBLE
        }

        mBinding.recyclerView.adapter = mAdapter
        mAdapter.setList(modeSwitchList)
        mAdapter.setOnItemClickListener { _, _, i ->
            Global.playClickVoice()
            // A null dictValue becomes an empty string, which editMode treats as mode 1.
            editMode(mAdapter.getItem(i).dictValue ?: "")
        }
    }

    private fun editMode(s: String) {
        model.homeLearnModeSwitch(s) {
            // Elvis binds tighter than !=, so this is (parsed ?: 1) != 99: "99" gives false, while
            // "2" or text that does not parse gives true.
            isGameMode = s.toIntOrNull() ?: 1 != 99
            modeType = s.toIntOrNull() ?: 1
            dismiss()
            onModeSwitched()
        }
    }
}
