/*
 * Shows a paper's page images in a swipeable pager and lets the user crop, rotate, erase, reorder,
 * delete, import, export and save them, with page state held in NoteActivityModel. Pages come from
 * the launching Intent, or from model.getPaper once OpenCV loads, and the model's LiveData then
 * drives the pager, the page counter and navigation. Crop, rotate, rubber, export and save first
 * pass through checkPaper, which polls MMKV until every page has both a color and a binary image.
 * A scan animation runs over a page whose binary image is not ready, and listenerAnimation stops
 * it once polling finds that image.
 */
package com.welvalor.qxb.activity

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.actor.myandroidframework.utils.MMKVUtils
import com.actor.myandroidframework.utils.toaster.ToasterUtils
import com.welvalor.qxb.adapter.PictureAdapter
import com.welvalor.qxb.base.BaseActivity
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.bean.Paper2
import com.welvalor.qxb.container.NoteActivityContainer
import com.welvalor.qxb.dialog.ANGNSMDialog
import com.welvalor.qxb.dialog.HintDialog6
import com.welvalor.qxb.dialog.PayDialog
import com.welvalor.qxb.dialog.SaveDialog4
import com.welvalor.qxb.dialog.export2.ExportDialog
import com.welvalor.qxb.model.NoteActivityModel
import com.welvalor.qxb.model.SelectModel
import com.evrorel.display.extension.dp
import com.evrorel.drawable.RoundRectDrawable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NoteActivity : BaseActivity() {
    private val noteContainer by lazy { NoteActivityContainer(this) }
    private val model: NoteActivityModel by viewModels()
    private val selectModel: SelectModel by viewModels()
    /**
     * The adapter is handed the model's own papers list, so the code below edits that list in
     * place and then notifies the adapter.
     */
    private val adapter by lazy { PictureAdapter(model.papers, {}, {}) }

    /**
     * Ensures the selectedIndex extra is applied only on the first refreshPaper emission, not on
     * later refreshes.
     */
    private var firstSelected = true
    /**
     * These launchers are assigned near the end of onCreate, yet click listeners set earlier can
     * use them because no click can arrive before onCreate returns.
     */
    lateinit var rubberResult: ActivityResultLauncher<Intent>
    lateinit var cropResult: ActivityResultLauncher<Intent>
    private lateinit var sortResult: ActivityResultLauncher<Intent>

    override fun getStatusBarView(): View = noteContainer.statusBar
    override fun getContainer(): View = noteContainer
    override fun getBaseModel(): CoreModel = model

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        intent?.let { refreshBasicData(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The showColor extra picks which switch tab starts selected, which also sets
        // model.showColor and adapter.showColor.
        model.camera = intent.getBooleanExtra("camera", false)
        model.paperId = intent.getStringExtra("paperId")
        model.oldShowColor = intent.getBooleanExtra("showColor", false)
        if (model.oldShowColor) selectedSource() else selectedWrite()
        // With no paperId, or when coming from the camera, pages are read from the Intent;
        // otherwise OpenCV must load first, and on failure the screen warns and exits through the
        // default back handling, skipping this class's confirmation dialog.
        if (model.paperId == null || model.camera) refreshBasicData(intent)
        else model.initOpenCV {
            if (it) model.getPaper()
            else {
                ToasterUtils.warning("OpenCV已损坏，请等待程序升级")
                super.onBackPressed()
            }
        }
        noteContainer.back.setOnClickListener { onBackPressed() }
        model.refresh.observe(this) { noteContainer.content.adapter?.notifyDataSetChanged() }
        model.refreshPaper.observe(this) {
            noteContainer.content.adapter?.notifyDataSetChanged()
            try {
                if (firstSelected) {
                    firstSelected = false
                    // Falls back to page 0 when the extra is absent.
                    noteContainer.content.setCurrentItem(intent.getIntExtra("selectedIndex", 0))
                }
            } catch (error: Exception) {
            }
        }
        // The counter is one-based, so index 0 of 5 pages reads "1/5".
        model.index.observe(this) { noteContainer.count.text = "${it + 1}/" + model.papers.size }
        model.uploadContent.observe(this) {
            // After an upload, either the add button's click handler is re-run or PreviewActivity
            // opens with the paper's grade, subject and name and type 1, and this screen finishes.
            if (model.openExport) noteContainer.function.add.callOnClick()
            else startActivity(Intent(this, PreviewActivity::class.java).putExtra("gradeId", model.gradeId).putExtra("gradeName", model.gradeName).putExtra("subjectId", model.subjectId).putExtra("subjectName", model.subjectName).putExtra("type", 1).putExtra("paperId", model.paperId).putExtra("paperName", model.paperName)).also { finish() }
        }
        noteContainer.function.also { function ->
            function.crop.setOnClickListener { checkPaper {
                val picture = model.papers[model.index.value ?: 0]
                // Pages that already have question borders cannot be cropped or rotated.
                if (picture.border.isNotEmpty()) ToasterUtils.warning("图片已经框选题目，不允许裁剪")
                else cropResult.launch(Intent(mActivity, CropActivity::class.java).putExtra("colorPath", picture.colorPath).putExtra("binaryPath", picture.binaryPath))
            } }
            function.rotate.setOnClickListener { checkPaper {
                val picture = model.papers[model.index.value ?: 0]
                if (picture.border.isNotEmpty()) ToasterUtils.warning("图片已经框选题目，不允许旋转")
                else model.rotateCurrentPicture()
            } }
            function.rubber.setOnClickListener { checkPaper {
                val picture = model.papers[model.index.value ?: 0]
                rubberResult.launch(Intent(mActivity, RubberActivity::class.java).putExtra("colorPath", picture.colorPath).putExtra("binaryPath", picture.binaryPath))
            } }
            // Sort receives the whole page list, and sortResult replaces it with the returned
            // order.
            function.sort.setOnClickListener { sortResult.launch(Intent(mActivity, SortActivity::class.java).putExtra("picture", model.papers)) }
            function.delete.setOnClickListener { HintDialog6(text = "确认删除当前页吗？", sure = {
                if (model.papers.size == 1) ToasterUtils.warning("最少保留一张图片")
                else model.removeCurrentPicture()
            }).show(supportFragmentManager) }
            function.import.setOnClickListener {
                // The cap counts existing pages, so with 30 already loaded the import is refused
                // and with 29 it is allowed.
                if (model.papers.size >= 30) ToasterUtils.warning("试卷最多导入30张图片")
                else CameraActivity.start(mActivity, 3, false, null, false, model.papers)
            }
            function.export.setOnClickListener { checkPaper {
                model.export {
                    var count = 0
                    // Counts problems as the number of "*"-separated ids per page, so "a*b*c" adds
                    // 3 and an empty string adds nothing.
                    model.papers.forEach { if(it.problemIds.isNotEmpty()) count += it.problemIds.split("*").size }
                    ExportDialog(count, false, true, model.papers, {
                        if (model.type == 0) startActivity(Intent(mActivity, PaperActivity::class.java).putExtra("paperId", model.paperId).putExtra("preview", true))
                    }, { function.add.callOnClick() }).show(supportFragmentManager)
                }
            } }
            function.save.setOnClickListener { noteContainer.save.callOnClick() }
        }
        noteContainer.also { container ->
            container.save.setOnClickListener {
                // The switch state is copied into the model before the wait, so the upload uses
                // the tab shown when save was pressed.
                model.showColor = this.noteContainer.switch.source.isSelected
                checkPaper {
                    // A paper with no id yet asks for its details first, and an existing paper
                    // uploads at once.
                    if (model.paperId.isNullOrEmpty()) SaveDialog4("", {}, {
                        // text is "paperName,gradeId,subjectId,gradeName,subjectName"
                        it.split(",").also { strings ->
                            model.paperName = strings[0]
                            model.gradeId = strings[1]
                            model.subjectId = strings[2]
                            model.gradeName = strings[3]
                            model.subjectName = strings[4]
                            model.uploadContent()
                        }
                    }).show(this.supportFragmentManager)
                    else model.uploadContent()
                } }
            container.angnsm.setOnClickListener { ANGNSMDialog{ }.show(supportFragmentManager) }
            container.switch.also { switch ->
                switch.source.setOnClickListener {
                    selectedSource()
                    adapter.notifyDataSetChanged()
                }
                switch.write.setOnClickListener {
                    selectedWrite()
                    adapter.notifyDataSetChanged()
                }
            }
            container.content.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Publishing the position updates the counter and the current-page index that
                    // the crop, rotate, rubber and delete actions read.
                    model.index.value = position
                    adapter.notifyDataSetChanged()
                    // Position 0 never starts the animation here; other pages start it only while
                    // their binary image is missing.
                    if (position > 0 && model.papers[position].binaryPath.isEmpty()) startAnimation()
                }
            })
            container.content.adapter = adapter
        }
        cropResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            result?.data?.also {
                // A result with no data, such as a cancelled crop, leaves the page unchanged;
                // otherwise both image paths are replaced.
                model.replaceCurrentPicture(it.getStringExtra("colorPath") ?: "", it.getStringExtra("binaryPath") ?: "")
            }
        }
        rubberResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            result?.data?.also {
                // The rubber only edits the binary image, so the color path stays
                // model.currentPicture.
                model.replaceCurrentPicture(model.currentPicture, it.getStringExtra("binaryPath") ?: "")
            }
        }
        sortResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            result?.data?.also { intent ->
                intent.getParcelableArrayListExtra<Paper2>("picture")?.also {
                    // Clearing and refilling keeps the same list object that the adapter was given
                    // instead of assigning a new one.
                    model.papers.apply {
                        clear()
                        it.forEach { picture -> add(picture) }
                    }
                    noteContainer.content.adapter?.notifyDataSetChanged()
                }
            }
        }
        model.export.observe(this) {
            PayDialog { }.show(supportFragmentManager)
        }
        selectModel.refresh()
        if (model.camera) model.getPaper()
        // Starts the scan animation 500 ms after creation when pages exist.
        if (model.papers.isNotEmpty()) GlobalScope.launch(Dispatchers.IO) {
            delay(500)
            launch(Dispatchers.Main) { startAnimation() }
        }
    }

    /**
     * When the model reports that leaving is not free, a dialog asks first, and only one of its
     * two callbacks goes back.
     */
    override fun onBackPressed() =
        if (model.canBack()) super.onBackPressed()
        else HintDialog6("是否确认重新上传图片", "重传后，当前结果不可找回", "确认", "取消", {}, { super.onBackPressed() }).show(supportFragmentManager)

    private fun refreshBasicData(intent: Intent) {
        // Both lists are cleared and refilled in the same order, so papersIndex[i] is the index of
        // papers[i]; a missing extra leaves both empty.
        model.papers.clear()
        model.papersIndex.clear()
        intent.getParcelableArrayListExtra<Paper2>("papers")?.also { papers ->
            papers.forEach {
                model.papers += it
                model.papersIndex += it.index
            }
        }
        model.refreshIndex()
        noteContainer.content.adapter?.notifyDataSetChanged()
    }

    /**
     * selectedSource and selectedWrite keep the model, the adapter and the switch in agreement:
     * the chosen tab gets a white 8dp rounded background and the other the fixed non-white one.
     */
    private fun selectedSource() {
        model.showColor = true
        adapter.showColor = true
        noteContainer.switch.also { switch ->
            switch.source.isSelected = true
            switch.source.background = RoundRectDrawable(Color.WHITE, 8f.dp)
            switch.write.background = RoundRectDrawable(0xFFE8E8E8.toInt(), 8f.dp)
        }
    }

    private fun selectedWrite() {
        model.showColor = false
        adapter.showColor = false
        noteContainer.switch.also { switch ->
            switch.source.isSelected = false
            switch.source.background = RoundRectDrawable(0xFFE8E8E8.toInt(), 8f.dp)
            switch.write.background = RoundRectDrawable(Color.WHITE, 8f.dp)
        }
    }

    /**
     * Only one animator is tracked, so starting a new scan cancels the previous one.
     */
    var animator: ObjectAnimator? = null

    fun startAnimation() {
        // Heights are read at call time, so a pager 1000 px tall and an overlay 40 px tall give a
        // 960 px sweep, while before layout both are 0 and the overlay does not move.
        val distance = (noteContainer.content.measuredHeight - noteContainer.animation.measuredHeight) * 1f
        animator?.cancel()
        // Alpha is restored because ending the previous animation set it to 0.
        noteContainer.animation.alpha = 1f
        animator = ObjectAnimator.ofFloat(noteContainer.animation, "translationY", 0f, distance).apply {
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {}
                // Cancelling an Android animator also calls onAnimationEnd, so endAnimation hides
                // the overlay even though the sweep repeats without end.
                override fun onAnimationEnd(animator: Animator) { noteContainer.animation.alpha = 0f }
                override fun onAnimationCancel(animator: Animator) {}
                override fun onAnimationRepeat(animator: Animator) {}
            })
            duration = 1000
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.RESTART
            start()
        }
        listenerAnimation()
    }

    // Polls the stored paper until its binary image is ready, then stops the scan animation
    private fun listenerAnimation() {
        lifecycleScope.launch(Dispatchers.IO) {
            // The page is captured at start, so a later swipe does not change which page is
            // polled.
            val index = noteContainer.content.currentItem
            var picture = model.papers[index]
            while (picture.binaryPath.isEmpty()) {
                MMKVUtils.getParcelable(picture.sourcePath, Paper2::class.java)?.also { newPicture ->
                    if (picture.id == newPicture.id) {
                        val sourcePath = picture.sourcePath
                        picture = newPicture
                        // Written on the main thread, and only while the captured index still
                        // holds this page.
                        withContext(Dispatchers.Main) {
                            if (model.papers.getOrNull(index)?.sourcePath == sourcePath) model.papers[index] = newPicture
                        }
                    }
                }
                // Polls every 100 ms until the binary image path is filled.
                if (picture.binaryPath.isEmpty()) delay(100)
            }
            launch(Dispatchers.Main) {
                // Stopping the animator hides the overlay, and the refresh shows the finished
                // image.
                endAnimation()
                adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Cancelling leaves the animator object in place, and startAnimation replaces it.
     */
    fun endAnimation() { animator?.cancel() }

    // Waits until every paper has both its color and binary image before running the listener
    private fun checkPaper(listener: () -> Unit) {
        // The loading view stays until every page is ready, and the listener then runs on the main
        // thread.
        showLoading2()
        GlobalScope.launch(Dispatchers.IO) {
            model.papers.also { papers ->
                papers.indices.forEach { index ->
                    var picture = papers[index]
                    // Pages are checked one at a time, color image first and then binary image,
                    // each polled every 100 ms.
                    while (papers[index].colorPath.isEmpty()) {
                        MMKVUtils.getParcelable(picture.sourcePath, Paper2::class.java)?.also { papers[index] = it }
                        if (papers[index].colorPath.isEmpty()) delay(100)
                    }
                    while (papers[index].binaryPath.isEmpty()) {
                        MMKVUtils.getParcelable(picture.sourcePath, Paper2::class.java)?.also { papers[index] = it }
                        if (papers[index].binaryPath.isEmpty()) delay(100)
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
