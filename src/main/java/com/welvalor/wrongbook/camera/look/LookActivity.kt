/*
 * Shows a saved photo in a crop view and lets the user rotate it, return to the camera, or confirm
 * the crop. Confirming first asks the model to initialise OpenCV, and on success hands the cropped
 * bitmap to saveCropPicture. When the model's complete signal fires, the activity starts
 * EditActivity with the model's color path, binary path and angle plus the incoming sign and
 * screen extras, then finishes.
 */
package com.welvalor.wrongbook.camera.look

import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.exifinterface.media.ExifInterface
import com.welvalor.wrongbook.camera.camera.CameraActivity
import com.welvalor.wrongbook.camera.edit.EditActivity
import com.welvalor.wrongbook.core.base.Activity
import com.welvalor.wrongbook.core.dialog.help.HelpDialog
import com.welvalor.wrongbook.core.helper.Toast

class LookActivity : Activity() {

    private val containerView by lazy { Container(this) }
    /**
     * A missing path becomes an empty string; decodeFile then yields null and the crop view stays
     * empty.
     */
    private val path by lazy { intent.getStringExtra("path") ?: "" }
    private val sign by lazy { intent.getStringExtra("sign") ?: "" }
    private val angle by lazy { intent.getFloatExtra("angle", 0f) }
    private val screen by lazy { intent.getBooleanExtra("screen", false) }

    override val container: View
        get() = containerView
    override val statusBarView: View
        get() = containerView.statusBar
    override val statusBarDarkFont: Boolean
        get() = false
    override val baseModel: com.welvalor.wrongbook.core.base.Model
        get() = model

    internal val model: Model by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The incoming angle turns only the four bottom buttons; the photo is not rotated by it,
        // and EditActivity receives model.angle instead.
        containerView.capture.rotation = angle
        containerView.vertical.rotation = angle
        containerView.rotating.rotation = angle
        containerView.sure.rotation = angle

        Log.i("appdev", "onCreate: screen $screen")

        val cropCacheBm = BitmapFactory.decodeFile(path)
        if (cropCacheBm != null) {
            // Passing the ExifInterface lets the cropper apply the file's stored orientation.
            containerView.content.setImageBitmap(cropCacheBm, ExifInterface(path))
        }

        containerView.help.setOnClickListener {
            HelpDialog.show(supportFragmentManager, com.welvalor.wrongbook.core.R.raw.video_problem_camera)
        }

        // Paths are read from the model when complete emits; finish() keeps this screen from
        // reappearing on back from the editor.
        model.complete.observe(this) {
            Log.i("appdev", "onCreate: complete \ncolorPath ${model.colorPath} \nbinaryPath ${model.binaryPath}")
            startActivity(
                Intent(this, EditActivity::class.java)
                    .putExtra("colorPath", model.colorPath)
                    .putExtra("binaryPath", model.binaryPath)
                    .putExtra("sign", sign)
                    .putExtra("angle", model.angle)
                    .putExtra("screen", screen)
            )
            finish()
        }

        // Opens the camera and backs out of this screen, so the retake replaces it rather than
        // stacking on it.
        containerView.capture.setOnClickListener {
            startActivity(Intent(this, CameraActivity::class.java))
            onBackPressed()
        }
        // 180 turns the image upside down; the next button turns it a quarter at a time.
        containerView.vertical.setOnClickListener {
            containerView.content.rotateImage(180)
        }
        containerView.rotating.setOnClickListener {
            containerView.content.rotateImage(90)
        }
        containerView.sure.setOnClickListener {
            // Cropping waits on OpenCV initialisation; on failure a warning shows and the screen
            // closes without saving.
            model.initOpenCV { state ->
                if (state) {
                    val cb = containerView.content.croppedImage
                    model.saveCropPicture(cb)

                } else {
                    Toast.warning("OpenCV已损坏，请等待程序升级")
                    onBackPressed()
                }
            }
        }
    }
}
