/*
 * Shows one stored problem, picked by the "stemId" intent extra, with up to three title pictures
 * and two tabs, a detail fragment and a label fragment, both placed in R.id.content. onCreate
 * wires every click handler on the Container view and only then calls model.problem(). Each
 * problem result refreshes the pictures and adds the detail tab once, and each rotate result
 * refreshes the pictures again. The bottom button first moves from the detail tab to the label
 * tab, then hands off to label.sure(). Orientation and loaded data live in the ViewModel, so they
 * outlast the recreation an orientation change causes.
 */
package com.welvalor.wrongbook.core.problem.detail

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.core.text.HtmlCompat
import com.welvalor.wrongbook.core.R
import com.welvalor.wrongbook.core.base.Activity
import com.welvalor.wrongbook.core.base.Fragment
import com.welvalor.wrongbook.core.extension.select
import com.welvalor.wrongbook.core.extension.setPath
import com.welvalor.wrongbook.core.picture.preview.PreviewActivity
import com.welvalor.wrongbook.core.problem.detail.fragment.detail.DetailFragment
import com.welvalor.wrongbook.core.problem.detail.fragment.label.LabelFragment

class TitleDetailActivity : Activity() {

    /**
     * Activity-scoped ViewModel holding the stem id, orientation flag, picture lists and the
     * title, answer and remark text.
     */
    val model: Model by viewModels()
    override fun getBaseModel() = model

    // Renamed on the JVM so it does not clash with getContainer()
    @get:JvmName("getContainer_2")
    val container: Container by lazy { Container(this) }
    override fun getContainer(): View = container
    override fun getStatusBarView() = container.statusBar

    /**
     * Set when the first problem result arrives, or when a tab is opened before that.
     */
    private lateinit var currentFragment: Fragment

    //详情
    private val detail by lazy { DetailFragment() }

    //标签
    private val label by lazy { LabelFragment() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra becomes an empty id rather than null.
        val stemId = intent.getStringExtra("stemId") ?: ""
        model.stemId = stemId
        container.apply {
            screen.apply {
                setOnClickListener {
                    requestedOrientation = if (select()) {
                        model.screenOrientation = true
                        ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    } else {
                        model.screenOrientation = false
                        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    }
                }
                isSelected = model.screenOrientation
            }
            // In landscape the bottom button is hidden but keeps its layout space.
            if (model.screenOrientation) {
                sure.visibility = View.INVISIBLE
            } else {
                sure.visibility = View.VISIBLE
            }
            back.setOnClickListener { onBackPressed() }

            // Registered before model.problem() below, so the first result adds the detail
            // fragment unless a tab has already shown one.
            model.problem.observe(this@TitleDetailActivity) {
                refreshPicture()
                showFirstFragment(detail)
            }

            model.rotate.observe(this@TitleDetailActivity) {
                refreshPicture()
            }
            content.picture.setOnClickListener {
                // Each picture view previews the same index of oldTitlePictures that
                // refreshPicture loaded into it.
                PreviewActivity.loadPicture(this@TitleDetailActivity, model.oldTitlePictures[0])
            }
            content.picture2.setOnClickListener {
                PreviewActivity.loadPicture(this@TitleDetailActivity, model.oldTitlePictures[1])
            }
            content.picture3.setOnClickListener {
                PreviewActivity.loadPicture(this@TitleDetailActivity, model.oldTitlePictures[2])
            }

            content.detail.apply {
                setOnClickListener {
                    // The active tab gets blue text and a blue underline, and the other tab grey
                    // ones.
                    content.detail.setTextColor(0xff296cd6.toInt())
                    content.label.setTextColor(0xff666666.toInt())
                    content.detailLine.setBackgroundColor(0xff296cd6.toInt())
                    content.labelLine.setBackgroundColor(0xffcccccc.toInt())
                    showFragment(detail)
                    sure.text = "下一步"
                }
            }

            content.label.apply {
                setOnClickListener {
                    content.detail.setTextColor(0xff666666.toInt())
                    content.label.setTextColor(0xff296cd6.toInt())
                    content.detailLine.setBackgroundColor(0xffcccccc.toInt())
                    content.labelLine.setBackgroundColor(0xff296cd6.toInt())
                    // The label fragment's fields are reset on every tab open. Null title, answer
                    // or remark become "", and the others are turned into HTML with consecutive
                    // lines as paragraphs.
                    label.apply {
                        this.stemId = model.stemId
                        title = model.title?.let { HtmlCompat.toHtml(it, HtmlCompat.TO_HTML_PARAGRAPH_LINES_CONSECUTIVE) } ?: ""
                        answer = model.answer?.let { HtmlCompat.toHtml(it, HtmlCompat.TO_HTML_PARAGRAPH_LINES_CONSECUTIVE) } ?: ""
                        remark = model.remark?.let { HtmlCompat.toHtml(it, HtmlCompat.TO_HTML_PARAGRAPH_LINES_CONSECUTIVE) } ?: ""
                    }
                    showFragment(label)
                    sure.text = "完成"
                }
            }
            sure.setOnClickListener {
                // On the detail tab the button only opens the label tab, through the same handler
                // as tapping it.
                if (sure.text == "下一步") {
                    content.label.callOnClick()
                } else {
                    label.sure()
                }
            }
        }
        model.problem()
    }

    /**
     * Runs at most once: when a tab was opened before the first result, or the problem emits
     * again, currentFragment is already set and nothing changes.
     */
    private fun showFirstFragment(fragment: Fragment) {
        try {
            if (::currentFragment.isInitialized) return
            currentFragment = fragment
            val transaction = supportFragmentManager.beginTransaction()
            transaction.replace(R.id.content, currentFragment)
            transaction.commitAllowingStateLoss()
            // Runs the commit at once, so later isVisible and isAdded checks in showFragment see
            // the new state.
            supportFragmentManager.executePendingTransactions()
        } catch (_: Exception) {
        }
    }

    /**
     * Switches tabs by hiding, not replacing, so each fragment keeps its state. Example: with
     * detail shown, opening label hides detail and adds label; going back hides label and shows
     * the already-added detail. A fragment that is already visible returns early.
     */
    private fun showFragment(fragment: Fragment) {
        try {
            if (fragment.isVisible) return
            val transaction = supportFragmentManager.beginTransaction()
            if (::currentFragment.isInitialized) transaction.hide(currentFragment)
            currentFragment = fragment
            if (currentFragment.isAdded) {
                transaction.show(currentFragment)
            } else {
                transaction.add(R.id.content, currentFragment)
            }
            transaction.commitAllowingStateLoss()
            supportFragmentManager.executePendingTransactions()
        } catch (_: Exception) {
        }
    }

    /**
     * Only sizes 1 to 3 change visibility; 0 or more than 3 leave the views as they were. Example:
     * size 2 shows picture and picture2, and hides picture3 while keeping its look marker's space.
     */
    fun refreshPicture() {
        when (model.titlePictures.size) {
            1 -> {
                container.content.apply {
                    picture.visibility = View.VISIBLE
                    pictureLook.visibility = View.VISIBLE
                    picture2.visibility = View.GONE
                    picture2Look.visibility = View.INVISIBLE
                    picture3.visibility = View.GONE
                    picture3Look.visibility = View.INVISIBLE
                }
            }
            2 -> {
                container.content.apply {
                    picture.visibility = View.VISIBLE
                    pictureLook.visibility = View.VISIBLE
                    picture2.visibility = View.VISIBLE
                    picture2Look.visibility = View.VISIBLE
                    picture3.visibility = View.GONE
                    picture3Look.visibility = View.INVISIBLE
                }
            }
            3 -> {
                container.content.apply {
                    picture.visibility = View.VISIBLE
                    pictureLook.visibility = View.VISIBLE
                    picture2.visibility = View.VISIBLE
                    picture2Look.visibility = View.VISIBLE
                    picture3.visibility = View.VISIBLE
                    picture3Look.visibility = View.VISIBLE
                }
            }
        }
        // Each index below the list size gets its height from titlePictureHeight and its image
        // from oldTitlePictures at that same index.
        if (model.titlePictures.size > 0) {
            container.content.pictureHeight = model.titlePictureHeight[0]
            (container.content.picture as ImageView).setPath(model.oldTitlePictures[0])
        }
        if (model.titlePictures.size > 1) {
            container.content.picture2Height = model.titlePictureHeight[1]
            (container.content.picture2 as ImageView).setPath(model.oldTitlePictures[1])
        }
        if (model.titlePictures.size > 2) {
            container.content.picture3Height = model.titlePictureHeight[2]
            (container.content.picture3 as ImageView).setPath(model.oldTitlePictures[2])
        }
    }
}
