/*
 * Shows a bottom-sliding dialog with a problem's pictures and two tabs, detail and label, each
 * hosted as a child fragment inside the Container's content area. The stemId arrives through the
 * constructor, survives recreation through the saved state, and is written into the
 * activity-scoped Model before model.problem() is called. Each problem emission refreshes the
 * pictures and shows the detail tab the first time. Rotate emissions refresh only the pictures.
 * Tab clicks recolor the tab headers and swap fragments by hiding and showing them, and
 * currentFragment records which tab is showing.
 */
package com.welvalor.qxb.problem.detail.dialog.problem

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.core.text.toHtml
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import com.welvalor.qxb.R
import com.welvalor.qxb.activity.PreviewActivity3
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.dialog.MyBaseDialogFragment
import com.welvalor.qxb.extension.setPath
import com.welvalor.qxb.fragment.BaseFragment
import com.welvalor.qxb.problem.detail.Model
import com.welvalor.qxb.problem.detail.dialog.problem.fragment.detail.DetailFragment
import com.welvalor.qxb.problem.detail.dialog.problem.fragment.label.LabelFragment

/**
 * stemId is mutable so onViewCreated can replace it with the saved value. The empty default lets
 * the dialog be constructed without arguments.
 */
class ProblemDialog(var stemId: String = "") : MyBaseDialogFragment(
    height = ViewGroup.LayoutParams.WRAP_CONTENT,
    animation = R.style.dialog_up_slip_anim,
    gravity = Gravity.BOTTOM
) {
    companion object {
        fun show(manager: FragmentManager, stemId: String) {
            ProblemDialog(stemId).show(manager)
        }
    }

    val model: Model by activityViewModels()
    /**
     * The lookup by class-name tag reuses a fragment the child manager restored after recreation,
     * because add() uses that same tag. Without a restored fragment, a new instance is created.
     */
    private val detail by lazy {
        childFragmentManager.findFragmentByTag(DetailFragment::class.java.name) as? DetailFragment ?: DetailFragment()
    }
    private val label by lazy {
        childFragmentManager.findFragmentByTag(LabelFragment::class.java.name) as? LabelFragment ?: LabelFragment()
    }

    private val container: Container by lazy {
        Container(requireActivity())
    }

    /**
     * Stays uninitialized until a tab has been shown; showFirstFragment and showFragment test this
     * with isInitialized.
     */
    private lateinit var currentFragment: BaseFragment

    override fun view(): View = container

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("stemId", stemId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The saved stemId overrides the constructor value, which is the empty default after
        // recreation.
        savedInstanceState?.getString("stemId")?.let { stemId = it }
        model.stemId = stemId
        // Each problem emission refreshes the pictures; the first one adds the detail tab.
        model.problem.observe(this) {
            refreshPicture()
            showFirstFragment(detail)
        }

        model.rotate.observe(this) {
            refreshPicture()
        }

        // Each picture opens the oldTitlePictures entry at its own index. refreshPicture sets the
        // unused pictures to GONE, so they take no clicks.
        container.content.picture.setOnClickListener {
            PreviewActivity3.loadPicture(requireActivity(), model.oldTitlePictures[0])
        }

        container.content.picture2.setOnClickListener {
            PreviewActivity3.loadPicture(requireActivity(), model.oldTitlePictures[1])
        }

        container.content.picture3.setOnClickListener {
            PreviewActivity3.loadPicture(requireActivity(), model.oldTitlePictures[2])
        }

        // The chosen tab gets the accent color on its text and underline. The other tab gets gray
        // text and a light gray underline.
        container.content.detail.setOnClickListener {
            container.content.detail.setTextColor(Color.parseColor("#296CD6"))
            container.content.label.setTextColor(Color.parseColor("#666666"))
            container.content.detailLine.setBackgroundColor(Color.parseColor("#296CD6"))
            container.content.labelLine.setBackgroundColor(Color.LTGRAY)
            showFragment(detail)
        }

        container.content.label.setOnClickListener {
            container.content.detail.setTextColor(Color.parseColor("#666666"))
            container.content.label.setTextColor(Color.parseColor("#296CD6"))
            container.content.detailLine.setBackgroundColor(Color.LTGRAY)
            container.content.labelLine.setBackgroundColor(Color.parseColor("#296CD6"))
            // The label tab's data is copied from the model on every click, so it reflects the
            // latest model values. Null fields become empty strings, and the others are converted
            // from Spanned text to HTML.
            label.stemId = model.stemId
            label.title = model.title?.toHtml() ?: ""
            label.answer = model.answer?.toHtml() ?: ""
            label.remark = model.remark?.toHtml() ?: ""
            showFragment(label)
        }
        showLoading()
        model.problem()
    }

    /**
     * Acts only once: after currentFragment is set, any later call returns immediately. This is
     * why repeated problem emissions don't add the detail tab again.
     */
    private fun showFirstFragment(fragment: BaseFragment) {
        if (this::currentFragment.isInitialized) return
        try {
            currentFragment = fragment
            childFragmentManager.beginTransaction().apply {
                // After recreation the child fragment manager has restored the tabs, so the other
                // restored tab is hidden and a restored fragment is shown rather than added again.
                (if (currentFragment === detail) label else detail).let { if (it.isAdded) hide(it) }
                if (currentFragment.isAdded) {
                    show(currentFragment)
                } else {
                    add(R.id.content, currentFragment, currentFragment.javaClass.name)
                }
                // Committing while allowing state loss avoids an exception after the state has
                // been saved, at the cost of possibly losing this change.
                commitAllowingStateLoss()
            }
            // Runs the transaction now, so isAdded and isVisible are current for the next
            // showFragment call.
            childFragmentManager.executePendingTransactions()
        } catch (e: Exception) {
            Log.e("ProblemDialog", "showFirstFragment failed", e)
        }
    }

    /**
     * Delegates to showFirstFragment when no tab has been shown yet. Tapping the tab that is
     * already visible returns without a transaction.
     */
    private fun showFragment(fragment: BaseFragment) {
        if (!this::currentFragment.isInitialized) {
            showFirstFragment(fragment)
            return
        }
        try {
            if (fragment.isVisible) {
                return
            }

            childFragmentManager.beginTransaction().apply {
                // The hide must use the previous fragment before currentFragment is reassigned.
                // For example, going from detail to label hides detail and adds label, and going
                // back hides label and shows the existing detail.
                hide(currentFragment)
                currentFragment = fragment
                if (fragment.isAdded) {
                    show(currentFragment)
                } else {
                    add(R.id.content, currentFragment, currentFragment.javaClass.name)
                }
                commitAllowingStateLoss()
            }
            childFragmentManager.executePendingTransactions()
        } catch (e: Exception) {
            Log.e("ProblemDialog", "showFragment failed", e)
        }
    }

    override fun getBaseModel(): CoreModel {
        return model
    }

    /**
     * Sizes 1 to 3 set the visibility of the pictures and their companion views. Any other size
     * leaves visibility unchanged. Unused companion views become INVISIBLE rather than GONE, so
     * they keep their space.
     */
    private fun refreshPicture() {
        when (model.titlePictures.size) {
            1 -> {
                container.content.picture.visibility = View.VISIBLE
                container.content.pictureLook.visibility = View.VISIBLE
                container.content.picture2.visibility = View.GONE
                container.content.picture2Look.visibility = View.INVISIBLE
                container.content.picture3.visibility = View.GONE
                container.content.picture3Look.visibility = View.INVISIBLE
            }
            2 -> {
                container.content.picture.visibility = View.VISIBLE
                container.content.pictureLook.visibility = View.VISIBLE
                container.content.picture2.visibility = View.VISIBLE
                container.content.picture2Look.visibility = View.VISIBLE
                container.content.picture3.visibility = View.GONE
                container.content.picture3Look.visibility = View.INVISIBLE
            }
            3 -> {
                container.content.picture.visibility = View.VISIBLE
                container.content.pictureLook.visibility = View.VISIBLE
                container.content.picture2.visibility = View.VISIBLE
                container.content.picture2Look.visibility = View.VISIBLE
                container.content.picture3.visibility = View.VISIBLE
                container.content.picture3Look.visibility = View.VISIBLE
            }
        }

        // Each index below titlePictures.size reads titlePictureHeight and oldTitlePictures, so
        // both lists must have at least that many entries. For example, with size 2 only picture
        // and picture2 get heights, truncated to Int, and paths.
        if (model.titlePictures.size > 0) {
            container.content.pictureHeight = model.titlePictureHeight[0].toInt()
            container.content.picture.setPath(model.oldTitlePictures[0])
        }

        if (model.titlePictures.size > 1) {
            container.content.picture2Height = model.titlePictureHeight[1].toInt()
            container.content.picture2.setPath(model.oldTitlePictures[1])
        }

        if (model.titlePictures.size > 2) {
            container.content.picture3Height = model.titlePictureHeight[2].toInt()
            container.content.picture3.setPath(model.oldTitlePictures[2])
        }
    }
}
