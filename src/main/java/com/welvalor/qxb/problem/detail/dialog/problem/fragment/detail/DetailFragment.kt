/*
 * Shows a problem's detail as a vertical stack of three item views (content, answer and remark)
 * inside a scroll view, filled from a Model shared with the host activity. Every emission of the
 * model's problem or rotate data, and every resume, runs refresh. Refresh rewrites the text and
 * picture paths of all three items and re-selects the content tab saved in the model. The content
 * item has three tabs. Write and source both show title pictures, picking the current or old list
 * by showOldProblemPicture, while text shows the title text and hides every picture. Each tab
 * listener stores its choice in the model before redrawing, so refresh can replay it later.
 */
package com.welvalor.qxb.problem.detail.dialog.problem.fragment.detail

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import com.welvalor.qxb.extension.setPath
import com.welvalor.qxb.fragment.BaseFragment
import com.welvalor.qxb.problem.detail.Model
import com.welvalor.qxb.problem.detail.dialog.problem.fragment.detail.view.ItemAnswerView
import com.welvalor.qxb.problem.detail.dialog.problem.fragment.detail.view.ItemContentView
import com.welvalor.qxb.problem.detail.dialog.problem.fragment.detail.view.ItemRemarkView
import com.evrorel.display.extension.dp
import com.evrorel.drawable.RoundRectDrawable

/**
 * The view is built in code rather than inflated, and the three item views are kept as fields so
 * the listeners and refresh methods work on the same instances.
 */
class DetailFragment : BaseFragment() {

    /**
     * Scoped to the activity, so the data and the tab flags written here are shared with every
     * fragment of that activity that uses this Model.
     */
    private val model : Model by activityViewModels()

    /**
     * Created lazily on first access, which happens in onCreateView, so requireActivity is only
     * reached once the fragment is attached.
     */
    private val content by lazy { ItemContentView(requireActivity()) }
    private val answer by lazy { ItemAnswerView(requireActivity()) }
    private val remark by lazy { ItemRemarkView(requireActivity())}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The order of addView fixes the on-screen order: content on top, then answer, then
        // remark.
        val linearLayout = LinearLayoutCompat(requireActivity()).apply {

            orientation = LinearLayoutCompat.VERTICAL

            addView(content)

            addView(answer)

            addView(remark)

        }

        return NestedScrollView(requireActivity()).apply {
            overScrollMode = View.OVER_SCROLL_NEVER
            clipToPadding = false
            // A 40 dp bottom padding with clipToPadding off leaves a blank band under the last
            // item, and children still draw into that band while scrolling.
            setPadding(0, 0, 0, 40.dp)
            addView(linearLayout)
            // Layout params only exist once the child has been added to the scroll view
            (linearLayout.layoutParams as? FrameLayout.LayoutParams)?.apply {
                width = FrameLayout.LayoutParams.MATCH_PARENT
                height = FrameLayout.LayoutParams.WRAP_CONTENT
            }
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        // Observers are bound to viewLifecycleOwner, so they stop with the view; each emission
        // re-runs the whole refresh whatever value arrives.
        model.problem.observe(viewLifecycleOwner) { refresh() }

        model.rotate.observe(viewLifecycleOwner) { refresh() }

        // Write tab, which selects the current title pictures. Its text and fill take the selected
        // look while source and text take the unselected look; the corner arrays of write and text
        // are complementary, zero exactly where the other is 26 dp.
        content.write.setOnClickListener {

            // An isShow of 1 marks one of the two picture tabs; refresh tells which one from
            // showOldProblemPicture.
            model.isShow = 1

            model.showOldProblemPicture = false

            content.write.setTextColor(Color.WHITE)

            content.write.background = RoundRectDrawable(
                0xFF296CD6.toInt(), floatArrayOf(
                    26f.dp, 26f.dp, 0f, 0f, 0f, 0f, 26f.dp, 26f.dp
                )
            )

            content.source.setTextColor(0xFF666666.toInt())

            content.source.setBackgroundColor(0xFFEAEAEA.toInt())

            content.text.setTextColor(0xFF666666.toInt())

            content.text.background = RoundRectDrawable(
                0xFFCCCCCC.toInt(), floatArrayOf(
                    0f,
                    0f,
                    26f.dp,
                    26f.dp,
                    26f.dp,
                    26f.dp,
                    0f,
                    0f
                )
            )

            // The title text is hidden on the picture tabs, and refreshContent then loads paths
            // and sets picture visibility from the chosen list.
            content.content.visibility = View.GONE

            refreshContent()
        }

        // Source tab, the same as write except that it selects the old title pictures; its
        // background is a plain colour, not a rounded drawable, whether selected or not.
        content.source.setOnClickListener {

            model.isShow = 1

            model.showOldProblemPicture = true

            content.write.setTextColor(0xFF666666.toInt())

            content.write.background = RoundRectDrawable(
                0xFFCCCCCC.toInt(), floatArrayOf(
                    26f.dp, 26f.dp, 0f, 0f, 0f, 0f, 26f.dp, 26f.dp
                )
            )

            content.source.setTextColor(Color.WHITE)

            content.source.setBackgroundColor(0xFF055FFD.toInt())

            content.text.setTextColor(0xFF666666.toInt())

            content.text.background = RoundRectDrawable(
                0xFFCCCCCC.toInt(), floatArrayOf(
                    0f,
                    0f,
                    26f.dp,
                    26f.dp,
                    26f.dp,
                    26f.dp,
                    0f,
                    0f
                )
            )

            content.content.visibility = View.GONE

            refreshContent()

        }

        // Text tab. It leaves showOldProblemPicture as it was and does not call refreshContent, so
        // picture paths keep their last values while all three pictures are hidden and the title
        // text is shown.
        content.text.setOnClickListener {

            model.isShow = 2

            content.write.setTextColor(0xFF666666.toInt())

            content.write.background = RoundRectDrawable(
                0xFFCCCCCC.toInt(), floatArrayOf(
                    26f.dp, 26f.dp, 0f, 0f, 0f, 0f, 26f.dp, 26f.dp
                )
            )

            content.source.setTextColor(0xFF666666.toInt())

            content.source.setBackgroundColor(0xFFEAEAEA.toInt())

            content.text.setTextColor(Color.WHITE)

            content.text.background = RoundRectDrawable(
                0xFF296CD6.toInt(),
                floatArrayOf(
                    0f,
                    0f,
                    26f.dp,
                    26f.dp,
                    26f.dp,
                    26f.dp,
                    0f,
                    0f
                ),
            )

            content.content.visibility = View.VISIBLE

            content.picture.visibility = View.GONE

            content.picture2.visibility = View.GONE

            content.picture3.visibility = View.GONE
        }

        content.picture.setOnClickListener { }

        content.content.setOnClickListener { }

        answer.picture.setOnClickListener { }

        remark.picture.setOnClickListener { }

    }

    /**
     * Runs alongside the observers so the views are redrawn from model values that are not
     * observed here, such as isShow, each time the fragment resumes.
     */
    override fun onResume() {

        super.onResume()

        refresh()

    }

    /**
     * Tab state is restored by simulating a click, so the listener also writes model.isShow and
     * the picture flag. A value of 1 selects the write or source tab by the picture flag; any
     * other value selects the text tab.
     */
    private fun refresh() {

        // Runs before the simulated click, so the text tab's hidden pictures stay hidden.
        refreshContent()

        // Example: with isShow 1 and showOldProblemPicture true, source is clicked; it writes the
        // same two values back and reloads the old title pictures. With isShow 2, or any value
        // other than 1, text is clicked.
        if (model.isShow == 1) {

            if (model.showOldProblemPicture) content.source.callOnClick()
            else content.write.callOnClick()

        } else content.text.callOnClick()

        // Answer and remark have no tabs, so they are refreshed directly once the content tab is
        // restored.
        refreshAnswer()

        refreshRemark()

    }

    /**
     * Sets the title text, then fills up to three picture views and shows as many as titlePictures
     * holds; the three slots are assigned in order, index 0 to picture, 1 to picture2 and 2 to
     * picture3.
     */
    private fun refreshContent() {

        content.content.text = model.title

        if (model.showOldProblemPicture) {

            // Each entry goes through an as String cast, which throws if an element is not a
            // String.
            if (model.titlePictures.size > 0) content.picture.setPath(model.oldTitlePictures[0] as String)

            if (model.titlePictures.size > 1) content.picture2.setPath(model.oldTitlePictures[1] as String)

            if (model.titlePictures.size > 2) content.picture3.setPath(model.oldTitlePictures[2] as String)

        } else {

            if (model.titlePictures.size > 0) content.picture.setPath(model.titlePictures[0] as String)

            if (model.titlePictures.size > 1) content.picture2.setPath(model.titlePictures[1] as String)

            if (model.titlePictures.size > 2) content.picture3.setPath(model.titlePictures[2] as String)

        }

        // Example: with two title pictures, picture and picture2 get paths and become visible and
        // picture3 is hidden; with none, all three are hidden.
        when (model.titlePictures.size) {

            0 -> {

                content.picture.visibility = View.GONE

                content.picture2.visibility = View.GONE

                content.picture3.visibility = View.GONE
            }

            1 -> {

                content.picture.visibility = View.VISIBLE

                content.picture2.visibility = View.GONE

                content.picture3.visibility = View.GONE
            }

            2 -> {

                content.picture.visibility = View.VISIBLE

                content.picture2.visibility = View.VISIBLE

                content.picture3.visibility = View.GONE
            }

            3 -> {

                content.picture.visibility = View.VISIBLE

                content.picture2.visibility = View.VISIBLE

                content.picture3.visibility = View.VISIBLE
            }

        }

    }

    /**
     * Follows the same scheme as refreshContent for the answer item: text first, then up to three
     * pictures, with showOldAnswerPicture choosing the old list. No listener in this fragment
     * writes that flag.
     */
    private fun refreshAnswer() {

        answer.content.text = model.answer

        if (model.showOldAnswerPicture) {

            if (model.answerPictures.size > 0) answer.picture.setPath(model.oldAnswerPictures[0] as String)

            if (model.answerPictures.size > 1) answer.picture2.setPath(model.oldAnswerPictures[1] as String)

            if (model.answerPictures.size > 2) answer.picture3.setPath(model.oldAnswerPictures[2] as String)

        } else {

            if (model.answerPictures.size > 0) answer.picture.setPath(model.answerPictures[0] as String)

            if (model.answerPictures.size > 1) answer.picture2.setPath(model.answerPictures[1] as String)

            if (model.answerPictures.size > 2) answer.picture3.setPath(model.answerPictures[2] as String)

        }

        // The visible count follows answerPictures size; for example, size 1 shows picture only
        // and hides picture2 and picture3.
        when (model.answerPictures.size) {

            0 -> {

                answer.picture.visibility = View.GONE

                answer.picture2.visibility = View.GONE

                answer.picture3.visibility = View.GONE
            }

            1 -> {

                answer.picture.visibility = View.VISIBLE

                answer.picture2.visibility = View.GONE

                answer.picture3.visibility = View.GONE
            }

            2 -> {

                answer.picture.visibility = View.VISIBLE

                answer.picture2.visibility = View.VISIBLE

                answer.picture3.visibility = View.GONE
            }

            3 -> {

                answer.picture.visibility = View.VISIBLE

                answer.picture2.visibility = View.VISIBLE

                answer.picture3.visibility = View.VISIBLE
            }

        }

    }

    /**
     * Repeats the answer scheme for the remark item with remark text, remarkPictures and the
     * showOldRemarkPicture flag, which is likewise only read here.
     */
    private fun refreshRemark() {

        remark.content.text = model.remark

        if (model.showOldRemarkPicture) {

            if (model.remarkPictures.size > 0) remark.picture.setPath(model.oldRemarkPictures[0] as String)

            if (model.remarkPictures.size > 1) remark.picture2.setPath(model.oldRemarkPictures[1] as String)

            if (model.remarkPictures.size > 2) remark.picture3.setPath(model.oldRemarkPictures[2] as String)

        } else {

            if (model.remarkPictures.size > 0) remark.picture.setPath(model.remarkPictures[0] as String)

            if (model.remarkPictures.size > 1) remark.picture2.setPath(model.remarkPictures[1] as String)

            if (model.remarkPictures.size > 2) remark.picture3.setPath(model.remarkPictures[2] as String)

        }

        // The same size-to-visibility mapping as the other two items, applied to the remark
        // picture views.
        when (model.remarkPictures.size) {

            0 -> {

                remark.picture.visibility = View.GONE

                remark.picture2.visibility = View.GONE

                remark.picture3.visibility = View.GONE
            }

            1 -> {

                remark.picture.visibility = View.VISIBLE

                remark.picture2.visibility = View.GONE

                remark.picture3.visibility = View.GONE
            }

            2 -> {

                remark.picture.visibility = View.VISIBLE

                remark.picture2.visibility = View.VISIBLE

                remark.picture3.visibility = View.GONE
            }

            3 -> {

                remark.picture.visibility = View.VISIBLE

                remark.picture2.visibility = View.VISIBLE

                remark.picture3.visibility = View.VISIBLE
            }

        }

    }

}
