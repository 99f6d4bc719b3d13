/*
 * Turns images picked from the album into compressed copies and opens the next screen on the main
 * thread. In mode 0 only the first pick is used, and LookActivity opens on it. Any other mode
 * compresses every pick into a Paper2 list and launches RedressActivity through importAlbumResult.
 * Compression runs in the calling coroutine, while the loading indicator is shown and hidden
 * through main-thread launches on the given scope.
 */
package com.welvalor.qxb.activity

import android.content.Intent

import com.luck.picture.lib.entity.LocalMedia
import com.welvalor.qxb.bean.Paper2
import com.welvalor.qxb.utils.PictureHelper

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal suspend fun CameraActivity.handleAlbumResult(scope: CoroutineScope, result: ArrayList<LocalMedia>) {
    delay(100L)
    scope.launch(Dispatchers.Main) {
        showLoading3()
    }
    if (mode == 0) {
        // Mode 0 needs at least one item, because result[0] throws on an empty list.
        val paperAddress = result[0]
        // realPath is preferred, and path is used only when realPath is null.
        val url = paperAddress.realPath ?: paperAddress.path
        val compressPath = PictureHelper.compressPicture(url)
        scope.launch(Dispatchers.Main) {
            hideLoading3()
            startActivity(
                Intent(mActivity, LookActivity::class.java)
                    .putExtra("path", compressPath)
                    .putExtra("sign", sign)
                    .putExtra("angle", 0f)
                    .putExtra("screen", isScreenLandscape)
            )
        }
    } else {
        val list = ArrayList<Paper2>()
        for (paperAddress in result) {
            val url = paperAddress.realPath ?: paperAddress.path
            val compressPath = PictureHelper.compressPicture(url)
            // The index is read before the add, so three picks get indices 0, 1 and 2 in pick
            // order.
            list.add(Paper2(index = list.size, sourcePath = compressPath))
        }
        scope.launch(Dispatchers.Main) {
            hideLoading3()
            importAlbumResult.launch(Intent(mActivity, RedressActivity::class.java).putExtra("papers", list).putExtra("mode", mode))
        }
    }
}
