/*
 * Full-width bottom sheet built from the dialog_dtk layout that lists contents. It reports either
 * a tapped item's index or a restart or commit choice to its callbacks.
 */
package com.welvalor.qxb.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.qxb.R
import com.welvalor.qxb.adapter.ContentAdapter37
import com.welvalor.qxb.bean.Content
import com.evrorel.display.extension.dp

class DTKDialog(
    val contents: ArrayList<Content>,
    val indexListener: (index: Int) -> Unit,
    val listener: (isBack: Boolean) -> Unit
) : MyBaseDialogFragment(ViewGroup.LayoutParams.MATCH_PARENT, 870.dp, R.style.dialog_up_slip_anim,
    Gravity.BOTTOM) {
    override fun getContentLayout() = R.layout.dialog_dtk

    /**
     * The click lambda reports the tapped index and then closes the sheet.
     */
    private val adapter by lazy {
        ContentAdapter37(contents) { index ->
            indexListener.invoke(index)
            dismiss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter
        // Restart reports true and closes the sheet, while the arrow closes it with no callback.
        view.findViewById<View>(R.id.sb_re_start).setOnClickListener {
            listener.invoke(true)
            dismiss()
        }
        view.findViewById<View>(R.id.ll_arrow).setOnClickListener {
            dismiss()
        }
        // Commit reports false but leaves the sheet open.
        view.findViewById<View>(R.id.sb_commit).setOnClickListener {
            listener.invoke(false)
        }
    }
}
