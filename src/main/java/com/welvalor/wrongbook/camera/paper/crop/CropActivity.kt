/*
 * Crops a picture whose file path arrives in the "picture" extra and returns the saved result.
 * Confirming sends the cropped bitmap to the model. When model.complete emits, the value goes back
 * under "picture" with RESULT_OK and the screen closes. Cancel closes without setting a result.
 */
package com.welvalor.wrongbook.camera.paper.crop

import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import androidx.activity.viewModels
import androidx.exifinterface.media.ExifInterface
import com.welvalor.wrongbook.core.base.Activity

class CropActivity : Activity() {
    private val containerView by lazy { Container(this) }

    private val path by lazy {
        // A missing extra gives an empty path; decodeFile then returns null and no image is shown.
        intent.getStringExtra("picture") ?: ""
    }

    override fun getStatusBarView() = containerView.statusBar

    override fun getStatusBarDarkFont() = false

    override fun getContainer() = containerView

    private val model by viewModels<Model>()

    override fun getBaseModel() = model

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val bitmap = BitmapFactory.decodeFile(path)
        if (bitmap != null) {
            // The EXIF data lets the crop view apply the file's stored orientation.
            containerView.content.setImageBitmap(bitmap, ExifInterface(path))
        }

        model.complete.observe(this) {
            setResult(RESULT_OK, Intent().putExtra("picture", it))

            onBackPressed()
        }

        containerView.cancel.setOnClickListener {
            onBackPressed()
        }

        containerView.sure.setOnClickListener {
            // croppedImage is null when nothing was loaded, and then nothing is saved.
            containerView.content.croppedImage?.let { model.savePicture(it) }
        }
    }
}
