/*
 * Builds a crop border from the crop view's four corners, saves the cached bitmap as a JPEG,
 * redresses the cached picture with that border, and appends the returned color and binary paths
 * to the activity's papers. Errors are logged and shown as a toast. A missing bitmap skips the
 * saving. In every case the crop view is then hidden on the main thread.
 */
package com.welvalor.qxb.activity

import android.graphics.Bitmap
import android.util.Log
import com.actor.myandroidframework.utils.toaster.ToasterUtils
import com.blankj.utilcode.util.ImageUtils
import com.welvalor.qxb.bean.Paper2
import com.welvalor.qxb.utils.PathUtils2
import com.welvalor.qxb.utils.PictureHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal fun CoroutineScope.saveCropPoints(activity: CameraActivity) {
    // Each corner is divided by the cached bitmap size, so a corner at (540, 960) on a 1080×1920
    // bitmap becomes 0.5,0.5.
    val points = activity.viewBinding.cropView.content.cropPoints

    // Crop corners relative to the cached bitmap size, as "[x0,y0,x1,y1,x2,y2,x3,y3]"
    val border = "[" +
        points[0].x.toFloat() / activity.model.cachePictureBitmapWidth + "," +
        points[0].y.toFloat() / activity.model.cachePictureBitmapHeight + "," +
        points[1].x.toFloat() / activity.model.cachePictureBitmapWidth + "," +
        points[1].y.toFloat() / activity.model.cachePictureBitmapHeight + "," +
        points[2].x.toFloat() / activity.model.cachePictureBitmapWidth + "," +
        points[2].y.toFloat() / activity.model.cachePictureBitmapHeight + "," +
        points[3].x.toFloat() / activity.model.cachePictureBitmapWidth + "," +
        points[3].y.toFloat() / activity.model.cachePictureBitmapHeight + "]"
    Log.w("xulindev", "onCreate: crop 3 checkPaperBorderCoordinateAndRedress $border")

    activity.model.cachePictureBitmap?.let {
        try {
            ImageUtils.save(it, PathUtils2.getPicturesPath(), Bitmap.CompressFormat.JPEG, true)
            // Destructuring needs at least two comma-separated parts, and fewer makes it throw
            // into the catch below.
            val (fwqpath, nepath) = activity.model.let { PictureHelper.redress(it.cacheFWQPath, border).split(",") }

            activity.papers += Paper2(
                index = activity.papers.size,
                colorPath = fwqpath,
                binaryPath = nepath
            )
        } catch (e: Exception) {
            Log.e("xulindev", "saveCropPoints: save or redress failed", e)
            launch(Dispatchers.Main) { ToasterUtils.error("图片保存失败") }
        }
    }

    launch(Dispatchers.Main) {
        hideCropAndGoto(activity)
    }
}
