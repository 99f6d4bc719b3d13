/*
 * Attached popup listing two pronunciation options. A tap plays the click sound, stores the chosen
 * accent in prounciationMethodForLearning, notifies onModeSwitched and closes the popup.
 */
package com.welvalor.memorizewords.popup_window

import android.content.Context
import android.view.View
import com.lxj.xpopup.core.AttachPopupView
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.adapter.PhoneticMethodModeSwitchViewAdapter
import com.welvalor.memorizewords.databinding.PhoneticMethodPopModeSwitchBinding
import com.welvalor.memorizewords.global.Global
import com.welvalor.memorizewords.mmkv.PRONUNCIATIONMETHOD
import com.welvalor.memorizewords.mmkv.prounciationMethodForLearning

/**
 * 英式/美式发音的下拉选择项
 *
 */
class PhoneticMethodModeSwitchView(context: Context, private val onModeSwitched: () -> Unit) : AttachPopupView(context) {
    private val mAdapter: PhoneticMethodModeSwitchViewAdapter = PhoneticMethodModeSwitchViewAdapter()
    override fun getImplLayoutId(): Int {
        return R.layout.phonetic_method_pop_mode_switch
    }

    override fun onCreate() {
        super.onCreate()
        val binding = PhoneticMethodPopModeSwitchBinding.bind(attachPopupContainer.getChildAt(0))
        // In this popup the svBg4game container is shown and the tv label is hidden.
        binding.svBg4game.visibility = View.VISIBLE
        binding.tv.visibility = View.GONE
        binding.recyclerView.adapter = mAdapter
        // editMode compares these labels verbatim, so changing their text here also requires
        // changing that check.
        val list = mutableListOf<String>()
        list += "英式"
        list += "美式"
        mAdapter.setList(list)
        mAdapter.setOnItemClickListener { adapter, view, position ->
            Global.playClickVoice()
            val dictValue = mAdapter.getItem(position) ?: ""
            editMode(dictValue)
        }

    }

    private fun editMode(dictValue: String) {
        // Only the exact first label selects British; any other text, including the fallback for a
        // missing item, selects American.
        if ( dictValue == "英式") {
            prounciationMethodForLearning = PRONUNCIATIONMETHOD.BRITISH.type
        } else {
            prounciationMethodForLearning = PRONUNCIATIONMETHOD.AMERICAN.type
        }
        // The setting is written before onModeSwitched runs, so the callback can read the new
        // accent.
        onModeSwitched()
        dismiss()
    }
}
