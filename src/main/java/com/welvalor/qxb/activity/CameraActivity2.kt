/*
 * Runs a back-camera screen for photographing paper pages. CameraX capture, preview snapshots,
 * gallery picks and the crop box's redress result all feed picture paths into
 * handleCapturedPicture. In mode 0 that method hands one picture to LookActivity; in other modes
 * it adds paths to a comma-separated list and counts them up to 30. Accelerometer and magnetic
 * readings are registered in onResume and dropped in onPause, and they pick a rotation angle that
 * turns the on-screen controls and travels with each picture. The view model's two LiveData
 * results drive paper-border drawing and an adjustable crop box, and each border result requests
 * the next one.
 */
package com.welvalor.qxb.activity

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.camera.core.AspectRatio
import androidx.camera.core.Camera
import androidx.camera.core.CameraControl
import androidx.camera.core.CameraInfo
import androidx.camera.core.CameraSelector
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.core.SurfaceOrientedMeteringPointFactory
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.exifinterface.media.ExifInterface
import com.actor.myandroidframework.utils.toaster.ToasterUtils
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.welvalor.qxb.R
import com.welvalor.qxb.base.BaseActivity
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.container.CameraActivity2Container
import com.welvalor.qxb.dialog.HelpDialog
import com.welvalor.qxb.dialog.HintDialog10
import com.welvalor.qxb.mmkv.userVip
import com.welvalor.qxb.model.CameraActivityModel
import com.welvalor.qxb.utils.PathUtils2
import com.welvalor.qxb.utils.engine.GlideEngine
import com.welvalor.wrongbook.core.extension.select
import java.io.File
import java.io.FileOutputStream
import java.util.ArrayList
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Holds the camera handles, sensor state and collected picture list for one session. mode chooses
 * how a picture is handled: 0 hands off a single picture, 5 opens the crop box in capture(), and
 * any other value collects pictures.
 */
class CameraActivity2: BaseActivity() {

    internal val cameraContainer by lazy {
        CameraActivity2Container(this)
    }

    internal val model: CameraActivityModel by viewModels()

    /**
     * Defaults to an empty string when the extra is absent, and is forwarded to LookActivity in
     * mode 0.
     */
    private val sign by lazy { intent.getStringExtra("sign") ?: "" }
    /**
     * Page count passed in by the caller. It sets the badge at start and caps gallery picks at 30
     * minus this value; handleCapturedPicture counts from the badge text instead.
     */
    private var count = 0
    private val materialId by lazy { intent.getStringExtra("materialId") }
    private val paperName by lazy { intent.getStringExtra("paperName") }
    private val paperId by lazy { intent.getStringExtra("paperId") }
    private val gradeId by lazy { intent.getStringExtra("gradeId") }
    private val subjectId by lazy { intent.getStringExtra("subjectId") }
    /**
     * Read by the help button, the gallery selection mode, capture() and handleCapturedPicture; it
     * starts at 2, so the activity collects pictures unless something else changes it.
     */
    internal var mode = 2
    /**
     * cameraControl, cameraInfo and camera stay null until startCamera's provider future completes
     * and binding succeeds; the flash and focus code reach them through safe calls, so before then
     * those calls do nothing.
     */
    private var cameraControl: CameraControl? = null
    private var cameraInfo: CameraInfo? = null
    private var executor: Executor? = null
    private var camera: Camera? = null
    /**
     * Built inside the provider listener; until then capture2's takePicture call yields null and
     * only the loading state is cleared.
     */
    private var imageCapture : ImageCapture? = null
    private var sensorManager: SensorManager? = null
    private var accelerometerSensor: Sensor? = null
    private var magneticFieldSensor: Sensor? = null
    /**
     * Target angle of the last rotation that started (0, 90, 180 or 270). It is set when the
     * animation starts, not when it ends, and is passed along with every picture.
     */
    internal var rotationAngle = 0f
    private var verticalHint: String = "当前为“竖拍”模式\n文字对齐参考线 点击画面可对焦"
    private var horizontalHint: String = "当前为“横拍”模式\n文字对齐参考线 点击画面可对焦"
    /**
     * Compass heading in 0..359 taken on the first flat reading after a tilt and shifted by the
     * tilt offset; it stays -1 until the first lock.
     */
    private var lockCurrentAngle: Int = -1
    /**
     * Re-armed by every tilted reading and cleared once a heading has been locked, so each flat
     * period locks exactly once.
     */
    private var canLockCurrentAngle = true
    /**
     * Non-null while a control rotation is running; refreshOrientationHint starts nothing new
     * while it is set.
     */
    var rotateAnimator: ValueAnimator? = null
    /**
     * Comma-joined paths of collected pictures, for example "a.jpg,b.jpg". Once it is non-empty,
     * the album button returns it to the caller instead of opening the gallery.
     */
    private var cachePicture = ""
    /**
     * True when rotationAngle is 90 or 270. It selects the horizontal hint and is sent to
     * LookActivity as "screen".
     */
    private var vertical = false
    /**
     * Registered in onCreate. The only launch point is a click listener, and a click can't fire
     * before onCreate returns, so it is always initialised before use.
     */
    private lateinit var importResult: ActivityResultLauncher<Intent>
    override fun getContainer(): View = cameraContainer

    override fun getBaseModel(): CoreModel {
        return model
    }

    override fun getStatusBarView(): View {
        return cameraContainer.statusBar
    }

    override fun getStatusBarDarkFont() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        count = intent.getIntExtra("count", 0)
        // The badge is shown only for a positive count; at zero its visibility is left as the
        // layout sets it.
        if (count> 0) {
            cameraContainer.paperCount.visibility = View.VISIBLE
            cameraContainer.paperCount.text = count.toString()
        }
        // These three controls are hidden from the start; the help listener is still attached
        // below but can't be reached while its view is hidden.
        cameraContainer.switch.visibility = View.INVISIBLE
        cameraContainer.help.visibility = View.INVISIBLE
        cameraContainer.import.visibility = View.INVISIBLE
        (getSystemService(Context.SENSOR_SERVICE) as? SensorManager)?.let {
            sensorManager = it
            accelerometerSensor = it.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
            magneticFieldSensor = it.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)
        }
        // VIP users start with high quality already selected and its hint hidden.
        if (userVip) {
            cameraContainer.quality.select()
            cameraContainer.qualityHint.visibility = View.GONE
        }

        model.checkPaperBorderCoordinateAndRedress.observe(this) {
            // Reacts only once the model has a cached path. With goto set, the crop box is closed
            // and the model's colorPath is collected at the current angle; otherwise the box's
            // corners are moved to the model's points.
            if (model.cacheFWQPath.isNotEmpty()) {
                if (model.goto) {
                    cameraContainer.crop.visibility = View.INVISIBLE
                    handleCapturedPicture(model.colorPath, rotationAngle)
                } else {
                    cameraContainer.crop.content.setCropPoints(model.points)
                // The log is wrapped because points may hold fewer than four entries, and the
                // index error would otherwise escape the observer.
                try {
                    Log.w("devlog", "onCreate: crop 1" +
                            " checkPaperBorderCoordinateAndRedress " +
                            "${model.points[0]} " +
                            "${model.points[1]} " +
                            "${model.points[2]} " +
                            "${model.points[3]}")
                } catch (_: Exception) {}
                }
            }
        }

        model.checkPaperBorderCoordinate.observe(this) {
            // Only an eight-value result (four x,y corners) redraws the border; the path runs
            // corner to corner and closes back to the first.
            if (it.size == 8) {
                cameraContainer.paperBorder.path.reset()
                cameraContainer.paperBorder.path.moveTo(it[0], it[1])
                cameraContainer.paperBorder.path.lineTo(it[2], it[3])
                cameraContainer.paperBorder.path.lineTo(it[4], it[5])
                cameraContainer.paperBorder.path.lineTo(it[6], it[7])
                cameraContainer.paperBorder.path.close()
                cameraContainer.paperBorder.invalidate()
            }
            // Every result asks for another detection on a fresh preview snapshot, so detection
            // keeps repeating for as long as the preview returns a bitmap and stops at the first
            // null.
            cameraContainer.previewView.bitmap?.let { bitmap ->
                model.checkPaperBorderCoordinate(bitmap)
            }
        }

        cameraContainer.capture.setImageResource(R.drawable.ic_camera_capture)
        cameraContainer.hint.text = verticalHint
        cameraContainer.close.setOnClickListener {
            onBackPressed()
        }

        cameraContainer.help.setOnClickListener {
            // Each mode passes its own argument to HelpDialog; modes 1 and 5 share one, and any
            // other mode shows nothing.
            when(mode) {
                0 -> HelpDialog.show(supportFragmentManager, 5)
                1 -> HelpDialog.show(supportFragmentManager, 7)
                2 -> HelpDialog.show(supportFragmentManager, 6)
                3 -> HelpDialog.show(supportFragmentManager, 4)
                4 -> HelpDialog.show(supportFragmentManager, 8)
                5 -> HelpDialog.show(supportFragmentManager, 7)
            }
        }

        cameraContainer.capture.setOnClickListener {
            // Makes the effect overlay visible at once; onCaptureEffect hides it again 100 ms
            // later, which gives a short flash.
            cameraContainer.effect.alpha = 1f
            GlobalScope.launch(Dispatchers.IO) {
                onCaptureEffect()
            }
            vibrator()
            // Takes the photo through ImageCapture at full quality; the preview-snapshot path in
            // capture() is reached only from the focus callbacks.
            capture2()
        }

        cameraContainer.quality.setOnClickListener {
            // A non-VIP user can only turn quality off; turning it on shows a dialog whose confirm
            // button opens PayVipActivity. Otherwise the hint is shown or hidden according to the
            // Boolean that select() returns.
            if (!cameraContainer.quality.isSelected && !userVip) {
                HintDialog10("当前不是会员用户，是否开通会员？", sure = openMembershipCallback())
                    .show(supportFragmentManager)
            } else {
                if (cameraContainer.quality.select()) {
                    cameraContainer.qualityHint.visibility = View.GONE
                } else {
                    cameraContainer.qualityHint.visibility = View.VISIBLE
                }
            }
        }

        cameraContainer.qualityHint.close.setOnClickListener {
            cameraContainer.qualityHint.visibility = View.GONE
        }

        cameraContainer.album.setOnClickListener {
            Log.i("devlog", "onCreate CameraActivity: cachePicture $cachePicture")
            Log.i("devlog", "onCreate CameraActivity: paperId $paperId")
            // The first tap opens the gallery. After anything has been collected, the same button
            // sends the joined paths back with RESULT_CANCELED and leaves the screen.
            if (cachePicture.isEmpty()) {
                album()
            } else {
                setResult(RESULT_CANCELED, Intent().putExtra("picture", cachePicture))
                onBackPressed()
            }
        }

        cameraContainer.import.setOnClickListener {
            openFileBrowser()
        }

        cameraContainer.flash.setOnClickListener {
            try {
                // The selected state is flipped first. A torch state of 1 (TorchState.ON) turns
                // the torch off and any other state turns it on, so the icon can drift from the
                // real torch if the state can't be read.
                cameraContainer.flash.isSelected = !cameraContainer.flash.isSelected
                if (cameraInfo?.torchState?.value == 1) {
                    cameraControl?.enableTorch(false)
                } else {
                    cameraControl?.enableTorch(true)
                }
            } catch (_: Exception) {}
        }

        cameraContainer.previewView.setOnClickListener {
        }

        cameraContainer.crop.cancel.setOnClickListener {
            cameraContainer.crop.visibility = View.INVISIBLE
        }

        cameraContainer.crop.sure.setOnClickListener {
            // Corners come from the crop view in its own point order; the string below is built
            // from those four points, in that order.
            val points = cameraContainer.crop.content.cropPoints
            try {
                Log.w("devlog", "onCreate: crop 2" +
                        " checkPaperBorderCoordinateAndRedress " +
                        "${points[0]} " +
                        "${points[1]} " +
                        "${points[2]} " +
                        "${points[3]}")
            } catch (_: Exception) {}
            // Crop corners as fractions of the cached picture size
            val coordinate = "[" +
                    (points[0].x.toFloat() / model.cachePictureBitmapWidth).toString() + "," +
                    (points[0].y.toFloat() / model.cachePictureBitmapHeight).toString() + "," +
                    (points[1].x.toFloat() / model.cachePictureBitmapWidth).toString() + "," +
                    (points[1].y.toFloat() / model.cachePictureBitmapHeight).toString() + "," +
                    (points[2].x.toFloat() / model.cachePictureBitmapWidth).toString() + "," +
                    (points[2].y.toFloat() / model.cachePictureBitmapHeight).toString() + "," +
                    (points[3].x.toFloat() / model.cachePictureBitmapWidth).toString() + "," +
                    (points[3].y.toFloat() / model.cachePictureBitmapHeight).toString() + "]"
            // For a 1080x1920 cached picture, a corner at (540, 480) becomes 0.5,0.25. The
            // bracketed string lists x then y for each of the four corners.
            Log.w("devlog", "onCreate: crop 3" +
                    " checkPaperBorderCoordinateAndRedress " +
                    "$coordinate")
            // Without a cached bitmap, confirming only logs; the crop box stays open and the model
            // is not called.
            model.cachePictureBitmap?.let {
                model.checkPaperBorderCoordinateAndRedress(it,coordinate)
            }
        }

        // Starts asynchronously: the camera handles are filled in later on the main thread.
        startCamera()

        importResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // The import screen's result is only read for its finish flag and logged; no picture
            // path comes back through it.
            val finish = it.data?.getBooleanExtra("finish", false) ?: false
            Log.w("devlog", "onCreate importResult: finish $finish")
        }
    }

    override fun onResume() {
        super.onResume()
        Log.d("devlog", "onResume: ++++++++++++++++++++++++++++++++")
        // Both sensors feed one listener at SENSOR_DELAY_NORMAL; onPause removes the listener from
        // both sensors in a single call.
        accelerometerSensor?.let { accelerometerSensor ->
            sensorManager?.registerListener(sensorListener,
                accelerometerSensor, SensorManager.SENSOR_DELAY_NORMAL)
        }
        magneticFieldSensor?.let { magneticFieldSensor ->
            sensorManager?.registerListener(sensorListener,
                magneticFieldSensor, SensorManager.SENSOR_DELAY_NORMAL)
        }
    }

    override fun onPause() {
        Log.d("devlog", "onPause: ++++++++++++++++++++++++++++++++ ")
        // Ending moves the controls to the target angle and fires the listener, which clears
        // rotateAnimator so the next orientation change can start after resume.
        rotateAnimator?.end()
        sensorManager?.unregisterListener(sensorListener)
        super.onPause()
    }

    private var sensorListener = object : SensorEventListener {
        // The tilt offset is 0 for the index-1 tilts, -90 or 90 for the index-2 tilts, and is kept
        // from the last tilt; it is added to the heading when a lock is taken.
        private var offset = 0
        private var accelerometerValues = FloatArray(3)
        private var magneticFieldValues = FloatArray(3)

        override fun onSensorChanged(event: SensorEvent?) {
            event?.let {
                when (it.sensor.type) {
                    // Keeps the latest array from each sensor and recalculates on every event, so
                    // either sensor alone can trigger a refresh once both have reported.
                    Sensor.TYPE_ACCELEROMETER -> accelerometerValues = event.values
                    Sensor.TYPE_MAGNETIC_FIELD -> magneticFieldValues = event.values
                }
                calculateOrientation()
            }
        }

        // Derives the UI rotation from the device tilt; when the device lies flat,
        // the compass heading relative to a locked angle is used instead
        private fun calculateOrientation() {
            val values = FloatArray(3)
            val rotate = FloatArray(9)
            // Gives up on this event whenever no rotation matrix can be built from the current
            // pair of readings.
            if (!SensorManager.getRotationMatrix(rotate,null,accelerometerValues,magneticFieldValues)) return
            SensorManager.getOrientation(rotate, values)
            // Azimuth converted to degrees, in the range -180..180.
            var currentRotationAngle = Math.toDegrees(values[0].toDouble()).toFloat()
            var realRotationAngle = -1f
            val roll = values[1]
            val pitch = values[2]
            // Tilts are measured in radians, and 0.35 is about 20 degrees. Example: values[1]=0.5
            // and values[2]=0.1 give 180 with offset 0. When neither value passes the threshold,
            // the angle stays -1 and the device is treated as lying flat.
            if (abs(roll) > abs(pitch)) {
                if (roll > 0.35f) {
                    realRotationAngle = 180f
                    offset = 0
                } else if (roll < -0.35f) {
                    realRotationAngle = 0f
                    offset = 0
                }
            } else {
                // Example: values[1]=0.1 and values[2]=0.6 give 270 with offset -90, and -0.6
                // gives 90 with offset 90.
                if (pitch > 0.35f) {
                    realRotationAngle = 270f
                    offset = -90
                } else if (pitch < -0.35f) {
                    realRotationAngle = 90f
                    offset = 90
                }
            }

            // Truncates, then wraps the value into 0..359; an azimuth of -100.7 becomes -100, then
            // 260.
            var integerAngle = currentRotationAngle.toInt()
            while (integerAngle>= 360) {
                integerAngle -= 360
            }
            while (integerAngle < 0) {
                integerAngle += 360
            }

            // A heading of exactly 0 never locks. Example: heading 300 with offset 90 gives 390,
            // which wraps to 30.
            if (canLockCurrentAngle && integerAngle > 0) {
                canLockCurrentAngle = false
                lockCurrentAngle = integerAngle + offset
                while(lockCurrentAngle>= 360) {
                    lockCurrentAngle -= 360
                }
                while(lockCurrentAngle < 0) {
                    lockCurrentAngle += 360
                }
            }

            if (realRotationAngle == -1f) {
                // The difference is wrapped into 0..359. Example: with the lock at 30, heading 100
                // gives 70, which falls in 60..120 and maps to 270; heading 10 gives 340, which
                // lies outside 30..330 and maps to 0; heading 160 gives 130, which is in no band,
                // so the method returns and the angle is left unchanged.
                val differ = integerAngle - lockCurrentAngle
                val finalDiffer = if (differ < 0) differ + 360 else differ
                if (finalDiffer <= 330 && finalDiffer >= 30) {
                    if (finalDiffer in 60..120) {
                        realRotationAngle = 270f
                    } else if (finalDiffer in 150..210) {
                        realRotationAngle = 180f
                    } else if (finalDiffer in 240..300) {
                        realRotationAngle = 90f
                    } else {
                        return
                    }
                } else {
                    realRotationAngle = 0f
                }
                refreshOrientationHint(realRotationAngle)
            } else {
                // Any clear tilt re-arms the lock, so the next flat period locks to the heading at
                // that moment.
                canLockCurrentAngle = true
                refreshOrientationHint(realRotationAngle)
            }
        }

        override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        }
    }

    var rotateAnimatorListener: Animator.AnimatorListener = object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {}

        // Ending and cancelling both clear rotateAnimator, so the next differing angle can start a
        // new rotation.
        override fun onAnimationEnd(animation: Animator) {
            rotateAnimator = null
        }

        override fun onAnimationCancel(animation: Animator) {
            rotateAnimator = null
        }

        override fun onAnimationRepeat(animation: Animator) {}
    }

    private fun refreshOrientationHint(realRotationAngle: Float) {
        // Readings that arrive while an animation runs are dropped; a later sensor event retries
        // if the angle still differs.
        if (realRotationAngle != rotationAngle  && rotateAnimator == null) {
            // Animates numerically from the old angle to the new one, so going from 0 to 270 turns
            // the controls through 270 degrees rather than -90.
            rotateAnimator = ValueAnimator.ofFloat(rotationAngle,realRotationAngle)?.apply {
                duration = 600
                addListener(rotateAnimatorListener)
                addUpdateListener {
                    val value = it.animatedValue as Float
                    cameraContainer.capture.rotation = value
                    cameraContainer.album.rotation = value
                    cameraContainer.flash.rotation = value
                    cameraContainer.hint.rotation = value
                    cameraContainer.close.rotation = value
                    cameraContainer.import.rotation = value
                }
                // The target is stored before the animation starts, so a picture taken
                // mid-animation already carries the new angle.
                rotationAngle = realRotationAngle
                // Example: 90 / 90 = 1, which is odd, so vertical is true; 180 / 90 = 2, which is
                // even, so it is false. 270 counts as vertical too.
                vertical = (rotationAngle.toInt() / 90) % 2 == 1
                if (vertical) {
                    cameraContainer.hint.text = horizontalHint
                } else {
                    cameraContainer.hint.text = verticalHint
                }
                start()
            }
        }
    }

    private fun startCamera() {
        // The same main executor runs the provider listener, the capture callbacks and the focus
        // listeners, so their UI calls happen on the main thread.
        val mainExecutor = ContextCompat.getMainExecutor(this)
        executor = mainExecutor
        val cameraProviderFuture = ProcessCameraProvider.getInstance(this)
        cameraProviderFuture.addListener({
            val cameraProvider = cameraProviderFuture.get()
            val preview = Preview.Builder()
                .setTargetAspectRatio(AspectRatio.RATIO_16_9).build()
                .also { it.setSurfaceProvider(cameraContainer.previewView.surfaceProvider) }
            // Both use cases ask for 16:9, so the preview and the captured photo share an aspect
            // ratio.
            imageCapture = ImageCapture.Builder()
                .setCaptureMode(ImageCapture.CAPTURE_MODE_MAXIMIZE_QUALITY)
                .setTargetAspectRatio(AspectRatio.RATIO_16_9)
                .build()
            val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
            try {
                // Existing bindings are cleared first. If binding fails, a toast is shown and
                // camera, cameraInfo and cameraControl keep their previous values, which are null
                // on first start.
                cameraProvider.unbindAll()
                camera = cameraProvider.bindToLifecycle(this, cameraSelector,
                    preview, imageCapture)
                cameraInfo = camera?.cameraInfo
                cameraControl = camera?.cameraControl
            } catch (e: Exception) {
                Log.w("devlog", "startCamera: bind failed", e)
                ToasterUtils.error("相机启动失败")
            }
        }, mainExecutor)
    }

    private fun album() {
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideEngine.createGlideEngine())
            .isDisplayCamera(false)
            .setSelectionMode(if (mode == 0) { SelectModeConfig.SINGLE } else { SelectModeConfig.MULTIPLE })
            .setMinSelectNum(1)
            .setMaxSelectNum(30- count)
            .isDirectReturnSingle(true)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    // A null or empty result and a cancel both leave the screen unchanged.
                    if (!result.isNullOrEmpty()) {
                        GlobalScope.launch(Dispatchers.IO) {
                            launchAlbumResults(result)
                        }
                    }
                }

                override fun onCancel() {
                }
            })
    }

    private fun capture() {
        // Mode 5 snapshots the preview and opens the crop box over it; the model then refines the
        // corners through the redress observer.
        if (mode == 5) {
            cameraContainer.previewView.bitmap?.let {
                model.checkPaperBorderCoordinateAndRedress(it)
                cameraContainer.crop.content.setImageBitmap(it)
                cameraContainer.crop.content.setCropPoints(model.points)
                cameraContainer.crop.visibility = View.VISIBLE
            }
        } else {
            // The catch covers only the setup. The write runs later on IO, and savePreview hides
            // the loading once it is done.
            try {
                showLoading()
                val path = PathUtils2.getPicturesPath()
                val file = File(path)
                val previewViewBitmap = cameraContainer.previewView.bitmap
                // Mode 0 shows the snapshot straight away, while the file is still being written.
                if (mode == 0) {
                    cameraContainer.picture.setImageBitmap(previewViewBitmap)
                }
                GlobalScope.launch(Dispatchers.IO) {
                    savePreview(previewViewBitmap, file)
                }
            } catch (e:Exception) {
                hideLoading()
                ToasterUtils.warning("图片保存失败")
            }
        }
    }

    private fun capture2() {
        // A fresh path from PathUtils2 is used for each shot. If executor is still null, nothing
        // happens and no loading is shown.
        val path = PathUtils2.getPicturesPath()
        val file = File(path)
        val outputFileOptions = ImageCapture.OutputFileOptions.Builder(file).build()
        executor?.let {
            showLoading()
            try {
                imageCapture?.takePicture(outputFileOptions, it, savedCallback(file)) ?: hideLoading()
            } catch (e: Exception) {
                hideLoading()
                ToasterUtils.error("图片保存失败")
            }
        }
    }

    private suspend fun onCaptureEffect() {
        // Waits off the main thread, then hides the flash overlay on the main thread.
        delay(100)
        withContext(Dispatchers.Main) {
            cameraContainer.effect.alpha = 0f
        }
    }

    /**
     * Returns a lambda rather than starting the activity, so PayVipActivity opens only when the
     * dialog's confirm runs.
     */
    private fun openMembershipCallback(): () -> Unit = {
        startActivity(Intent(mActivity, PayVipActivity::class.java))
    }

    private suspend fun launchAlbumResults(result: ArrayList<LocalMedia>) {
        // Hands each picked path over on the main thread with the current angle; in mode 0 the
        // single pick triggers the hand-off and finish.
        withContext(Dispatchers.Main) {
            result.forEach {
                handleCapturedPicture(it.realPath, rotationAngle)
            }
        }
    }

    private suspend fun savePreview(bitmap: Bitmap?, file: File) {
        // JPEG at quality 100 is written on the IO dispatcher; the UI update then switches to the
        // main thread.
        FileOutputStream(file).use {
            bitmap?.compress(Bitmap.CompressFormat.JPEG, 100, it)
        }
        withContext(Dispatchers.Main) {
            hideLoading()
            handleCapturedPicture(file.absolutePath, rotationAngle)
        }
    }

    private fun savedCallback(file: File) = object : ImageCapture.OnImageSavedCallback {
        // Runs on the main executor given to takePicture. The path comes from the captured file
        // object because the results argument is not read.
        override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
            hideLoading()
            handleCapturedPicture(file.absolutePath, rotationAngle)
        }

        override fun onError(exception: ImageCaptureException) {
            hideLoading()
            ToasterUtils.error("图片保存失败")
        }
    }

    /**
     * Both focus handlers hop back to the main thread only to call capture().
     */
    private suspend fun onFocusSuccess() {
        withContext(Dispatchers.Main) {
            capture()
        }
    }

    private suspend fun onFocusSuccessAlt() {
        withContext(Dispatchers.Main) {
            capture()
        }
    }

    private fun openFileBrowser() {
        // ImportActivity is told it was opened from the camera; if the launch throws, only a
        // warning toast is shown.
        try {
            importResult.launch(Intent(this, ImportActivity::class.java).putExtra("camera", true))
        } catch (_: Exception) {
            ToasterUtils.warning("打开文件管理器失败")
        }
    }

    /**
     * 读取图片属性：旋转的角度
     *
     * @param path 图片绝对路径
     * @return degree旋转的角度
     */
    fun readPictureDegree(path: String): Int {
        var degree: Int
        try {
            val exifInterface = ExifInterface(path)
            // A missing tag reads as ORIENTATION_NORMAL; it and the mirrored or transposed values
            // all map to 0, as does a file that can't be read.
            val orientation = exifInterface.getAttributeInt(
                ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL
            )
            when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> degree = 90
                ExifInterface.ORIENTATION_ROTATE_180 -> degree = 180
                ExifInterface.ORIENTATION_ROTATE_270 -> degree = 270
                else -> degree = 0
            }
        } catch (e: Exception) {
            degree = 0
        }
        return degree
    }

    fun focusing() {
        try {
            Log.i("devlog", "focusing: 开始准备对焦")
            val meteringPointFactory = cameraContainer.previewView.meteringPointFactory
            val point1 = meteringPointFactory.createPoint(cameraContainer.previewView.measuredWidth / 2f, 0f)
            val point2 = meteringPointFactory.createPoint(cameraContainer.previewView.measuredWidth / 2f, cameraContainer.previewView.measuredHeight / 2f)
            val point3 = meteringPointFactory.createPoint(cameraContainer.previewView.measuredWidth / 2f,cameraContainer.previewView.measuredHeight.toFloat())
            // Autofocus only, at the centre of the preview.
            val action = FocusMeteringAction.Builder(point2, FocusMeteringAction.FLAG_AF).build()
            cameraControl?.startFocusAndMetering(action)?.let { future ->
                future.addListener({
                    try {
                        // On success the preview snapshot is taken through capture(); a failed
                        // focus is only logged.
                        if(future.get().isFocusSuccessful) {
                            Log.i("devlog", "focusing: 对焦成功")
                            GlobalScope.launch(Dispatchers.IO) {
                                onFocusSuccess()
                            }
                        } else {
                            Log.i("devlog", "focusing: 对焦失败")
                        }
                    } catch (e: Exception) {
                        Log.w("devlog", "focusing: 对焦抛异常")
                        for (item in e.stackTrace) {
                            Log.w("devlog", "focusing: $item")
                        }
                        e.printStackTrace()
                    }
                }, executor!!)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun focusing2() {
        try {
            Log.i("devlog", "focusing: 开始准备对焦")
            val point2 = SurfaceOrientedMeteringPointFactory(1f, 1f).createPoint(cameraContainer.previewView.measuredWidth / 2f, cameraContainer.previewView.measuredHeight / 2f)
            // The focus request cancels itself after 3 seconds; the result listener is attached
            // only if executor is already set.
            val action = FocusMeteringAction.Builder(point2, FocusMeteringAction.FLAG_AF).setAutoCancelDuration(3,
                TimeUnit.SECONDS).build()
            Log.i("devlog", "focusing: 开始准备对焦 2")
            val income = cameraControl?.startFocusAndMetering(action)
            if (income != null) {
                Log.i("devlog", "focusing: 开始准备对焦 3")
                val i = executor
                if (i != null) {
                    Log.i("devlog", "focusing: 开始准备对焦 4")
                    income.addListener({
                        try {
                            Log.i("devlog", "focusing: 开始准备对焦 5")
                            if(income.get().isFocusSuccessful) {
                                Log.i("devlog", "focusing: 对焦成功")
                                GlobalScope.launch(Dispatchers.IO) {
                                    onFocusSuccessAlt()
                                }
                            } else {
                                Log.i("devlog", "focusing: 对焦失败")
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }, i)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    internal fun handleCapturedPicture(picturePath: String, orientationAngle: Float) {
        Log.i("devlog", "goto: vertical $vertical angle $orientationAngle")
        // The count is parsed from the badge text, so it includes the caller's count plus the
        // pictures added on this screen.
        val count = cameraContainer.paperCount.text.toString().toInt()
        // At 30 the picture is refused with a warning and cachePicture is left unchanged.
        if (count >= 30) {
            ToasterUtils.warning("试卷最多导入30张图片")
            return
        }
        if (cachePicture.isEmpty()) {
            cachePicture = picturePath
        } else {
            cachePicture = "${cachePicture},${picturePath}"
        }
        Log.w("devlog", "goto: cachePicture $cachePicture")
        // Mode 0 opens LookActivity for this one picture and closes the camera screen.
        if (mode == 0) {
            startActivity(Intent(mActivity, LookActivity::class.java)
                .putExtra("path", picturePath)
                .putExtra("sign", sign)
                .putExtra("angle", orientationAngle)
                .putExtra("screen", vertical))
            finish()
        } else {
            // Other modes bump the badge, mark the album button as "taken papers" so its next tap
            // returns cachePicture, and keep import hidden.
            cameraContainer.paperCount.visibility = View.VISIBLE
            cameraContainer.album.isSelected = true
            cameraContainer.album.text = "已拍试卷"
            cameraContainer.import.visibility = View.INVISIBLE
            cameraContainer.paperCount.text = (count + 1).toString()
        }
    }
}
