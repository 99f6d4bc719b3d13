/*
 * Displays the image file named by the "path" extra in a croppable view, where the user can rotate
 * it or cancel. On confirmation it crops the image through LookActivityModel, but only after
 * OpenCV initialises. The model then supplies colorPath, binaryPath and angle and posts complete.
 * The complete observer opens EditActivity with those values plus the sign and screen extras this
 * screen received.
 */
package com.welvalor.qxb.activity

import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Log
import androidx.activity.viewModels
import androidx.exifinterface.media.ExifInterface
import com.actor.myandroidframework.utils.toaster.ToasterUtils
import com.welvalor.qxb.base.BaseActivity2
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.databinding.ActivityLookBinding
import com.welvalor.qxb.model.LookActivityModel

class LookActivity : BaseActivity2<ActivityLookBinding>() {

    /**
     * Extras are read lazily on first access; a missing string extra becomes an empty string.
     */
    private val path: String by lazy {
        intent.getStringExtra("path") ?: ""
    }

    private val sign: String by lazy {
        intent.getStringExtra("sign") ?: ""
    }

    private val angle: Float by lazy {
        intent.getFloatExtra("angle", 0f)
    }

    private val screen: Boolean by lazy {
        intent.getBooleanExtra("screen", false)
    }

    val model: LookActivityModel by viewModels()

    override fun getBaseModel(): CoreModel {
        return model
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only the three buttons are turned by the incoming angle; the image is not rotated here.
        viewBinding.capture.rotation = angle
        viewBinding.rotating.rotation = angle
        viewBinding.sure.rotation = angle
        Log.i("sampledev", "onCreate: screen $screen")
        // decodeFile returns null when the file can't be decoded, leaving the view empty; Exif
        // data from the same path goes along with the bitmap.
        BitmapFactory.decodeFile(path)?.let {
            viewBinding.content.root.setImageBitmap(it, ExifInterface(path))
        }

        model.complete.observe(this) {
            Log.i("sampledev", "onCreate: complete \ncolorPath ${model.colorPath} \nbinaryPath ${model.binaryPath}")
            hideLoading2()
            startActivity(
                Intent(mActivity, EditActivity::class.java)
                    .putExtra("colorPath", model.colorPath)
                    .putExtra("binaryPath", model.binaryPath)
                    .putExtra("sign", sign)
                    .putExtra("angle", model.angle)
                    .putExtra("screen", screen)
            )
        }

        viewBinding.capture.setOnClickListener {
            finish()
        }

        viewBinding.rotating.setOnClickListener {
            viewBinding.content.root.rotateImage(90)
        }

        viewBinding.sure.setOnClickListener {
            // Cropping runs only if initOpenCV reports success; otherwise a warning is shown and
            // the screen is left.
            model.initOpenCV {
                if (it) {
                    model.saveCropPicture(viewBinding.content.root.croppedImage)
                } else {
                    ToasterUtils.warning("OpenCV已损坏，请等待程序升级")
                    onBackPressed()
                }
            }
        }

    }

}
