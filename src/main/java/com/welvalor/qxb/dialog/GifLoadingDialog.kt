/*
 * A fixed 288 by 372 dp loading dialog with no dim, whose only view is an image view playing the
 * ic_core_loading GIF through Glide.
 */
package com.welvalor.qxb.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.welvalor.qxb.R
import com.evrorel.display.extension.dp

class GifLoadingDialog : MyBaseDialogFragment(
    width = 288.dp,
    height = 372.dp,
    dim = 0f,
    touch = false
) {

    /**
     * Created lazily on the first view() call, because requireActivity needs the fragment to be
     * attached.
     */
    private val progress by lazy {
        AppCompatImageView(requireActivity()).apply {
            Glide.with(this).asGif().load(R.drawable.ic_core_loading).into(this)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
    }

    override fun view(): View = progress
}
