/*
 * Edits three stored listening settings in a bottom sheet, each chosen from its own radio group: a
 * count of 1, 2 or 3 (rg1), an interval of 1, 3 or 8 (rg2) and an option of 1, 2 or 3 (rg3).
 * onCreate checks the button that matches each stored value and mirrors that value into a working
 * field. The group listeners change only the working fields. The stv button saves all three
 * together and dismisses, so leaving the sheet any other way keeps the stored settings.
 */
package com.welvalor.memorizewords.popup_window

import android.content.Context
import android.widget.RadioButton
import android.widget.RadioGroup

import com.hjq.shape.view.ShapeTextView
import com.lxj.xpopup.core.BottomPopupView
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.mmkv.pureTXieListenerInterval
import com.welvalor.memorizewords.mmkv.pureTXieListenerNum
import com.welvalor.memorizewords.mmkv.pureTXieListenerOption

class PureTXieSeetingBottomPopUp(context: Context) : BottomPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.popup_pure_txie_setting

    var txlistenerNum: Int = 1
    var txlistenerInterval: Int = 1
    var txlistenerOption: Int = 1

    override fun onCreate() {
        super.onCreate()

        val rg1 = findViewById<RadioGroup>(R.id.rg1)
        val rg2 = findViewById<RadioGroup>(R.id.rg2)
        val rg3 = findViewById<RadioGroup>(R.id.rg3)

        val rb1 = findViewById<RadioButton>(R.id.rb1)
        val rb2 = findViewById<RadioButton>(R.id.rb2)
        val rb3 = findViewById<RadioButton>(R.id.rb3)
        val rb4 = findViewById<RadioButton>(R.id.rb4)
        val rb5 = findViewById<RadioButton>(R.id.rb5)
        val rb6 = findViewById<RadioButton>(R.id.rb6)
        val rb7 = findViewById<RadioButton>(R.id.rb7)
        val rb8 = findViewById<RadioButton>(R.id.rb8)
        val rb9 = findViewById<RadioButton>(R.id.rb9)
        val stv = findViewById<ShapeTextView>(R.id.stv)

        // The matching button is checked before rg1's listener is attached, so the field is set
        // here directly instead of through the listener.
        when (pureTXieListenerNum) {
            1 -> {
                rb1.isChecked = true
                txlistenerNum = 1
            }

            2 -> {
                rb2.isChecked = true
                txlistenerNum = 2
            }

            3 -> {
                rb3.isChecked = true
                txlistenerNum = 3
            }

        }

        // The interval values are not consecutive: stored 8, for example, checks rb6 and sets
        // txlistenerInterval to 8. Any value other than 1, 3 or 8 checks nothing in rg2 and keeps
        // the field's current value.
        when (pureTXieListenerInterval) {
            1 -> {
                rb4.isChecked = true
                txlistenerInterval = 1
            }

            3 -> {
                rb5.isChecked = true
                txlistenerInterval = 3
            }

            8 -> {
                rb6.isChecked = true
                txlistenerInterval = 8
            }

        }

        // The same rule applies to the option: only 1, 2 and 3 select rb7, rb8 and rb9.
        when (pureTXieListenerOption) {
            1 -> {
                rb7.isChecked = true
                txlistenerOption = 1
            }

            2 -> {
                rb8.isChecked = true
                txlistenerOption = 2
            }

            3 -> {
                rb9.isChecked = true
                txlistenerOption = 3
            }

        }

        rg1.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == R.id.rb1) {
                txlistenerNum = 1
            } else if (checkedId == R.id.rb2) {
                txlistenerNum = 2
            } else if (checkedId == R.id.rb3) {
                txlistenerNum = 3
            }

        }


        // Maps the checked button back to the same 1, 3 and 8 values, so the saved value matches
        // what was loaded unless the user changed it.
        rg2.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == R.id.rb4) {
                txlistenerInterval = 1
            } else if (checkedId == R.id.rb5) {
                txlistenerInterval = 3
            } else if (checkedId == R.id.rb6) {
                txlistenerInterval = 8
            }
        }

        rg3.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == R.id.rb7) {
                txlistenerOption = 1
            } else if (checkedId == R.id.rb8) {
                txlistenerOption = 2
            } else if (checkedId == R.id.rb9) {
                txlistenerOption = 3
            }
        }
        // All three values are saved in one click, then the sheet closes.
        stv.setOnClickListener {
            pureTXieListenerNum = txlistenerNum
            pureTXieListenerInterval = txlistenerInterval
            pureTXieListenerOption = txlistenerOption
            dismiss()
        }
    }


}
