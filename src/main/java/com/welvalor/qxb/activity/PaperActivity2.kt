/*
 * Shows a paper's page images in a ViewPager2 and lets the user crop, rotate, erase, reorder,
 * delete, import and mark question regions on the pages held in model.papers. Pages come from the
 * launching intent, or from model.getPaper, which for an existing paper runs only after OpenCV has
 * loaded. A page with an empty binaryPath is still being processed elsewhere, and its finished
 * copy is read back from MMKV under the page's sourcePath. listenerAnimation uses that lookup for
 * the current page while a looping bottom animation plays, and checkPaper uses it to hold back
 * border marking, export and save until every page has both image paths. Results from the crop,
 * rubber and sort screens are written back into model.papers, and LiveData observers on the model
 * drive adapter refreshes, the page counter and navigation to PreviewActivity.
 */
package com.welvalor.qxb.activity

import android.animation.Animator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.actor.myandroidframework.utils.ConfigUtils
import com.actor.myandroidframework.utils.LogUtils
import com.actor.myandroidframework.utils.MMKVUtils
import com.actor.myandroidframework.utils.toaster.ToasterUtils
import com.welvalor.qxb.adapter.PictureAdapter
import com.welvalor.qxb.base.BaseActivity2
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.bean.Paper2
import com.welvalor.qxb.databinding.ActivityPaper2Binding
import com.welvalor.qxb.dialog.ANGNSMDialog
import com.welvalor.qxb.dialog.HintDialog5
import com.welvalor.qxb.dialog.HintDialog6
import com.welvalor.qxb.dialog.PayDialog
import com.welvalor.qxb.dialog.SaveDialog2
import com.welvalor.qxb.dialog.TJDialog
import com.welvalor.qxb.dialog.WXHPDialog
import com.welvalor.qxb.dialog.export2.ExportDialog
import com.welvalor.qxb.extension.jumpToMarket
import com.welvalor.qxb.extension.toastWarning
import com.welvalor.qxb.mmkv.userVip
import com.welvalor.qxb.model.PaperActivity2Model
import com.welvalor.qxb.model.SelectModel
import com.evrorel.display.extension.dp
import com.evrorel.drawable.RoundRectDrawable
import java.io.Serializable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Keeps all paper state in the view model, so the view code here mainly handles clicks, activity
 * results and redraws.
 */
class PaperActivity2 : BaseActivity2<ActivityPaper2Binding>() {

    /**
     * Like the other three launchers, it is assigned in onCreate, so it is registered before the
     * activity starts, as registerForActivityResult requires. Using it earlier throws because it
     * is lateinit.
     */
    internal lateinit var borderResult: ActivityResultLauncher<Intent>
    private lateinit var cropResult: ActivityResultLauncher<Intent>
    private lateinit var rubberResult: ActivityResultLauncher<Intent>
    private lateinit var sortResult: ActivityResultLauncher<Intent>

    internal val model: PaperActivity2Model by viewModels()
    private val selectModel: SelectModel by viewModels()

    /**
     * Built lazily around model.papers with two empty click callbacks. The first real use is
     * selectedSource or selectedWrite in onCreate, which is before it is attached to the
     * ViewPager2.
     */
    internal val adapter: PictureAdapter by lazy {
        PictureAdapter(
            model.papers, { }, { }
        )

    }

    /**
     * If the running activity receives a new intent, the page list is rebuilt from its "papers"
     * extra. The mode flags read in onCreate, such as preview and camera, are not read again.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        intent?.refreshBasicData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Clears the stored "problem_id" on creation, and onResume clears it again each time.
        MMKVUtils.putString("problem_id", "")
        // A missing "paperName" becomes an empty string, while a missing "paperId" stays null,
        // which the branches below and the save flow test for.
        model.camera = intent.getBooleanExtra("camera", false)
        model.paperId = intent.getStringExtra("paperId")
        model.paperName = intent.getStringExtra("paperName").orEmpty()
        model.oldShowColor = intent.getBooleanExtra("showColor", false)
        model.preview = intent.getBooleanExtra("preview", false)
        // INVISIBLE rather than GONE, so the hidden button still takes its space in the layout.
        if (userVip) {
            viewBinding.stvSave2Album.visibility = View.INVISIBLE
        }
        // Both setters update model.showColor, adapter.showColor and the two tab backgrounds
        // together.
        if (model.oldShowColor) {
            selectedSource()
        } else {
            selectedWrite()
        }
        // In preview mode the shield is shown and the add and import buttons are hidden, which
        // leaves only the other editing actions reachable.
        if (model.preview) {
            viewBinding.function.apply {
                shield.visibility = View.VISIBLE
                add.visibility = View.INVISIBLE
                `import`.visibility = View.INVISIBLE
            }
        }
        // 编辑状态开启的PaperActivity2界面
        if (model.paperId != null && !model.camera) {
            // Editing an existing paper needs OpenCV before getPaper. On failure the user is
            // warned, and super.onBackPressed leaves directly, skipping the unsaved-changes dialog
            // in this class's override.
            model.initOpenCV { success ->
                if (success) {
                    model.getPaper()
                } else {
                    ToasterUtils.warning("OpenCV已损坏，请等待程序升级")
                    super.onBackPressed()
                }
            }
        } else {
            // Runs before the adapter is attached at the end of the listener setup, so the notify
            // call inside refreshBasicData finds a null adapter and is skipped.
            intent.refreshBasicData()
        }
        viewBinding.tvBack.setOnClickListener {
            onBackPressed()
        }
        // 重试图像处理
        model.retryImageProcessing.observe(this) {
            // Hides the loading view and redraws before offering the retry dialog. The retry
            // callback only calls showLoading, and only when its argument is non-null.
            hideLoading()
            viewBinding.viewPager2.adapter?.notifyDataSetChanged()
            val hint = """
                您刚才手机网络出现波动，
                擦除手写痕迹工作没能完成，
                您是否要重试擦除手写痕迹功能？
                """.trimIndent()
            HintDialog5(hint, "取消", "重试", {
                if (it != null) {
                    showLoading()
                }
            }).show(supportFragmentManager)
        }
        // 刷新adapter
        model.refresh.observe(this) {
            viewBinding.viewPager2.adapter?.notifyDataSetChanged()
            hideLoading2()
            // After a refresh, uploadContent is called only when model.allowStop is false.
            if (!model.allowStop) {
                model.uploadContent()
            }

        }
        model.index.observe(this) {
            // The counter is 1-based. With index 0 and 5 pages it shows "1/5".
            val position = it + 1
            viewBinding.tvCount.text = "$position/${model.papers.size}"
        }
        model.uploadContent.observe(this) {
            // When openExport is set, the add button's flow runs, which waits in checkPaper and
            // then opens BorderActivity. Otherwise the paper's grade, subject and id go to
            // PreviewActivity with type 0, and this screen closes.
            if (model.openExport) {
                viewBinding.function.add.callOnClick()
            } else {
                // 跳转PreviewActivity
                startActivity(
                    Intent(this, PreviewActivity::class.java)
                        .putExtra("gradeId", model.gradeId)
                        .putExtra("gradeName", model.gradeName)
                        .putExtra("subjectId", model.subjectId)
                        .putExtra("subjectName", model.subjectName)
                        .putExtra("type", 0)
                        .putExtra("paperId", model.paperId)
                        .putExtra("paperName", model.paperName)
                )
                finish()
            }
        }
        // 导出
        model.export.observe(this) {
            PayDialog {

            }.show(supportFragmentManager)
        }
        viewBinding.function.run {
            /**
             * 裁剪
             */
            crop.setOnClickListener {
                // A page that already has a border selection can't be cropped. Neither can a page
                // still waiting for its binaryPath. Both image paths go to CropActivity, whose
                // result replaces the current picture.
                val position = viewBinding.viewPager2.currentItem
                val paper = model.papers[position]
                if (paper.border.isNotEmpty()) {
                    "图片已经框选题目，不允许裁剪".toastWarning()
                    return@setOnClickListener
                }
                if (paper.binaryPath.isEmpty()) {
                    ToasterUtils.warning("正在去手写, 请稍后")
                    return@setOnClickListener
                }
                cropResult.launch(
                    Intent(mActivity, CropActivity::class.java)
                        .putExtra("colorPath", paper.colorPath)
                        .putExtra("binaryPath", paper.binaryPath)
                )
            }
            /**
             * 旋转
             */
            rotate.setOnClickListener {
                val position = viewBinding.viewPager2.currentItem
                val paper = model.papers[position]
                val border = paper.border
                LogUtils.error("position=$position")
                if (ConfigUtils.IS_APP_DEBUG) {

                }
                // Rotation uses the same two guards as cropping, and the rotation itself is done
                // by model.rotateCurrentPicture.
                if (border.isNotEmpty()) {
                    "图片已经框选题目，不允许旋转".toastWarning()
                    return@setOnClickListener
                }
                if (paper.binaryPath.isEmpty()) {
                    ToasterUtils.warning("正在去手写, 请稍后")
                    return@setOnClickListener
                }
                model.rotateCurrentPicture()
            }
            /**
             * 橡皮擦
             */
            rubber.setOnClickListener {
                val position = viewBinding.viewPager2.currentItem
                val paper = model.papers[position]
                // Erasing only needs the processed binaryPath, since border selections do not
                // block it.
                if (paper.binaryPath.isEmpty()) {
                    ToasterUtils.warning("正在去手写, 请稍后")
                    return@setOnClickListener
                }
                rubberResult.launch(
                    Intent(mActivity, RubberActivity::class.java)
                        .putExtra("colorPath", paper.colorPath)
                        .putExtra("binaryPath", paper.binaryPath)
                )
            }
            /**
             * 调整顺序
             */
            sort.setOnClickListener {
                // The whole list is sent under "picture" as Serializable, and the result is read
                // back under the same key as a Parcelable list.
                sortResult.launch(
                    Intent(mActivity, SortActivity::class.java)
                        .putExtra("picture", model.papers as Serializable)
                )
            }
            /**
             * 删除当前页
             */
            delete.setOnClickListener {
                HintDialog5("确认删除当前页吗？", sure = {
                    if (model.papers.size == 1) {
                        ToasterUtils.warning("最少保留一张图片")
                    } else {
                        model.removeCurrentPicture()
                        if (ConfigUtils.IS_APP_DEBUG) {

                        }
                        // 刷新动画
                        val currentItem = viewBinding.viewPager2.currentItem.coerceAtMost(model.papers.size - 1)
                        LogUtils.error("currentItem=$currentItem")
                        if (model.papers[currentItem].binaryPath.isEmpty()) {
                            startAnimation()
                        }
                    }
                }).show(supportFragmentManager)
            }
            /**
             * 框选题目
             */
            add.setOnClickListener {
                // BorderActivity opens only after checkPaper has made sure every page has both
                // paths, and it receives the pages, the current color mode and mode 0.
                checkPaper {
                    borderResult.launch(
                        Intent(mActivity, BorderActivity::class.java)
                            .putExtra("papers", model.papers as Serializable)
                            .putExtra("showColor", model.showColor)
                            .putExtra("mode", 0)
                    )
                }
            }
            /**
             * 导入
             */
            `import`.setOnClickListener {
                // Caps the paper at 30 pages: with 30 pages a warning shows, and with 29 the
                // camera opens in mode 2 with the current list.
                if (model.papers.size >= 30) {
                    "试卷最多导入30张图片".toastWarning()
                } else {
                    CameraActivity.start(
                        context = mActivity,
                        mode = 2,
                        showRecyclerView = false,
                        papers = model.papers,
                    )
                }
            }
            /**
             *  导出
             */
            export.setOnClickListener {
                checkPaper {
                    model.export {
                        // problemIds is a '*'-separated string, so "a*b*c" counts 3. Empty strings
                        // are skipped because "".split("*") still gives one element and would
                        // count 1.
                        var questionCount = 0
                        model.papers.forEach {
                            if (it.problemIds.isNotEmpty()) {
                                questionCount += it.problemIds.split("*").size
                            }
                        }
                        ExportDialog(questionCount, false, kxctListener = {
                            if (model.type == 0) {
                                viewBinding.function.add.callOnClick()
                            }
                        }, dcctListener = {
                            // 预览
                            startActivity(
                                Intent(mActivity, PaperActivity2::class.java)
                                    .putExtra("paperId", model.paperId)
                                    .putExtra("preview", true)
                            )
                        }, papers = model.papers).show(supportFragmentManager)
                    }
                }
            }
            save.setOnClickListener {
                // In preview, save only goes back, and it does so through this class's
                // onBackPressed, so canBack still applies.
                if (model.preview) {
                    onBackPressed()
                    return@setOnClickListener
                }
                checkPaper {
                    // A null or empty paperId means the paper has never been saved, so SaveDialog2
                    // is offered with the current name. Its callbacks and the other branch only
                    // show a toast.
                    if (model.paperId.orEmpty().isEmpty()) {
                        SaveDialog2(model.paperName, {
                            "请先框选需要的题目".toastWarning()
                        }, {
                            "请先框选需要的题目".toastWarning()
                        }).show(supportFragmentManager)
                    } else {
                        "请先框选需要的题目".toastWarning()
                    }
                }
            }
        }
        viewBinding.angnsm.setOnClickListener {
            ANGNSMDialog {
            }.show(supportFragmentManager)
        }
        /**
         * 彩图和手写切换
         */
        viewBinding.switchView.run {
            // Each tab sets adapter.showColor through its setter, and notifyDataSetChanged redraws
            // every page in the chosen mode.
            source.setOnClickListener {
                selectedSource()
                adapter.notifyDataSetChanged()
            }
            write.setOnClickListener {
                selectedWrite()
                adapter.notifyDataSetChanged()
            }
        }
        /**
         * 页码改变监听
         */
        viewBinding.viewPager2.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Writing model.index updates the counter through its observer. A page that is not
                // processed yet starts the loading animation and its poller.
                model.index.value = position
                adapter.notifyDataSetChanged()
                LogUtils.error("onPageSelected: position $position")
                if (model.papers[position].binaryPath.isEmpty()) {
                    // 播放页面加载动画
                    startAnimation()
                }

            }
        })
        // Attached only after every view and callback above is set up.
        viewBinding.viewPager2.adapter = adapter
        /**
         * 裁剪
         */
        cropResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // A result without data is ignored, and missing path extras become empty strings.
            it.data?.run {
                val colorPath = this.getStringExtra("colorPath").orEmpty()
                val binaryPath = this.getStringExtra("binaryPath").orEmpty()
                model.replaceCurrentPicture(colorPath, binaryPath)
            }
        }
        /**
         * 橡皮擦
         */
        rubberResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            it.data?.run {
                // The color image is kept as model.currentPicture, and only the binaryPath
                // returned by RubberActivity replaces the old one.
                model.replaceCurrentPicture(
                    model.currentPicture,
                    this.getStringExtra("binaryPath").orEmpty()
                )
            }
        }
        /**
         * 调整顺序
         */
        sortResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            it.data?.run {
                val papers = this.getParcelableArrayListExtra<Paper2>("picture")
                papers?.let {
                    // The contents are replaced in place, so model.papers stays the same list
                    // object. Unlike refreshBasicData, papersIndex and refreshIndex are not
                    // touched.
                    model.papers.clear()
                    it.forEach { paper ->
                        model.papers.add(paper)
                    }
                    viewBinding.viewPager2.adapter?.notifyDataSetChanged()
                    // 刷新动画
                    val currentItem = viewBinding.viewPager2.currentItem
                    LogUtils.error("currentItem=$currentItem")
                    if (model.papers[currentItem].binaryPath.isEmpty()) {
                        startAnimation()
                    }
                }

            }
        }
        /**
         * 框选题目 结果接受
         */
        borderResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            Log.i("xulindev", "onCreate: borderResult ----------------")
            it.data?.run {
                // Only a result with "finish" set to true moves on to TypeInSuccessActivity with
                // the returned subject fields and closes this screen. Any other result leaves the
                // page unchanged.
                if (getBooleanExtra("finish", false)) {
                    startActivity(
                        Intent(mActivity, TypeInSuccessActivity::class.java)
                            .putExtra("subjectId", getStringExtra("subjectId"))
                            .putExtra("subjectName", getStringExtra("subjectName"))
                    )
                    finish()
                }
            }
        }
        selectModel.refresh()
        // When started from the camera, getPaper is called here without the OpenCV step used on
        // the edit path.
        if (model.camera) {
            model.getPaper()
        }
        // 拍照图片添加提示
        model.yhltsl.observe(this) {
            // The branches are checked in order. A value of 15 shows TJDialog while its flag is
            // true. A value of 25 also shows TJDialog while that flag is true, and shows
            // WXHPDialog only once it is false and the second flag is true. A value of 10 shows
            // nothing.
            when {
                it > 10 && MMKVUtils.getBoolean("camera_import_dialog_tj", true) -> {
                    // 添加推荐
                    TJDialog().show(supportFragmentManager)
                }

                it > 20 && MMKVUtils.getBoolean("camera_import_dialog_hp", true) -> {
                    WXHPDialog {
                        // 跳转应用市场好评
                        jumpToMarket("com.welvalor.qxb")
                    }.show(supportFragmentManager)
                }
            }
        }
        model.getUserLTSL()

        // 页面加载动画
        if (model.papers.isNotEmpty()) {
            // startAnimation reads measured heights, so it runs on the main thread 500 ms later
            // instead of during onCreate, when the views have not been measured yet.
            GlobalScope.launch(IO) {
                delay(500)
                launch(Dispatchers.Main) {
                    startAnimation()
                }

            }

        }
    }


    override fun onResume() {
        super.onResume()
        // Clears the stored "problem_id" each time the screen returns to the foreground.
        MMKVUtils.getString("problem_id", "")
        MMKVUtils.putString("problem_id", "")
    }

    override fun onBackPressed() {
        // When canBack refuses, the dialog's message depends on whether the paper has a paperId.
        // One callback runs the export button's flow, and the other exits through the superclass
        // without asking canBack again.
        if (model.canBack()) {
            super.onBackPressed()
        } else {
            HintDialog6(
                if (model.paperId.isNullOrEmpty()) "试卷尚未保存，是否保存" else "试卷已修改，是否保存",
                "退出后，试卷不可找回",
                "直接退出",
                "保存",
                { viewBinding.function.export.callOnClick() },
                {
                    super.onBackPressed()
                }
            ).show(supportFragmentManager)
        }

    }


    /**
     * Rebuilds papers and papersIndex side by side from the "papers" extra, so entry i of
     * papersIndex is the index of page i. A missing extra leaves both lists empty before
     * refreshIndex runs.
     */
    private fun Intent.refreshBasicData() {
        model.papers.clear()
        model.papersIndex.clear()
        this.getParcelableArrayListExtra<Paper2>("papers")?.let {
            it.forEach { paper ->
                model.papers.add(paper)
                model.papersIndex.add(paper.index)
            }
        }
        model.refreshIndex()
        viewBinding.viewPager2.adapter?.notifyDataSetChanged()
    }

    /**
     * Gives the base class the same view model this activity uses.
     */
    override fun getBaseModel(): CoreModel = model

    /**
     * 显示彩色图片
     */
    private fun selectedSource() {
        // Keeps the model flag and the adapter flag in step. The selected tab gets a white 8dp
        // rounded background and the other gets a gray one. selectedWrite below does the reverse.
        model.showColor = true
        adapter.showColor = true
        viewBinding.switchView.run {
            source.isSelected = true
            source.background = RoundRectDrawable(Color.WHITE, 8F.dp)
            write.background = RoundRectDrawable(0xFFE8E8E8.toInt(), 8F.dp)
        }
    }

    /**
     * 显示手写图片
     */
    private fun selectedWrite() {
        model.showColor = false
        adapter.showColor = false
        viewBinding.switchView.run {
            source.isSelected = false
            source.background = RoundRectDrawable(0xFFE8E8E8.toInt(), 8F.dp)
            write.background = RoundRectDrawable(Color.WHITE, 8F.dp)
        }
    }

    /**
     * 底部加载动画
     */
    var animator: ObjectAnimator? = null

    /**
     * Slides the animation view from the top of the pager to its bottom in 1 s and restarts
     * forever. With a pager 1200px tall and a view 40px tall, it moves from 0 to 1160. Cancelling
     * the old animator first fires its onAnimationEnd, which sets alpha to 0, and the alpha of 1
     * set right after makes the view visible again. Each call also starts a new poller for the
     * current page.
     */
    @SuppressLint("ObjectAnimatorBinding")
    // 执行动画的方法
    internal fun startAnimation() {
        // 初始位置
        val start = 0f

        // 计算终点位置
        val viewPager2Height = viewBinding.viewPager2.measuredHeight.toFloat()
        val animationHeight = viewBinding.animation.measuredHeight.toFloat()
        val end = (viewPager2Height - animationHeight)

        animator?.cancel()
        // 显示底部视图
        viewBinding.animation.alpha = 1f

        // 创建动画对象
        animator = ObjectAnimator.ofFloat(viewBinding.animation, "translationY", start, end).apply {
            duration = 1000
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.RESTART
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {

                }

                // An infinitely repeating animator ends only when cancelled, so this runs after
                // endAnimation or a restart and hides the view.
                override fun onAnimationEnd(animation: Animator) {
                    // 动画结束时隐藏视图
                    viewBinding.animation.alpha = 0f
                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
        }
        animator?.start()
        listenerAnimation()
    }

    // 侦听问价是否添加完毕的方法
    private fun listenerAnimation() {
        val position = viewBinding.viewPager2.currentItem
        var paper = model.papers[position]
        lifecycleScope.launch(IO) {
            // Polls the stored copy of this page every 100 ms until its binary image path is
            // filled in. The stored entry is keyed by the page's sourcePath; only that or the
            // activity's destruction ends the loop.
            while (paper.binaryPath.isEmpty()) {
                MMKVUtils.getParcelable(paper.sourcePath, Paper2::class.java)?.apply {
                    // A stored copy with a different id is ignored, so only the matching page's
                    // entry is updated.
                    if (paper.id == this.id) {
                        val old = paper
                        val stored = this
                        paper = stored
                        withContext(Dispatchers.Main) {
                            // The identity search finds the exact object captured before, so if
                            // the list was reordered or the entry replaced meanwhile, the index is
                            // -1 and the list is left alone.
                            val index = model.papers.indexOfFirst { it === old }
                            if (index >= 0) {
                                model.papers[index] = stored
                            }
                        }
                    }
                }
                if (paper.binaryPath.isEmpty()) {
                    delay(100)
                }
            }
            launch(Dispatchers.Main) {
                endAnimation()
                adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Cancelling also runs the listener's onAnimationEnd, which hides the view.
     */
    internal fun endAnimation() {
        animator?.cancel()
    }

    /**
     * Shows the loading view, then for each page in order waits first for colorPath and then for
     * binaryPath, checking every 100 ms. The listener runs on the main thread only after every
     * page has both paths, and there is no time limit.
     */
    private fun checkPaper(listener: () -> Unit) {
        showLoading2()
        GlobalScope.launch(IO) {
            model.papers.forEachIndexed { index, paper ->
                while (model.papers[index].colorPath.isEmpty()) {
                    MMKVUtils.getParcelable(paper.sourcePath, Paper2::class.java)?.apply {
                        // Unlike listenerAnimation, the stored copy replaces the entry without
                        // comparing ids, looked up by the sourcePath of the page as it was when
                        // the loop began.
                        model.papers[index] = this
                    }
                    if (model.papers[index].colorPath.isEmpty()) {
                        delay(100)
                    }
                }
                while (model.papers[index].binaryPath.isEmpty()) {
                    MMKVUtils.getParcelable(paper.sourcePath, Paper2::class.java)?.apply {
                        model.papers[index] = this
                    }
                    if (model.papers[index].binaryPath.isEmpty()) {
                        delay(100)
                    }
                }

            }
            launch(Dispatchers.Main) {
                hideLoading2()
                listener()
            }
        }
    }


}
