/*
 * Shows one problem's content, answer and remark in a vertical, scrollable column and keeps them
 * in step with the activity-scoped Model. onCreateView wraps three lazily built item views in a
 * scroll view, and onViewCreated wires two observers and three content tabs. refresh runs from
 * each observer and from onResume: it reloads the content, replays the tab saved in Model.isShow
 * and Model.showOldProblemPicture, then reloads the answer and the remark. The tab clicks write
 * those two fields, so the chosen tab is restored by every later refresh.
 */
package com.welvalor.wrongbook.core.problem.detail.dialog.fragment.detail

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import com.welvalor.wrongbook.core.base.Fragment
import com.welvalor.wrongbook.core.extension.setPath
import com.welvalor.wrongbook.core.problem.detail.Model
import com.welvalor.wrongbook.core.problem.detail.dialog.fragment.detail.view.ItemAnswerView
import com.welvalor.wrongbook.core.problem.detail.dialog.fragment.detail.view.ItemContentView
import com.welvalor.wrongbook.core.problem.detail.dialog.fragment.detail.view.ItemRemarkView
import com.evrorel.display.extension.dp
import com.evrorel.drawable.RoundRectDrawable

class DetailFragment : Fragment() {

    /**
     * Scoped to the host activity, so each fragment of that activity that uses activityViewModels
     * gets this same instance, and the tab fields written here outlast this fragment's view.
     */
    private val model: Model by activityViewModels()

    /**
     * Built once per fragment instance on first use, with the activity as context, and reused when
     * the fragment's view is recreated.
     */
    private val content by lazy { ItemContentView(requireActivity()) }
    private val answer by lazy { ItemAnswerView(requireActivity()) }
    private val remark by lazy { ItemRemarkView(requireActivity()) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val layout = LinearLayoutCompat(requireActivity()).apply {
            // The removals below are needed because the lazy views may still hold the parent from
            // an earlier onCreateView, and adding a view that already has a parent throws
            // IllegalStateException.
            orientation = LinearLayoutCompat.VERTICAL
            (content.parent as? ViewGroup)?.removeView(content)
            (answer.parent as? ViewGroup)?.removeView(answer)
            (remark.parent as? ViewGroup)?.removeView(remark)
            // The order of addView is the on-screen order from the top: content, answer, remark.
            addView(content)
            addView(answer)
            addView(remark)
        }

        val view = NestedScrollView(requireActivity()).apply {
            overScrollMode = View.OVER_SCROLL_NEVER
            // With clipToPadding off, the 40dp bottom padding becomes blank room after the last
            // item, and children can still draw into it while scrolling.
            clipToPadding = false
            setPadding(0, 0, 0, 40.dp)
            addView(layout)
            // addView on the scroll view gives layout default FrameLayout-type params, which are
            // set here to full width and wrap height so the column is as tall as its items. Params
            // of any other type are left unchanged.
            layout.layoutParams?.let {
                if (it is FrameLayout.LayoutParams) {
                    it.width = ViewGroup.LayoutParams.MATCH_PARENT
                    it.height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
            }
        }

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The problem and rotate observers both trigger a full refresh; the values they emit are
        // not read here.
        model.problem.observe(viewLifecycleOwner) {
            refresh()
        }
        model.rotate.observe(viewLifecycleOwner) {
            refresh()
        }
        // Write tab: sets isShow to 1 and selects the current title pictures. It restyles all
        // three tabs so only this one has white text and the -0xd6932a fill, hides the title text,
        // then reloads the pictures, and that refreshContent call sets picture visibility from the
        // picture count.
        content.write.setOnClickListener {
            model.isShow = 1
            model.showOldProblemPicture = false

            content.write.apply {
                setTextColor(Color.WHITE)
                setBackground(
                    RoundRectDrawable(
                        -0xd6932a,
                        floatArrayOf(26f.dp, 26f.dp, 0f, 0f, 0f, 0f, 26f.dp, 26f.dp)
                    )
                )
            }
            content.source.apply {
                setTextColor(-0x99999a)
                setBackgroundColor(-0x151516)
            }
            content.text.apply {
                setTextColor(-0x99999a)
                setBackground(
                    RoundRectDrawable(
                        -0x333334,
                        floatArrayOf(0f, 0f, 26f.dp, 26f.dp, 26f.dp, 26f.dp, 0f, 0f)
                    )
                )
            }

            content.content.isVisible = false
            refreshContent()
        }
        // Source tab: same steps as write, but showOldProblemPicture is true, so refreshContent
        // takes paths from oldTitlePictures. Source sits between the other two tabs and gets a
        // plain background color, while write and text use RoundRectDrawable with mirrored radius
        // arrays.
        content.source.setOnClickListener {
            model.isShow = 1
            model.showOldProblemPicture = true

            content.write.apply {
                setTextColor(-0x99999a)
                setBackground(
                    RoundRectDrawable(
                        -0x333334,
                        floatArrayOf(26f.dp, 26f.dp, 0f, 0f, 0f, 0f, 26f.dp, 26f.dp)
                    )
                )
            }
            content.source.apply {
                setTextColor(Color.WHITE)
                setBackgroundColor(-0xd6932a)
            }
            content.text.apply {
                setTextColor(-0x99999a)
                setBackground(
                    RoundRectDrawable(
                        -0x333334,
                        floatArrayOf(0f, 0f, 26f.dp, 26f.dp, 26f.dp, 26f.dp, 0f, 0f)
                    )
                )
            }

            content.content.isVisible = false
            refreshContent()
        }
        // Text tab: isShow 2 shows the title text and hides all three pictures. It leaves
        // showOldProblemPicture as it was and does not reload anything, because refresh has
        // already set the title text by calling refreshContent before it replays this click.
        content.text.setOnClickListener {
            model.isShow = 2

            content.write.apply {
                setTextColor(-0x99999a)
                setBackground(
                    RoundRectDrawable(
                        -0x333334,
                        floatArrayOf(26f.dp, 26f.dp, 0f, 0f, 0f, 0f, 26f.dp, 26f.dp)
                    )
                )
            }
            content.source.apply {
                setTextColor(-0x99999a)
                setBackgroundColor(-0x151516)
            }
            content.text.apply {
                setTextColor(Color.WHITE)
                setBackground(
                    RoundRectDrawable(
                        -0xd6932a,
                        floatArrayOf(0f, 0f, 26f.dp, 26f.dp, 26f.dp, 26f.dp, 0f, 0f)
                    )
                )
            }

            content.content.isVisible = true
            content.picture.isVisible = false
            content.picture2.isVisible = false
            content.picture3.isVisible = false
        }
        content.picture.setOnClickListener {

        }
        content.content.setOnClickListener {

        }
        answer.picture.setOnClickListener {

        }
        remark.picture.setOnClickListener {

        }
    }

    /**
     * Rebuilds the whole view from Model each time the fragment resumes, even if no observer has
     * fired since it was last shown.
     */
    override fun onResume() {
        super.onResume()
        refresh()
    }

    /**
     * Rebuilds every section from Model. It replays a tab click instead of setting visibility
     * directly, which reuses the click's styling, so the tab's look and the content shown match
     * the saved isShow and showOldProblemPicture.
     */
    private fun refresh() {
        // Runs before the tab click, so the click decides the final picture visibility and
        // reloads the pictures for the selected picture tab.
        refreshContent()

        // write and source both set isShow to 1, so with isShow 1 showOldProblemPicture picks
        // which of them is reselected; only text keeps isShow 2.
        if (model.isShow == 1) {
            if (model.showOldProblemPicture) content.source.callOnClick() else content.write.callOnClick()
        } else {
            content.text.callOnClick()
        }

        // Answer and remark have no tabs; each one picks current or old pictures by its own flag
        // in Model.
        refreshAnswer()
        refreshRemark()
    }

    /**
     * Sets the title text, loads up to three picture slots in order, then shows as many slots as
     * titlePictures has entries. For example, size 2 shows picture and picture2 and hides
     * picture3. When the text tab is selected, its click runs after this and hides the pictures
     * again.
     */
    private fun refreshContent() {
        content.content.text = model.title
        if (model.showOldProblemPicture) {
            if (model.titlePictures.size > 0) {
                content.picture.setPath(model.oldTitlePictures[0])
            }
            if (model.titlePictures.size > 1) {
                content.picture2.setPath(model.oldTitlePictures[1])
            }
            if (model.titlePictures.size > 2) {
                content.picture3.setPath(model.oldTitlePictures[2])
            }
        } else {
            if (model.titlePictures.size > 0) {
                content.picture.setPath(model.titlePictures[0])
            }
            if (model.titlePictures.size > 1) {
                content.picture2.setPath(model.titlePictures[1])
            }
            if (model.titlePictures.size > 2) {
                content.picture3.setPath(model.titlePictures[2])
            }
        }
        // Paths are set before visibility changes, so a slot that becomes visible already has its
        // new path.
        when (model.titlePictures.size) {
            0 -> {
                content.picture.isVisible = false
                content.picture2.isVisible = false
                content.picture3.isVisible = false
            }
            1 -> {
                content.picture.isVisible = true
                content.picture2.isVisible = false
                content.picture3.isVisible = false
            }
            2 -> {
                content.picture.isVisible = true
                content.picture2.isVisible = true
                content.picture3.isVisible = false
            }
            3 -> {
                content.picture.isVisible = true
                content.picture2.isVisible = true
                content.picture3.isVisible = true
            }
        }
    }

    /**
     * Same scheme as refreshContent, applied to the answer: the text is always set,
     * showOldAnswerPicture picks the path list, and answerPictures.size sets how many of the three
     * slots show. For example, size 1 shows only picture.
     */
    private fun refreshAnswer() {
        answer.content.text = model.answer

        // Nothing in this class writes showOldAnswerPicture; its value comes from Model.
        if (model.showOldAnswerPicture) {
            if (model.answerPictures.size > 0) {
                answer.picture.setPath(model.oldAnswerPictures[0])
            }
            if (model.answerPictures.size > 1) {
                answer.picture2.setPath(model.oldAnswerPictures[1])
            }
            if (model.answerPictures.size > 2) {
                answer.picture3.setPath(model.oldAnswerPictures[2])
            }
        } else {
            if (model.answerPictures.size > 0) {
                answer.picture.setPath(model.answerPictures[0])
            }
            if (model.answerPictures.size > 1) {
                answer.picture2.setPath(model.answerPictures[1])
            }
            if (model.answerPictures.size > 2) {
                answer.picture3.setPath(model.answerPictures[2])
            }
        }
        when (model.answerPictures.size) {
            0 -> {
                answer.picture.isVisible = false
                answer.picture2.isVisible = false
                answer.picture3.isVisible = false
            }
            1 -> {
                answer.picture.isVisible = true
                answer.picture2.isVisible = false
                answer.picture3.isVisible = false
            }
            2 -> {
                answer.picture.isVisible = true
                answer.picture2.isVisible = true
                answer.picture3.isVisible = false
            }
            3 -> {
                answer.picture.isVisible = true
                answer.picture2.isVisible = true
                answer.picture3.isVisible = true
            }
        }
    }

    /**
     * Same scheme for the remark: showOldRemarkPicture picks the path list, and
     * remarkPictures.size sets how many of the three slots show.
     */
    private fun refreshRemark() {
        remark.content.text = model.remark

        if (model.showOldRemarkPicture) {
            if (model.remarkPictures.size > 0) {
                remark.picture.setPath(model.oldRemarkPictures[0])
            }
            if (model.remarkPictures.size > 1) {
                remark.picture2.setPath(model.oldRemarkPictures[1])
            }
            if (model.remarkPictures.size > 2) {
                remark.picture3.setPath(model.oldRemarkPictures[2])
            }
        } else {
            if (model.remarkPictures.size > 0) {
                remark.picture.setPath(model.remarkPictures[0])
            }
            if (model.remarkPictures.size > 1) {
                remark.picture2.setPath(model.remarkPictures[1])
            }
            if (model.remarkPictures.size > 2) {
                remark.picture3.setPath(model.remarkPictures[2])
            }
        }
        // Size 0 hides all three remark slots, leaving only the remark text.
        when (model.remarkPictures.size) {
            0 -> {
                remark.picture.isVisible = false
                remark.picture2.isVisible = false
                remark.picture3.isVisible = false
            }
            1 -> {
                remark.picture.isVisible = true
                remark.picture2.isVisible = false
                remark.picture3.isVisible = false
            }
            2 -> {
                remark.picture.isVisible = true
                remark.picture2.isVisible = true
                remark.picture3.isVisible = false
            }
            3 -> {
                remark.picture.isVisible = true
                remark.picture2.isVisible = true
                remark.picture3.isVisible = true
            }
        }
    }

}
