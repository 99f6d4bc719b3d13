/*
 * Edits three stored listening options in a bottom sheet: a count picked by radio button and two
 * checkbox switches, cycling and lj. onCreate copies the stored values into the controls and into
 * the public working fields. The listeners then update only those fields. The stv button writes
 * all three back before dismissing, so closing the sheet any other way leaves the stored values
 * unchanged.
 */
package com.welvalor.memorizewords.popup_window

import android.content.Context
import android.widget.CheckBox
import android.widget.RadioButton
import android.widget.RadioGroup

import com.hjq.shape.view.ShapeTextView
import com.lxj.xpopup.core.BottomPopupView
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.mmkv.pureTXListenerCycler
import com.welvalor.memorizewords.mmkv.pureTXListenerLj
import com.welvalor.memorizewords.mmkv.pureTXListenerNum

class PureTXSeetingBottomPopUp(context: Context) : BottomPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.popup_pure_tx_setting

    var txlistenerNum: Int = 1
    var txlj: Boolean = false
    var txcycler: Boolean = false

    override fun onCreate() {
        super.onCreate()
        val rg1 = findViewById<RadioGroup>(R.id.rg1)
        val rb1 = findViewById<RadioButton>(R.id.rb1)
        val rb2 = findViewById<RadioButton>(R.id.rb2)
        val rb3 = findViewById<RadioButton>(R.id.rb3)

        val cb1 = findViewById<CheckBox>(R.id.cb1)
        val cb2 = findViewById<CheckBox>(R.id.cb2)
        val stv = findViewById<ShapeTextView>(R.id.stv)

        // The checkbox states are set before their listeners are attached, so the working fields
        // are copied from storage directly below.
        cb1.isChecked = pureTXListenerCycler
        cb2.isChecked = pureTXListenerLj

        txlj = pureTXListenerLj
        txcycler = pureTXListenerCycler

        cb1.setOnCheckedChangeListener { buttonView, isChecked ->
            txcycler = isChecked
        }

        cb2.setOnCheckedChangeListener { buttonView, isChecked ->
            txlj = isChecked
        }

        // A stored count outside 1 to 3 checks no button and leaves txlistenerNum at its current
        // value, 1 by default, which stv would then save.
        when (pureTXListenerNum) {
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

        // Maps each radio id back to the same count the when block above used, so saving writes
        // back what was loaded unless the user changes it.
        rg1.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == R.id.rb1) {
                txlistenerNum = 1
            } else if (checkedId == R.id.rb2) {
                txlistenerNum = 2
            } else if (checkedId == R.id.rb3) {
                txlistenerNum = 3
            }

        }

        // Storage is written only here, once per confirm, with whatever the working fields hold.
        stv.setOnClickListener {

            pureTXListenerCycler = txcycler
            pureTXListenerLj = txlj
            pureTXListenerNum = txlistenerNum
            dismiss()
        }
    }


}
