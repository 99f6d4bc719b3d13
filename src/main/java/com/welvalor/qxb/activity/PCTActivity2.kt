/*
 * Shows the pages of a scanned paper in a swipeable pager and lets the user edit, reorder, delete
 * and export them. Pages arrive through intent extras and live in model.papers, which the pager
 * adapter, the edit result callbacks and the export actions all read and change; model.index
 * tracks the visible page and drives the page counter. Edit screens return new image paths through
 * activity-result launchers that replace the current page. The export buttons stitch every page's
 * colorPath into one long bitmap on an IO coroutine, then save or share it on the main thread.
 * When a page without a binary image is shown, a scan line animates until a background poll finds
 * the stored result.
 */
package com.welvalor.qxb.activity

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.actor.myandroidframework.utils.MMKVUtils
import com.actor.myandroidframework.utils.toaster.ToasterUtils
import com.bumptech.glide.Priority
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.welvalor.qxb.adapter.PictureAdapter
import com.welvalor.qxb.base.BaseActivity
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.bean.Paper2
import com.welvalor.qxb.container.PCTActivity2Container
import com.welvalor.qxb.dialog.ANGNSMDialog
import com.welvalor.qxb.dialog.HintDialog
import com.welvalor.qxb.dialog.HintDialog6
import com.welvalor.qxb.dialog.PayDialog
import com.welvalor.qxb.extension.shareFile
import com.welvalor.qxb.extension.shareWXHY
import com.welvalor.qxb.model.PCTActivity2Model
import com.welvalor.qxb.model.SelectModel
import com.welvalor.qxb.request.AddMaterialDetailRequest
import com.welvalor.qxb.utils.PictureHelper
import com.evrorel.display.extension.dp
import com.evrorel.drawable.RoundRectDrawable
import java.io.Serializable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PCTActivity2 : BaseActivity() {
    private val viewContainer by lazy { PCTActivity2Container(this) }
    internal val model: PCTActivity2Model by viewModels()
    private val selectModel by viewModels<SelectModel>()
    /**
     * The adapter is handed model.papers itself, with two empty lambdas as its callbacks, so pages
     * added, removed or replaced in the model show up after a notifyDataSetChanged call.
     */
    internal val adapter by lazy {
        PictureAdapter(model.papers, {}, {})
    }
    /**
     * Glide options: high priority, original size, a light blue placeholder colour, and
     * centerInside scaling.
     */
    private val options by lazy {
        RequestOptions()
            .priority(Priority.HIGH)
            .override(Target.SIZE_ORIGINAL)
            .placeholder(ColorDrawable(0xFFEEF5FF.toInt()))
            .centerInside()
    }
    /**
     * Holds the most recently started scan-line animator so that endAnimation can cancel it.
     */
    var animator: ObjectAnimator? = null

    private lateinit var borderResult: ActivityResultLauncher<Intent>

    /**
     * These launchers are assigned near the end of onCreate; their click handlers can only run
     * after onCreate returns, so the lateinit fields are set by then.
     */
    private lateinit var cropResult: ActivityResultLauncher<Intent>
    private lateinit var rubberResult: ActivityResultLauncher<Intent>
    private lateinit var sortResult: ActivityResultLauncher<Intent>

    /**
     * Reloads the page list from the new intent each time the activity is reused, replacing
     * whatever pages were shown.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        intent?.run { refreshBasicData(this) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        model.paperId = intent.getStringExtra("paperId")
        model.paperName = intent.getStringExtra("paperName") ?: ""
        // The initial view mode comes from the showColor extra, which defaults to true (colour
        // view) when absent.
        model.oldShowColor = intent.getBooleanExtra("showColor", true)
        model.preview = intent.getBooleanExtra("preview", false)
        model.materialId = intent.getStringExtra("materialId")

        val locationId = intent.getStringExtra("locationId")
        val themeId = intent.getStringExtra("themeId")
        val genreId = intent.getStringExtra("genreId")
        val customId = intent.getStringExtra("customId")
        val remark = intent.getStringExtra("remark")

        // Collects the material fields from the extras into one request, starting with an empty
        // list as its last argument.
        model.materialDetail = AddMaterialDetailRequest(
            customId,
            genreId,
            locationId,
            remark,
            themeId,
            ArrayList(),
        )

        if (model.oldShowColor) {
            selectedSource()
        } else {
            selectedWrite()
        }

        // The papers extra is read here only when no paperId was passed; with a paperId, this
        // method does not load any pages.
        if (model.paperId == null) {
            refreshBasicData(intent)
        }

        viewContainer.back.setOnClickListener { onBackPressed() }

        model.refresh.observe(this) {
            viewContainer.content.adapter?.notifyDataSetChanged()
            // Whenever the page set changes, the stored long-picture path is cleared.
            refreshPicture()
        }

        model.index.observe(this) {
            // The model index is zero-based and the counter is one-based: index 1 with 3 pages
            // shows "2/3".
            viewContainer.count.text = "${it + 1}/${model.papers.size}"
        }

        model.uploadContent.observe(this) {
            // When openExport is set, the upload result is ignored and the screen stays open.
            // Otherwise the preview opens only when there is no materialId, and the activity
            // finishes in either case.
            if (!model.openExport) {
                if (model.materialId.isNullOrEmpty()) {
                    startActivity(
                        Intent(this, PreviewActivity2::class.java).putExtra("id", it)
                            .putExtra("remark", model.materialDetail?.remark ?: "")
                    )
                }

                finish()
            }
        }

        model.export.observe(this) {
            val dialog = PayDialog { }
            dialog.show(supportFragmentManager)
        }

        model.save.observe(this) {
            val dialog = HintDialog(
                "免费次数已经使用完毕，请前往VIP充值界面进行充值。",
                sure = {
                    startActivity(Intent(mActivity, PayVipActivity::class.java))
                })
            dialog.show(supportFragmentManager)
        }

        viewContainer.angnsm.setOnClickListener {
            val dialog = ANGNSMDialog { }
            dialog.show(supportFragmentManager)
        }

        // 功能菜单
        viewContainer.function.apply {
            // 裁剪
            crop.setOnClickListener {
                // A page index that is still null counts as page 0.
                val border =
                    model.papers[model.index.value ?: 0].border
                val paper = model.papers[model.index.value ?: 0]
                cropResult.launch(
                    Intent(mActivity, CropActivity::class.java)
                        .putExtra("colorPath", paper.colorPath)
                        .putExtra("binaryPath", paper.binaryPath)
                )
            }

            // 旋转
            rotate.setOnClickListener {
                val border =
                    model.papers[model.index.value ?: 0].border
                // Rotation is done in the model with the current page; no other screen is opened.
                model.rotateCurrentPicture()
            }

            // 橡皮
            rubber.setOnClickListener {
                val paper = model.papers[model.index.value ?: 0]
                rubberResult.launch(
                    Intent(mActivity, RubberActivity::class.java)
                        .putExtra("colorPath", paper.colorPath)
                        .putExtra("binaryPath", paper.binaryPath)
                )
            }

            // 排序
            sort.setOnClickListener {
                // The whole page list is sent as a Serializable; the sort screen's reply is read
                // at sortResult as a Parcelable list.
                sortResult.launch(
                    Intent(mActivity, SortActivity3::class.java)
                        .putExtra("picture", model.papers as Serializable)
                )
            }

            // 删除
            delete.setOnClickListener {
                val dialog = HintDialog6(
                    text = "确认删除当前页吗？",
                    sure = {
                        if (model.papers.size == 1) {
                            ToasterUtils.warning("最少保留一张图片")
                        } else {
                            model.removeCurrentPicture()
                        }
                    }
                )
                dialog.show(supportFragmentManager)
            }

            // 相册
            xc.setOnClickListener {
                // Joins every page's colorPath, in list order, into one long bitmap off the main
                // thread. If the bitmap is null, nothing is saved. The save runs on the main
                // thread; its callback marks the result as exportable and then goes through the
                // same back handling as the back button.
                showLoading()
                GlobalScope.launch(Dispatchers.IO) {
                    val paths = ArrayList<String>().apply {
                        model.papers.forEach {
                            add(it.colorPath)
                        }
                    }
                    val bitmap = PictureHelper.puzzleLongPicture(paths)
                    if (bitmap != null) {
                        launch(Dispatchers.Main) {
                            model.save(bitmap, true) {
                                model.canExport = true
                                onBackPressed()
                            }
                        }
                    }
                }
            }

            // 微信
            wx.setOnClickListener {
                showLoading()
                GlobalScope.launch(Dispatchers.IO) {
                    val paths = ArrayList<String>().apply {
                        model.papers.forEach {
                            add(it.colorPath)
                        }
                    }
                    val bitmap = PictureHelper.puzzleLongPicture(paths)
                    if (bitmap != null) {
                        launch(Dispatchers.Main) {
                            // Same stitching as the album button, but the saved long picture is
                            // passed to shareWXHY instead of leaving the screen.
                            model.save(bitmap) {
                                shareWXHY(model.longPicture)
                            }
                        }
                    }
                }
            }

            // 更多
            more.setOnClickListener {
                showLoading()
                GlobalScope.launch(Dispatchers.IO) {
                    val paths = ArrayList<String>().apply {
                        model.papers.forEach {
                            add(it.colorPath)
                        }
                    }
                    val bitmap = PictureHelper.puzzleLongPicture(paths)
                    if (bitmap != null) {
                        launch(Dispatchers.Main) {
                            // Same stitching again; the saved long picture is passed to shareFile.
                            model.save(bitmap) {
                                shareFile(model.longPicture)
                            }
                        }
                    }
                }
            }
        }

        // 切换
        viewContainer.switch.apply {
            source.setOnClickListener {
                selectedSource()
                // The mode switch only flips showColor on the model and the adapter and restyles
                // the buttons, so the adapter must be refreshed to redraw the pages in the new
                // mode.
                adapter.notifyDataSetChanged()
            }
            write.setOnClickListener {
                selectedWrite()
                adapter.notifyDataSetChanged()
            }
        }

        viewContainer.content.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Storing the position in model.index also updates the counter through its
                // observer.
                model.index.value = position
                adapter.notifyDataSetChanged()

                // Page 0 never starts the scan animation; for later pages it runs only while the
                // page has no binaryPath.
                if (position > 0) {
                    val paper = model.papers[position]
                    if (paper.binaryPath.isEmpty()) {
                        startAnimation()
                    }
                }
            }
        })
        viewContainer.content.adapter = adapter

        // Missing extras become empty strings. A result with no data Intent leaves the current
        // page unchanged.
        cropResult =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                result.data?.let { intent ->
                    val colorPath = intent.getStringExtra("colorPath") ?: ""
                    val binaryPath = intent.getStringExtra("binaryPath") ?: ""
                    model.replaceCurrentPicture(colorPath, binaryPath)
                }
            }
        rubberResult =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                result.data?.let { intent ->
                    val colorPath = intent.getStringExtra("binaryPath") ?: ""
                    val binaryPath = intent.getStringExtra("binaryPath") ?: ""
                    model.replaceCurrentPicture(colorPath, binaryPath)
                }
            }
        // The list is refilled in place, not reassigned, because the adapter holds this same list.
        // Setting refresh then redraws the pager and clears the long picture.
        sortResult =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                result.data?.let { intent ->
                    val papers = intent.getParcelableArrayListExtra<Paper2>("picture")
                    if (papers != null) {
                        model.papers.clear()
                        papers.forEach(model.papers::add)
                        model.refresh.value = true
                    }
                }
            }

        selectModel.refresh()

        // Every page loaded so far gets its colorPath as binaryPath, so the page-change check only
        // starts the animation for pages whose paths are empty or are replaced later.
        model.papers.forEach { it.binaryPath = it.colorPath }
    }

    override fun onBackPressed() {
        // The model decides whether leaving is allowed. If not, a confirmation dialog appears, and
        // its confirm button calls super.onBackPressed directly, skipping the check.
        if (model.canBack()) {
            super.onBackPressed()
        } else {
            val dialog = HintDialog6(
                title = "是否确认重新上传图片",
                text = "重传后，当前结果不可找回",
                sureText = "确认",
                cancelText = "取消",
                sure = { super.onBackPressed() }
            )
            dialog.show(supportFragmentManager)
        }
    }

    override fun getStatusBarView(): View {
        return viewContainer.statusBar
    }

    override fun getContainer(): View {
        return viewContainer
    }

    override fun getBaseModel(): CoreModel {
        return model
    }

    /**
     * Clearing the path means the long picture from the earlier page set is no longer kept.
     */
    private fun refreshPicture() {
        model.longPicture = ""
    }

    private fun refreshBasicData(intent: Intent) {
        // Both lists are cleared together so papersIndex stays aligned with papers, one entry per
        // page in extra order.
        model.papers.clear()
        model.papersIndex.clear()

        // 页面
        val papers = intent.getParcelableArrayListExtra<Paper2>("papers")
        papers?.forEach {
            model.papers.add(it)
            model.papersIndex.add(it.index)
        }
        // When the papers extra is missing, both lists stay empty before the index is refreshed.
        model.refreshIndex()

        viewContainer.content.adapter?.notifyDataSetChanged()
    }

    /**
     * Colour mode: source gets the blue fill and white text, write gets the grey fill and dark
     * grey text. The corner-radius arrays are the same as in selectedWrite; only the colours and
     * isSelected change.
     */
    private fun selectedSource() {
        model.showColor = true
        adapter.showColor = true
        viewContainer.switch.apply {
            source.isSelected = true
            source.setTextColor(0xFFFFFFFF.toInt())
            source.background = RoundRectDrawable(
                0xFF055FFD.toInt(),
                floatArrayOf(
                    29f.dp,
                    29f.dp,
                    0f,
                    0f,
                    0f,
                    0f,
                    29f.dp,
                    29f.dp
                )
            )
            write.setTextColor(0xFF666666.toInt())
            write.background = RoundRectDrawable(
                0xFFCCCCCC.toInt(), floatArrayOf(
                    0f,
                    0f,
                    29f.dp,
                    29f.dp,
                    29f.dp,
                    29f.dp,
                    0f,
                    0f
                )
            )
        }
    }

    /**
     * Write mode: the mirror of selectedSource, with write highlighted and source greyed.
     */
    private fun selectedWrite() {
        model.showColor = false
        adapter.showColor = false
        viewContainer.switch.apply {
            source.isSelected = false
            source.setTextColor(0xFF666666.toInt())
            source.background = RoundRectDrawable(
                0xFFCCCCCC.toInt(),
                floatArrayOf(
                    29f.dp,
                    29f.dp,
                    0f,
                    0f,
                    0f,
                    0f,
                    29f.dp,
                    29f.dp
                )
            )
            write.setTextColor(0xFFFFFFFF.toInt())
            write.background = RoundRectDrawable(
                0xFF055FFD.toInt(), floatArrayOf(
                    0f,
                    0f,
                    29f.dp,
                    29f.dp,
                    29f.dp,
                    29f.dp,
                    0f,
                    0f
                )
            )
        }
    }

    private fun startAnimation() {
        // The line slides from the top of the pager to its bottom edge, less its own height: a
        // 1000 px pager and a 40 px view give an end of 960 px.
        val end = viewContainer.content.measuredHeight - viewContainer.animation_2.measuredHeight * 1.0f
        viewContainer.animation_2.alpha = 1f
        animator = ObjectAnimator.ofFloat(viewContainer.animation_2, "translationY", 0f, end).apply {
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }
                // With infinite repeat, this only fires once the animator is cancelled, so
                // cancelling hides the scan line.
                override fun onAnimationEnd(animation: Animator) {
                    viewContainer.animation_2.alpha = 0f
                }
                override fun onAnimationCancel(animation: Animator) {
                }
                override fun onAnimationRepeat(animation: Animator) {
                }

            })
            // Each pass takes one second and restarts from the top, looping until endAnimation
            // cancels it.
            duration = 1000
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            start()
        }

        // Starts the background poll whose finish stops this animation.
        listenerAnimation()
    }

    // Polls the stored paper until its binary image is available, then stops the animation
    private fun listenerAnimation() {
        // Checks every 100 ms whether a binary image has been stored for the current page, and
        // keeps polling until binaryPath is non-empty.
        // The page index is read once, so swiping away later does not change which paper is
        // watched or replaced.
        val index = viewContainer.content.currentItem
        var currentItem = model.papers[index]
        GlobalScope.launch(Dispatchers.IO) {
            while (currentItem.binaryPath.isEmpty()) {
                // The stored entry is looked up by the page's sourcePath. It is accepted only if
                // its id matches, and the list entry is replaced on the main thread so the
                // adapter's list is only changed there.
                MMKVUtils.getParcelable(currentItem.sourcePath, Paper2::class.java)?.let { item ->
                    if (currentItem.id == item.id) {
                        currentItem = item
                        withContext(Dispatchers.Main) {
                            val i = model.papers.indexOfFirst { it.id == item.id }
                            // If the page was deleted or the list was replaced meanwhile, no entry
                            // matches and the list is left unchanged.
                            if (i >= 0) model.papers[i] = item
                        }
                    }
                }
                if (currentItem.binaryPath.isEmpty()) {
                    delay(100)
                }
            }
            // Once a binary image exists, the animation is stopped and the pager redraws with the
            // updated page.
            launch(Dispatchers.Main) {
                endAnimation()
                adapter.notifyDataSetChanged()
            }
        }
    }

    internal fun endAnimation() {
        animator?.cancel()
    }
}
