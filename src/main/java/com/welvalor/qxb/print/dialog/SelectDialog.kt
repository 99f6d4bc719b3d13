/*
 * A bottom-anchored, wrap-content dialog with a slide-up animation. It shows a Container and
 * reports the user's format choice to the listener as "pdf" or "word".
 */
package com.welvalor.qxb.print.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.welvalor.qxb.R
import com.welvalor.qxb.dialog.MyBaseDialogFragment

class SelectDialog(val listener: (String) -> Unit) : MyBaseDialogFragment(height = WindowManager.LayoutParams.WRAP_CONTENT, animation = R.style.dialog_up_slip_anim, gravity = Gravity.BOTTOM) {

    /**
     * requireActivity throws unless the fragment is attached, so the first access must come after
     * attachment, such as when view() is called.
     */
    private val container: Container by lazy {
        Container(requireActivity())
    }

    override fun view(): View {
        return container
    }

    /**
     * A format tap calls the listener before dismissing. Cancel dismisses without calling it, and
     * the vip badge gets no click handler.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        container.pdf.setOnClickListener {
            listener.invoke("pdf")
            dismiss()
        }
        container.word.setOnClickListener {
            listener.invoke("word")
            dismiss()
        }
        container.cancel.setOnClickListener {
            dismiss()
        }
    }

}
