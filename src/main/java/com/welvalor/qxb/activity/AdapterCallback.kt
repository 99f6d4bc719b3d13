/*
 * Handles a selected string by clearing the activity's cached picture and resetting the
 * album-import label to unselected, then passing the text to switchCapture.
 */
package com.welvalor.qxb.activity

import androidx.recyclerview.widget.RecyclerView
import com.welvalor.qxb.adapter.CameraActivitySwitchAdapter
import com.welvalor.qxb.databinding.ActivityCameraBinding

class AdapterCallback(private val activity: CameraActivity) : Function1<String, Unit> {
    override fun invoke(text: String) {
        activity.cachePicture = ""

        (activity.viewBinding as ActivityCameraBinding).tvImportAlbum.isSelected = false
        (activity.viewBinding as ActivityCameraBinding).tvImportAlbum.text = "相册导入"

        val adapter: RecyclerView.Adapter<*>? = (activity.viewBinding as ActivityCameraBinding).recyclerView.getAdapter()

        // Scrolling back to the selected index happens only when the list's adapter is a
        // CameraActivitySwitchAdapter; any other adapter, or none, skips it.
        if (adapter is CameraActivitySwitchAdapter) {
            activity.switchLayoutManager.scrollToPosition(adapter.selectedIndex)
        }

        activity.switchCapture(text)
    }
}
