/*
 * Confirming saves a JPEG snapshot of the content view to the picture album, then closes the
 * fixed-size dialog. The snapshot is drawn on the main thread and saved on an IO coroutine. A
 * nested main-thread coroutine then dismisses the dialog before calling sure.
 */
package com.welvalor.qxb.dialog

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import androidx.core.view.drawToBitmap
import com.blankj.utilcode.util.ImageUtils
import com.welvalor.qxb.R
import com.welvalor.qxb.container.ContactDialogContainer
import com.welvalor.qxb.utils.PathUtils2
import com.evrorel.display.extension.dp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ContactDialog(val sure: () -> Unit) : MyBaseDialogFragment(488.dp, 558.dp,
    R.style.dialog_down_slip_anim) {
    private val container: ContactDialogContainer by lazy { ContactDialogContainer(requireActivity()) }

    override fun view() = container

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        container.close.setOnClickListener {
            dismiss()
        }
        container.sure.setOnClickListener {
            showLoading()
            // Save a snapshot of the content to the album, then close on the main thread
            val bitmap = container.content.drawToBitmap()
            GlobalScope.launch(Dispatchers.IO) {
                ImageUtils.save2Album(bitmap, PathUtils2.getPicturesPath(),
                    Bitmap.CompressFormat.JPEG, true)
                // dismiss and sure touch the UI, so they run back on the main thread.
                launch(Dispatchers.Main) {
                    dismiss()
                    sure()
                }
            }
        }
    }

}
