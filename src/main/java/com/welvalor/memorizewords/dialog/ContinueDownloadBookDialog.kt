/*
 * A prompt to continue downloading a book. When the download button is pressed, it hands the
 * Content and both callbacks to a DownloadBookAudiosDialog, which is shown through the given
 * FragmentManager.
 */
package com.welvalor.memorizewords.dialog

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.actor.myandroidframework.dialog.ViewBindingDialog
import com.welvalor.memorizewords.bean.Content
import com.welvalor.memorizewords.databinding.DialogContinueDownloadBookBinding

class ContinueDownloadBookDialog(
    context: Context,
    private val isTipsBeforeDownload: Boolean = false,
    val content: Content,
    val manager: FragmentManager,
    val downloadSuccess: Content.() -> Unit = {},
    val cancel: () -> Unit = {},
) :
    ViewBindingDialog<DialogContinueDownloadBookBinding>(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding.stvDownload.setOnClickListener {
            // The new dialog is shown before this one is dismissed. downloadSuccess is passed
            // through unchanged and keeps Content as its receiver.
            DownloadBookAudiosDialog(isTipsBeforeDownload, content, downloadSuccess, cancel)
                .show(manager)
            dismiss()
        }
    }

}
