/*
 * Shows a paper's page images in a ViewPager2 and lets the user switch between colour,
 * black-and-white and comparison views, and crop, rotate, erase, sort, delete, import, frame
 * questions, export and save pages. Pages come either from the launching intent or from
 * PaperActivityModel.getPaper(), and the model's LiveData events (refresh, index, save,
 * uploadContent, export, retryImageProcessing) drive the screen. Processed page results are read
 * back from MMKV, keyed by each page's sourcePath, and polled every 100 ms. One poll stops the
 * processing animation for the visible page. Another, checkPaper, holds export, question framing
 * and save until every page has both colorPath and binaryPath. Child screens report back through
 * result launchers registered in onCreate, which write into model.papers before the adapter is
 * notified.
 */
package com.welvalor.qxb.activity

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.viewpager2.widget.ViewPager2
import com.actor.myandroidframework.utils.LogUtils
import com.actor.myandroidframework.utils.MMKVUtils
import com.actor.myandroidframework.utils.toaster.ToasterUtils
import com.welvalor.qxb.adapter.PictureAdapter
import com.welvalor.qxb.base.BaseActivity2
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.bean.Paper2
import com.welvalor.qxb.databinding.ActivityPaperBinding
import com.welvalor.qxb.dialog.ANGNSMDialog
import com.welvalor.qxb.dialog.HintDialog
import com.welvalor.qxb.dialog.HintDialog5
import com.welvalor.qxb.dialog.HintDialog6
import com.welvalor.qxb.dialog.PayDialog
import com.welvalor.qxb.dialog.export2.ExportDialog
import com.welvalor.qxb.mmkv.getUserVip
import com.welvalor.qxb.model.PaperActivityModel
import com.welvalor.qxb.model.SelectModel
import com.evrorel.display.extension.dp
import com.evrorel.drawable.RoundRectDrawable
import java.io.Serializable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PaperActivity : BaseActivity2<ActivityPaperBinding>() {

    //图片处理中显示的动画
    var animator: ObjectAnimator? = null
    /**
     * Coroutine polling MMKV for the visible page's result; each startAnimation replaces it, and
     * onDestroy cancels it.
     */
    private var pollJob: Job? = null
    /**
     * Registered in onCreate and launched only after checkPaper has confirmed that every page is
     * processed.
     */
    lateinit var borderResult: ActivityResultLauncher<Intent>
    /**
     * Returns both a new colorPath and a new binaryPath for the current page; a missing extra
     * becomes an empty string.
     */
    private lateinit var cropResult: ActivityResultLauncher<Intent>
    private var exportDialog: ExportDialog? = null
    /**
     * Returns only a new binaryPath; the colour image is kept from model.currentPicture.
     */
    private lateinit var rubberResult: ActivityResultLauncher<Intent>
    /**
     * Returns the reordered page list under the "picture" extra.
     */
    private lateinit var sortResult: ActivityResultLauncher<Intent>
    /**
     * Its papers list is handed to the adapter, so pages change on screen by mutating model.papers
     * and then notifying the adapter.
     */
    internal val model: PaperActivityModel by viewModels()
    private val selectModel: SelectModel by viewModels()
    /**
     * First touched by selectedSource or selectedWrite in onCreate, before it is attached to the
     * ViewPager2; both item callbacks are empty.
     */
    internal val adapter by lazy { PictureAdapter(model.papers, {}, {}) }
    /**
     * Only forwarded to Problem2Activity from the export dialog; an absent extra becomes an empty
     * string.
     */
    private var problemIds: String = ""

    /**
     * 首次刷新时跳转到传入的选中位置
     */
    private var firstSelected = true

    /**
     * A new intent rebuilds the page list from its "papers" extra without running onCreate again.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        intent ?: return
        refreshBasicData(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //清除跳转id
        MMKVUtils.putString("problem_id", "")
        // Missing string extras default to an empty string, except paperId, which stays null and
        // marks a paper that has no saved id.
        problemIds = intent.getStringExtra("problemIds") ?: ""
        model.camera = intent.getBooleanExtra("camera", false)
        model.paperId = intent.getStringExtra("paperId")
        model.paperName = intent.getStringExtra("paperName") ?: ""
        model.oldShowColor = intent.getBooleanExtra("showColor", false)
        model.preview = intent.getBooleanExtra("preview", false)
        // For VIP users the save-to-album button is hidden but still takes up layout space,
        // because isInvisible is used rather than isGone.
        if (getUserVip()) {
            viewBinding.stvSave2Album.isInvisible = true
        }
        // The starting view mode follows the showColor extra: true selects colour, false selects
        // black-and-white, and comparison mode is never the starting mode.
        if (model.oldShowColor) {
            selectedSource()
        } else {
            selectedWrite()
        }
        // Preview mode shows the shield overlay over the function bar and hides add and import.
        if (model.preview) {
            //修改底部功能条UI, 禁止交互
            viewBinding.function.run {
                shield.isVisible = true
                add.isInvisible = true
                import.isInvisible = true
            }
        }
        // New papers and camera sessions take their pages from the intent. An existing paper first
        // initialises OpenCV and then loads through getPaper. A camera session also calls getPaper
        // further down, after the intent pages are in place.
        if (model.paperId == null || model.camera) {
            refreshBasicData(intent)
        } else {
            model.initOpenCV {
                if (it) {
                    model.getPaper()
                } else {
                    ToasterUtils.warning("OpenCV已损坏，请等待程序升级")
                    // Calls the superclass directly, so the unsaved-changes dialog in this class's
                    // onBackPressed is skipped.
                    super.onBackPressed()
                }
            }
        }

        viewBinding.tvBack.setOnClickListener {
            onBackPressed()
        }

        //保存到相册
        viewBinding.stvSave2Album.setOnClickListener {
            // Each page contributes the variant the adapter is showing: colorPath in colour or
            // comparison mode, binaryPath in black-and-white. For example, three pages in colour
            // mode give three colorPaths.
            val source = arrayListOf<String>()
            model.papers.forEach {
                source.add(if (adapter.showColor) it.colorPath else it.binaryPath)
            }
            model.save(source)
        }
        model.save.observe(this) {
            HintDialog("免费次数已经使用完毕，请前往VIP充值界面进行充值。", sure = {
                startActivity(Intent(this, PayVipActivity::class.java))
            }).show(supportFragmentManager)
        }
        // Hides the loading view, redraws the pages and offers to run model.imageProcessing again.
        model.retryImageProcessing.observe(this) { paper ->
            hideLoading()
            viewBinding.viewPager2.adapter?.notifyDataSetChanged()
            HintDialog5("您刚才手机网络出现波动，\n擦除手写痕迹工作没能完成，\n您是否要重试擦除手写痕迹功能？",
                "取消", "重试", {
                    model.imageProcessing()
                }).show(supportFragmentManager)
        }
        // After a reload, a pending action continues when allowStop is false: saveType 1 opens the
        // export dialog, and any other value uploads. On the first refresh only, the pager jumps
        // to the selectedIndex extra; an exception from that jump is ignored.
        model.refresh.observe(this) {
            viewBinding.viewPager2.adapter?.notifyDataSetChanged()
            hideLoading2()
            if (!model.allowStop) {
                if (model.saveType == 1) {
                    export()
                } else {
                    model.uploadContent()
                }
            }
            try {
                if (firstSelected) {
                    firstSelected = false
                    viewBinding.viewPager2.setCurrentItem(
                        intent.getIntExtra("selectedIndex", 0)
                    )
                }
            } catch (e: Exception) {
            }
        }
        model.index.observe(this) {
            // Converts the zero-based index for display; index 0 of 4 pages shows "1/4".
            viewBinding.tvCount.text = "${it + 1}/${model.papers.size}"
        }
        // When openExport is set, the upload continues into question framing through the add
        // button; otherwise PreviewActivity opens in camera mode and this screen finishes.
        model.uploadContent.observe(this) {
            if (model.openExport) {
                viewBinding.function.add.callOnClick()
            } else {
                startActivity(
                    Intent(this, PreviewActivity::class.java)
                        .putExtra("gradeId", model.gradeId)
                        .putExtra("gradeName", model.gradeName)
                        .putExtra("subjectId", model.subjectId)
                        .putExtra("subjectName", model.subjectName)
                        .putExtra("type", 0)
                        .putExtra("paperId", model.paperId)
                        .putExtra("paperName", model.paperName)
                        .putExtra("camera", true)
                )
                finish()
            }
        }
        model.export.observe(this) {
            val fragment = PayDialog {}
            fragment.show(supportFragmentManager)
        }
        viewBinding.function.crop.setOnClickListener {
            val currentItem = viewBinding.viewPager2.currentItem
            val paper = model.papers[currentItem]
            // Cropping is refused once questions are framed on the page (border is non-empty) or
            // while its binaryPath is still empty.
            if (paper.border.isNotEmpty()) {
                ToasterUtils.warning("图片已经框选题目，不允许裁剪")
            } else if (paper.binaryPath.isEmpty()) {
                ToasterUtils.warning("正在去手写, 请稍后")
            } else {
                cropResult.launch(
                    Intent(mActivity, CropActivity::class.java)
                        .putExtra("colorPath", paper.colorPath)
                        .putExtra("binaryPath", paper.binaryPath)
                )
            }
        }
        viewBinding.function.rotate.setOnClickListener {
            val currentItem = viewBinding.viewPager2.currentItem
            val paper = model.papers[currentItem]
            val border = paper.border
            LogUtils.error("position=$currentItem")
            // Uses the same two guards as crop, then lets the model rotate its current page.
            if (border.isNotEmpty()) {
                ToasterUtils.warning("图片已经框选题目，不允许旋转")
            } else if (paper.binaryPath.isEmpty()) {
                ToasterUtils.warning("正在去手写, 请稍后")
            } else {
                model.rotateCurrentPicture()
            }
        }
        viewBinding.function.rubber.setOnClickListener {
            val currentItem = viewBinding.viewPager2.currentItem
            val paper = model.papers[currentItem]
            // Erasing needs only the processed binaryPath; framed questions do not block it.
            if (paper.binaryPath.isEmpty()) {
                ToasterUtils.warning("正在去手写, 请稍后")
            } else {
                rubberResult.launch(
                    Intent(mActivity, RubberActivity::class.java)
                        .putExtra("colorPath", paper.colorPath)
                        .putExtra("binaryPath", paper.binaryPath)
                )
            }
        }
        viewBinding.function.sort.setOnClickListener {
            // The whole list is passed as Serializable, with no check on processing state.
            sortResult.launch(
                Intent(mActivity, SortActivity::class.java)
                    .putExtra("picture", model.papers as Serializable)
            )
        }
        viewBinding.function.delete.setOnClickListener {
            HintDialog6("确认删除当前页吗?", "删除后，\n该图片不可找回", "取消", "确定", {
                // Runs only after the user confirms in the dialog.
                model.removeCurrentPicture()
            }).show(supportFragmentManager)
        }
        viewBinding.function.add.setOnClickListener {
            val currentItem = viewBinding.viewPager2.currentItem
            val paper = model.papers[currentItem]
            // The visible page must be processed first; checkPaper then waits for all pages before
            // BorderActivity receives the full list.
            if (paper.binaryPath.isEmpty()) {
                ToasterUtils.warning("正在去手写, 请稍后")
            } else {
                checkPaper {
                    borderResult.launch(
                        Intent(mActivity, BorderActivity::class.java)
                            .putParcelableArrayListExtra("papers", model.papers)
                    )
                }
            }
        }
        viewBinding.function.import.setOnClickListener {
            // At 30 or more pages, import is refused; below that, CameraActivity receives the
            // current pages.
            if (model.papers.size >= 30) {
                ToasterUtils.warning("试卷最多导入30张图片")
            } else {
                CameraActivity.start(
                    mActivity, 5, false, null, false, model.papers, null, null
                )
            }
        }
        viewBinding.function.export.setOnClickListener {
            //导出
            checkPaper {
                export()
            }
        }
        viewBinding.function.save.setOnClickListener {
            //保存
            model.showColor = viewBinding.switchView.source.isSelected
            if (model.preview) {
                onBackPressed()
            } else {
                checkPaper(PaperActivitySaveDialogShow(this))
            }
        }

        viewBinding.angnsm.setOnClickListener {
            val fragment = ANGNSMDialog {}
            fragment.show(supportFragmentManager)
        }

        //彩色, 黑白, 还原对比, 切换
        viewBinding.switchView.run {
            source.setOnClickListener {
                selectedSource()
            }
            write.setOnClickListener {
                selectedWrite()
            }
            word.setOnClickListener {
                selectedWord()
            }
        }

        //顶部显示图片预览进度
        viewBinding.viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Updating index also refreshes the counter. In comparison mode a missing wordPath is
            // converted before the redraw; in other modes, an unprocessed page restarts the
            // scanning animation.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                model.index.value = position
                if (adapter.showWord) {
                    //还原对比图未生成时先转换
                    if (model.papers[position].wordPath.isEmpty()) {
                        model.convertWord {
                            adapter.notifyDataSetChanged()
                        }
                    } else {
                        adapter.notifyDataSetChanged()
                    }
                } else {
                    adapter.notifyDataSetChanged()
                    LogUtils.error("onPageSelected: position $position")
                    if (model.papers[position].binaryPath.isEmpty()) {
                        startAnimation()
                    }
                }
            }
        })
        viewBinding.viewPager2.adapter = adapter

        // All launchers are registered in onCreate, because the Activity Result API requires
        // registration before the activity is started.
        cropResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            it.data?.run {
                val colorPath = getStringExtra("colorPath") ?: ""
                val binaryPath = getStringExtra("binaryPath") ?: ""
                model.replaceCurrentPicture(colorPath, binaryPath)
            }
        }
        rubberResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            it.data?.run {
                val currentPicture = model.currentPicture
                val binaryPath = getStringExtra("binaryPath") ?: ""
                model.replaceCurrentPicture(currentPicture, binaryPath)
            }
        }
        // Replaces the contents of the existing list instead of assigning a new one, so the
        // adapter keeps showing model.papers. The animation restarts if the page now at the
        // current position is unprocessed.
        sortResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            it.data?.run {
                getParcelableArrayListExtra<Paper2>("picture")?.run {
                    model.papers.clear()
                    forEach {
                        model.papers.add(it)
                    }
                    viewBinding.viewPager2.adapter?.notifyDataSetChanged()
                    val currentItem = viewBinding.viewPager2.currentItem
                    LogUtils.error("currentItem=$currentItem")
                    //当前图片还未去手写完成时显示动画
                    if (model.papers[currentItem].binaryPath.isEmpty()) {
                        startAnimation()
                    }
                }
            }
        }

        //框选题目回调
        borderResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            Log.i("xulindev", "onCreate: borderResult ----------------")
            result.data?.run {
                // Only a result with finish=true moves on to PreviewActivity, using the grade,
                // subject and paper extras returned by BorderActivity; any other result leaves
                // this screen as it is.
                if (getBooleanExtra("finish", false)) {
                    startActivity(
                        Intent(mActivity, PreviewActivity::class.java)
                            .putExtra("gradeId", getStringExtra("gradeId"))
                            .putExtra("gradeName", getStringExtra("gradeName"))
                            .putExtra("subjectId", getStringExtra("subjectId"))
                            .putExtra("subjectName", getStringExtra("subjectName"))
                            .putExtra("type", 0)
                            .putExtra("paperId", getStringExtra("paperId"))
                            .putExtra("paperName", getStringExtra("paperName"))
                            .putExtra("camera", true)
                    )
                    finish()
                }
            }
        }
        selectModel.refresh()
        // A camera session has already loaded the intent pages above and now also asks the model
        // for the paper.
        if (model.camera) {
            model.getPaper()
        }

        // The 500 ms delay lets the first layout pass run, since measured heights are 0 before it
        // and startAnimation would then move the bar 0 px. The page check runs on the main thread.
        if (model.papers.isNotEmpty()) {
            GlobalScope.launch(Dispatchers.IO) {
                delay(500)
                launch(Dispatchers.Main) {
                    if (model.papers[viewBinding.viewPager2.currentItem].binaryPath.isEmpty()) {
                        startAnimation()
                    }
                }
            }
        }
        Log.w("xulindev", "PaperActivity onCreate: ")
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        // Stops the MMKV polling before the views go away.
        pollJob?.cancel()
        super.onDestroy()
    }

    override fun onBackPressed() {
        // When canBack is false, the prompt depends on paperId: null or empty reads as not yet
        // saved, otherwise as modified. One callback runs the save button's handler, and the other
        // leaves through the superclass.
        if (model.canBack()) {
            super.onBackPressed()
        } else {
            val msg = if (model.paperId.isNullOrEmpty()) {
                "试卷尚未保存，是否保存"
            } else {
                "试卷已修改，是否保存"
            }
            HintDialog6(msg, "退出后，试卷不可找回", "直接退出", "保存", {
                viewBinding.function.save.callOnClick()
            }, {
                super.onBackPressed()
            }).show(supportFragmentManager)
        }
    }

    /**
     * Hands this screen's ViewModel to BaseActivity2.
     */
    override fun getBaseModel(): CoreModel {
        return model
    }

    /**
     * Clears papers and papersIndex together and refills them in the same order, so position i in
     * papersIndex holds papers[i].index. A missing extra leaves both lists empty before
     * refreshIndex runs.
     */
    private fun refreshBasicData(intent: Intent) {
        model.papers.clear()
        model.papersIndex.clear()
        intent.getParcelableArrayListExtra<Paper2>("papers")?.run {
            forEach {
                model.papers.add(it)
                model.papersIndex.add(it.index)
            }
        }
        model.refreshIndex()
        viewBinding.viewPager2.adapter?.notifyDataSetChanged()
    }

    //彩色
    private fun selectedSource() {
        // Model and adapter flags change together, and the selected toggle gets a white background
        // while the others turn grey.
        model.showColor = true
        adapter.showColor = true
        adapter.showWord = false
        viewBinding.switchView.run {
            source.isSelected = true
            source.background = RoundRectDrawable(Color.WHITE, 8f.dp)
            write.isSelected = false
            write.background = RoundRectDrawable(0xFFE8E8E8.toInt(), 8f.dp)
            word.isSelected = false
            word.background = RoundRectDrawable(0xFFE8E8E8.toInt(), 8f.dp)
        }
        adapter.notifyDataSetChanged()
    }

    //黑白
    private fun selectedWrite() {
        model.showColor = false
        adapter.showColor = false
        adapter.showWord = false
        viewBinding.switchView.run {
            source.isSelected = false
            source.background = RoundRectDrawable(0xFFE8E8E8.toInt(), 8f.dp)
            write.isSelected = true
            write.background = RoundRectDrawable(Color.WHITE, 8f.dp)
            word.isSelected = false
            word.background = RoundRectDrawable(0xFFE8E8E8.toInt(), 8f.dp)
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * Comparison mode also shows colour, with showWord on. If index has no value yet, page 0 is
     * checked, and a missing wordPath is converted before the redraw.
     */
    private fun selectedWord() {
        model.showColor = true
        adapter.showColor = true
        adapter.showWord = true
        viewBinding.switchView.run {
            source.isSelected = false
            source.background = RoundRectDrawable(0xFFE8E8E8.toInt(), 8f.dp)
            write.isSelected = false
            write.background = RoundRectDrawable(0xFFE8E8E8.toInt(), 8f.dp)
            word.isSelected = true
            word.background = RoundRectDrawable(Color.WHITE, 8f.dp)
        }
        //检查当前处理的图片是否包含还原对比
        if (model.papers[model.index.value ?: 0].wordPath.isEmpty()) {
            model.convertWord {
                adapter.notifyDataSetChanged()
            }
        } else {
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * The dialog always starts with showColor false. Continuing to shoot triggers add only when
     * model.type is 0, editing mistakes opens Problem2Activity with problemIds, and saving clicks
     * the save button.
     */
    internal fun export() {
        model.papers.forEach {
            if (it.problemIds.length > 0) {
                it.problemIds.split("*").size
            }
        }
        exportDialog = ExportDialog(0, showColor = false, papers = model.papers, kxctListener = { //继续拍
            if (model.type == 0) {
                viewBinding.function.add.callOnClick()
            }
        }, dcctListener = { //错题修改
            startActivity(
                Intent(mActivity, Problem2Activity::class.java)
                    .putExtra("problemIds", problemIds)
            )
        }, saveListener = { //试卷保存
            viewBinding.function.save.callOnClick()
        })
        exportDialog?.show(supportFragmentManager)
    }

    internal fun startAnimation() {
        // Travel distance is the pager height minus the bar height; for example, 1200 − 40 gives a
        // 1160 px sweep.
        val value =
            viewBinding.viewPager2.measuredHeight - viewBinding.animation.measuredHeight * 1.0F
        // The old animator is cancelled before alpha is set to 1, because cancelling fires
        // onAnimationEnd, which sets alpha to 0.
        animator?.cancel()
        viewBinding.animation.alpha = 1.0F
        animator = ObjectAnimator.ofFloat(viewBinding.animation, "translationY", 0.0F, value).apply {
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    viewBinding.animation.alpha = 0.0F
                }
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
            // Repeats forever with a 1000 ms sweep, so it only stops through cancel.
            duration = 1000
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            start()
        }
        listenerAnimation()
    }

    //轮询当前图片的去手写结果, 完成后结束动画
    private fun listenerAnimation() {
        pollJob?.cancel()
        // The page is chosen once, when polling starts. Swiping away does not change the target
        // until a new startAnimation replaces this job.
        pollJob = GlobalScope.launch(Dispatchers.IO) {
            val currentItem = viewBinding.viewPager2.currentItem
            var paper = model.papers[currentItem]
            while (paper.binaryPath.isEmpty()) {
                //每次从MMKV读取最新结果
                val find = MMKVUtils.getParcelable(paper.sourcePath, Paper2::class.java)
                if (find != null) {
                    // A stored copy is accepted only when its id matches the page's id. The list
                    // slot is found again by sourcePath on the main thread, because the page's
                    // position may have changed.
                    if (paper.id == find.id) {
                        paper = find
                        withContext(Dispatchers.Main) {
                            val index = model.papers.indexOfFirst { it.sourcePath == find.sourcePath }
                            if (index >= 0) {
                                model.papers[index] = find
                            }
                        }
                    }
                }
                if (paper.binaryPath.isEmpty()) {
                    delay(100)
                }
            }
            // Runs once binaryPath is filled, stopping the bar and redrawing the pages.
            launch(Dispatchers.Main) {
                endAnimation()
                adapter.notifyDataSetChanged()
            }
        }
    }

    internal fun endAnimation() {
        // Cancelling fires onAnimationEnd, which hides the bar by setting alpha to 0.
        animator?.cancel()
    }

    //等待所有图片处理完成后执行listener
    private fun checkPaper(listener: () -> Unit) {
        // The loading view stays up until every page is ready.
        showLoading2()
        GlobalScope.launch(Dispatchers.IO) {
            // Pages are checked in order, first for colorPath and then for binaryPath, and any
            // stored copy replaces the slot without an id check. For example, if page 2 becomes
            // ready after 300 ms, it is polled about three times.
            model.papers.forEachIndexed { index, paper ->
                while (model.papers[index].colorPath.isEmpty()) {
                    val find = MMKVUtils.getParcelable(paper.sourcePath, Paper2::class.java)
                    if (find != null) {
                        model.papers[index] = find
                    }
                    if (model.papers[index].colorPath.isEmpty()) {
                        delay(100)
                    }
                }
                while (model.papers[index].binaryPath.isEmpty()) {
                    val find = MMKVUtils.getParcelable(paper.sourcePath, Paper2::class.java)
                    if (find != null) {
                        model.papers[index] = find
                    }
                    if (model.papers[index].binaryPath.isEmpty()) {
                        delay(100)
                    }
                }
            }
            // The callback runs once, on the main thread, after all pages pass both checks.
            launch(Dispatchers.Main) {
                hideLoading2()
                listener()
            }
        }
    }
}
