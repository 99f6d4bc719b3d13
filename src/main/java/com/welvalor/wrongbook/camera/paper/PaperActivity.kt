/*
 * Shows a set of page images in a swipeable pager and lets the user crop, rotate, erase, reorder,
 * delete, add, save and export them. The page list lives in model.papers, which the adapter is
 * built from; every edit mutates that list through the model and then refreshes the pager. Crop,
 * rubber and sort run as child activities whose results flow back through three result launchers.
 * On start, either pages are built from the intent's comma-separated picture paths or, when a
 * paperId is given, model.getPaper() runs once OpenCV has initialised. Saving triggers
 * uploadContent, whose observer then either continues into export or closes the screen.
 */
package com.welvalor.wrongbook.camera.paper

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.welvalor.wrongbook.camera.camera.CameraActivity
import com.welvalor.wrongbook.camera.paper.adapter.PictureAdapter
import com.welvalor.wrongbook.camera.paper.bean.Paper
import com.welvalor.wrongbook.camera.paper.crop.CropActivity
import com.welvalor.wrongbook.camera.paper.export.ExportDialog
import com.welvalor.wrongbook.camera.paper.hint.HintDialog
import com.welvalor.wrongbook.camera.paper.rubber.RubberActivity
import com.welvalor.wrongbook.camera.paper.save.SaveDialog
import com.welvalor.wrongbook.camera.paper.sort.SortActivity
import com.welvalor.wrongbook.core.base.Activity
import com.welvalor.wrongbook.core.extension.toastWarning
import com.evrorel.display.extension.dp
import com.evrorel.drawable.RoundRectDrawable
import java.io.Serializable

class PaperActivity : Activity() {

    private val containerView by lazy { Container(this) }

    private val model: Model by viewModels()

    /**
     * Built from model.papers; code that changes that list calls notifyDataSetChanged afterwards
     * so the pager redraws.
     */
    private val adapter by lazy { PictureAdapter(model.papers) }

    /**
     * Assigned near the end of onCreate; their click listeners can only fire after onCreate
     * returns, so they are set by then.
     */
    private lateinit var cropResult: ActivityResultLauncher<Intent>
    private lateinit var rubberResult: ActivityResultLauncher<Intent>
    private lateinit var sortResult: ActivityResultLauncher<Intent>

    override fun getStatusBarView(): View = containerView.statusBar

    override fun getContainer(): View = containerView

    override fun getBaseModel(): Model = model

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Appends the new intent's pages to the existing list rather than replacing it.
        intent?.let { refreshBasicData(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        model.paperId = intent.getStringExtra("paperId")
        model.paperName = intent.getStringExtra("paperName") ?: ""
        model.oldShowColor = intent.getBooleanExtra("showColor", false)
        // This first touch of adapter creates it, so the colour mode is set on model and adapter
        // before any page is bound.
        if (model.oldShowColor) {
            selectedSource()
        } else {
            selectedWrite()
        }
        // No paperId means a new paper made from picture paths; otherwise the existing paper is
        // opened once OpenCV is ready.
        if (model.paperId == null) {
            refreshBasicData(intent)
        } else {
            model.initOpenCV {
                if (it) model.getPaper() else {
                    toastWarning("OpenCV已损坏，请等待程序升级")
                    // Calls the superclass directly, skipping this class's unsaved-changes prompt.
                    super.onBackPressed()
                }
            }
        }
        containerView.back.setOnClickListener {
            onBackPressed()
        }
        model.refresh.observe(this) {
            containerView.content.adapter?.notifyDataSetChanged()
        }
        model.index.observe(this) {
            // Shown 1-based: index 0 of 3 pages reads "1/3".
            containerView.count.text = "${it + 1}/${model.papers.size}"
        }
        model.uploadContent.observe(this) {
            // openExport is set only by the export button when saving had to come first, so export
            // resumes after the upload.
            if (model.openExport) {
                containerView.function.export.callOnClick()
            } else {
                super.onBackPressed()
            }
        }
        containerView.function.apply {
            crop.setOnClickListener {
                cropResult.launch(Intent(this@PaperActivity, CropActivity::class.java).putExtra("picture", model.currentPicture))
            }
            rotate.setOnClickListener {
                model.rotateCurrentPicture()
            }
            rubber.setOnClickListener {
                rubberResult.launch(Intent(this@PaperActivity, RubberActivity::class.java).putExtra("picture", model.currentPicture))
            }
            sort.setOnClickListener {
                sortResult.launch(Intent(this@PaperActivity, SortActivity::class.java).putExtra("picture", model.papers as Serializable))
            }
            delete.setOnClickListener {
                HintDialog("确认删除当前页吗？", onOkClick = {
                    if (model.papers.size == 1) {
                        toastWarning("最少保留一张图片")
                    } else {
                        model.removeCurrentPicture()
                    }
                }).show(supportFragmentManager, HintDialog::class.java.name)
            }
            export.setOnClickListener {
                // A paper with no id and no export permission is saved first; the uploadContent
                // observer then reopens export.
                if ((model.paperId.isNullOrEmpty() && !model.canExport)) {
                    model.openExport = true
                    save.callOnClick()
                } else {
                    // The source button's selected state tells the export dialog whether to use
                    // the colour mode.
                    ExportDialog.show(supportFragmentManager, containerView.switch.source.isSelected, model.papers)
                }
            }
            import.setOnClickListener {
                startActivity(Intent(this@PaperActivity, CameraActivity::class.java).putExtra("mode", 1))
            }
            save.setOnClickListener {
                SaveDialog.show(supportFragmentManager, model.paperName) {
                    // The save callback passes name and subject id joined by a comma; part 0
                    // becomes the name and part 1 the subject id.
                    it.split(",").apply {
                        model.paperName = get(0)
                        model.setSubjectId(get(1))
                    }
                    model.uploadContent()
                }
            }
        }
        containerView.switch.apply {
            source.setOnClickListener {
                selectedSource()
                adapter.notifyDataSetChanged()
            }
            write.setOnClickListener {
                selectedWrite()
                adapter.notifyDataSetChanged()
            }
        }
        containerView.content.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Keeps model.index on the visible page so rotate, delete, crop and rubber act on
                // what the user sees.
                model.index.value = position
            }
        })
        containerView.content.adapter = adapter
        cropResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Crop and rubber both return the edited image path under "picture"; a result without
            // data leaves the page unchanged.
            it.data?.getStringExtra("picture")?.let { path ->
                model.replaceCurrentPicture(path)
            }
        }
        rubberResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            it.data?.getStringExtra("picture")?.let { path ->
                model.replaceCurrentPicture(path)
            }
        }
        sortResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            it.data?.getParcelableArrayListExtra<Paper>("picture")?.let { papers ->
                model.papers.clear()
                papers.forEach { p -> model.papers.add(p) }
                containerView.content.adapter?.notifyDataSetChanged()
            }
        }
    }

    override fun onBackPressed() {
        // When the model reports unsaved changes, a dialog offers to save or leave without saving.
        if (model.canBack()) {
            super.onBackPressed()
        } else {
            // An empty paperId means the paper was never saved; otherwise it exists but was
            // modified.
            HintDialog(msg = if (model.paperId.isNullOrEmpty()) "试卷尚未保存，是否保存" else "试卷已修改，是否保存", cancel = "直接退出", ok = "保存", onOkClick = {
                containerView.function.save.callOnClick()
            }, onCancelClick = {
                super.onBackPressed()
            }).show(supportFragmentManager, HintDialog::class.java.name)
        }
    }

    /**
     * Each comma-separated path becomes a Paper whose number is its position in the list: with 2
     * pages and "a,b", they get 2 and 3, also added to papersIndex. A missing extra splits to one
     * empty path, which still adds one page.
     */
    private fun refreshBasicData(intent: Intent) {
        (intent.getStringExtra("picture") ?: "").split(",").forEach {
            val size = model.papers.size
            model.papers.add(Paper(it, "", size))
            model.papersIndex.add(size)
        }
        model.refreshIndex()
        containerView.content.adapter?.notifyDataSetChanged()
        model.initOpenCV {
            if (it) {
                // Once OpenCV loads, model.binaryPicture runs on model.needBinaryPath; if loading
                // fails, the screen closes.
                model.binaryPicture(model.needBinaryPath)
            } else {
                toastWarning("OpenCV已损坏，请等待程序升级")
                super.onBackPressed()
            }
        }
    }

    /**
     * Source and write form a two-part toggle: the active half gets a blue fill and white text,
     * the other grey with dark text. Each radius array rounds exactly the positions the other
     * leaves square.
     */
    private fun selectedSource() {
        model.setShowColor(true)
        adapter.setShowColor(true)
        containerView.switch.apply {
            source.isSelected = true
            source.setTextColor(0xFFFFFFFF.toInt())
            source.background = RoundRectDrawable(
                0xFF296CD6.toInt(),
                floatArrayOf(29f.dp, 29f.dp, 0f, 0f, 0f, 0f, 29f.dp, 29f.dp)
            )
            write.setTextColor(0xFF666666.toInt())
            write.background = RoundRectDrawable(
                0xFFCCCCCC.toInt(),
                floatArrayOf(0f, 0f, 29f.dp, 29f.dp, 29f.dp, 29f.dp, 0f, 0f)
            )
        }
    }

    /**
     * Mirror of selectedSource; clearing source.isSelected is what makes export use the non-colour
     * mode.
     */
    private fun selectedWrite() {
        model.setShowColor(false)
        adapter.setShowColor(false)
        containerView.switch.apply {
            source.isSelected = false
            source.setTextColor(0xFF666666.toInt())
            source.background = RoundRectDrawable(
                0xFFCCCCCC.toInt(),
                floatArrayOf(29f.dp, 29f.dp, 0f, 0f, 0f, 0f, 29f.dp, 29f.dp)
            )
            write.setTextColor(0xFFFFFFFF.toInt())
            write.background = RoundRectDrawable(
                0xFF296CD6.toInt(),
                floatArrayOf(0f, 0f, 29f.dp, 29f.dp, 29f.dp, 29f.dp, 0f, 0f)
            )
        }
    }

}
