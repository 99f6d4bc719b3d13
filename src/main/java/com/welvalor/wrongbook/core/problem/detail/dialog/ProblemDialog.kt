/*
 * Shows one problem, chosen by stem id, in a bottom dialog. On view creation the id is copied into
 * the activity-scoped Model, the problem is requested, and the problem and rotate live data are
 * observed to refresh up to three title pictures. Two tabs, detail and label, are child fragments.
 * showFirstFragment and showFragment swap them by hiding and showing, and both share
 * currentFragment. The stem id is kept across recreation through the saved-state bundle.
 */
package com.welvalor.wrongbook.core.problem.detail.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.text.HtmlCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import com.welvalor.wrongbook.core.R
import com.welvalor.wrongbook.core.base.Dialog
import com.welvalor.wrongbook.core.base.Fragment
import com.welvalor.wrongbook.core.base.Model as BaseModel
import com.welvalor.wrongbook.core.extension.setPath
import com.welvalor.wrongbook.core.picture.preview.PreviewActivity
import com.welvalor.wrongbook.core.problem.detail.Model
import com.welvalor.wrongbook.core.problem.detail.dialog.fragment.detail.DetailFragment
import com.welvalor.wrongbook.core.problem.detail.dialog.fragment.label.LabelFragment

class ProblemDialog(var stemId: String = "") : Dialog(
    height = ViewGroup.LayoutParams.WRAP_CONTENT,
    animation = R.style.dialog_up_slip_anim,
    gravity = Gravity.BOTTOM
) {

    companion object {
        /**
         * The tag is the class name, and each call constructs a new dialog carrying the given stem
         * id.
         */
        fun show(manager: FragmentManager, stemId: String) = ProblemDialog(stemId).show(manager, ProblemDialog::class.java.name)
    }

    /**
     * Because the model is scoped to the host activity, it is shared with that activity's other
     * fragments and outlives this dialog.
     */
    val model by activityViewModels<Model>()
    /**
     * This stays uninitialised until the first tab is shown, and both tab methods use that to tell
     * the first display apart from later switches.
     */
    private lateinit var currentFragment: Fragment
    /**
     * After recreation, the restored child is reused through its class-name tag, which is the tag
     * used when it is added. Otherwise a new instance is created.
     */
    private val detail by lazy {
        childFragmentManager.findFragmentByTag(DetailFragment::class.java.name) as? DetailFragment ?: DetailFragment()
    }
    private val label by lazy {
        childFragmentManager.findFragmentByTag(LabelFragment::class.java.name) as? LabelFragment ?: LabelFragment()
    }
    private val container by lazy { Container(requireActivity()) }

    override val baseModel: BaseModel
        get() = model

    override fun view(): View = container

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // A recreated dialog is built with the default empty id, so the real id is stored here and
        // read back in onViewCreated.
        outState.putString("stemId", stemId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        savedInstanceState?.getString("stemId")?.let { stemId = it }
        // The model needs the id before model.problem() is called at the end of this method.
        model.stemId = stemId
        // Each new problem refreshes the pictures; the first one adds the detail tab.
        model.problem.observe(this) {
            refreshPicture()
            showFirstFragment(detail)
        }
        model.rotate.observe(this) {
            refreshPicture()
        }
        // Each picture opens the preview with the matching oldTitlePictures entry. refreshPicture
        // shows the second and third pictures only when there are that many.
        container.content.picture.setOnClickListener {
            PreviewActivity.loadPicture(
                requireActivity(),
                model.oldTitlePictures[0]
            )
        }
        container.content.picture2.setOnClickListener {
            PreviewActivity.loadPicture(
                requireActivity(),
                model.oldTitlePictures[1]
            )
        }
        container.content.picture3.setOnClickListener {
            PreviewActivity.loadPicture(
                requireActivity(),
                model.oldTitlePictures[2]
            )
        }
        // The chosen tab's text and underline switch to the active colour, and the other tab is
        // reset before the swap.
        container.content.detail.setOnClickListener {
            container.content.detail.setTextColor(-0xd6932a)
            container.content.label.setTextColor(-0x99999a)
            container.content.detailLine.setBackgroundColor(-0xd6932a)
            container.content.labelLine.setBackgroundColor(-0x333334)
            showFragment(detail)
        }
        container.content.label.setOnClickListener {
            container.content.detail.setTextColor(-0x99999a)
            container.content.label.setTextColor(-0xd6932a)
            container.content.detailLine.setBackgroundColor(-0x333334)
            container.content.labelLine.setBackgroundColor(-0xd6932a)
            // The label fragment gets the model's current fields each time before it is shown.
            // Spanned text becomes an HTML string, and null becomes an empty string.
            label.stemId = model.stemId
            label.title = model.title?.let { HtmlCompat.toHtml(it, 0) } ?: ""
            label.answer = model.answer?.let { HtmlCompat.toHtml(it, 0) } ?: ""
            label.remark = model.remark?.let { HtmlCompat.toHtml(it, 0) } ?: ""
            showFragment(label)
        }
        // Loading is shown before the request, and the problem observer reacts once the result
        // arrives.
        showLoading()
        model.problem()
    }

    private fun showFirstFragment(fragment: Fragment) {
        // Later problem emissions return here, so the first tab is added once only.
        if (::currentFragment.isInitialized) return
        try {
            currentFragment = fragment
            val transaction = childFragmentManager.beginTransaction()
            // After recreation the child fragment manager has restored the tabs, so the other
            // restored tab is hidden and a restored fragment is shown rather than added again.
            (if (currentFragment === detail) label else detail).let { if (it.isAdded) transaction.hide(it) }
            if (currentFragment.isAdded)
                transaction.show(currentFragment)
            else
                transaction.add(R.id.content, currentFragment, currentFragment.javaClass.name)
            // Committing allowing state loss lets the switch happen after state is saved.
            // Executing pending transactions at once makes isAdded and isVisible current for the
            // next switch.
            transaction.commitAllowingStateLoss()
            childFragmentManager.executePendingTransactions()
        } catch (e: Exception) {

        }
    }

    private fun showFragment(fragment: Fragment) {
        // A switch made before any tab is shown goes through the first-display path instead.
        if (!::currentFragment.isInitialized) return showFirstFragment(fragment)
        try {
            // Tapping the tab that is already visible does nothing.
            if (fragment.isVisible) return
            val transaction = childFragmentManager.beginTransaction()
            // The old tab is hidden before currentFragment is reassigned.
            transaction.hide(currentFragment)
            currentFragment = fragment
            if (fragment.isAdded)
                transaction.show(currentFragment)
            else
                transaction.add(R.id.content, currentFragment, currentFragment.javaClass.name)
            transaction.commitAllowingStateLoss()
            childFragmentManager.executePendingTransactions()
        } catch (e: Exception) {

        }
    }

    private fun refreshPicture() {
        // With two pictures, for example, picture and picture2 show, picture3 is gone and its Look
        // view is invisible. Any size other than 1 to 3 leaves visibility unchanged.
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
        // For each filled slot, the height comes from titlePictureHeight and the image path from
        // the same index of oldTitlePictures.
        if (model.titlePictures.size > 0) {
            container.content.setPictureHeight(model.titlePictureHeight[0])
            (container.content.picture as ImageView).setPath(model.oldTitlePictures[0])
        }
        if (model.titlePictures.size > 1) {
            container.content.setPicture2Height(model.titlePictureHeight[1])
            (container.content.picture2 as ImageView).setPath(model.oldTitlePictures[1])
        }
        if (model.titlePictures.size > 2) {
            container.content.setPicture3Height(model.titlePictureHeight[2])
            (container.content.picture3 as ImageView).setPath(model.oldTitlePictures[2])
        }
    }
}
