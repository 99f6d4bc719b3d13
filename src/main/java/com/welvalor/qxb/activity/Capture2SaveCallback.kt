/*
 * Handles a CameraX capture that has been written to file. On an IO coroutine it decodes the
 * picture, rotates it by the angle readPictureDegree reports, crops it to the guide line's aspect,
 * saves it to a new pictures path and compresses it. In mode 5 the compressed picture is decoded,
 * rotated again and shown in the crop view with border points from the model. In other modes the
 * rotated picture is written back over the compressed file and its path goes to
 * handleCapturedPicture. UI work inside the coroutine is posted to Dispatchers.Main, and every
 * branch, including onError, calls hideLoading.
 */
package com.welvalor.qxb.activity

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.util.Log
import android.view.View
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import com.actor.myandroidframework.utils.toaster.ToasterUtils
import com.blankj.utilcode.util.ImageUtils
import com.welvalor.qxb.utils.PathUtils2
import com.welvalor.qxb.utils.PictureHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.io.File

class Capture2SaveCallback(private val file: File, private val activity: CameraActivity2) : ImageCapture.OnImageSavedCallback {
    override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
        // Starts as the captured file. If decoding fails, the crop block is skipped and this
        // original file is compressed instead.
        var compressPath = file.path
        Log.i("xulindev", "onImageSaved compressPath old: $compressPath")
        GlobalScope.launch(Dispatchers.IO) {
            var bitmap = BitmapFactory.decodeFile(compressPath)
            bitmap?.let { bt ->
                val bitmapWidth = bt.width
                val bitmapHeight = bt.height
                val matrix = Matrix()
                matrix.setRotate(
                    activity.readPictureDegree(compressPath).toFloat()
                )
                // When the rotation is 90 or 270 degrees, width and height swap. The crop below
                // therefore uses the rotated dimensions.
                bitmap = Bitmap.createBitmap(bt, 0, 0, bitmapWidth, bitmapHeight, matrix, true)
                Log.w("xulindev", "onImageSaved: bitmap.measuredWidth ${bitmap.width} -- bitmap.measuredHeight ${bitmap.height}")
                Log.i("xulindev", "onImageSaved: line.measuredWidth ${activity.cameraContainer.line.measuredWidth} -- line.measuredHeight ${activity.cameraContainer.line.measuredHeight}")
                val pictureWidth = bitmap.width
                // Maps guide-line pixels to picture pixels. A 3000 px wide picture and a 1000 px
                // wide line give scale 3, so a 600 px tall line needs 1800 rows.
                val scale = pictureWidth * 1.0f / activity.cameraContainer.line.measuredWidth
                // Capping at the picture height keeps the crop rectangle inside the bitmap.
                val needHeight = (scale * activity.cameraContainer.line.measuredHeight).coerceAtMost(bitmap.height.toFloat())
                Log.i("xulindev", "onImageSaved: needHeight $needHeight")
                // Crop the rotated picture vertically to the aspect ratio of the guide line
                val cropHeight = ((bitmap.height - needHeight) / 2F).toInt()
                Log.i("xulindev", "onImageSaved: cropHeight $cropHeight")
                // A 4000 px tall picture gives cropHeight 1000 and keeps rows 1000 to 2999. A
                // needHeight limited to the picture height gives cropHeight 0 and keeps every row.
                bitmap = Bitmap.createBitmap(bitmap, 0, cropHeight, bitmap.width, needHeight.toInt())
                // The cropped picture goes to a new path from PathUtils2 rather than over the
                // captured file.
                compressPath = PathUtils2.getPicturesPath()
                // The last argument recycles the cropped bitmap after writing. bitmap is not used
                // again until it is reassigned by a decode below.
                ImageUtils.save(bitmap, compressPath, Bitmap.CompressFormat.JPEG, true)
                Log.i("xulindev", "onImageSaved: compressPath $compressPath")
            }
            Log.w("xulindev", "onImageSaved: 开始压缩了 ---------------------- ")
            // The returned path is used for everything that follows.
            compressPath = PictureHelper.compressPicture(compressPath)
            Log.i("xulindev", "onImageSaved compressPath new: $compressPath")
            if (activity.mode == 5) {
                bitmap = BitmapFactory.decodeFile(compressPath)
                bitmap?.let { bt ->
                    Log.i("xulindev", "onImageSaved: width ${bt.width} height ${bt.height}")
                    val bitmapWidth = bt.width
                    val bitmapHeight = bt.height
                    val matrix = Matrix()
                    matrix.setRotate(
                        activity.readPictureDegree(compressPath).toFloat()
                    )
                    bitmap = Bitmap.createBitmap(bt, 0, 0, bitmapWidth, bitmapHeight, matrix, true)
                    // checkPaperBorderCoordinate2 runs before setCropPoints reads model.points.
                    launch(Dispatchers.Main) {
                        activity.hideLoading()
                        activity.model.checkPaperBorderCoordinate2(bitmap)
                        activity.cameraContainer.crop.content.setImageBitmap(bitmap)
                        activity.cameraContainer.crop.content.setCropPoints(activity.model.points)
                        activity.cameraContainer.crop.visibility = View.VISIBLE
                    }
                } ?: launch(Dispatchers.Main) { activity.hideLoading() }
            } else {
                bitmap = BitmapFactory.decodeFile(compressPath)
                bitmap?.let { bt ->
                    Log.i("xulindev", "onImageSaved: width ${bt.width} height ${bt.height}")
                    val bitmapWidth = bt.width
                    val bitmapHeight = bt.height
                    val matrix = Matrix()
                    matrix.setRotate(
                        activity.readPictureDegree(compressPath).toFloat()
                    )
                    val bitmap1 = Bitmap.createBitmap(bt, 0, 0, bitmapWidth, bitmapHeight, matrix, true)
                    // Writes the upright pixels back over the compressed file and recycles
                    // bitmap1.
                    ImageUtils.save(bitmap1, compressPath, Bitmap.CompressFormat.JPEG, true)
                }
                // Runs even when decoding failed, so the compressed path is still handed on.
                launch(Dispatchers.Main) {
                    activity.hideLoading()
                    activity.handleCapturedPicture(compressPath, activity.rotationAngle)
                }
            }
        }
    }

    override fun onError(exception: ImageCaptureException) {
        activity.hideLoading()
        ToasterUtils.error("图片保存失败")
    }

}
