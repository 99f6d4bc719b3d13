/*
 * Post-processes a saved camera photo on the IO dispatcher. It crops the photo to the lines view's
 * aspect ratio, saves and compresses the result, then hands the final path to handleCapturedImage
 * on the main thread. The launched job is stored in currentJob. If saving fails, loading is hidden
 * and an error toast is shown.
 */
package com.welvalor.qxb.activity

import android.graphics.Bitmap
import android.util.Log
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import com.actor.myandroidframework.utils.toaster.ToasterUtils
import com.blankj.utilcode.util.ImageUtils
import com.welvalor.qxb.databinding.ActivityCameraBinding
import com.welvalor.qxb.extension.bitmap
import com.welvalor.qxb.utils.PathUtils2
import com.welvalor.qxb.utils.PictureHelper
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class CaptureCallback(private val file: File, private val activity: CameraActivity) : ImageCapture.OnImageSavedCallback {
    override fun onImageSaved(output: ImageCapture.OutputFileResults) {
        var picturePath = file.path

        Log.i("appdev", "onImageSaved Path: $picturePath")

        val job = GlobalScope.launch(Dispatchers.IO) {
            val bitmap = picturePath.bitmap()

            if (bitmap != null) {
                // Crop the vertical middle of the picture to the aspect ratio of the lines view
                val ratio = ((activity.viewBinding as ActivityCameraBinding).linesView.measuredHeight * 1.0f) / (activity.viewBinding as ActivityCameraBinding).linesView.measuredWidth

                // Example: a lines view 300 wide and 400 high gives a ratio of 1.333. A 3000x5000
                // bitmap then gets a cropHeight of 4000 and a topSpace of 500, keeping rows 500 to
                // 4500.
                val cropHeight = bitmap.width * ratio

                val topSpace = if (bitmap.height > cropHeight) ((bitmap.height - cropHeight) / 2).toInt() else 0

                val croppedBitmap = Bitmap.createBitmap(bitmap, 0, topSpace, bitmap.width, if (topSpace > 0) cropHeight.toInt() else bitmap.height)

                picturePath = PathUtils2.getPicturesPath()

                ImageUtils.save(croppedBitmap, picturePath, Bitmap.CompressFormat.JPEG, true)

                Log.i("appdev", "onImageSaved: cropPath: $picturePath")
            }

            // If decoding failed, this compresses the original captured file path instead of a
            // cropped copy.
            picturePath = PictureHelper.compressPicture(picturePath)

            Log.i("appdev", "onImageSaved compressPath: $picturePath")

            launch(Dispatchers.Main) {
                activity.handleCapturedImage(this, picturePath)
            }
        }

        // Assigned right after launch, while the work may still be running.
        activity.currentJob = job
    }

    override fun onError(exception: ImageCaptureException) {
        activity.hideLoading3()
        ToasterUtils.error("图片保存失败")
    }
}
