/*
 * Runs a camera screen that shows a CameraX back-camera preview, saves the current preview frame
 * as a JPEG and passes the result on according to a mode. Accelerometer and magnetometer readings
 * feed calculateOrientation, which picks one of four angles; refreshOrientationHint then animates
 * the on-screen controls to that angle and swaps the hint text. That angle is sent along with each
 * photo. In mode 0 each photo opens LookActivity and this screen finishes; in mode 1 paths are
 * collected in cachePicture, a counter grows, and the album button later sends the joined list to
 * PaperActivity.
 */
package com.welvalor.wrongbook.camera.camera

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.Bitmap
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import android.util.Log
import android.util.Size
import android.view.View
import androidx.camera.core.Camera
import androidx.camera.core.CameraControl
import androidx.camera.core.CameraInfo
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.welvalor.wrongbook.camera.look.LookActivity
import com.welvalor.wrongbook.camera.paper.PaperActivity
import com.welvalor.wrongbook.core.base.Activity
import com.welvalor.wrongbook.core.dialog.help.HelpDialog
import com.welvalor.qxb.utils.engine.GlideEngine
import com.welvalor.wrongbook.core.extension.getPicturesPath
import com.welvalor.wrongbook.core.helper.Toast
import com.blankj.utilcode.util.ImageUtils
import java.io.File
import java.util.concurrent.Executor
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class CameraActivity: Activity() {

    private val containerLayout by lazy { Container(this) }
    /**
     * Read once on first use. A missing extra becomes an empty string, which is still forwarded to
     * LookActivity.
     */
    private val sign by lazy { intent.getStringExtra("sign") ?: "" }
    private var verticalHint = "当前为“竖拍”模式\n文字对齐参考线 点击画面可对焦"
    private var horizontalHint = "当前为“横拍”模式\n文字对齐参考线 点击画面可对焦"
    /**
     * 0 sends each photo straight to LookActivity and 1 collects several photos. It is set from
     * the intent in onCreate and later by the switch buttons.
     */
    private var mode = 0

    private var sensorManager: SensorManager? = null
    private var accelerometerSensor: Sensor? = null
    private var magneticFieldSensor: Sensor? = null
    /**
     * Reference azimuth in degrees, kept in 0 to 359, against which turns of a flat-lying phone
     * are measured; it is -1 until the first lock. canLockCurrentAngle is re-armed whenever the
     * phone is clearly tilted, so the reference is taken again on the next reading.
     */
    private var lockCurrentAngle = -1
    private var canLockCurrentAngle = true

    private var camera: Camera? = null
    private var cameraInfo: CameraInfo? = null
    private var cameraControl: CameraControl? = null
    private var imageCapture: ImageCapture? = null
    private var executor: Executor? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mode = intent.getIntExtra("mode", 0)
        // When the activity starts in mode 1, the problem/paper switch is hidden, so the user
        // cannot change modes.
        if (mode == 1) {
            containerLayout.switch.visibility = View.INVISIBLE
        } else {
            containerLayout.switch.visibility = View.VISIBLE
        }
        sensorManager = getSystemService(SENSOR_SERVICE) as? SensorManager
        accelerometerSensor = sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        magneticFieldSensor = sensorManager?.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)
        containerLayout.hint.text = verticalHint
        containerLayout.close.setOnClickListener {
            onBackPressed()
        }
        containerLayout.help.setOnClickListener {
            HelpDialog.show(supportFragmentManager, com.welvalor.wrongbook.core.R.raw.video_problem_camera)
        }
        containerLayout.capture.setOnClickListener {
            capture()
        }
        containerLayout.album.setOnClickListener {
            // paperCount holds a decimal count as text. Zero means nothing has been collected yet,
            // so the gallery opens. Otherwise the comma-joined paths go to PaperActivity and this
            // screen closes.
            if (containerLayout.paperCount.text.toString().toInt() == 0) {
                album()
            } else {
                startActivity(Intent(this, PaperActivity::class.java).putExtra("picture", cachePicture))
                finish()
            }
        }
        containerLayout.flash.setOnClickListener {
            try {
                containerLayout.flash.isSelected = !containerLayout.flash.isSelected
                // Flips the torch based on the camera's reported torch state rather than the
                // button's selected flag. Before the camera is bound, both are null, so the
                // comparison is false and the safe call skips enableTorch.
                val enable = cameraInfo?.torchState?.value == 1
                if (enable) {
                    cameraControl?.enableTorch(false)
                } else {
                    cameraControl?.enableTorch(true)
                }
            } catch (ignored: Exception) {
            }
        }
        containerLayout.content.setOnClickListener {  }
        containerLayout.switch.run {
            problem.setOnClickListener {
                problem.setTextColor(0xff296cd6.toInt())
                paper.setTextColor(0xffffffff.toInt())
                problem.isSelected = true
                paper.isSelected = false
                // Switching modes drops any collected paths and resets the counter, so photos
                // taken in one mode are never carried into the other.
                mode = 0
                cachePicture = ""
                containerLayout.paperCount.text = "0"
                containerLayout.paperCount.visibility = View.INVISIBLE
            }
            paper.setOnClickListener {
                problem.setTextColor(0xffffffff.toInt())
                paper.setTextColor(0xff296cd6.toInt())
                paper.isSelected = true
                problem.isSelected = false
                mode = 1
                cachePicture = ""
                containerLayout.paperCount.text = "0"
                containerLayout.paperCount.visibility = View.INVISIBLE
            }
        }
        startCamera()
    }

    override fun onResume() {
        super.onResume()
        Log.d("xulindev", "onResume: ++++++++++++++++++++++++++++++++")
        // Both sensors report to the same listener, and each is registered only if the device has
        // it. If one is missing, calculateOrientation keeps using the zero-filled starting array
        // for that sensor.
        accelerometerSensor?.let {
            sensorManager?.registerListener(
                sensorListener,
                it,
                SensorManager.SENSOR_DELAY_NORMAL
            )
        }
        magneticFieldSensor?.let {
            sensorManager?.registerListener(
                sensorListener,
                it,
                SensorManager.SENSOR_DELAY_NORMAL
            )
        }
    }

    override fun onPause() {
        Log.d("xulindev", "onPause: ++++++++++++++++++++++++++++++++ ")
        // Ending moves the controls to the target angle and runs onAnimationEnd, which clears
        // rotateAnimator so the next rotation can start after resume.
        rotateAnimator?.end()
        // A single call removes the listener from both sensors.
        sensorManager?.unregisterListener(sensorListener)
        super.onPause()
    }

    /**
     * True when rotationAngle is 90 or 270. It is passed to LookActivity as "screen".
     */
    private var vertical = false
    /**
     * Target of the most recently started animation, in degrees (0, 90, 180 or 270). It is set
     * before the animation runs, so a capture that finishes mid-animation reads the new angle.
     */
    private var rotationAngle = 0f
    var rotateAnimator: ValueAnimator? = null
    /**
     * Clears rotateAnimator when an animation ends or is cancelled. Until that happens,
     * refreshOrientationHint ignores new angles.
     */
    var rotateAnimatorListener: Animator.AnimatorListener = object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
        }
        override fun onAnimationEnd(animation: Animator) {
            rotateAnimator = null
        }
        override fun onAnimationCancel(animation: Animator) {
            rotateAnimator = null
        }
        override fun onAnimationRepeat(animation: Animator) {
        }
    }
    /**
     * A request equal to the current angle, or one that arrives while an animation runs, is
     * dropped rather than queued; later sensor readings apply it again if it still holds. The
     * rotation is interpolated linearly, so going from 0 to 270 turns the controls through 270
     * degrees, not back by 90.
     */
    private fun refreshOrientationHint(angle: Float) {
        if (angle == rotationAngle) {
            return
        }
        if (rotateAnimator != null) {
            return
        }
        rotateAnimator = ValueAnimator.ofFloat(rotationAngle, angle)?.apply {
            duration = 600L
            addListener(rotateAnimatorListener)
            addUpdateListener {
                val animatedValue = it.animatedValue as Float
                containerLayout.capture.rotation = animatedValue
                containerLayout.album.rotation = animatedValue
                containerLayout.flash.rotation = animatedValue
                containerLayout.hint.rotation = animatedValue
                containerLayout.close.rotation = animatedValue
            }
            rotationAngle = angle
            // For 270, 270 / 90 = 3 and 3 % 2 = 1, so vertical is true. For 180, the result is 2 %
            // 2 = 0, so the vertical hint is kept.
            vertical = (rotationAngle.toInt() / 90) % 2 == 1
            if (vertical) {
                containerLayout.hint.text = horizontalHint
            } else {
                containerLayout.hint.text = verticalHint
            }
            start()
        }
    }

    private val sensorListener = object : SensorEventListener {
        // Latest readings of each sensor. Each event replaces the array with that event's own
        // values array instead of copying into it.
        private var accelerometerValues: FloatArray = FloatArray(3)
        private var magneticFieldValues: FloatArray = FloatArray(3)
        // Degrees added to the azimuth when the reference is locked. It is chosen by the last
        // clear tilt: -90 for angle 270, +90 for angle 90, and 0 for the other two.
        private var offset = 0
        override fun onSensorChanged(event: SensorEvent?) {
            event?.let {
                when (it.sensor.type) {
                    Sensor.TYPE_ACCELEROMETER -> { accelerometerValues = it.values }
                    Sensor.TYPE_MAGNETIC_FIELD -> { magneticFieldValues = it.values }
                }
                calculateOrientation()
            }
        }
        override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        }
        // Builds a rotation matrix from the two sensor readings. It takes the azimuth from
        // values[0] and the two tilt angles, in radians, from values[1] and values[2], which are
        // named roll and pitch here.
        private fun calculateOrientation() {
            var angle = -1f
            val values = FloatArray(3)
            val rotate = FloatArray(9)
            SensorManager.getRotationMatrix(rotate, null, accelerometerValues, magneticFieldValues)
            SensorManager.getOrientation(rotate, values)
            val originalAzimuth = Math.toDegrees(values[0].toDouble()).toFloat()
            val roll = values[1]
            val pitch = values[2]
            // Whichever axis tilts further decides which pair of angles is possible. A tilt of
            // 0.35 or less on that axis leaves angle at -1.
            val rollAbs = abs(roll)
            val pitchAbs =  abs(pitch)
            // 倾斜幅度超过 0.35 才认为手机有明确朝向
            if (rollAbs > pitchAbs) {
                // 横向
                if (roll > 0.35F) {
                    angle = 180f
                    offset = 0
                } else if (roll < -0.35F) {
                    angle = 0f
                    offset = 0
                }
            } else {
                // 竖向
                if (pitch > 0.35F) {
                    angle = 270f
                    offset = -90
                } else if (pitch < -0.35F) {
                    angle = 90f
                    offset = 90
                }
            }
            // Truncates the azimuth to whole degrees and wraps it into 0..359. For example, -30.7
            // becomes -30 and then 330.
            var newAngle = originalAzimuth.toInt()
            while (newAngle >= 360) {
                newAngle -= 360
            }
            while (newAngle < 0) {
                newAngle += 360
            }
            // Locks once per re-arm. For example, an azimuth of 100 with offset 90 gives 190, and
            // 300 + 90 = 390 wraps to 30. An azimuth of exactly 0 does not lock.
            if (canLockCurrentAngle) {
                if (newAngle > 0) {
                    canLockCurrentAngle = false
                    lockCurrentAngle = newAngle + offset
                    while (lockCurrentAngle >= 360) {
                        lockCurrentAngle -= 360
                    }
                    while (lockCurrentAngle < 0) {
                        lockCurrentAngle += 360
                    }
                }
            }
            // 没有明显倾斜时，按方位角相对锁定角度的偏转判断方向
            if (angle == -1f) {
                // This local offset hides the class-level tilt offset. For example, with lock 300
                // and azimuth 10: 10 - 300 = -290, plus 360 gives 70, which selects 270.
                var offset = newAngle - lockCurrentAngle
                if (offset < 0) {
                    offset += 360
                }
                angle = if (offset > 330 || offset < 30) {
                    0f
                } else if (offset in 60..120) {
                    270f
                } else if (offset in 150..210) {
                    180f
                } else if (offset in 240..300) {
                    90f
                } else {
                    // Values in the gaps (30 to 59, 121 to 149, 211 to 239 and 301 to 330) return
                    // without changing the angle. This leaves a dead zone between the four
                    // sectors.
                    return
                }
            } else {
                // A clear tilt re-arms the lock, so the next reading takes the current azimuth as
                // the new reference.
                canLockCurrentAngle = true
            }
            refreshOrientationHint(angle)
        }
    }

    override val container: View
        get() = containerLayout

    override val statusBarDarkFont: Boolean
        get() = false

    override val statusBarView: View
        get() = containerLayout.statusBar

    /**
     * Comma-joined paths collected in mode 1. The mode switches clear it, and the album button
     * forwards it to PaperActivity.
     */
    private var cachePicture = ""

    /**
     * Records the path and then branches on mode. Gallery picks pass -1 here instead of a sensor
     * angle.
     */
    private fun onPhotoReady(path: String, angle: Float) {
        Log.i("xulindev", "goto: vertical $vertical angle $angle")
        cachePicture = if (cachePicture.isEmpty()) {
            path
        } else {
            "${cachePicture},${path}"
        }
        Log.w("xulindev", "goto: cachePicture $cachePicture")
        if (mode == 0) {
            startActivity(Intent(this, LookActivity::class.java).putExtra("path", path)
                .putExtra("sign", sign).putExtra("angle", angle).putExtra("screen", vertical))
            finish()
        } else {
            containerLayout.paperCount.visibility = View.VISIBLE
            // Increments the counter shown on the album button, for example from "2" to "3". The
            // album button reads this text to decide between the gallery and PaperActivity.
            val number = containerLayout.paperCount.text.toString().toInt() + 1
            containerLayout.paperCount.text = number.toString()
        }
    }

    /**
     * Assigns executor before it is used, because addListener asserts it is non-null. The listener
     * runs on the main thread once the camera provider is ready.
     */
    private fun startCamera() {
        executor = ContextCompat.getMainExecutor(this)
        val cameraProviderFuture = ProcessCameraProvider.getInstance(this)
        cameraProviderFuture.addListener({
            val cameraProvider = cameraProviderFuture.get()
            val preview = Preview.Builder().build()
                    .apply { setSurfaceProvider(containerLayout.content.surfaceProvider) }
            // The preview may not be measured yet and report 0. Any side below 100 pixels falls
            // back to 1080 by 1920; for example, w = 0 becomes 1080.
            var w = containerLayout.content.measuredWidth
            var h = containerLayout.content.measuredHeight
            if (w < 100) {
                w = 1080
            }
            if (h < 100) {
                h = 1920
            }
            imageCapture = ImageCapture.Builder()
                .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
                .setTargetResolution(Size(w, h))
                .build()
            val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
            try {
                // Clears earlier bindings before binding preview and capture to this activity's
                // lifecycle. On failure a toast is shown and the camera fields stay null, so the
                // flash button does nothing.
                cameraProvider.unbindAll()
                camera = cameraProvider.bindToLifecycle(this, cameraSelector, preview, imageCapture)
                cameraInfo = camera?.cameraInfo
                cameraControl = camera?.cameraControl
            } catch (e: Exception) {
                Toast.error("相机启动失败")
            }
        }, executor!!)
    }

    /**
     * Takes the preview bitmap on the main thread, then writes it on the IO dispatcher. It
     * switches back to Main to hide the loading view and report the result. rotationAngle is read
     * when the save finishes, not when the button is pressed.
     */
    private fun capture() {
        // 用当前预览画面作为拍摄结果，在后台保存为图片
        try {
            showLoading()
            val directory = File(getPicturesPath())
            val bitmap = containerLayout.content.bitmap
            if (mode == 0) {
                // In mode 0 the captured frame is frozen on screen while it saves.
                containerLayout.picture.setImageBitmap(bitmap)
            }
            GlobalScope.launch(Dispatchers.IO) {
                val saved = ImageUtils.save(
                    bitmap,
                    directory,
                    Bitmap.CompressFormat.JPEG,
                    true
                )
                launch(Dispatchers.Main) {
                    hideLoading()
                    if (saved) {
                        onPhotoReady(directory.path, rotationAngle)
                    } else {
                        Toast.warning("图片保存失败")
                    }
                }
            }
        } catch (ignore: Exception) {
            hideLoading()
            Toast.warning("图片保存失败")
        }
    }

    private fun capture2() {
        val filename = "${System.currentTimeMillis()}.jpg"
        val photoFile = File(externalMediaDirs[0], filename)
        val outputFileOptions = ImageCapture.OutputFileOptions.Builder(photoFile).build()
        executor?.apply {
            showLoading()
            try {
                containerLayout.picture.setImageBitmap(containerLayout.content.bitmap)
                imageCapture?.takePicture(
                    outputFileOptions,
                    this,
                    object : ImageCapture.OnImageSavedCallback {
                        override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                            hideLoading()
                            onPhotoReady(photoFile.absolutePath, rotationAngle)
                        }
                        override fun onError(e: ImageCaptureException) {
                            hideLoading()
                            Toast.error("图片保存失败")
                        }
                    }
                ) ?: hideLoading()
            } catch (e: Exception) {
                hideLoading()
                Toast.error("图片保存失败")
            }
        }
    }

    /**
     * Opens a single-image gallery picker without a camera entry. The chosen image's realPath, or
     * its path if that is null, goes to onPhotoReady. An empty result or a cancel does nothing.
     */
    private fun album() {
        PictureSelector.create(this)
            .openGallery(PictureMimeType.ofImage())
            .imageEngine(GlideEngine.createGlideEngine())
            .isCamera(false)
            .selectionMode(PictureConfig.SINGLE)
            .isSingleDirectReturn(true)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: MutableList<LocalMedia>?) {
                    result?.let {
                        if (it.isNotEmpty()) {
                            val item = it[0]
                            val path = item.realPath ?: item.path
                            onPhotoReady(path, -1f)
                        }
                    }
                }
                override fun onCancel() {
                }
            })
    }
}
