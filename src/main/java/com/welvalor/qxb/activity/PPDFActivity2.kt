/*
 * Shows a paper's pages as swipeable pictures and offers tools to crop, rotate, erase, sort,
 * delete, import and export them, with a toggle between color and binary views. The pages live in
 * the view model's papers list, which the adapter shares. The activity fills that list from intent
 * extras, changes it through model calls or activity results, and then refreshes the adapter.
 * While a page's binaryPath is empty, a scan bar sweeps over it and a coroutine polls MMKV by
 * sourcePath until a record with a binaryPath arrives. Saving waits the same way for every page's
 * color and binary paths before export runs.
 */
package com.welvalor.qxb.activity

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Intent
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
import com.welvalor.qxb.container.PPDFActivity2Container
import com.welvalor.qxb.dialog.ANGNSMDialog
import com.welvalor.qxb.dialog.HintDialog6
import com.welvalor.qxb.dialog.PayDialog
import com.welvalor.qxb.dialog.export3.ExportDialog
import com.welvalor.qxb.model.PPDFActivity2Model
import com.welvalor.qxb.model.SelectModel
import com.welvalor.qxb.request.AddMaterialDetailRequest
import com.evrorel.display.extension.dp
import com.evrorel.drawable.RoundRectDrawable
import java.io.Serializable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PPDFActivity2 : BaseActivity() {

    /**
     * Built on first access, so the first use of any view reference inflates the whole page
     * container.
     */
    private val pageContainer by lazy { PPDFActivity2Container(this) }

    internal val model by viewModels<PPDFActivity2Model>()

    private val selectModel by viewModels<SelectModel>()

    /**
     * Holds model.papers itself rather than a copy, so in-place edits to that list appear after
     * the next notifyDataSetChanged.
     */
    internal val adapter by lazy { PictureAdapter(model.papers, {}, {}) }

    /**
     * Only one sweep animator is kept: startAnimation cancels the previous one before it replaces
     * this field.
     */
    var animator: ObjectAnimator? = null

    /**
     * These four launchers are assigned later in onCreate but before the activity starts, as
     * registerForActivityResult requires. The click listeners only read them when tapped, which
     * happens after assignment.
     */
    private lateinit var borderResult: ActivityResultLauncher<Intent>

    private lateinit var cropResult: ActivityResultLauncher<Intent>

    private lateinit var rubberResult: ActivityResultLauncher<Intent>

    private lateinit var sortResult: ActivityResultLauncher<Intent>

    /**
     * Only the pages are reloaded from the new intent; paperId, name and the other extras keep
     * their onCreate values.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        intent?.let { refreshBasicData(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        model.paperId = intent.getStringExtra("paperId")
        model.paperName = intent.getStringExtra("paperName") ?: ""
        model.oldShowColor = intent.getBooleanExtra("showColor", true)
        model.preview = intent.getBooleanExtra("preview", false)

        model.materialId = intent.getStringExtra("materialId")

        val locationId = intent.getStringExtra("locationId")

        val themeId = intent.getStringExtra("themeId")

        val genreId = intent.getStringExtra("genreId")

        val customId = intent.getStringExtra("customId")

        val remark = intent.getStringExtra("remark")

        // The material fields come from optional extras and start with an empty list; remark is
        // read again when the preview opens.
        model.materialDetail = AddMaterialDetailRequest(customId, genreId, locationId, remark, themeId, arrayListOf())

        // The showColor extra defaults to true, so with no extra the color side of the toggle is
        // selected.
        if (model.oldShowColor) {
            selectedSource()
        } else {
            selectedWrite()
        }

        // Pages are read from the intent's papers extra only when no paperId was passed.
        if (model.paperId == null) {
            refreshBasicData(intent)
        }

        pageContainer.back.setOnClickListener { onBackPressed() }

        model.refresh.observe(this) {
            pageContainer.content.adapter?.notifyDataSetChanged()
        }

        // The counter is 1-based: index 0 of 3 pages shows "1/3".
        model.index.observe(this) {
            pageContainer.count.text = "${it + 1}/${model.papers.size}"
        }

        // With openExport set, this fires the add button's listener. Otherwise it opens
        // PreviewActivity2 with the emitted value as id, but only when there is no materialId. In
        // both materialId cases the screen then closes.
        model.uploadContent.observe(this) {
            if (model.openExport) {
                pageContainer.function.add.callOnClick()
            } else {
                if (model.materialId.isNullOrEmpty()) {
                    startActivity(
                        Intent(this, PreviewActivity2::class.java)
                            .putExtra("id", it)
                            .putExtra("remark", model.materialDetail?.remark ?: "")
                    )
                }

                finish()
            }
        }

        model.export.observe(this) {
            PayDialog {}.show(supportFragmentManager)
        }

        pageContainer.angnsm.setOnClickListener {
            ANGNSMDialog{}.show(supportFragmentManager)
        }

        pageContainer.function.let {
            it.crop.setOnClickListener {
                // A null index falls back to the first page.
                val index = model.index.value ?: 0
                model.papers[index].border

                val paper = model.papers[index]

                cropResult.launch(
                    Intent(mActivity, CropActivity::class.java)
                        .putExtra("colorPath", paper.colorPath)
                        .putExtra("binaryPath", paper.binaryPath)
                )
            }

            it.rotate.setOnClickListener {
                model.papers[model.index.value ?: 0].border

                model.rotateCurrentPicture()
            }

            // The eraser works on the current page, and its result only replaces colorPath; see
            // rubberResult.
            it.rubber.setOnClickListener {
                val paper = model.papers[model.index.value ?: 0]

                rubberResult.launch(
                    Intent(mActivity, RubberActivity::class.java)
                        .putExtra("colorPath", paper.colorPath)
                        .putExtra("binaryPath", paper.binaryPath)
                )
            }

            // The whole list goes to the sort screen, and sortResult replaces it with whatever
            // order comes back.
            it.sort.setOnClickListener {
                val i = Intent(mActivity, SortActivity2::class.java)
                i.putExtra("picture", model.papers as Serializable)
                sortResult.launch(i)
            }

            it.delete.setOnClickListener {
                HintDialog6(text = "确认删除当前页吗？", sure = {

                    if (model.papers.size == 1) {
                        ToasterUtils.warning("最少保留一张图片")
                    } else {
                        model.removeCurrentPicture()
                    }

                }).show(supportFragmentManager)
            }

            it.add.setOnClickListener {
            }
            //导入图片
            it.import.setOnClickListener {
                // Import is capped at 30 pages: with 30 already present, the camera does not open.
                if (model.papers.size >= 30) {
                    ToasterUtils.warning("试卷最多导入30张图片")
                    return@setOnClickListener
                }

                CameraActivity.start(mActivity, 4,
                    papers = model.papers,
                )
            }

            // Export waits until checkPaper has filled every page's paths. The model's export
            // callback then opens the dialog, and exiting that dialog closes this screen.
            it.save.setOnClickListener {
                checkPaper{
                    model.export{
                        val exportDialog = ExportDialog(
                            count = 0,
                            showColor = true,
                            papers = model.papers,
                            kxctListener = {},
                            dcctListener = {},
                            exitListener = {finish()}
                        )
                        exportDialog.show(supportFragmentManager)
                    }
                }
            }
        }

        // Each toggle updates the model and adapter flags and restyles both buttons, then redraws
        // the pages.
        pageContainer.switch.let {
            it.source.setOnClickListener {
                selectedSource()
                adapter.notifyDataSetChanged()
            }

            it.write.setOnClickListener {
                selectedWrite()
                adapter.notifyDataSetChanged()
            }
        }

        // Each swipe stores the new index and redraws. The scan bar restarts only for a page after
        // the first whose binaryPath is still empty; the first page gets its sweep from the
        // delayed start at the end of onCreate.
        pageContainer.content.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

                model.index.value = position
                adapter.notifyDataSetChanged()

                if (position > 0 && model.papers[position].binaryPath.isEmpty()) {
                    startAnimation()
                }
            }
        })

        pageContainer.content.adapter = adapter

        // Both paths come back from cropping; a missing extra becomes "" and is stored as such on
        // the current page.
        cropResult =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                it.data?.let {
                    val colorPath = it.getStringExtra("colorPath") ?: ""
                    val binaryPath = it.getStringExtra("binaryPath") ?: ""
                    model.replaceCurrentPicture(colorPath, binaryPath)
                }
            }

        // The binary path is copied from the current page, so only the color image changes.
        rubberResult =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                it.data?.let {
                    val colorPath = it.getStringExtra("colorPath") ?: ""
                    val binaryPath = model.papers[model.index.value ?: 0].binaryPath
                    model.replaceCurrentPicture(colorPath, binaryPath)
                }
            }

        // A returned list replaces the pages in place, so the adapter's shared reference stays
        // valid. An export flag of true then triggers the save button.
        sortResult =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                it.data?.getParcelableArrayListExtra<Paper2>("picture")?.let {
                    model.papers.clear()
                    model.papers.addAll(it)
                    pageContainer.content.adapter?.notifyDataSetChanged()
                }

                if (it.data?.getBooleanExtra("export", false) == true) {
                    pageContainer.function.save.callOnClick()
                }
            }

        selectModel.refresh()

        // startAnimation reads measured heights, which are zero before layout. The 500 ms delay
        // moves the start past the first layout pass before it hops to the main thread.
        if (model.papers.isNotEmpty()) {
            GlobalScope.launch(Dispatchers.IO){
                delay(500)
                launch(Dispatchers.Main){
                    startAnimation()
                }
            }
        }
    }

    /**
     * When the model refuses to go back, a confirm dialog appears; its second callback performs
     * the real back navigation.
     */
    override fun onBackPressed() {
        if (model.canBack()) {
            super.onBackPressed()
        } else {
            HintDialog6("是否确认重新上传图片", "重传后，当前结果不可找回", "确认", "取消"
                , {}, {super.onBackPressed()}).show(supportFragmentManager)
        }
    }

    override fun getStatusBarView(): View = pageContainer.statusBar

    override fun getContainer(): View = pageContainer

    override fun getBaseModel(): CoreModel = model

    /**
     * Clears both lists, then copies each Paper2 and its index in order. A missing papers extra
     * leaves both lists empty before refreshIndex runs.
     */
    private fun refreshBasicData(intent: Intent) {
        model.papers.clear()
        model.papersIndex.clear()

        intent.getParcelableArrayListExtra<Paper2>("papers")?.let {
            it.forEach {
                model.papers.add(it)
                model.papersIndex.add(it.index)
            }
        }

        model.refreshIndex()

        pageContainer.content.adapter?.notifyDataSetChanged()
    }

    /**
     * Sets the flag in both the model and the adapter. The caller must notify the adapter for the
     * pages to redraw.
     */
    private fun selectedSource() {
        model.showColor = true
        adapter.showColor = true

        pageContainer.switch.let {
            it.source.isSelected = true
            it.source.setTextColor(0xFFFFFFFF.toInt())
            // The selected side is filled blue and rounded on its outer corners; the other side is
            // gray with the mirrored corners.
            it.source.background = RoundRectDrawable(0xFF055FFD.toInt(), 29f.dp, 29f.dp, 0f, 0f, 0f, 0f, 29f.dp, 29f.dp)

            it.write.setTextColor(0xFF666666.toInt())
            it.write.background = RoundRectDrawable(0xFFCCCCCC.toInt(), 0f, 0f, 29f.dp, 29f.dp, 29f.dp, 29f.dp, 0f, 0f)
        }
    }

    private fun selectedWrite() {
        model.showColor = false
        adapter.showColor = false

        pageContainer.switch.let {
            it.source.isSelected = false
            it.source.setTextColor(0xFF666666.toInt())
            it.source.background = RoundRectDrawable(0xFFCCCCCC.toInt(), 29f.dp, 29f.dp, 0f, 0f, 0f, 0f, 29f.dp, 29f.dp)

            it.write.setTextColor(0xFFFFFFFF.toInt())
            it.write.background = RoundRectDrawable(0xFF055FFD.toInt(), 0f, 0f, 29f.dp, 29f.dp, 29f.dp, 29f.dp, 0f, 0f)
        }
    }

    /**
     * Sweeps animation_2 from the top of the pager to its bottom edge, for example 0 to 980 px
     * when the pager is 1000 px tall and the bar 20 px. Each sweep takes one second and repeats
     * until cancelled.
     */
    internal fun startAnimation() {
        val endY = pageContainer.content.measuredHeight - pageContainer.animation_2.measuredHeight * 1.0f

        animator?.cancel()
        pageContainer.animation_2.alpha = 1f
        animator = ObjectAnimator.ofFloat(pageContainer.animation_2, "translationY", 0f, endY).apply {
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}

                // Cancelling an Android animator also fires onAnimationEnd, so endAnimation hides
                // the bar through this callback.
                override fun onAnimationEnd(animation: Animator) {
                    pageContainer.animation_2.alpha = 0f
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}
            })

            duration = 1000
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.RESTART

            start()
        }

        // Each start launches its own polling coroutine for the page shown at that moment.
        listenerAnimation()
    }

    /**
     * Polls storage every 100 ms until the page shown at launch has a binaryPath, then stops the
     * scan animation. Storage is keyed by sourcePath, and a stored record is taken only when its
     * id matches. A record is written back to the page with the same id, wherever it now sits,
     * even if the user swipes away meanwhile. If binaryPath never fills, the loop runs until the
     * screen is destroyed.
     */
    private fun listenerAnimation() {
        lifecycleScope.launch(Dispatchers.IO) {

            val index = pageContainer.content.currentItem

            var paper2 = model.papers[index]

            while (paper2.binaryPath.isEmpty()) {
                val parcelable = MMKVUtils.getParcelable(paper2.sourcePath, Paper2::class.java)
                parcelable?.let {
                    if (paper2.id == it.id) {
                        paper2 = it

                        withContext(Dispatchers.Main) {
                            val current = model.papers.indexOfFirst { p -> p.id == it.id }
                            if (current >= 0) {
                                model.papers[current] = it
                            }
                        }
                    }
                }

                if (paper2.binaryPath.isEmpty()) {
                    delay(100)
                }
            }

            // The animator and adapter belong to the main thread, so stopping and redrawing switch
            // back to it.
            launch(Dispatchers.Main) {
                endAnimation()
                adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Cancelling triggers the end listener, which hides the scan bar.
     */
    internal fun endAnimation() {
        animator?.cancel()
    }

    /**
     * Shows a loading view, then walks the pages in order. For each page it polls MMKV every 100
     * ms by the page's sourcePath from loop start, first until colorPath is set and then until
     * binaryPath is. Finally it hides the loading view and runs the listener on the main thread.
     * Any page whose paths never fill keeps the loop running.
     */
    private fun checkPaper(listener: () -> Unit) {
        showLoading2()

        GlobalScope.launch(Dispatchers.IO) {
            for ((index, paper1) in model.papers.withIndex()) {
                while (model.papers[index].colorPath.isEmpty()) {
                    MMKVUtils.getParcelable(paper1.sourcePath, Paper2::class.java)?.let {
                        // The stored record replaces the entry at this position without the id
                        // check that listenerAnimation makes.
                        model.papers[index] = it
                    }

                    if (model.papers[index].colorPath.isEmpty()) {
                        delay(100)
                    }
                }

                while (model.papers[index].binaryPath.isEmpty()) {
                    MMKVUtils.getParcelable(paper1.sourcePath, Paper2::class.java)?.let {
                        model.papers[index] = it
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
