/*
 * Shows a multi-page homework paper in a ViewPager2 and lets the user crop, rotate, erase,
 * reorder, delete, import, export and save its pages, in either color or binary form. The page
 * list lives in model.papers and is the same list PictureAdapter displays, so every change to it
 * is followed by notifyDataSetChanged; model.index holds the current page. A page's binary image
 * may still be produced elsewhere: startAnimation runs a scanning bar while listenerAnimation
 * polls MMKV, keyed by sourcePath, until binaryPath is filled. checkPaper waits the same way for
 * every page before export or save runs.
 */
package com.welvalor.qxb.activity

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.actor.myandroidframework.utils.MMKVUtils
import com.actor.myandroidframework.utils.toaster.ToasterUtils
import com.welvalor.qxb.adapter.PictureAdapter
import com.welvalor.qxb.base.BaseActivity
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.bean.Paper2
import com.welvalor.qxb.container.HomeworkActivityContainer
import com.welvalor.qxb.dialog.ANGNSMDialog
import com.welvalor.qxb.dialog.HintDialog6
import com.welvalor.qxb.dialog.PayDialog
import com.welvalor.qxb.dialog.export2.ExportDialog
import com.welvalor.qxb.model.HomeworkActivityModel
import com.welvalor.qxb.model.SelectModel
import com.evrorel.display.extension.dp
import com.evrorel.drawable.RoundRectDrawable
import java.io.Serializable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HomeworkActivity : BaseActivity() {

    private val homeworkContainer by lazy { HomeworkActivityContainer(this) }
    private val model by viewModels<HomeworkActivityModel>()
    private val selectModel by viewModels<SelectModel>()
    /**
     * The adapter holds model.papers itself rather than a copy, and its two callbacks do nothing.
     */
    private val adapter by lazy { PictureAdapter(model.papers, {}, {}) }

    var animator: ObjectAnimator? = null //等待二值图生成时的扫描动画

    /**
     * All three launchers are registered inside onCreate, before the activity starts, as the
     * Activity Result API requires.
     */
    private lateinit var cropResult: ActivityResultLauncher<Intent> //裁剪
    private lateinit var rubberResult: ActivityResultLauncher<Intent> //橡皮擦
    private lateinit var sortResult: ActivityResultLauncher<Intent> //排序

    override fun getStatusBarView() = homeworkContainer.statusBar

    override fun getContainer(): View = homeworkContainer

    override fun getBaseModel(): CoreModel = model

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        model.camera = intent.getBooleanExtra("camera", false)
        model.paperId = intent.getStringExtra("paperId")
        model.oldShowColor = intent.getBooleanExtra("showColor", false)
        // The display mode starts from the showColor extra; this first call also builds the lazy
        // adapter.
        if (model.oldShowColor) selectedSource() else selectedWrite()
        // With no paperId, or when pages come from the camera, the pages in the intent are shown.
        // Otherwise the stored paper is loaded once OpenCV is ready; if OpenCV fails,
        // super.onBackPressed leaves without the discard prompt in this class's onBackPressed.
        if (model.paperId == null || model.camera) {
            refreshBasicData(intent)
        } else {
            model.initOpenCV {
                if (it) {
                    model.getPaper()
                } else {
                    ToasterUtils.warning("OpenCV已损坏，请等待程序升级")
                    super.onBackPressed()
                }
            }
        }
        homeworkContainer.back.setOnClickListener { onBackPressed() }
        model.refresh.observe(this) { homeworkContainer.content.adapter?.notifyDataSetChanged() }
        model.refreshPaper.observe(this) { homeworkContainer.content.adapter?.notifyDataSetChanged() }
        // The label is one-based, so index 0 of 3 pages reads "1/3".
        model.index.observe(this) { homeworkContainer.count.text = "${it + 1}/${model.papers.size}" }
        // When openExport is set, the add button is clicked again; otherwise the paper metadata
        // goes to PreviewActivity with type 1 and this screen finishes.
        model.uploadContent.observe(this) {
            if (model.openExport) {
                homeworkContainer.function.add.callOnClick()
            } else {
                startActivity(Intent(this, PreviewActivity::class.java).apply {
                    putExtra("gradeId", model.gradeId)
                    putExtra("gradeName", model.gradeName)
                    putExtra("subjectId", model.subjectId)
                    putExtra("subjectName", model.subjectName)
                    putExtra("type", 1)
                    putExtra("paperId", model.paperId)
                    putExtra("paperName", model.paperName)
                })
                finish()
            }
        }
        //功能区域
        homeworkContainer.function.apply {
            crop.setOnClickListener {
                // A page with a non-empty border cannot be cropped; while model.index has no
                // value, page 0 is used.
                if (model.papers[model.index.value ?: 0].border.isNotEmpty()) {
                    ToasterUtils.warning("图片已经框选题目，不允许裁剪")
                    return@setOnClickListener
                }
                val picture = model.papers[model.index.value ?: 0]
                cropResult.launch(Intent(mActivity, CropActivity::class.java).apply {
                    putExtra("colorPath", picture.colorPath)
                    putExtra("binaryPath", picture.binaryPath)
                })
            }
            rotate.setOnClickListener {
                if (model.papers[model.index.value ?: 0].border.isNotEmpty()) {
                    ToasterUtils.warning("图片已经框选题目，不允许旋转")
                    return@setOnClickListener
                }
                model.rotateCurrentPicture()
            }
            rubber.setOnClickListener {
                val picture = model.papers[model.index.value ?: 0]
                rubberResult.launch(Intent(mActivity, RubberActivity::class.java).apply {
                    putExtra("colorPath", picture.colorPath)
                    putExtra("binaryPath", picture.binaryPath)
                })
            }
            // The whole list is sent as Serializable; sortResult reads the reordered list back
            // under the same "picture" key.
            sort.setOnClickListener { sortResult.launch(Intent(mActivity, SortActivity::class.java).putExtra("picture", model.papers as Serializable)) }
            // The last remaining page cannot be deleted.
            delete.setOnClickListener { HintDialog6(text = "确认删除当前页吗？", sure = { if (model.papers.size == 1) ToasterUtils.warning("最少保留一张图片") else model.removeCurrentPicture() }).show(supportFragmentManager) }
            // Importing stops at 30 pages; CameraActivity gets mode 3 and the current pages.
            `import`.setOnClickListener { if (model.papers.size >= 30) ToasterUtils.warning("试卷最多导入30张图片") else CameraActivity.start(mActivity, 3, papers = model.papers) }
            export.setOnClickListener {
                // Export runs only after checkPaper has filled both image paths on every page.
                checkPaper {
                    model.export {
                        //统计所有图片中已框选的题目数
                        var count = 0
                        // problemIds is split on "*", so "a*b*c" adds 3. Empty strings are
                        // skipped, since splitting "" would still give one element.
                        model.papers.forEach { if (it.problemIds.isNotEmpty()) count += it.problemIds.split("*").size }
                        // The preview callback opens PaperActivity only when model.type is 0.
                        ExportDialog(count, false, true, model.papers, { if (model.type == 0) startActivity(Intent(mActivity, PaperActivity::class.java).putExtra("paperId", model.paperId).putExtra("preview", true)) }, { add.callOnClick() }).show(supportFragmentManager)
                    }
                }
            }
            save.setOnClickListener { homeworkContainer.save.callOnClick() }
        }
        //保存区域
        homeworkContainer.save.setOnClickListener {
            // The switch state is copied into the model before saving; the paths themselves are
            // chosen by adapter.showColor, which selectedSource and selectedWrite keep equal to
            // it.
            model.showColor = homeworkContainer.switch.source.isSelected
            checkPaper {
                val paths = arrayListOf<String>()
                model.papers.forEach { if (adapter.showColor) paths.add(it.colorPath) else paths.add(it.binaryPath) }
                // After saving, the dialog's two callbacks either leave directly or reopen
                // CameraActivity in mode 7 and finish.
                model.save(paths) {
                    HintDialog6(
                        "作业已保存到相册", "您可从相册选取图片来上交作业", "继续拍摄", "确定退出",
                        { super.onBackPressed() },
                        { CameraActivity.start(mActivity, 7); finish() }
                    ).show(supportFragmentManager)
                }
            }
        }
        homeworkContainer.angnsm.setOnClickListener { ANGNSMDialog { }.show(supportFragmentManager) }
        //切换区域
        homeworkContainer.switch.apply {
            source.setOnClickListener { selectedSource(); adapter.notifyDataSetChanged() }
            write.setOnClickListener { selectedWrite(); adapter.notifyDataSetChanged() }
        }
        //内容区域
        homeworkContainer.content.apply {
            // Selecting a page updates the index and redraws. The scan starts only for pages after
            // the first whose binary image is missing; page 0 gets the delayed start at the end of
            // onCreate.
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    model.index.value = position
                    this@HomeworkActivity.adapter.notifyDataSetChanged()
                    if (position > 0 && model.papers[position].binaryPath.isEmpty()) startAnimation()
                }
            })
            this.adapter = this@HomeworkActivity.adapter
        }
        // Both paths are replaced, and a missing extra becomes an empty string.
        cropResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            val data = it.data ?: return@registerForActivityResult
            val colorPath = data.getStringExtra("colorPath").orEmpty()
            val binaryPath = data.getStringExtra("binaryPath").orEmpty()
            model.replaceCurrentPicture(colorPath, binaryPath)
        }
        // The eraser edits only the binary image, so the current color path is kept.
        rubberResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            val data = it.data ?: return@registerForActivityResult
            val colorPath = model.getCurrentPicture()
            val binaryPath = data.getStringExtra("binaryPath").orEmpty()
            model.replaceCurrentPicture(colorPath, binaryPath)
        }
        sortResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            val data = it.data ?: return@registerForActivityResult
            // A null list leaves the pages unchanged.
            val pictures = data.getParcelableArrayListExtra<Paper2>("picture")
            if (pictures != null) {
                model.papers.clear()
                model.papers.addAll(pictures)
                homeworkContainer.content.adapter?.notifyDataSetChanged()
            }
        }
        model.export.observe(this) { PayDialog { }.show(supportFragmentManager) }
        selectModel.refresh()
        if (model.camera) model.getPaper()
        // startAnimation reads measured heights, which are zero before layout; waiting 500 ms lets
        // the pager lay out first, and the animation itself starts on the main thread.
        if (model.papers.isNotEmpty()) GlobalScope.launch(Dispatchers.IO) { delay(500);launch(Dispatchers.Main) { startAnimation() } }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (intent != null) refreshBasicData(intent)
    }

    override fun onBackPressed() {
        // If model.canBack refuses, a dialog asks before the current homework is thrown away.
        if (model.canBack()) {
            super.onBackPressed() //直接返回
        } else {
            HintDialog6("是否确定重新拍摄", "重拍后，当前作业将不可找回", "确认", "取消", {}, { super.onBackPressed() }).show(supportFragmentManager) //返回并舍弃
        }
    }

    /**
     * Rebuilds papers and papersIndex in step from the intent's "papers" list; a missing extra
     * leaves both empty before refreshIndex runs.
     */
    private fun refreshBasicData(intent: Intent) {
        model.papers.clear()
        model.papersIndex.clear()
        (intent.getParcelableArrayListExtra<Paper2>("papers"))?.forEach {
            model.papers.add(it)
            model.papersIndex.add(it.index)
        }
        model.refreshIndex()
        homeworkContainer.content.adapter?.notifyDataSetChanged()
    }

    /**
     * Keeps the model flag, the adapter flag and the switch selection in agreement; the chosen tab
     * gets a white background and the other gets 0xFFE8E8E8.
     */
    private fun selectedSource() {
        model.showColor = true
        adapter.showColor = true
        homeworkContainer.switch.apply {
            source.isSelected = true
            source.background = RoundRectDrawable(0xFFFFFFFF.toInt(), 8f.dp)
            write.background = RoundRectDrawable(0xFFE8E8E8.toInt(), 8f.dp)
        }
    }

    private fun selectedWrite() {
        model.showColor = false
        adapter.showColor = false
        homeworkContainer.switch.apply {
            source.isSelected = false
            source.background = RoundRectDrawable(0xFFE8E8E8.toInt(), 8f.dp)
            write.background = RoundRectDrawable(0xFFFFFFFF.toInt(), 8f.dp)
        }
    }

    private fun startAnimation() {
        // The travel is content height minus bar height, so the bar sweeps from the top to the
        // bottom edge: a 1200 px pager with a 40 px bar moves 1160 px.
        val height = homeworkContainer.content.measuredHeight - homeworkContainer.animation.measuredHeight * 1f
        // Any running scan is cancelled before a new one replaces it.
        animator?.cancel()
        homeworkContainer.animation.alpha = 1f
        animator = ObjectAnimator.ofFloat(homeworkContainer.animation, "translationY", 0f, height).apply {
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) = Unit
                override fun onAnimationRepeat(animation: Animator) = Unit
                override fun onAnimationCancel(animation: Animator) = Unit
                // The animation repeats forever, so it only ends through cancel, which also calls
                // onAnimationEnd; that is where the bar is hidden.
                override fun onAnimationEnd(animation: Animator) {
                    homeworkContainer.animation.alpha = 0f
                }
            })
            duration = 1000
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            start()
        }
        listenerAnimation()
    }

    /**
     * Polls every 100 ms on the IO dispatcher until the chosen page has a binary path. A stored
     * Paper2 is accepted only when its id matches.
     */
    private fun listenerAnimation() {
        GlobalScope.launch(Dispatchers.IO) {
            // The page index is read once to pick the page; the result is written back on the main
            // thread to the page with the same id.
            val index = homeworkContainer.content.currentItem
            var picture = model.papers[index]
            while (picture.binaryPath.isEmpty()) {
                val result = MMKVUtils.getParcelable(picture.sourcePath, Paper2::class.java)
                if (result != null && picture.id == result.id) {
                    picture = result
                    withContext(Dispatchers.Main) {
                        // The page is looked up again by id, because the list may have been
                        // reordered or shortened since polling began.
                        val current = model.papers.indexOfFirst { it.id == result.id }
                        if (current >= 0) model.papers[current] = result
                    }
                }
                if (picture.binaryPath.isEmpty()) delay(100)
            }
            // Stops the scan and redraws the page with its new binary image.
            launch(Dispatchers.Main) { endAnimation();adapter.notifyDataSetChanged() }
        }
    }

    private fun endAnimation() {
        animator?.cancel()
    }

    /**
     * Shows a loading state, then on the IO dispatcher waits for each page in turn, color path
     * first and then binary path, replacing the entry with the copy stored in MMKV under that
     * page's sourcePath. The listener runs on the main thread after loading is hidden.
     */
    private fun checkPaper(listener: () -> Unit) {
        showLoading2()
        GlobalScope.launch(Dispatchers.IO) {
            model.papers.forEachIndexed { index, picture ->
                while (model.papers[index].colorPath.isEmpty()) {
                    (MMKVUtils.getParcelable(picture.sourcePath, Paper2::class.java))?.let { model.papers[index] = it }
                    if (model.papers[index].colorPath.isEmpty()) delay(100)
                }
                while (model.papers[index].binaryPath.isEmpty()) {
                    (MMKVUtils.getParcelable(picture.sourcePath, Paper2::class.java))?.let { model.papers[index] = it }
                    if (model.papers[index].binaryPath.isEmpty()) delay(100)
                }
            }
            launch(Dispatchers.Main) {
                hideLoading2()
                listener()
            }
        }
    }

}
