/*
 * A bottom-sliding keyboard dialog for spelling. Each key appends to a private copy of the input
 * box's text and passes the whole new text to onInput, so the caller replaces its box contents
 * rather than appending. setCorrectAndInput seeds that copy and has to be called before the first
 * key press; otherwise typing starts from empty. A shift key changes the case of letter keys only.
 */
package com.welvalor.memorizewords.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import com.actor.myandroidframework.action.AnimAction
import com.actor.myandroidframework.dialog.ViewBindingDialog
import com.welvalor.memorizewords.databinding.DialogKeyboardViewBinding

/**
 * 闯关拼写用的键盘: 每按一个键, onInput收到输入框的新内容; "手写"键回调onHandWrite(切到系统键盘)
 */
class KeyboardViewDialog(
    context: Context,
    private val onInput: (String) -> Unit,
    private val onHandWrite: () -> Unit,
) : ViewBindingDialog<DialogKeyboardViewBinding>(context) {

    /**
     * Kept between key presses. Delete shortens it, and onInput always receives the full string,
     * never a single character.
     */
    private var input = ""
    /**
     * Stays on until the shift key is pressed again; it is not cleared after one letter.
     */
    private var upperCase = false

    init {
        setGravityAndAnimation(Gravity.BOTTOM, AnimAction.ANIM_BOTTOM_SLIDE)
    }

    /**
     * 显示前交给键盘: 当前单词的正确拼写(correct)和输入框里已有的内容, 之后的按键接在已有内容后面
     */
    fun setCorrectAndInput(correct: String, input: String) {
        this.input = input
    }

    private fun type(text: String) {
        input += text
        onInput(input)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding.apply {
            listOf(
                stvA, stvB, stvC, stvD, stvE, stvF, stvG, stvH, stvI, stvJ, stvK, stvL, stvM,
                stvN, stvO, stvP, stvQ, stvR, stvS, stvT, stvU, stvV, stvW, stvX, stvY, stvZ,
            ).forEach { key ->
                key.setOnClickListener {
                    val letter = key.text.toString()
                    // The label is re-cased by the flag, so a key reading "a" types "A" while
                    // shift is on. The digit, comma and point keys below ignore the flag.
                    type(if (upperCase) letter.uppercase() else letter.lowercase())
                }
            }
            listOf(stv0, stv1, stv2, stv3, stv4, stv5, stv6, stv7, stv8, stv9, stvCommaSymbol, stvPointSymbol).forEach { key ->
                key.setOnClickListener { type(key.text.toString()) }
            }
            sivSpace.setOnClickListener { type(" ") }
            sivDelete.setOnClickListener {
                // On empty input, delete does nothing and onInput is not called.
                if (input.isNotEmpty()) {
                    input = input.dropLast(1)
                    onInput(input)
                }
            }
            sivUpperCase.setOnClickListener {
                upperCase = !upperCase
                // Marks the key as selected so its look can follow the shift state.
                sivUpperCase.isSelected = upperCase
            }
            sivCancel.setOnClickListener { dismiss() }
            stvHandWrite.setOnClickListener {
                // The dialog is closed before onHandWrite runs, so the callback acts with this
                // keyboard already dismissed.
                dismiss()
                onHandWrite()
            }
        }
    }
}
