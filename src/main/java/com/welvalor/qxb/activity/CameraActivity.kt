/*
 * Runs a CameraX capture screen with several capture modes, chosen by the launching intent's
 * "mode" extra or by snapping a horizontal strip of mode names. onCreate wires the views, observes
 * the model's paper-border results, registers the redress and import launchers, and then binds the
 * back camera's preview and capture use cases. Captured or picked pages collect in papers,
 * cachePicture and the count label. The album button either opens RedressActivity for correction
 * or, once redressSuccess is set, forwards papers to a screen chosen by mode and finishes. The
 * shared mode field selects icons, help dialogs, per-mode help flags and that destination, while
 * the orientation sensor (registered in onResume, removed in onPause) rotates the controls and
 * switches the hint text.
 */
package com.welvalor.qxb.activity

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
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
import androidx.camera.core.Preview
import androidx.camera.core.SurfaceOrientedMeteringPointFactory
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.exifinterface.media.ExifInterface
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.actor.myandroidframework.utils.LogUtils
import com.actor.myandroidframework.utils.MMKVUtils
import com.actor.myandroidframework.utils.toaster.ToasterUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ScreenUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.welvalor.qxb.R
import com.welvalor.qxb.adapter.CameraActivitySwitchAdapter
import com.welvalor.qxb.base.BaseActivity2
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.bean.Paper2
import com.welvalor.qxb.common.Global.MODE_NAMES
import com.welvalor.qxb.databinding.ActivityCameraBinding
import com.welvalor.qxb.dialog.HelpDialog
import com.welvalor.qxb.dialog.HintDialog6
import com.welvalor.qxb.dialog.PZGQDialog
import com.welvalor.qxb.dialog.PayDialog
import com.welvalor.qxb.mmkv.reviewMode
import com.welvalor.qxb.mmkv.userVip
import com.welvalor.qxb.model.CameraActivityModel
import com.welvalor.qxb.utils.PathUtils2
import com.welvalor.qxb.utils.SensorUtils
import com.welvalor.qxb.utils.engine.GlideEngine
import com.welvalor.wrongbook.core.extension.select
import com.evrorel.display.extension.dp
import com.evrorel.extension.date
import java.io.File
import java.util.ArrayList
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Session state is split across fields: papers holds pages returned by redress, cachePicture holds
 * raw capture paths, and the tvPaperCount label text itself is the capture counter that
 * recordPicture reads back.
 */
class CameraActivity : BaseActivity2<ActivityCameraBinding>() {

    /**
     * The camera handles stay null until startCamera's provider listener binds the use cases, so
     * every use goes through a null-safe call; a failed bind leaves them null and the flash and
     * focus actions become no-ops.
     */
    private var cameraInfo: CameraInfo? = null
    private var cameraControl: CameraControl? = null
    private var imageCapture: ImageCapture? = null
    private var camera: Camera? = null
    /**
     * The main-thread executor assigned at the start of startCamera; capture callbacks and focus
     * listeners run on it.
     */
    private var executor: Executor? = null

    /**
     * Supplies paper-border detection and the crop result that onCreate observes, and is also
     * handed to the base class through getBaseModel.
     */
    internal val model: CameraActivityModel by viewModels()

    /**
     * Falls back to an empty string when the extra is absent; it is forwarded unchanged to
     * LookActivity in mode 0.
     */
    internal val sign: String by lazy { intent.getStringExtra("sign") ?: "" }
    /**
     * This and the next four extras are only passed on to the destination activities, and each is
     * null when the intent lacks it.
     */
    private val materialId: String? by lazy { intent.getStringExtra("materialId") }
    private val paperName: String? by lazy { intent.getStringExtra("paperName") }
    private val paperId: String? by lazy { intent.getStringExtra("paperId") }
    private val gradeId: String? by lazy { intent.getStringExtra("gradeId") }
    private val subjectId: String? by lazy { intent.getStringExtra("subjectId") }
    /**
     * Starts with the pages the caller passed under "papers". When forwarding, the session's pages
     * are appended after these, so the destination receives the earlier pages first.
     */
    private val cachePapers: ArrayList<Paper2> by lazy {
        arrayListOf<Paper2>().also {
            intent.getParcelableArrayListExtra<Paper2>("papers")?.let { papers -> it.addAll(papers) }
        }
    }
    /**
     * When true, the import button is shown at startup whatever the mode.
     */
    private val isShowImportPaper: Boolean by lazy { intent.getBooleanExtra("import", false) }

    /**
     * Defaults to true. When false, the mode strip is hidden and the session stays in the launch
     * mode.
     */
    private val showRecyclerView: Boolean by lazy { intent.getBooleanExtra("switch", true) }
    /**
     * The number of pictures already taken before this screen opened. It is shown on the label at
     * startup and lowers the album limit: a count of 12 allows 30 - 12 = 18 more picks.
     */
    private val count: Int by lazy { intent.getIntExtra("count", 0) }

    private val verticalHint = "当前为“竖拍”模式\n文字对齐参考线 点击画面可对焦"
    private val horizontalHint = "当前为“横拍”模式\n文字对齐参考线 点击画面可对焦"

    /**
     * Takes the values 0 to 7. switchCapture derives it from a strip name, and onCreate reads it
     * from the intent.
     */
    internal var mode = 0

    override fun getBaseModel(): CoreModel = model

    override fun getStatusBarDarkFont() = false
    override fun getStatusBarView() = viewBinding.statusBar

    /**
     * The angle the controls last rotated to, and the start value of the next rotation animation.
     */
    private var rotationAngle = 0f
    /**
     * True when the angle is an odd multiple of 90. For example, 90 gives 90/90 = 1, which is odd,
     * so landscape; 180 gives 2, which is even, so portrait.
     */
    internal var isScreenLandscape = false // 屏幕方向是否是宽的

    // 创建默认的属性动画监听器
    private var rotateAnimatorListener = object : Animator.AnimatorListener {
        override fun onAnimationCancel(animation: Animator) {
            rotateAnimator = null
        }

        override fun onAnimationEnd(animation: Animator) {
            rotateAnimator = null
        }

        override fun onAnimationStart(animation: Animator) {

        }

        override fun onAnimationRepeat(animation: Animator) {

        }
    }

    //属性动画
    var rotateAnimator: ValueAnimator? = null

    /**
     * Set only when RedressActivity returns finish=true. From then on the album button forwards
     * papers instead of reopening redress.
     */
    private var redressSuccess = false // 是否自动矫正有效

    /**
     * 提示动画是否已开始
     */
    var startDH = false

    /**
     * Animates six controls over 600 ms from the previous angle to the new one. An angle that
     * arrives while a rotation is still running is dropped rather than queued. For example, a
     * change from 0 to 270 animates 0→270, stores 270, and switches to the landscape hint.
     */
    private fun refreshOrientationHint(angle: Float) {
        if (angle != rotationAngle) {
            if (rotateAnimator == null) {
                rotateAnimator = ValueAnimator.ofFloat(rotationAngle, angle)?.apply {
                    duration = 600
                    addListener(rotateAnimatorListener)
                    addUpdateListener {
                        viewBinding.ivCapture.rotation = it.animatedValue as Float
                        viewBinding.tvImportAlbum.rotation = it.animatedValue as Float
                        viewBinding.ivFlash.rotation = it.animatedValue as Float
                        viewBinding.tvCenterHint.rotation = it.animatedValue as Float
                        viewBinding.ivClose.rotation = it.animatedValue as Float
                        viewBinding.tvImportPaper.rotation = it.animatedValue as Float
                    }
                    // rotationAngle is updated before start() so that the next call compares
                    // against the target angle, not the angle mid-animation.
                    rotationAngle = angle
                    isScreenLandscape = angle.toInt() / 90 % 2 == 1
                    if (isScreenLandscape) {
                        viewBinding.tvCenterHint.text = horizontalHint
                    } else {
                        viewBinding.tvCenterHint.text = verticalHint
                    }
                    start()
                }
            }
        }
    }

    /**
     * The strip lists MODE_NAMES indices in the order 3, 4, 0, 2, 5, 6, 7, so an adapter position
     * is not the mode number. Position 2 holds MODE_NAMES[0], which is mode 0. The adapter's
     * callback passes a name to switchCapture.
     */
    private val mAdapter: CameraActivitySwitchAdapter by lazy {
        CameraActivitySwitchAdapter(arrayListOf(
            MODE_NAMES[3],
            MODE_NAMES[4],
            MODE_NAMES[0],
            MODE_NAMES[2],
            MODE_NAMES[5],
            MODE_NAMES[6],
            MODE_NAMES[7],
        )) { switchCapture(it) }
    }

    @Deprecated("delete!")
    internal val switchLayoutManager: LinearLayoutManager by lazy { LinearLayoutManager(this, RecyclerView.HORIZONTAL, false) }
    /**
     * Centres one strip item after a fling. Its findSnapView result is the newly chosen mode.
     */
    private val switchSnapHelper: LinearSnapHelper by lazy { LinearSnapHelper() }

    /**
     * Pages of the current session. It is replaced wholesale by RedressActivity's result and
     * emptied on every mode switch.
     */
    internal val papers: ArrayList<Paper2> by lazy { arrayListOf<Paper2>() }

    /**
     * Starts a fresh session for the named mode. It empties papers and writes "0" to the count
     * label, which recordPicture parses as the running count. It then sets the overlays, mode,
     * buttons and capture icon, and auto-opens help for modes whose help flag is still set.
     */
    internal fun switchCapture(captureMode: String) {
        papers.clear()
        viewBinding.tvPaperCount.text = 0.toString()
        viewBinding.tvPaperCount.visibility = View.INVISIBLE

        // Paper mode starts border detection on the current preview frame. If the preview has no
        // bitmap yet, the flag stays as it was and no detection starts here.
        if (captureMode == MODE_NAMES[5]) {
            // 校验
            viewBinding.previewView.bitmap?.let {
                model.canCheckPaperBorderCoordinate = true
                viewBinding.paperBorderView.visibility = View.VISIBLE
                model.checkPaperBorderCoordinate(it)
            }
        } else {
            // Clears the flag that focusing and focusing2 check before sending preview frames for
            // border detection.
            model.canCheckPaperBorderCoordinate = false
            viewBinding.paperBorderView.visibility = View.INVISIBLE
        }

        // Book-spine mode swaps the guide lines and hint for the book line.
        if (captureMode == MODE_NAMES[6]) {
            // 书脊，就是将 line 显示，别的隐藏
            viewBinding.linesView.visibility = View.INVISIBLE
            viewBinding.tvCenterHint.visibility = View.INVISIBLE
            viewBinding.bookLineView.visibility = View.VISIBLE
        } else {
            viewBinding.bookLineView.visibility = View.INVISIBLE
            viewBinding.linesView.visibility = View.VISIBLE
            viewBinding.tvCenterHint.visibility = View.VISIBLE
        }

        // Maps the name back to a mode number. A name matching none of these branches leaves mode
        // and the buttons unchanged.
        if (captureMode == MODE_NAMES[0]) {
            mode = 0
            viewBinding.tvImportPaper.visibility = View.INVISIBLE
            viewBinding.tvImportAlbum.visibility = View.VISIBLE
            viewBinding.ivCapture.setImageResource(R.drawable.ic_camera_capture_single_problem)
        } else if (captureMode == MODE_NAMES[2]) {
            mode = 2
            viewBinding.tvImportPaper.visibility = View.INVISIBLE
            viewBinding.tvImportAlbum.visibility = View.VISIBLE
            viewBinding.ivCapture.setImageResource(R.drawable.ic_camera_capture_multiple_problem)
        } else if (captureMode == MODE_NAMES[3]) {
            mode = 3
            viewBinding.tvImportPaper.visibility = View.INVISIBLE
            viewBinding.tvImportAlbum.visibility = View.VISIBLE
            viewBinding.ivCapture.setImageResource(R.drawable.ic_camera_capture_note)
        } else if (captureMode == MODE_NAMES[4]) {
            mode = 4
            viewBinding.tvImportPaper.visibility = View.INVISIBLE
            viewBinding.tvImportAlbum.visibility = View.VISIBLE
            viewBinding.ivCapture.setImageResource(R.drawable.ic_camera_capture_material)
        } else if (captureMode == MODE_NAMES[5]) {
            mode = 5
            viewBinding.tvImportPaper.visibility = View.VISIBLE
            viewBinding.tvImportAlbum.visibility = View.VISIBLE
            viewBinding.ivCapture.setImageResource(R.drawable.ic_camera_capture_paper)
        } else if (captureMode == MODE_NAMES[6]) {
            mode = 6
            viewBinding.tvImportPaper.visibility = View.INVISIBLE
            viewBinding.tvImportAlbum.visibility = View.INVISIBLE
            viewBinding.ivCapture.setImageResource(R.drawable.ic_camera_capture_paper)
        } else if (captureMode == MODE_NAMES[7]) {
            mode = 7
            viewBinding.tvImportPaper.visibility = View.INVISIBLE
            viewBinding.tvImportAlbum.visibility = View.VISIBLE
            viewBinding.ivCapture.setImageResource(R.drawable.ic_camera_capture_paper)
        }

        // The help flags default to true and are set to false by recordPicture and
        // afterPaperAdded. Help therefore opens on each switch into modes 2–7 until a page has
        // been added in that mode. Mode 0 never auto-opens help here.
        when (mode) {
            2 -> {
                if (MMKVUtils.getBoolean("camera_pdt_need_help", true)) {
                    // callOnClick runs ivHelp's listener, which reads mode. That is why mode is
                    // assigned above before this step.
                    viewBinding.ivHelp.callOnClick()
                }
            }

            3 -> {
                if (MMKVUtils.getBoolean("camera_pbj_need_help", true)) {
                    viewBinding.ivHelp.callOnClick()
                }
            }

            4 -> {
                if (MMKVUtils.getBoolean("camera_psc_need_help", true)) {
                    viewBinding.ivHelp.callOnClick()
                }
            }

            5 -> {
                if (MMKVUtils.getBoolean("camera_psj_need_help", true)) {
                    viewBinding.ivHelp.callOnClick()
                }
            }

            6 -> {
                if (MMKVUtils.getBoolean("camera_shuji_need_help", true)) {
                    viewBinding.ivHelp.callOnClick()
                }
            }

            7 -> {
                if (MMKVUtils.getBoolean("camera_zymh_need_help", true)) {
                    viewBinding.ivHelp.callOnClick()
                }
            }
        }
    }

    companion object {

        @JvmStatic
        fun start(context: Context, mode: Int = 0, isImport: Boolean = false, sign: String? = "", showRecyclerView: Boolean = true, papers: ArrayList<Paper2>? = null, paperId: String? = null, materialId: String? = null) {
            context.startActivity(
                Intent(context, CameraActivity::class.java)
                    .putExtra("mode", mode)
                    .putExtra("import", isImport)
                    .putExtra("sign", sign)
                    .putExtra("switch", showRecyclerView)
                    .putExtra("papers", papers)
                    .putExtra("paperId", paperId)
                    .putExtra("materialId", materialId)
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Read first, because every mode-dependent branch below depends on it.
        mode = intent.getIntExtra("mode", 0)

        if (count > 0) {
            viewBinding.tvPaperCount.visibility = View.VISIBLE
            viewBinding.tvPaperCount.text = count.toString()
        }
        // Review mode hides the quality and help buttons. Otherwise a VIP user starts with quality
        // selected and without the quality hint.
        if (reviewMode) {
            viewBinding.ivQuality.isVisible = false
            viewBinding.ivHelp.isVisible = false
        } else {
            if (userVip) {
                viewBinding.ivQuality.select()
                viewBinding.qualityHint.isVisible = false
            }
        }

        // 观察是否可以进行 crop
        model.checkPaperBorderCoordinateAndRedress.observe(this) {
            // An empty cacheFWQPath means there is no usable image, so the event is ignored.
            if (model.cacheFWQPath.isEmpty()) return@observe

            if (model.goto) {
                viewBinding.cropView.visibility = View.INVISIBLE
                recordPicture(model.colorPath, rotationAngle)
            } else {
                viewBinding.cropView.content.setCropPoints(model.points)
                // The try keeps the debug log from crashing when points holds fewer than four
                // entries.
                try {
                    val list = model.points
                    Log.w("camdebug", "onCreate: crop 1 checkPaperBorderCoordinateAndRedress " + list[0] + " " + list[1] + " " + list[2] + " " + list[3])
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        // A result of eight floats is four x,y corners, drawn as a closed outline. Any other size
        // leaves the previous outline on screen. Each result then sends the current preview frame
        // back to detection, so every published result triggers the next check.
        model.checkPaperBorderCoordinate.observe(this) { points ->
            if (points.size == 8) {
                viewBinding.paperBorderView.path.reset()
                viewBinding.paperBorderView.path.moveTo(points[0], points[1])
                viewBinding.paperBorderView.path.lineTo(points[2], points[3])
                viewBinding.paperBorderView.path.lineTo(points[4], points[5])
                viewBinding.paperBorderView.path.lineTo(points[6], points[7])
                viewBinding.paperBorderView.path.close()
                viewBinding.paperBorderView.invalidate()
            }
            viewBinding.previewView.bitmap?.let {
                model.checkPaperBorderCoordinate(it)
            }
        }

        // Sets the initial capture icon. Mode 1 is not in the strip but still gets the paper icon.
        // Mode 5 starts detection through startCheck rather than from a single preview frame.
        when (mode) {
            1 -> viewBinding.ivCapture.setImageResource(R.drawable.ic_camera_capture_paper)
            2 -> viewBinding.ivCapture.setImageResource(R.drawable.ic_camera_capture_multiple_problem)
            3 -> viewBinding.ivCapture.setImageResource(R.drawable.ic_camera_capture_note)
            4 -> viewBinding.ivCapture.setImageResource(R.drawable.ic_camera_capture_material)
            5 -> {
                viewBinding.ivCapture.setImageResource(R.drawable.ic_camera_capture_paper)
                model.canCheckPaperBorderCoordinate = true
                viewBinding.paperBorderView.visibility = View.VISIBLE
                model.startCheck()
            }

            6 -> {
                viewBinding.ivCapture.setImageResource(R.drawable.ic_camera_capture_book)
                viewBinding.tvImportPaper.visibility = View.INVISIBLE
                viewBinding.tvImportAlbum.visibility = View.INVISIBLE
                viewBinding.linesView.visibility = View.INVISIBLE
                viewBinding.tvCenterHint.visibility = View.INVISIBLE
                viewBinding.bookLineView.visibility = View.VISIBLE
            }

            7 -> viewBinding.ivCapture.setImageResource(R.drawable.ic_camera_capture_homework)
            else -> viewBinding.ivCapture.setImageResource(R.drawable.ic_camera_capture_single_problem)
        }

        if (isShowImportPaper) {
            viewBinding.tvImportPaper.visibility = View.VISIBLE
        }

        // Without the strip the session stays in one mode, so the album button and count label are
        // shown from the start. Book-spine mode (6) keeps them hidden.
        if (!showRecyclerView) {
            viewBinding.recyclerView.visibility = View.INVISIBLE
            if (mode != 6) {
                viewBinding.tvPaperCount.text = papers.size.toString()
                viewBinding.tvImportAlbum.visibility = View.VISIBLE
                viewBinding.tvPaperCount.visibility = View.VISIBLE
            }
        }

        // Portrait hint until the first orientation callback replaces it.
        viewBinding.tvCenterHint.text = verticalHint

        viewBinding.recyclerView.apply {
            layoutManager = switchLayoutManager
            adapter = mAdapter
        }
        switchSnapHelper.attachToRecyclerView(viewBinding.recyclerView)

        // Converts mode to a strip position using the order in mAdapter. For example, mode 7 gives
        // position 6, which holds MODE_NAMES[7]. Modes 1 and 5 both give 4, which holds
        // MODE_NAMES[5]. Mode 0 and unknown values give 2.
        mAdapter.selectedIndex = when (mode) {
            1 -> 4
            2 -> 3
            3 -> 0
            4 -> 1
            5 -> 4
            6 -> 5
            7 -> 6
            else -> 2
        }
        // Only scrolls. switchCapture is not called, so the startup state comes from the code
        // above rather than from a session reset.
        viewBinding.recyclerView.layoutManager?.scrollToPosition(mAdapter.selectedIndex)

        viewBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Runs every time scrolling settles, including when the same item snaps back into
                // place. Each run calls switchCapture, which empties papers.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    switchSnapHelper.findSnapView(switchLayoutManager)?.let {
                        mAdapter.selectedIndex = switchLayoutManager.getPosition(it)
                        mAdapter.notifyDataSetChanged()
                        switchCapture(mAdapter.contents[mAdapter.selectedIndex])
                    }
                }
            }
        })

        viewBinding.ivClose.setOnClickListener {
            onBackPressed()
        }

        // Each mode shows a fixed HelpDialog page. Modes 1 and 5 share the same page.
        viewBinding.ivHelp.setOnClickListener {
            when (mode) {
                2 -> HelpDialog.show(supportFragmentManager, 6)
                3 -> HelpDialog.show(supportFragmentManager, 4)
                4 -> HelpDialog.show(supportFragmentManager, 8)
                5 -> HelpDialog.show(supportFragmentManager, 7) // 试卷
                0 -> HelpDialog.show(supportFragmentManager, 5)
                1 -> HelpDialog.show(supportFragmentManager, 7)
                6 -> HelpDialog.show(supportFragmentManager, 14) // 书脊
                7 -> HelpDialog.show(supportFragmentManager, 15) // 作业
            }
        }

        viewBinding.ivCapture.setOnClickListener {
            // The white overlay starts fully opaque and loses 0.08 alpha about every 10 ms. From
            // 1.0 that takes about 13 steps, or roughly 130 ms.
            viewBinding.viewFlashEffect.alpha = 1f

            // 拍照闪白效果逐渐淡出
            GlobalScope.launch(Dispatchers.IO) {
                while (true) {
                    if (viewBinding.viewFlashEffect.alpha > 0) {
                        launch(Dispatchers.Main) {
                            viewBinding.viewFlashEffect.alpha -= 0.08f
                        }
                        delay(10)
                    } else {
                        break
                    }
                }
            }

            // The haptic cue comes before capture2, which shows the frozen frame and starts the
            // capture.
            vibrator() // 先震动
            capture2()
        }

        viewBinding.ivQuality.setOnClickListener {
            // 未启用，并且非VIP，则跳转到购买页面
            if (!viewBinding.ivQuality.isSelected && !userVip) {
                PayDialog {
                    // 购买成功后开启清晰模式
                    if (userVip) {
                        viewBinding.ivQuality.callOnClick()
                    }
                }.show(supportFragmentManager)
            } else {
                // The quality hint is hidden while quality is on and shown while it is off.
                val isSelected = viewBinding.ivQuality.select()

                if (isSelected) {
                    viewBinding.qualityHint.visibility = View.GONE
                } else {
                    viewBinding.qualityHint.visibility = View.VISIBLE
                }
            }
        }
        viewBinding.qualityHint.close.setOnClickListener {
            viewBinding.qualityHint.visibility = View.GONE
        }

        // With nothing captured and no pages, this opens the gallery. Otherwise it either forwards
        // the pages, once redress has succeeded, or opens RedressActivity with the current pages.
        // RedressActivity's reply arrives in importAlbumResult.
        viewBinding.tvImportAlbum.setOnClickListener {
            Log.i("camdebug", "onCreate CameraActivity: cachePicture $cachePicture")
            Log.i("camdebug", "onCreate CameraActivity: paperId $paperId")
            if (cachePicture.isEmpty() && papers.isEmpty()) {
                checkAlbumPermissionsAndOpen()
            } else {
                if (redressSuccess) {
                    // Merges the incoming pages with this session's pages. For example, 2 passed
                    // in plus 3 new sends 5, in that order.
                    cachePapers.addAll(papers)
                    papers.clear()
                    papers.addAll(cachePapers)

                    // Modes 0 and 1 have no branch here, so for them only finish() runs.
                    when (mode) {
                        2 -> {
                            startActivity(Intent(this, PaperActivity2::class.java).putExtra("papers", papers).putExtra("paperId", paperId).putExtra("camera", true))
                        }

                        3 -> {
                            startActivity(Intent(this, NoteActivity::class.java).putExtra("papers", papers).putExtra("paperName", paperName).putExtra("paperId", paperId)
                                .putExtra("gradeId", gradeId).putExtra("subjectId", subjectId).putExtra("camera", true))
                        }

                        4 -> {
                            startActivity(Intent(this, MaterialActivity2::class.java).putExtra("papers", papers).putExtra("materialId", materialId).putExtra("camera", true))
                        }

                        5 -> {
                            startActivity(Intent(this, PaperActivity::class.java).putExtra("papers", papers).putExtra("paperId", paperId).putExtra("camera", true))
                        }

                        6 -> {
                            startActivity(
                                Intent(this, BookActivity::class.java).putExtra("papers", papers).putExtra("paperName", paperName).putExtra("paperId", paperId)
                                    .putExtra("gradeId", gradeId).putExtra("subjectId", subjectId).putExtra("camera", true)
                            )
                        }

                        7 -> {
                            startActivity(
                                Intent(mActivity, HomeworkActivity::class.java).putExtra("papers", papers).putExtra("paperName", paperName).putExtra("paperId", paperId)
                                    .putExtra("gradeId", gradeId).putExtra("subjectId", subjectId).putExtra("camera", true)
                            )
                        }
                    }

                    finish()
                } else {
                    importAlbumResult.launch(Intent(mActivity, RedressActivity::class.java).putExtra("papers", papers).putExtra("mode", mode))
                }
            }
        }

        viewBinding.tvImportPaper.setOnClickListener {
            openFileBrowser()
        }

        //打开或关闭手电筒
        viewBinding.ivFlash.setOnClickListener {
            try {
                viewBinding.ivFlash.isSelected = !viewBinding.ivFlash.isSelected
                // A torch state value of 1 is CameraX's TorchState.ON, so the torch is turned off
                // when it is on and on otherwise. The icon is flipped before the torch call.
                if (cameraInfo?.torchState?.value == 1) {
                    cameraControl?.enableTorch(false)
                } else {
                    cameraControl?.enableTorch(true)
                }
            } catch (e: Exception) {
                // 忽略手电筒切换失败
            }
        }

        viewBinding.previewView.setOnClickListener {
        }

        // crop 取消
        viewBinding.cropView.cancel.setOnClickListener {
            // Dismisses the crop view without recording anything.
            viewBinding.cropView.visibility = View.INVISIBLE
        }

        // crop 确定
        viewBinding.cropView.sure.setOnClickListener {
            showLoading3()
            // The coroutine switches straight back to the main thread, so hiding the crop view,
            // recording and hiding the loading indicator all run on the UI thread in that order.
            GlobalScope.launch(Dispatchers.IO) {
                withContext(Dispatchers.Main) {
                    viewBinding.cropView.visibility = View.INVISIBLE
                    recordPicture(model.colorPath, rotationAngle)
                    hideLoading3()
                }
            }
        }

        // 开启镜头
        startCamera()

        // registerForActivityResult must run before the activity reaches STARTED, which holds here
        // in onCreate. This launcher's reply is only logged.
        importPaperResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val shouldFinish = result.data?.getBooleanExtra("finish", false) ?: false
            Log.w("camdebug", "onCreate importResult: finish $shouldFinish")
        }

        // Replaces papers with the list RedressActivity returns. finish=true marks redress as
        // successful and lets afterPaperAdded click the album button, which then forwards and
        // finishes. A reply with no data changes nothing.
        importAlbumResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            result.data?.let {
                val shouldFinish = it.getBooleanExtra("finish", false)
                papers.clear()
                it.getParcelableArrayListExtra<Paper2>("papers")?.let { tmp -> papers.addAll(tmp) }
                if (shouldFinish) {
                    redressSuccess = true
                    afterPaperAdded(true)
                } else {
                    afterPaperAdded()
                }
            }
        }

        // 没有弹出帮助时，才检查是否提示清晰模式
        if (when (mode) {
                2 -> {
                    if (MMKVUtils.getBoolean("camera_pdt_need_help", true)) {
                        viewBinding.ivHelp.callOnClick()
                        false
                    } else {
                        true
                    }
                }

                3 -> {
                    if (MMKVUtils.getBoolean("camera_pbj_need_help", true)) {
                        viewBinding.ivHelp.callOnClick()
                        false
                    } else {
                        true
                    }
                }

                4 -> {
                    if (MMKVUtils.getBoolean("camera_psc_need_help", true)) {
                        viewBinding.ivHelp.callOnClick()
                        false
                    } else {
                        true
                    }
                }

                5 -> {
                    if (MMKVUtils.getBoolean("camera_psj_need_help", true)) {
                        viewBinding.ivHelp.callOnClick()
                        false
                    } else {
                        true
                    }
                }

                6 -> {
                    if (MMKVUtils.getBoolean("camera_shuji_need_help", true)) {
                        viewBinding.ivHelp.callOnClick()
                        false
                    } else {
                        true
                    }
                }

                7 -> {
                    if (MMKVUtils.getBoolean("camera_zymh_need_help", true)) {
                        viewBinding.ivHelp.callOnClick()
                        false
                    } else {
                        true
                    }
                }

                else -> {
                    true
                }
            }
        ) {
            // 1. 是否允许提示
            if (MMKVUtils.getBoolean("camera_show_pzgq", true)) {
                // 2. 检测今天是否已提示过，没有则提示
                val remoteDate = date
                // The prompt appears at most once for each distinct date value. The date is stored
                // only when the dialog is actually shown, meaning quality is off.
                val localDate = MMKVUtils.getString("camera_show_pzgq_date", "")
                if (localDate != remoteDate) {
                    // 3. 校验是否开启了清晰模式
                    if (!viewBinding.ivQuality.isSelected) {
                        MMKVUtils.putString("camera_show_pzgq_date", remoteDate)
                        PZGQDialog {
                            // Confirming the prompt clicks the quality button, which opens the
                            // purchase dialog for a non-VIP user.
                            viewBinding.ivQuality.callOnClick()
                        }.show(supportFragmentManager)
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Orientation updates flow only between onResume and onPause. Each angle goes to
        // refreshOrientationHint.
        SensorUtils.init()
        SensorUtils.setOnOrientationChangeListener { angle ->
            refreshOrientationHint(angle)
        }

    }

    override fun onPause() {
        // 清除屏幕方向监听
        rotateAnimator?.end()
        // end() jumps to the final rotation and fires onAnimationEnd, which clears rotateAnimator
        // before listening stops.
        SensorUtils.unregisterSenserChangeListener() //取消方向监听
        super.onPause()
    }

    // 已拍图片路径，以逗号分隔
    internal var cachePicture = ""

    internal lateinit var importAlbumResult: ActivityResultLauncher<Intent>
    private lateinit var importPaperResult: ActivityResultLauncher<Intent>

    /**
     * Read when the capture animation ends, to decide whether to show the loading indicator.
     * capture2 sets it to true for modes other than 0, and afterPaperAdded sets it to false once
     * pages have arrived.
     */
    var canShowLoading = true
    /**
     * Clears the current mode's help flag. It then either clicks the album button, which forwards
     * because redressSuccess is already true, or updates the count UI. For example, 5 pages show
     * "5" and start the pulse; 30 or more only shows the limit warning.
     */
    internal fun afterPaperAdded(gotoAlbum: Boolean = false) {
        canShowLoading = false

        when (mode) {
            2 -> MMKVUtils.putBoolean("camera_pdt_need_help", false)
            3 -> MMKVUtils.putBoolean("camera_pbj_need_help", false)
            4 -> MMKVUtils.putBoolean("camera_psc_need_help", false)
            5 -> MMKVUtils.putBoolean("camera_psj_need_help", false)
            6 -> MMKVUtils.putBoolean("camera_shuji_need_help", false)
            7 -> MMKVUtils.putBoolean("camera_zymh_need_help", false)
        }

        if (gotoAlbum) {
            viewBinding.tvImportAlbum.callOnClick()
        } else {
            viewBinding.ivPicture.visibility = View.INVISIBLE
            viewBinding.ivPictureAnimation.visibility = View.INVISIBLE
            if (papers.size < 30) {
                viewBinding.tvPaperCount.text = papers.size.toString()
                viewBinding.tvPaperCount.visibility = View.VISIBLE
                viewBinding.tvImportAlbum.isSelected = true
                viewBinding.tvImportAlbum.text = "已拍试卷"
                viewBinding.tvImportPaper.visibility = View.INVISIBLE
                startDH()
            } else {
                ToasterUtils.warning("试卷最多导入30张图片")
            }
        }
    }

    /**
     * Records one picture path. The running count is parsed from the label text, so the label must
     * always hold plain digits. For example, a label of "29" records the picture and shows "30";
     * the next call sees 30 and only warns.
     */
    private fun recordPicture(path: String, angle: Float) {
        Log.i("camdebug", "goto: vertical $isScreenLandscape angle $angle")
        val count = viewBinding.tvPaperCount.text.toString().toInt()
        if (count >= 30) {
            ToasterUtils.warning("试卷最多导入30张图片")
            return
        }
        if (cachePicture.isEmpty()) {
            cachePicture = path
        } else {
            cachePicture = "$cachePicture,$path"
        }
        Log.w("camdebug", "goto: cachePicture $cachePicture")

        // Mode 0 takes a single picture: it opens LookActivity with the path, angle and
        // orientation, then finishes.
        if (mode == 0) {
            startActivity(Intent(mActivity, LookActivity::class.java).putExtra("path", path).putExtra("sign", sign).putExtra("angle", angle).putExtra("screen", isScreenLandscape))
            finish()
        } else {
            viewBinding.tvPaperCount.visibility = View.VISIBLE
            viewBinding.tvImportAlbum.isSelected = true
            viewBinding.tvImportAlbum.text = "已拍试卷"
            viewBinding.tvImportPaper.visibility = View.INVISIBLE
            viewBinding.tvPaperCount.text = (count + 1).toString()
        }

        // Runs after the branch above, so mode 0 skips nothing here because it has no flag.
        when (mode) {
            2 -> MMKVUtils.putBoolean("camera_pdt_need_help", false)
            3 -> MMKVUtils.putBoolean("camera_pbj_need_help", false)
            4 -> MMKVUtils.putBoolean("camera_psc_need_help", false)
            5 -> MMKVUtils.putBoolean("camera_psj_need_help", false)
            6 -> MMKVUtils.putBoolean("camera_shuji_need_help", false)
            7 -> MMKVUtils.putBoolean("camera_zymh_need_help", false)
        }
    }

    /**
     * 提示动画
     */
    private fun startDH() {
        // The pulse starts only once per activity. The loop runs until the activity is destroyed:
        // the count label scales to 1.2 and back to 1 every 500 ms, a one-second cycle.
        if (startDH) return
        startDH = true
        lifecycleScope.launch(Dispatchers.IO) {
            while (true) {
                launch(Dispatchers.Main) {
                    viewBinding.tvPaperCount.scaleX = 1.2f
                    viewBinding.tvPaperCount.scaleY = 1.2f
                }
                delay(500)
                launch(Dispatchers.Main) {
                    viewBinding.tvPaperCount.scaleX = 1f
                    viewBinding.tvPaperCount.scaleY = 1f
                }
                delay(500)
            }
        }
    }

    //打开相机
    private fun startCamera() {
        executor = ContextCompat.getMainExecutor(this)
        val future = ProcessCameraProvider.getInstance(this)

        // 注册 ProcessCameraProvider Listener
        future.addListener({

            // 获取相机 Provider
            val cameraProvider = future.get()

            // 创建预览 UseCase
            val previewUseCase = Preview.Builder()
                .setTargetAspectRatio(AspectRatio.RATIO_16_9)
                .build()
            previewUseCase.setSurfaceProvider(viewBinding.previewView.surfaceProvider)

            // 创建拍照 UseCase
            imageCapture = ImageCapture.Builder()
                .setCaptureMode(ImageCapture.CAPTURE_MODE_MAXIMIZE_QUALITY) //设置拍照模式
                .setTargetAspectRatio(AspectRatio.RATIO_16_9)
                .build()

            // CameraSelector
            val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA     //选择后置摄像头

            try {
                // 重新绑定用例之前先解绑
                cameraProvider.unbindAll()

                // 绑定用例至相机
                camera = cameraProvider.bindToLifecycle(
                    this@CameraActivity, cameraSelector,
                    previewUseCase, imageCapture)

                cameraInfo = camera?.cameraInfo
                cameraControl = camera?.cameraControl
            } catch (e: Exception) {
                e.printStackTrace()
                ToasterUtils.error("相机打开失败")
            }
        }, executor!!)
    }

    /**
     * Holds the most recent album-processing coroutine started by album().
     */
    var currentJob: Job? = null

    /**
     * When media-read permission is missing, an explanation dialog comes first. The gallery opens
     * only if every requested permission is granted; a denial does nothing.
     */
    private fun checkAlbumPermissionsAndOpen() {
        if (!XXPermissions.isGranted(this, Permission.READ_MEDIA_IMAGES)) {
            HintDialog6("存储权限", "“" + AppUtils.getAppName() + "”需要存储权限用于选取图片。", sure = {
                XXPermissions.with(this).permission(Permission.READ_MEDIA_IMAGES)
                    .request(object : OnPermissionCallback {
                        override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                            if (allGranted) {
                                album()
                            }
                        }
                    })
            }).show(supportFragmentManager)
        } else {
            album()
        }
    }

    /**
     * Mode 0 allows a single pick, which returns immediately. Other modes allow from 1 up to 30
     * minus count, so a count of 0 gives 30.
     */
    internal fun album() {
        PictureSelector.create(this).openGallery(SelectMimeType.ofImage()) // 选择图片
            .setImageEngine(GlideEngine.createGlideEngine()) // 选择图片引擎
            .isDisplayCamera(false) // 是否显示相机按钮
            .setSelectionMode(if (mode == 0) SelectModeConfig.SINGLE else SelectModeConfig.MULTIPLE).setMinSelectNum(1).setMaxSelectNum(30 - count)
            .isDirectReturnSingle(true) // 单选时是否立即返回
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onCancel() {

                }

                override fun onResult(result: ArrayList<LocalMedia>?) {
                    result?.let {
                        if (it.isNotEmpty()) {
                            // The pictures are compressed off the main thread, then mode 0 opens
                            // LookActivity with the first and the other modes RedressActivity.
                            currentJob = GlobalScope.launch(Dispatchers.IO) { handleAlbumResult(this, it) }
                        }
                    }
                }
            })
    }

    /**
     * Shrinks the frozen frame to 10% while moving it towards the bottom right over 800 ms. The
     * offsets are half the root's measured size minus fixed dp margins: 70 dp across and 154 dp
     * down.
     */
    private fun saveAnimation(view: View) {
        // 缩小
        val scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1F, 0.1F)
        scaleX.setDuration(800)
        val scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1F, 0.1F)
        scaleY.setDuration(800)

        // 位移到右下方
        val x = viewBinding.root.measuredWidth / 2f - 20.dp - 50.dp
        LogUtils.error("x = $x, 屏幕宽 = ${ScreenUtils.getAppScreenWidth()}")
        val translationX = ObjectAnimator.ofFloat(view, "translationX", 0F, x)
        translationX.setDuration(800)
        val y = viewBinding.root.measuredHeight / 2f - 54.dp - 60.dp - 40.dp
        LogUtils.error("y = $y, 屏幕高 = ${ScreenUtils.getAppScreenHeight()}")
        val translationY = ObjectAnimator.ofFloat(view, "translationY", 0F, y)
        translationY.setDuration(800)

        val animatorSet = AnimatorSet()
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                // The loading indicator appears only if no page result has cleared canShowLoading
                // during the animation.
                if (canShowLoading) {
                    viewBinding.ivPictureAnimation.visibility = View.INVISIBLE
                    showLoading3()
                }
            }

            override fun onAnimationRepeat(animation: Animator) {

            }

            override fun onAnimationStart(animation: Animator) {
            }
        })
        // with() makes all four animators start together.
        animatorSet.play(scaleX).with(scaleY).with(translationX).with(translationY)
        animatorSet.start()
    }

    /**
     * Shows the preview frame at once as the captured picture. Mode 2 skips the flying thumbnail.
     * Mode 0 shows loading immediately, while other modes wait for the thumbnail animation to end.
     */
    private fun capture2() {
        viewBinding.ivPicture.setImageBitmap(viewBinding.previewView.bitmap)
        viewBinding.ivPicture.visibility = View.VISIBLE

        if (mode != 2) {
            viewBinding.ivPictureAnimation.setImageBitmap(viewBinding.previewView.bitmap)
            viewBinding.ivPictureAnimation.visibility = View.VISIBLE
            saveAnimation(viewBinding.ivPictureAnimation)
        }

        // CameraX writes the full-quality picture to this file; CaptureCallback crops and
        // compresses it and hands it to handleCapturedImage.
        val picturesPath = PathUtils2.getPicturesPath()
        val file = File(picturesPath)

        val outputFileOptions = ImageCapture.OutputFileOptions.Builder(file).build()

        executor?.let {
            if (mode == 0) showLoading3() else canShowLoading = true
            // If takePicture throws, the loading indicator is hidden and an error toast appears.
            // Failures after the capture starts are left to CaptureCallback.
            try {
                imageCapture?.takePicture(outputFileOptions, it, CaptureCallback(file, this))
            } catch (e: Exception) {
                hideLoading3()
                ToasterUtils.error("图片保存失败")
            }
        }
    }

    private fun openFileBrowser() {
        try {
            // Any failure to launch the import screen is reported with a warning toast instead of
            // crashing.
            importPaperResult.launch(Intent(this, ImportActivity::class.java).putExtra("camera", true))
        } catch (e: Exception) {
            e.printStackTrace()
            ToasterUtils.warning("打开文件管理器失败")
        }
    }

    // 读取图片 EXIF 中的旋转角度
    internal fun readPictureDegree(path: String): Int {
        var degree = 0
        try {
            when (ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                ExifInterface.ORIENTATION_ROTATE_180 -> degree = 180
                ExifInterface.ORIENTATION_ROTATE_90 -> degree = 90
                ExifInterface.ORIENTATION_ROTATE_270 -> degree = 270
            }
        } catch (e: Exception) {
        }
        return degree
    }

    /**
     * Focuses on the centre of the preview. When focus succeeds and border detection is enabled,
     * the current preview frame is passed to the model.
     */
    internal fun focusing() {
        try {
            Log.i("camdebug", "focusing: 开始准备对焦")
            // 创建对焦点
            val factory = viewBinding.previewView.meteringPointFactory

            // 上、中、下三个点，只使用中心点对焦
            factory.createPoint(viewBinding.previewView.measuredWidth / 2f, 0f)
            val autoFocusPoint = factory.createPoint(viewBinding.previewView.measuredWidth / 2f, viewBinding.previewView.measuredHeight / 2f)
            factory.createPoint(viewBinding.previewView.measuredWidth / 2f, viewBinding.previewView.measuredHeight.toFloat())

            // 创建FocusMeteringAction
            val autoFocusAction = FocusMeteringAction.Builder(
                autoFocusPoint,
                FocusMeteringAction.FLAG_AF
            ).build()

            // 开始对焦&测光
            val future = cameraControl?.startFocusAndMetering(autoFocusAction)

            if (future != null) {
                future.addListener(Runnable {
                    try {
                        val result = future.get()
                        if (result.isFocusSuccessful) {
                            Log.i("camdebug", "focusing: 对焦成功")
                            GlobalScope.launch(Dispatchers.IO) {
                                if (model.canCheckPaperBorderCoordinate) {
                                    // PreviewView.getBitmap must run on the UI thread, so only the
                                    // bitmap fetch switches to Main; detection is then called from
                                    // the IO coroutine.
                                    withContext(Dispatchers.Main) { viewBinding.previewView.bitmap }?.let {
                                        model.checkPaperBorderCoordinate(it)
                                    }
                                }
                            }
                        } else {
                            Log.i("camdebug", "focusing: 对焦失败")
                        }
                    } catch (e: Exception) {
                        Log.w("camdebug", "focusing: 对焦抛异常")
                        e.stackTrace.forEach { stackTraceElement ->
                            Log.w("camdebug", "focusing: $stackTraceElement")
                        }
                        e.printStackTrace()
                    }
                }, executor!!)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Also focuses on the centre, but through a surface-oriented factory. The focus request
     * cancels itself after 3 seconds.
     */
    private fun focusing2() {
        try {
            Log.i("camdebug", "focusing: 开始准备对焦")
            // 创建对焦点
            val factory = SurfaceOrientedMeteringPointFactory(1.0f, 1.0f)
            val autoFocusPoint = factory.createPoint(viewBinding.previewView.measuredWidth / 2f, viewBinding.previewView.measuredHeight / 2f)

            // 创建FocusMeteringAction
            val autoFocusAction = FocusMeteringAction.Builder(autoFocusPoint, FocusMeteringAction.FLAG_AF)
                .setAutoCancelDuration(3, TimeUnit.SECONDS).build()

            Log.i("camdebug", "focusing: 开始准备对焦 2")

            cameraControl?.startFocusAndMetering(autoFocusAction)?.let {
                Log.i("camdebug", "focusing: 开始准备对焦 3")
                // The focus listener is attached only when both the camera control and the
                // executor exist.
                executor?.let { executor ->
                    Log.i("camdebug", "focusing: 开始准备对焦 4")
                    it.addListener({
                        try {
                            Log.i("camdebug", "focusing: 开始准备对焦 5")
                            val result = it.get()
                            if (result.isFocusSuccessful) {
                                Log.i("camdebug", "focusing: 对焦成功")
                                GlobalScope.launch(Dispatchers.IO) {
                                    if (model.canCheckPaperBorderCoordinate) {
                                        withContext(Dispatchers.Main) { viewBinding.previewView.bitmap }?.let { bitmap ->
                                            model.checkPaperBorderCoordinate(bitmap)
                                        }
                                    }
                                }
                            } else {
                                Log.i("camdebug", "focusing: 对焦失败")
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }, executor)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Single loading entry point for this class. The matching hideLoading3 delegates to the base
     * hideLoading2.
     */
    fun showLoading3() {
        showLoading2()
    }

    fun hideLoading3(all: Boolean = true) {
        hideLoading2()
    }
}
