/*
 * Bottom-anchored dialog that lets the user pick a whole count with Container's DateTimePicker and
 * passes the chosen value to listener. The count is encoded as milliseconds for the picker. On
 * confirm, the picker's time is formatted as seconds to read the count back, and then the dialog
 * closes.
 */
package com.welvalor.wrongbook.core.dialog.count

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.welvalor.wrongbook.core.R
import com.welvalor.wrongbook.core.base.Dialog
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class CountDialog(
    var hint: String,
    var count: Int,
    val listener: (Int) -> Unit,
) : Dialog(
    gravity = Gravity.BOTTOM,
    height = ViewGroup.LayoutParams.WRAP_CONTENT,
    animation = R.style.dialog_up_slip_anim,
) {

    companion object {
        /**
         * Uses the class name as the fragment tag.
         */
        fun show(manager: FragmentManager, hint: String, count: Int, listener: (Int) -> Unit) {
            CountDialog(hint, count, listener).show(manager, CountDialog::class.java.name)
        }
    }

    /**
     * Built lazily with requireActivity, so it must first be touched after the dialog is attached.
     */
    private val container by lazy { Container(requireActivity()) }

    override fun view(): View = container

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        container.hint.text = hint
        container.picker.apply {
            setTextSize(20)
            setDisplayType(intArrayOf(5))
            setMinMillisecond(20L)
            setMaxMillisecond(20020L)
            // Clamps to 20, the most that the 20020 ms maximum can hold. The clamped value is
            // written back to count.
            if (count > 20) {
                count = 20
            }
            // Encodes count as whole seconds on top of a 20 ms base. For example, count 7 gives
            // 7020 ms.
            setDefaultMillisecond(20L + count * 1000L)
            showLabel(false)
            setThemeColor(0xFF296CD6.toInt())
        }
        container.cancel.setOnClickListener { dismiss() }
        container.sure.setOnClickListener {
            // Reads the seconds field back: 7020 ms formats as "07", which toInt turns into 7, and
            // 20020 ms gives 20.
            val format = SimpleDateFormat("ss", Locale.CHINA).format(Date(container.picker.getMillisecond()))
            listener(format.toInt())
            dismiss()
        }
    }
}
