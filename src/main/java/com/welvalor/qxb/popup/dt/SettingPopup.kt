/*
 * Offers the two panel rows as mutually exclusive choices: tapping either one stores it as the
 * only enabled MMKV setting, notifies the caller and closes the popup.
 */
package com.welvalor.qxb.popup.dt

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.actor.myandroidframework.utils.MMKVUtils
import com.welvalor.qxb.base.MyBasePopupWindow

class SettingPopup(
    val context: Context,
    val attrs: AttributeSet? = null,
    val listener: () -> Unit
) : MyBasePopupWindow(selfHeight = ViewGroup.LayoutParams.WRAP_CONTENT, context = context, attrs = attrs) {

    lateinit var container: Container

    /**
     * container is read here, so view() must already have run during the superclass constructor,
     * or the lateinit access throws.
     */
    init {
        container.apply {
            zdtz.setOnClickListener {
                // Both keys are written so exactly one stays true, and that pair is what Container
                // reads when it is next built.
                MMKVUtils.putBoolean("recommend_dt_setting_zdtz", true)
                MMKVUtils.putBoolean("recommend_dt_setting_btms", false)
                listener()
                dismiss()
            }
            btms.setOnClickListener {
                MMKVUtils.putBoolean("recommend_dt_setting_zdtz", false)
                MMKVUtils.putBoolean("recommend_dt_setting_btms", true)
                listener()
                dismiss()
            }
        }
    }

    override fun view(context: Context): View {
        container = Container(context)
        return container
    }
}
