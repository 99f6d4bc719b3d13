/*
 * Shows one problem, found by the "stemId" intent extra, with up to three title pictures and two
 * tabs, "detail" and "label", hosted as fragments in R.id.content. onCreate stores the id in the
 * view model, wires the buttons, observes model.problem and model.rotate, and then asks the model
 * to load. The first problem emission redraws the pictures and shows the detail tab. Tab clicks
 * swap fragments through showFragment, which shares currentFragment with showFirstFragment. The
 * sure button either moves to the label tab or hands off to label.sure().
 */
package com.welvalor.qxb.problem.detail

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.text.toHtml
import com.welvalor.qxb.activity.PreviewActivity3
import com.welvalor.qxb.base.BaseActivity
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.extension.setPath
import com.welvalor.qxb.fragment.BaseFragment
import com.welvalor.qxb.problem.detail.fragment.detail.DetailFragment
import com.welvalor.qxb.problem.detail.fragment.label.LabelFragment
import com.welvalor.qxb.R
import com.welvalor.wrongbook.core.extension.select

class TitleDetailActivity2 : BaseActivity() {

    val container2 by lazy { Container2(this) }
    val model by viewModels<Model2>()
    /**
     * Reuses a fragment that the fragment manager restored under its class-name tag, or creates a
     * new one. The tag is the same one passed to add, so a recreated activity finds its old
     * instance and does not stack a second copy.
     */
    private val detail by lazy {
        supportFragmentManager.findFragmentByTag(DetailFragment::class.java.name) as? DetailFragment ?: DetailFragment()
    }
    private val label by lazy {
        supportFragmentManager.findFragmentByTag(LabelFragment::class.java.name) as? LabelFragment ?: LabelFragment()
    }
    private lateinit var currentFragment: BaseFragment

    override fun getStatusBarView(): View = container2.statusBar
    override fun getBaseModel(): CoreModel = model
    override fun getContainer(): View = container2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing extra becomes an empty id, not null.
        model.stemId = intent.getStringExtra("stemId") ?: ""

        // screenOrientation is read from the view model, so a recreated activity restores the
        // toggle state and the sure button's visibility. In landscape the button is INVISIBLE, so
        // it still keeps its layout space.
        container2.screen.isSelected = model.screenOrientation
        if (model.screenOrientation) {
            container2.sure.visibility = View.INVISIBLE
        } else {
            container2.sure.visibility = View.VISIBLE
        }
        container2.back.setOnClickListener {
            onBackPressed()
        }
        container2.screen.setOnClickListener {
            // The boolean returned by select() picks the orientation. The matching flag is stored
            // in the model so that the state set up above survives a rebuild of the activity.
            requestedOrientation = if (container2.screen.select()) {
                model.screenOrientation = true
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            } else {
                model.screenOrientation = false
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        }
        // Every problem emission refreshes the pictures, but showFirstFragment only acts while
        // currentFragment is unset.
        model.problem.observe(this) {
            refreshPicture()
            showFirstFragment(detail)
        }
        model.rotate.observe(this) {
            refreshPicture()
        }
        container2.content.picture.setOnClickListener {
            // The indices match the three picture views, which refreshPicture only makes visible
            // when that many pictures exist.
            PreviewActivity3.loadPicture(this, model.oldTitlePictures[0])
        }
        container2.content.picture2.setOnClickListener {
            PreviewActivity3.loadPicture(this, model.oldTitlePictures[1])
        }
        container2.content.picture3.setOnClickListener {
            PreviewActivity3.loadPicture(this, model.oldTitlePictures[2])
        }
        container2.content.detail.setOnClickListener {
            container2.content.detail.setTextColor(0xff296cd6.toInt())
            container2.content.label.setTextColor(0xff666666.toInt())
            container2.content.detailLine.setBackgroundColor(0xff296cd6.toInt())
            container2.content.labelLine.setBackgroundColor(0xffcccccc.toInt())
            showFragment(detail)
            // The button text also serves as tab state: the sure click handler compares against
            // this exact string.
            container2.sure.text = "下一步"
        }
        container2.content.label.setOnClickListener {
            container2.content.detail.setTextColor(0xff666666.toInt())
            container2.content.label.setTextColor(0xff296cd6.toInt())
            container2.content.detailLine.setBackgroundColor(0xffcccccc.toInt())
            container2.content.labelLine.setBackgroundColor(0xff296cd6.toInt())
            // The label fragment's inputs are refreshed from the model on every switch, with rich
            // text converted to HTML and null fields turned into empty strings.
            label.stemId = model.stemId
            label.title = model.title?.toHtml() ?: ""
            label.answer = model.answer?.toHtml() ?: ""
            label.remark = model.remark?.toHtml() ?: ""
            showFragment(label)
            container2.sure.text = "完成"
        }
        container2.sure.setOnClickListener {
            // Any text other than "下一步", in practice "完成" from the label tab, triggers
            // label.sure().
            if (container2.sure.text == "下一步") {
                container2.content.label.callOnClick()
            } else {
                label.sure()
            }
        }

        // Loading starts only after the observers are registered, so the first result reaches
        // them.
        model.problem()
    }

    /**
     * Any exception from the transaction is swallowed, leaving the tab state as it was.
     */
    private fun showFirstFragment(fragment: BaseFragment) {
        try {
            // currentFragment is first assigned here, unless a tab was chosen before the problem
            // arrived.
            if (::currentFragment.isInitialized) return
            currentFragment = fragment
            supportFragmentManager.beginTransaction().apply {
                // After recreation the fragment manager has restored the tabs, so the restored
                // label tab is hidden and a restored fragment is shown rather than added again.
                if (label.isAdded && label !== currentFragment) hide(label)
                if (currentFragment.isAdded) {
                    show(currentFragment)
                } else {
                    add(R.id.content, currentFragment, currentFragment.javaClass.name)
                }
            }.commitAllowingStateLoss()
            // Running the transaction now makes isAdded and isVisible current, so a tab click
            // straight afterwards sees the real fragment state.
            supportFragmentManager.executePendingTransactions()
        } catch (_: Exception) {
        }
    }

    private fun showFragment(fragment: BaseFragment) {
        try {
            // A repeated tap on the tab that is already showing commits nothing.
            if (fragment.isVisible) return
            supportFragmentManager.beginTransaction().apply {
                // Before the first fragment is shown there is nothing to hide.
                if (::currentFragment.isInitialized) hide(currentFragment)
                currentFragment = fragment
                if (fragment.isAdded) {
                    show(currentFragment)
                } else {
                    add(R.id.content, currentFragment, currentFragment.javaClass.name)
                }
            }.commitAllowingStateLoss()
            supportFragmentManager.executePendingTransactions()
        } catch (_: Exception) {
        }
    }

    /**
     * Picture views are set by count. With 2 pictures, the first two and their markers are shown,
     * picture3 is GONE and its marker INVISIBLE. A count of 0 or above 3 matches no branch and
     * leaves visibility unchanged.
     */
    fun refreshPicture() {
        // 处理图片显示
        when (model.titlePictures.toList().size) {
            3 -> {
                container2.content.picture.visibility = View.VISIBLE
                container2.content.pictureLook.visibility = View.VISIBLE
                container2.content.picture2.visibility = View.VISIBLE
                container2.content.picture2Look.visibility = View.VISIBLE
                container2.content.picture3.visibility = View.VISIBLE
                container2.content.picture3Look.visibility = View.VISIBLE
            }
            2 -> {
                container2.content.picture.visibility = View.VISIBLE
                container2.content.pictureLook.visibility = View.VISIBLE
                container2.content.picture2.visibility = View.VISIBLE
                container2.content.picture2Look.visibility = View.VISIBLE
                container2.content.picture3.visibility = View.GONE
                container2.content.picture3Look.visibility = View.INVISIBLE
            }
            1 -> {
                container2.content.picture.visibility = View.VISIBLE
                container2.content.pictureLook.visibility = View.VISIBLE
                container2.content.picture2.visibility = View.GONE
                container2.content.picture2Look.visibility = View.INVISIBLE
                container2.content.picture3.visibility = View.GONE
                container2.content.picture3Look.visibility = View.INVISIBLE
            }
        }
        // Each index below the count gets its height from titlePictureHeight and its image from
        // oldTitlePictures, so both lists must hold at least as many entries as titlePictures.
        if (model.titlePictures.toList().size > 0) {
            container2.content.pictureHeight = model.titlePictureHeight[0] as Int
            container2.content.picture.setPath(model.oldTitlePictures[0])
        }
        if (model.titlePictures.toList().size > 1) {
            container2.content.picture2Height = model.titlePictureHeight[1] as Int
            container2.content.picture2.setPath(model.oldTitlePictures[1])
        }
        if (model.titlePictures.toList().size > 2) {
            container2.content.picture3Height = model.titlePictureHeight[2] as Int
            container2.content.picture3.setPath(model.oldTitlePictures[2])
        }
    }
}
