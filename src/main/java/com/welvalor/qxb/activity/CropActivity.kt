/*
 * Shows the image at the incoming color path in a crop view and, on confirmation, cuts the same
 * selected region out of both the color and binary images. Cropping and saving run on an IO
 * coroutine, then the result and close steps hop back to the main thread. The two path fields are
 * shared state: they hold the input paths until the save step overwrites them with the output
 * paths, which are then returned to the caller. BaseActivity gets its layout, status bar view and
 * model through the overridden hooks.
 */
package com.welvalor.qxb.activity

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.exifinterface.media.ExifInterface
import com.blankj.utilcode.util.ImageUtils
import com.welvalor.qxb.base.BaseActivity
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.container.CropActivityContainer
import com.welvalor.qxb.model.CropActivityModel
import com.welvalor.qxb.utils.PathUtils2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class CropActivity : BaseActivity() {

    private val containerLayout: CropActivityContainer by lazy { CropActivityContainer(this) }
    private val model: CropActivityModel by viewModels()


    /**
     * Filled from the intent extra keyed by this property's name, and later reassigned to the
     * saved output path, so the same key is used both for input and for the returned result.
     */
    var colorPath = ""
    var binaryPath = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing extra becomes an empty string, so decoding fails and no image is shown.
        colorPath = intent.getStringExtra(CropActivity::colorPath.name) ?: ""
        binaryPath = intent.getStringExtra(CropActivity::binaryPath.name) ?: ""

        // Only decoded for display; the crop step decodes again from the same path.
        val bitmap = BitmapFactory.decodeFile(colorPath)
        if (bitmap != null) {
            containerLayout.content.setImageBitmap(bitmap, ExifInterface(colorPath))
        }



        containerLayout.cancel.setOnClickListener {
            onBackPressed()
        }
        containerLayout.sure.setOnClickListener {
            showLoading()
            GlobalScope.launch(Dispatchers.IO) {
                // Crop rect is in view coordinates; scale it to each bitmap's pixel size
                val wholeImageRect = containerLayout.content.getWholeImageRect()
                val cropRect = containerLayout.content.getCropRect()
                val bitmap = BitmapFactory.decodeFile(colorPath)
                val colorBitmap = if (bitmap == null)
                    null
                else {
                    // The right and bottom edges of the whole-image rect are used as its displayed
                    // width and height. For example, a 4000-pixel-wide bitmap shown across 1000
                    // units gives rateX 4, so a crop left of 100 starts at pixel 400.
                    val rateX = bitmap.width / wholeImageRect.right.toFloat()
                    val rateY = bitmap.height / wholeImageRect.bottom.toFloat()
                    Bitmap.createBitmap(
                        bitmap,
                        (cropRect.left * rateX).toInt(),
                        (cropRect.top * rateY).toInt(),
                        ((cropRect.right - cropRect.left) * rateX).toInt(),
                        ((cropRect.bottom - cropRect.top) * rateY).toInt(),
                    )
                }
                // Scaled by its own pixel size, so the binary image still gets the same relative
                // region even if its resolution differs from the color image.
                val bitmap2 = BitmapFactory.decodeFile(binaryPath)
                val binaryBitmap = if (bitmap2 == null)
                    null
                else {
                    val rateX = bitmap2.width / wholeImageRect.right.toFloat()
                    val rateY = bitmap2.height / wholeImageRect.bottom.toFloat()
                    Bitmap.createBitmap(
                        bitmap2,
                        (cropRect.left * rateX).toInt(),
                        (cropRect.top * rateY).toInt(),
                        ((cropRect.right - cropRect.left) * rateX).toInt(),
                        ((cropRect.bottom - cropRect.top) * rateY).toInt(),
                    )
                }

                // Reassigning the field here means the result intent carries the new files rather
                // than the inputs.
                colorPath = PathUtils2.getPicturesPath()
                ImageUtils.save(colorBitmap, colorPath, Bitmap.CompressFormat.JPEG, true)

                binaryPath = PathUtils2.getPicturesPath()
                ImageUtils.save(binaryBitmap, binaryPath, Bitmap.CompressFormat.JPEG, true)
                // setResult and closing the screen must run on the main thread, so this child
                // coroutine switches back after the IO work.
                launch(Dispatchers.Main) {
                    setResult(RESULT_OK, Intent().putExtra(::colorPath.name, colorPath).putExtra(::binaryPath.name, binaryPath))
                    onBackPressed()
                }
            }
        }
    }

    override fun getContainer(): View {
        return containerLayout
    }

    override fun getStatusBarView(): View {
        return containerLayout.statusBar
    }

    override fun getBaseModel(): CoreModel {
        return model
    }

    /**
     * Returning false means dark status bar icons are not requested.
     */
    override fun getStatusBarDarkFont(): Boolean {
        return false
    }


}
