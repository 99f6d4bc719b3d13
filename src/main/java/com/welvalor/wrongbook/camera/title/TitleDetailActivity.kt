/*
 * Builds a detail screen for problems recognized from a captured picture. initContent seeds the
 * view model from intent extras (source picture, paths, and parallel problem, answer and secId
 * lists) and pages through one SourceFragment plus one IdentifyFragment per problem in a
 * ViewPager2. The write, source and identify tabs, the label list and the pager are kept in step
 * through refreshLabel and model.selectedIndex. Up to three source thumbnails are shown, and
 * onNewIntent appends another picture to every per-picture list. LiveData in the model (repeat,
 * rotate, rotateSource) drives the dialogs and picture refreshes.
 */
package com.welvalor.wrongbook.camera.title

import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.activity.viewModels
import androidx.viewpager2.widget.ViewPager2

import com.welvalor.wrongbook.camera.title.adapter.ContentAdapter
import com.welvalor.wrongbook.camera.title.adapter.LabelAdapter
import com.welvalor.wrongbook.camera.title.adapter.bean.Problem
import com.welvalor.wrongbook.camera.title.dialog.LabelDialog
import com.welvalor.wrongbook.camera.title.fragment.identify.IdentifyFragment
import com.welvalor.wrongbook.camera.title.fragment.source.SourceFragment
import com.welvalor.wrongbook.core.base.Activity
import com.welvalor.wrongbook.core.base.Fragment
import com.welvalor.wrongbook.core.dialog.help.HelpDialog
import com.welvalor.wrongbook.core.extension.select
import com.welvalor.wrongbook.core.extension.setPath
import com.welvalor.wrongbook.core.hint.HintDialog
import com.welvalor.wrongbook.core.input.InputDialog
import com.welvalor.wrongbook.core.picture.preview.PreviewActivity
import com.welvalor.wrongbook.core.view.LongPressView
import com.evrorel.display.extension.dp

/**
 * Because the model outlives a configuration change, the orientation toggle can recreate this
 * activity without losing the problems already built.
 */
class TitleDetailActivity : Activity() {

    /**
     * Model state survives recreation, so onCreate and initContent use an empty sourcePath to tell
     * a first launch from a restart after an orientation change.
     */
    private val model: Model by viewModels()
    /**
     * Created on first access; getContainer and getStatusBarView both return parts of this same
     * instance.
     */
    val containerLayout: Container by lazy { Container(this) }

    /**
     * Holds one fragment per entry of model.problems, in the same order, and is rebuilt on every
     * onCreate because each recreated activity starts with an empty list.
     */
    private val contents = ArrayList<Fragment>()

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // When an existing instance receives a new intent, the picture is appended to the current
        // problems instead of reseeding them.
        intent?.let { refreshContent(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(null)
        Log.i("devlog", "onCreate: 1 ")
        // The activity is forced to portrait only on first creation; after a recreation the
        // orientation chosen with the toggle is kept.
        if (model.sourcePath.isEmpty()) {
            model.screenOrientation = false
            Log.i("devlog", "onCreate: 2 ${model.screenOrientation}")
            requestedOrientation =
                if (!model.screenOrientation) ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                else ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
        // The toggle's selected state is restored from the model, because each branch below
        // records the chosen orientation there before requestedOrientation changes.
        containerLayout.screen.isSelected = model.screenOrientation
        containerLayout.screen.setOnClickListener {
            requestedOrientation = if (containerLayout.screen.select()) {
                model.screenOrientation = true
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            } else {
                model.screenOrientation = false
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        }
        containerLayout.help.setOnClickListener {
            HelpDialog.show(supportFragmentManager, com.welvalor.wrongbook.core.R.raw.video_save)
        }
        initListener()
        initContent(intent)
    }

    /**
     * Every parallel list in the model grows by one entry per picture. Each problem also gets the
     * new path, the source path and a rotation of 0, so that its own per-picture lists stay
     * aligned with model.sourcePath. A 1000x1500 picture stores 720F.dp * 1500 / 1000, which is
     * 1.5 times 720F.dp, as its thumbnail height.
     */
    private fun refreshContent(intent: Intent) {
        val sourcePath = intent.getStringExtra("sourcePath") ?: ""
        model.sourcePath.add(sourcePath)
        model.sourcePicture.add(sourcePath)
        val bitmap = BitmapFactory.decodeFile(sourcePath)
        val bitmapW = bitmap.width
        val bitmapH = bitmap.height
        model.sourcePictureHeight.add((720F.dp * bitmapH / bitmapW).toInt())
        val path = intent.getStringExtra("path") ?: ""
        model.path.add(path)
        model.rotateSourceDegree.add(0F)
        model.problems.forEach {
            it.problemPath.add(path)
            it.oldProblemPath.add(sourcePath)
            it.degree.add(0F)
        }
        // refreshContentPicture handles only one to three pictures, so a fourth append leaves the
        // thumbnail visibility as it was.
        refreshContentPicture()
        refreshSource()
    }

    private fun initContent(intent: Intent) {
        if (model.sourcePath.isEmpty()) {
            val sourcePath = intent.getStringExtra("sourcePath") ?: ""
            model.sourcePath.add(sourcePath)
            model.sourcePicture.add(sourcePath)
            val bitmap = BitmapFactory.decodeFile(sourcePath)
            val bitmapW = bitmap.width
            val bitmapH = bitmap.height
            model.sourcePictureHeight.add((720F.dp * bitmapH / bitmapW).toInt())
            val path = intent.getStringExtra("path") ?: ""
            model.path.add(path)
            // The three lists are read as parallel arrays, and answers and secIds are indexed by
            // position in problems.
            val problems = intent.getStringArrayListExtra("problems") ?: arrayListOf()
            val answers = intent.getStringArrayListExtra("answers") ?: arrayListOf()
            val secIds = intent.getStringArrayListExtra("secId") ?: arrayListOf()
            model.problems.clear()
            // Recognized problems get ids from 1 upward, type 1 and their zero-based position as
            // the title string.
            for (i in problems.indices) {
                model.problems.add(
                    setProblem(i + 1, 1, secIds[i], i.toString(), problems[i], answers[i], path, sourcePath, false)
                )
            }
            // Index 0 is still the first recognized problem at this point. It gets a fixed title
            // before the original-picture page is inserted in front of it using that problem's
            // secId and text, which means at least one problem is expected in the intent.
            model.problems[0].title = "\u8bc6\u522b"
            model.problems[0].like = 0
            val secId = model.problems[0].secId
            val problem = model.problems[0].problem
            // The original picture is kept as the first page
            model.problems.add(0, setProblem(0, 0, secId, "\u539f\u56fe", problem, "", path, sourcePath, true))
        }
        // The write and source tabs reflect page 0's showOldProblemPicture flag, which survives
        // recreation in the model.
        containerLayout.content.apply {
            if (model.problems[0].showOldProblemPicture) {
                sourceLabel.isSelected = true
                writeLabel.isSelected = false
            } else {
                writeLabel.isSelected = true
                sourceLabel.isSelected = false
            }
        }
        refreshLabel(0)
        // Page 0 is always the source page and every later page shows a recognized problem,
        // matching the order of model.problems.
        model.problems.forEachIndexed { index, problem ->
            if (index == 0) {
                contents.add(SourceFragment(problem))
            } else {
                contents.add(IdentifyFragment(problem))
            }
        }
        containerLayout.content.content.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback(){
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Label and tab clicks call refreshLabel before changing currentItem, so this
                // check skips the work they have already done and reacts only to swipes. Positions
                // above 1 have their tabs cleared inside refreshLabel.
                if (model.selectedIndex != position) {
                    containerLayout.content.apply {
                        if (position == 0) {
                            writeLabel.isSelected = !model.problems[0].showOldProblemPicture
                            sourceLabel.isSelected = model.problems[0].showOldProblemPicture
                            identifyLabel.isSelected = false
                        } else if (position == 1) {
                            writeLabel.isSelected = false
                            sourceLabel.isSelected = false
                            identifyLabel.isSelected = true
                        }
                    }
                    refreshLabel(position)
                    containerLayout.content.label.smoothScrollToPosition(position)
                }
            }
        })
        // A size of 2 means the original page plus a single recognized problem, which the tabs
        // already cover, so the label list is hidden.
        if (model.problems.size == 2) {
            containerLayout.content.label.visibility = View.GONE
        } else {
            containerLayout.content.label.visibility = View.VISIBLE
        }
        // The adapter receives the same list that refreshLabel updates, so notifyDataSetChanged
        // there redraws the selection.
        containerLayout.content.label.adapter = LabelAdapter(model.problems) {
            refreshLabel(it.index)
            containerLayout.content.content.currentItem = it.index
        }
        containerLayout.content.content.adapter = ContentAdapter(contents, this)
        refreshContentPicture()
        refreshSource()
    }

    /**
     * Wraps the Problem constructor: each Problem starts with one-element lists holding path and
     * sourcePath, and the remaining positional arguments are fixed null or false values.
     */
    private fun setProblem(
        id : Int, type : Int, secId : String, title : String, problem : String, answer: String, path : String, sourcePath : String, showOldPicture : Boolean
    ): Problem {
        return Problem(
            id, type, secId, title, problem, arrayListOf(path), null, arrayListOf(sourcePath), null, false, answer, null,
            null, null, null, false, null, null, null, null, null, false, showOldPicture
        )
    }

    /**
     * A visible thumbnail count of 1, 2 or 3 follows model.sourcePath.size. Hidden pictures use
     * GONE while their Look views use INVISIBLE, so those views still take up layout space.
     */
    fun refreshContentPicture() {
        when (model.sourcePath.size) {
            1 -> {
                containerLayout.content.apply {
                    picture.visibility = View.VISIBLE
                    pictureLook.visibility = View.VISIBLE
                    picture2.visibility = View.GONE
                    picture2Look.visibility = View.INVISIBLE
                    picture3.visibility = View.GONE
                    picture3Look.visibility = View.INVISIBLE
                }
            }
            2 -> {
                containerLayout.content.apply {
                    picture.visibility = View.VISIBLE
                    pictureLook.visibility = View.VISIBLE
                    picture2.visibility = View.VISIBLE
                    picture2Look.visibility = View.VISIBLE
                    picture3.visibility = View.GONE
                    picture3Look.visibility = View.INVISIBLE
                }
            }
            3 -> {
                containerLayout.content.apply {
                    picture.visibility = View.VISIBLE
                    pictureLook.visibility = View.VISIBLE
                    picture2.visibility = View.VISIBLE
                    picture2Look.visibility = View.VISIBLE
                    picture3.visibility = View.VISIBLE
                    picture3Look.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun initListener() {
        containerLayout.back.setOnClickListener {
            onBackPressed()
        }
        // repeat works as a one-shot event. It is reset to 0 before handling so that a
        // re-delivered value after recreation does not reopen a dialog. A value of 1 asks before
        // repeating an entry and 2 opens the label dialog.
        model.repeat.observe(this) {
            if (it != 0) {
                model.repeat.value = 0
                when (it) {
                    1 -> {
                        showHint()
                    }
                    2 -> {
                        showLabel()
                    }
                }
            }
        }
        // rotateSourceCan is consumed here, so each armed change causes one refresh, and only
        // while the source page is showing.
        model.rotateSource.observe(this) {
            if (model.rotateSourceCan) {
                model.rotateSourceCan = false
                if (containerLayout.content.content.currentItem == 0) {
                    refreshSource()
                }
            }
        }
        model.rotate.observe(this) {
            if (model.rotateCan) {
                model.rotateCan = false
                // The source fragment redraws through a direct onResume call, and only when it is
                // the visible page.
                if (containerLayout.content.content.currentItem == 0) {
                    val fragment = contents[0]
                    if (fragment is SourceFragment) {
                        fragment.onResume()
                    }
                }
            }
        }
        containerLayout.content.apply {
            writeLabel.setOnClickListener {
                // Repeated clicks on the tab that is already active on page 0 are ignored.
                if (model.selectedIndex == 0 && !model.problems[0].showOldProblemPicture) return@setOnClickListener
                writeLabel.isSelected = true
                sourceLabel.isSelected = false
                identifyLabel.isSelected = false
                // The flag is stored on page 0's problem for tab restoration and also posted
                // through the model's LiveData for observers of showOldProblemPicture.
                model.problems[0].showOldProblemPicture = false
                refreshLabel(0)
                containerLayout.content.content.currentItem = 0
                model.showOldProblemPicture.value = false
            }
            sourceLabel.setOnClickListener {
                if (model.selectedIndex == 0 && model.problems[0].showOldProblemPicture) return@setOnClickListener
                writeLabel.isSelected = false
                sourceLabel.isSelected = true
                identifyLabel.isSelected = false
                model.problems[0].showOldProblemPicture = true
                refreshLabel(0)
                containerLayout.content.content.currentItem = 0
                model.showOldProblemPicture.value = true
            }
            identifyLabel.setOnClickListener {
                // Page 1 is the first recognized problem, so the identify tab does nothing while
                // it is already selected.
                if (model.selectedIndex == 1) return@setOnClickListener
                writeLabel.isSelected = false
                sourceLabel.isSelected = false
                identifyLabel.isSelected = true
                refreshLabel(1)
                containerLayout.content.content.currentItem = 1
            }
            // Each thumbnail opens the preview for its own index in sourcePicture;
            // refreshContentPicture keeps missing indexes hidden.
            picture.setOnClickListener {
                PreviewActivity.loadPicture(this@TitleDetailActivity, model.sourcePicture[0])
            }
            picture2.setOnClickListener {
                PreviewActivity.loadPicture(this@TitleDetailActivity, model.sourcePicture[1])
            }
            picture3.setOnClickListener {
                PreviewActivity.loadPicture(this@TitleDetailActivity, model.sourcePicture[2])
            }
            // All rotation controls act on picture index 0. A long press starts a repeating
            // rotation job kept in the model, and releasing cancels that job and clears its
            // reference so the next press starts fresh.
            rotate.apply {
                rotate.setOnClickListener {
                    model.rotate(0, 90f)
                }
                rotateRight.setLongClickListener(object : LongPressView.OnLongClickListener {
                    override fun rotateStart() {
                        model.rotateRight(0)
                    }
                    override fun rotateEnd() {
                        model.rotateRightLaunch?.cancel()
                        model.rotateRightLaunch = null
                    }
                })
                rotateLeft.setLongClickListener(object : LongPressView.OnLongClickListener {
                    override fun rotateStart() {
                        model.rotateLeft(0)
                    }
                    override fun rotateEnd() {
                        model.rotateLeftLaunch?.cancel()
                        model.rotateLeftLaunch = null
                    }
                })
            }
        }
        containerLayout.sure.setOnClickListener {
            // The problem text on the selected page is checked by the model, and the outcome comes
            // back through repeat.
            model.problemRepeat(model.problems[model.selectedIndex].problem)
        }
    }

    /**
     * Each thumbnail that exists gets its height set before its path, and indexes beyond
     * sourcePath.size are left untouched.
     */
    fun refreshSource() {
        if (model.sourcePath.size > 0) {
            containerLayout.content.pictureHeight = model.sourcePictureHeight[0]
            containerLayout.content.picture.setPath(model.sourcePicture[0])
        }
        if (model.sourcePath.size > 1) {
            containerLayout.content.picture2Height = model.sourcePictureHeight[1]
            containerLayout.content.picture2.setPath(model.sourcePicture[1])
        }
        if (model.sourcePath.size > 2) {
            containerLayout.content.picture3Height = model.sourcePictureHeight[2]
            containerLayout.content.picture3.setPath(model.sourcePicture[2])
        }
    }

    override fun getStatusBarView(): View {
        return containerLayout.statusBar
    }

    override fun getContainer(): View {
        return containerLayout
    }

    override fun getBaseModel(): com.welvalor.wrongbook.core.base.Model {
        return model
    }

    private fun showLabel() {
        LabelDialog().show(supportFragmentManager, LabelDialog::class.java.name)
    }

    private fun showHint() {
        // The first callback goes on to the label dialog and the second closes the activity.
        HintDialog(
            "\u8be5\u9898\u5df2\u7ecf\u5f55\u8fc7\uff0c\u9700\u8981\u91cd\u590d\u5f55\u5165\u5417\uff1f",
            "\u653e\u5f03\u4fdd\u5b58", "\u7ee7\u7eed\u5f55\u9898", {
                showLabel()
            }, {
                finish()
            }).show(supportFragmentManager, InputDialog::class.java.name)
    }

    /**
     * Only indexes 0 and 1 have tabs, so any higher index clears all three tabs. The isSelected
     * flag then moves from the previously selected problem to newIndex, which must be a valid
     * index into model.problems. Every tab's text style is refreshed, and so is the label list.
     */
    private fun refreshLabel(newIndex : Int) {
        if (newIndex > 1) {
            containerLayout.content.apply {
                writeLabel.isSelected = false
                sourceLabel.isSelected = false
                identifyLabel.isSelected = false
            }
        }
        containerLayout.content.apply {
            writeLabel.textViewSelected()
            sourceLabel.textViewSelected()
            identifyLabel.textViewSelected()
        }
        model.problems[model.selectedIndex].isSelected = false
        model.selectedIndex = newIndex
        model.problems[model.selectedIndex].isSelected = true
        containerLayout.content.label.adapter?.notifyDataSetChanged()
    }
}
