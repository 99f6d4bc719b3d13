/*
 * Compresses each picked album image in the calling coroutine, wraps the results as numbered
 * Paper2 items and opens RedressActivity with them. The loading indicator is shown and hidden by
 * coroutines launched on the main dispatcher.
 */
package com.welvalor.qxb.fragment

import android.content.Intent
import com.luck.picture.lib.entity.LocalMedia
import com.welvalor.qxb.activity.RedressActivity
import com.welvalor.qxb.bean.Paper2
import com.welvalor.qxb.utils.PictureHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun CoroutineScope.handleAlbumResult(
    fragment: HomeFragment,
    result: ArrayList<LocalMedia>
) {
    delay(100)
    launch(Dispatchers.Main) {
        fragment.showLoading2()
    }
    val list = arrayListOf<Paper2>()
    for (media in result) {
        val path = PictureHelper.compressPicture(media.realPath ?: media.path)
        // The index is read before add, so three images get indexes 0, 1 and 2.
        list.add(Paper2(index = list.size, sourcePath = path))
    }
    launch(Dispatchers.Main) {
        fragment.hideLoading2()
        val intent = Intent(fragment.mActivity, RedressActivity::class.java)
        .putExtra("papers", list)
            .putExtra("mode", 5)
            .putExtra("paper", true)
        fragment.startActivity(intent)
    }
}
