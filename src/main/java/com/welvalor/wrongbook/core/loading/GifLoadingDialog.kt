/*
 * Shows an animated GIF from a drawable resource as a loading indicator in a dialog window with
 * the dim behind it cleared. The image view is built on the first view() call, which needs an
 * attached activity.
 */
package com.welvalor.wrongbook.core.loading

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.welvalor.wrongbook.core.R
import com.welvalor.wrongbook.core.base.Dialog
import com.evrorel.display.extension.dp

class GifLoadingDialog : Dialog(288.dp, 372.dp, dim = 0f, touch = false) {
  private val progress by lazy {
    // Glide skips both its memory and disk caches here, so each new dialog instance decodes the
    // GIF resource again.
    AppCompatImageView(requireActivity()).also { it ->
      Glide.with(it).asGif().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).load(
        R.drawable.ic_core_loading
      ).into(it)
    }
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): android.app.Dialog {
    // Clearing FLAG_DIM_BEHIND leaves the screen behind the dialog undimmed.
    return super.onCreateDialog(savedInstanceState).also { dialog ->
      dialog.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }
  }

  override fun view(): View = progress
}
