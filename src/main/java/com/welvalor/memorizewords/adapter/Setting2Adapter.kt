/*
 * Shows a list of Setting2 rows, each an ItemContentSettingView2 created in code rather than
 * inflated. Rows with button false show an arrow, and a click on the row is passed to the
 * listener. Button rows are told apart by name: "发音方式" shows British/American choices and "按键音效"
 * shows an on/off switch. Their controls change the item's selected flag, save the choice through
 * the mmkv setters, then call the listener. The adapter never calls notify itself, so redrawing is
 * left to the listener.
 */
package com.welvalor.memorizewords.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.bean.Setting2
import com.welvalor.memorizewords.mmkv.BUTTONSOUNDEFFECTS
import com.welvalor.memorizewords.mmkv.setButtonSoundEffects
import com.welvalor.memorizewords.mmkv.setIsPlayUsPhonetic
import com.welvalor.memorizewords.view.ItemContentSettingView2
import com.evrorel.display.extension.dp

/**
 * The listener gets the Setting2 that was clicked or changed.
 */
class Setting2Adapter(
    private val contents: ArrayList<Setting2>,
    private val listener: (info: Setting2) -> Unit
) : RecyclerView.Adapter<Setting2Adapter.ContentHolder>() {
    override fun getItemCount(): Int = contents.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentHolder =
        ContentHolder(parent.context)

    override fun onBindViewHolder(holder: ContentHolder, position: Int) = holder.setInfo(contents[position])

    inner class ContentHolder(context: Context) : RecyclerView.ViewHolder(ItemContentSettingView2(context)) {
        val view by lazy { itemView as ItemContentSettingView2 }
 
        init {
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, giving full-width rows separated by 2dp
            // above and below.
            view.layoutParams = ViewGroup.MarginLayoutParams(
                -1,
                -2
            ).apply {
                topMargin = 2.dp
                bottomMargin = 2.dp
            }
            // Button rows ignore clicks on the row itself and respond only through their inner
            // controls.
            view.setOnClickListener {
                // The position is read at click time because a recycled holder may be bound to a
                // different item than when the listener was attached.
                val clickPosition = bindingAdapterPosition
                val content = contents[clickPosition]
                if (content.button) {
                    return@setOnClickListener
                }
                listener.invoke(content)
            }
            // For "发音方式", selected true means British. Tapping the choice that is already active
            // returns early, so nothing is saved again and the listener is not called.
            view.tvBritish.setOnClickListener {
                val clickPosition = bindingAdapterPosition
                val content = contents[clickPosition]
                if (content.selected) {
                    return@setOnClickListener
                }
                content.selected = true
                setIsPlayUsPhonetic(false)
                listener.invoke(content)
            }
            // This mirrors the British handler: it acts only when British is currently selected,
            // then sets selected to false and saves the US preference.
            view.tvAmerican.setOnClickListener {
                val clickPosition = bindingAdapterPosition
                val content = contents[clickPosition]
                if (!content.selected) {
                    return@setOnClickListener
                }
                content.selected = false
                setIsPlayUsPhonetic(true)
                listener.invoke(content)
            }
            // Each tap flips the flag with no early return, and the new state is saved as the ON
            // or OFF type.
            view.ivOnOROff.setOnClickListener {
                val clickPosition = bindingAdapterPosition
                val content = contents[clickPosition]
                content.selected = !content.selected
                if (content.selected){
                    setButtonSoundEffects(BUTTONSOUNDEFFECTS.ON.type)
                }else{
                    setButtonSoundEffects(BUTTONSOUNDEFFECTS.OFF.type)
                }
                listener.invoke(content)
            }
        }

        fun setInfo(setting: Setting2) {
            // setCompoundDrawables draws with the bounds a drawable already has, so both icons are
            // given a 20dp square before use.
            val drawableChecked: Drawable = view.resources.getDrawable(R.drawable.icon_rb_check)
            val drawableUnChecked: Drawable = view.resources.getDrawable(R.drawable.icon_rb_uncheck)
            drawableChecked.setBounds(0, 0, 20.dp, 20.dp)
            drawableUnChecked.setBounds(0, 0, 20.dp, 20.dp)
            view.icon.setBackgroundResource(setting.icon)
            view.name.text = setting.name
            // INVISIBLE hides the controls that don't apply but keeps their space, so every row
            // keeps the same layout.
            if (setting.button) {
                if (setting.name == "发音方式"){
                    view.tvBritish.visibility = View.VISIBLE
                    view.tvAmerican.visibility = View.VISIBLE
                    view.arrow.visibility = View.INVISIBLE
                    view.ivOnOROff.visibility = View.INVISIBLE
                }else if (setting.name == "按键音效"){
                    view.tvBritish.visibility = View.INVISIBLE
                    view.tvAmerican.visibility = View.INVISIBLE
                    view.arrow.visibility = View.INVISIBLE
                    view.ivOnOROff.visibility = View.VISIBLE
                }

            } else {
                view.tvBritish.visibility = View.INVISIBLE
                view.tvAmerican.visibility = View.INVISIBLE
                view.ivOnOROff.visibility = View.INVISIBLE
                view.arrow.visibility = View.VISIBLE
            }
            // The active choice gets black text and the checked icon, while the other gets grey
            // (0xff999999) and the unchecked icon. E.g. selected true on "发音方式" highlights
            // British.
            if (setting.selected) {
                if (setting.name == "发音方式"){
                    view.tvBritish.setTextColor(Color.BLACK)
                    view.tvAmerican.setTextColor(0xff999999.toInt())
                    view.tvBritish.setCompoundDrawables(drawableChecked, null, null, null)
                    view.tvAmerican.setCompoundDrawables(drawableUnChecked, null, null, null)
                }else if (setting.name == "按键音效"){
                    view.ivOnOROff.setImageResource(R.drawable.icon_on)
                }

            } else {
                if (setting.name == "发音方式"){
                    view.tvBritish.setTextColor(0xff999999.toInt())
                    view.tvAmerican.setTextColor(Color.BLACK)
                    view.tvBritish.setCompoundDrawables(drawableUnChecked, null, null, null)
                    view.tvAmerican.setCompoundDrawables(drawableChecked, null, null, null)
                }else if (setting.name == "按键音效"){
                    view.ivOnOROff.setImageResource(R.drawable.icon_off)
                }
            }

        }
    }
}
