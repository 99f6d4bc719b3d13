/*
 * Shows one recognized problem for review and lets the user edit its text and manage up to three
 * answer pictures and three remark pictures. A scroll view holding three item views is built
 * lazily from the activity and returned as the fragment's view. onViewCreated wires clicks to
 * editor launchers and to rotate and delete actions on the shared Model. Result callbacks write
 * the returned extras straight into the Problem, and every change ends in refresh, which rebinds
 * text, picture paths and slot visibility from that Problem. The Problem object is the state that
 * the listeners, callbacks and refresh all share.
 */
package com.welvalor.wrongbook.camera.title.fragment.identify

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import com.welvalor.wrongbook.camera.title.Model
import com.welvalor.wrongbook.camera.title.adapter.bean.Problem
import com.welvalor.wrongbook.camera.title.fragment.identify.view.ItemContentView
import com.welvalor.wrongbook.core.base.Fragment
import com.welvalor.wrongbook.core.edit.EditActivity
import com.welvalor.wrongbook.core.extension.setHtml
import com.welvalor.wrongbook.core.extension.setPath
import com.welvalor.wrongbook.core.hint.HintDialog
import com.welvalor.wrongbook.core.supplement.SupplementActivity
import com.welvalor.wrongbook.core.view.ItemAnswerView
import com.welvalor.wrongbook.core.view.ItemRemarkView
import com.welvalor.wrongbook.core.view.LongPressView

/**
 * problem is held by reference and changed in place by the result callbacks and delete actions, so
 * the code that passed it in sees those edits on the same object.
 */
class IdentifyFragment(val problem: Problem) : Fragment() {

    /**
     * The three item views are created on first access with the host activity as context, so
     * nothing may read them before the fragment is attached; building parent touches all three.
     */
    private val content by lazy { ItemContentView(requireActivity()) }
    private val answer by lazy { ItemAnswerView(requireActivity()) }
    private val remark by lazy { ItemRemarkView(requireActivity()) }

    /**
     * Built once and kept, so every onCreateView call hands back this same scroll view with its
     * column of content, answer and remark views in that order.
     */
    private val parent: NestedScrollView by lazy {
        NestedScrollView(requireActivity()).apply {
            LinearLayoutCompat(requireActivity()).apply {
                orientation = LinearLayoutCompat.VERTICAL
                addView(content)
                addView(answer)
                addView(remark)
            }.let {
                addView(it)
                (it.layoutParams as? FrameLayout.LayoutParams)?.apply {
                    width = FrameLayout.LayoutParams.MATCH_PARENT
                    height = FrameLayout.LayoutParams.WRAP_CONTENT
                }
            }
            // No overscroll glow, and with zero padding and clipToPadding off, children draw right
            // to the edges.
            overScrollMode = View.OVER_SCROLL_NEVER
            clipToPadding = false
            setPadding(0, 0, 0, 0)
        }
    }

    /**
     * Scoped to the host activity, so this fragment shares one Model instance, including
     * sourcePicture and the rotation jobs, with the activity and any other fragment that uses
     * activityViewModels.
     */
    private val model by activityViewModels<Model>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = parent

    /**
     * The listeners reference the lateinit launchers only when clicked, and no click can arrive
     * before this method returns, so registering the launchers at its end is still in time for
     * them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tapping the problem text opens EditActivity with the model's source picture and the
        // current text; problemResult stores what comes back.
        content.setOnClickListener { problemResult.launch(Intent(requireActivity(), EditActivity::class.java).putExtra("path", model.sourcePicture).putExtra("content", problem.problem)) }
        answer.picture.setOnClickListener { }
        // Sends the current answer text and the three parallel lists of paths, pictures and
        // degrees, so SupplementActivity can edit them; answerResult reads the replacements back
        // under the same keys.
        answer.capture.setOnClickListener { answerResult.launch(Intent(requireActivity(), SupplementActivity::class.java).putExtra("title", "答案").putExtra("path", problem.answerPath).putExtra("picture", problem.answerPicture).putExtra("degree", problem.degreeAnswer).putExtra("content", problem.answer)) }
        // The description area opens the same editor by replaying the capture click, so both entry
        // points stay in step if that intent changes.
        answer.des.setOnClickListener { answer.capture.callOnClick() }
        remark.picture.setOnClickListener { }
        remark.capture.setOnClickListener { noteResult.launch(Intent(requireActivity(), SupplementActivity::class.java).putExtra("title", "备注").putExtra("path", problem.remarkPath).putExtra("picture", problem.remarkPicture).putExtra("degree", problem.degreeRemark).putExtra("content", problem.remark)) }
        remark.des.setOnClickListener { remark.capture.callOnClick() }

        // Slot 0 controls: a tap asks the model to turn picture 0 by 90, a long press starts a
        // continuous right or left rotation, and releasing cancels the job the model stored.
        // refresh never hides this first rotate bar, so each action first checks that picture 0 is
        // shown, which means at least one answer picture exists.
        answer.rotate.apply {
            rotate.setOnClickListener { if (answer.picture.isVisible) model.rotateAnswer(0, 90, problem) { refresh() } }
            rotateRight.setLongClickListener(object : LongPressView.OnLongClickListener {
                override fun rotateStart() {
                    if (answer.picture.isVisible) {
                        model.rotateAnswerRight(0, problem) { refresh() }
                    }
                }

                // All three answer slots cancel through this one right-rotation field, and it is
                // set back to null so the next long press starts from a clear state.
                override fun rotateEnd() {
                    if (answer.picture.isVisible) {
                        model.rotateAnswerRightLaunch?.cancel()
                        model.rotateAnswerRightLaunch = null
                    }
                }
            })
            rotateLeft.setLongClickListener(object : LongPressView.OnLongClickListener {
                override fun rotateStart() {
                    if (answer.picture.isVisible) {
                        model.rotateAnswerLeft(0, problem) { refresh() }
                    }
                }

                override fun rotateEnd() {
                    if (answer.picture.isVisible) {
                        model.rotateAnswerLeftLaunch?.cancel()
                        model.rotateAnswerLeftLaunch = null
                    }
                }
            })
        }
        // Slots 1 and 2 skip the visibility check because refresh shows rotate2 and rotate3 only
        // when a second or third picture exists, so their buttons cannot be reached otherwise.
        answer.rotate2.apply {
            rotate.setOnClickListener { model.rotateAnswer(1, 90, problem) { refresh() } }
            rotateRight.setLongClickListener(object : LongPressView.OnLongClickListener {
                override fun rotateStart() {
                    model.rotateAnswerRight(1, problem) { refresh() }
                }

                override fun rotateEnd() {
                    model.rotateAnswerRightLaunch?.cancel()
                    model.rotateAnswerRightLaunch = null
                }
            })
            rotateLeft.setLongClickListener(object : LongPressView.OnLongClickListener {
                override fun rotateStart() {
                    model.rotateAnswerLeft(1, problem) { refresh() }
                }

                override fun rotateEnd() {
                    model.rotateAnswerLeftLaunch?.cancel()
                    model.rotateAnswerLeftLaunch = null
                }
            })
        }
        answer.rotate3.apply {
            rotate.setOnClickListener { model.rotateAnswer(2, 90, problem) { refresh() } }
            rotateRight.setLongClickListener(object : LongPressView.OnLongClickListener {
                override fun rotateStart() {
                    model.rotateAnswerRight(2, problem) { refresh() }
                }

                override fun rotateEnd() {
                    model.rotateAnswerRightLaunch?.cancel()
                    model.rotateAnswerRightLaunch = null
                }
            })
            rotateLeft.setLongClickListener(object : LongPressView.OnLongClickListener {
                override fun rotateStart() {
                    model.rotateAnswerLeft(2, problem) { refresh() }
                }

                override fun rotateEnd() {
                    model.rotateAnswerLeftLaunch?.cancel()
                    model.rotateAnswerLeftLaunch = null
                }
            })
        }
        // Each delete removes the same index from the path, picture and degree lists together,
        // keeping the three lists aligned, and only after the user confirms. Later entries shift
        // down: deleting index 0 of [a, b, c] leaves [b, c], and refresh then shows two slots.
        answer.delete.setOnClickListener { deleteHint { problem.answerPath.removeAt(0);problem.answerPicture.removeAt(0);problem.degreeAnswer.removeAt(0);refresh() } }
        answer.delete2.setOnClickListener { deleteHint { problem.answerPath.removeAt(1);problem.answerPicture.removeAt(1);problem.degreeAnswer.removeAt(1);refresh() } }
        answer.delete3.setOnClickListener { deleteHint { problem.answerPath.removeAt(2);problem.answerPicture.removeAt(2);problem.degreeAnswer.removeAt(2);refresh() } }

        // The remark controls mirror the answer ones, using the remark lists and the model's
        // remark rotation jobs.
        remark.rotate.apply {
            rotate.setOnClickListener { if (remark.picture.isVisible) model.rotateRemark(0, 90, problem) { refresh() } }
            rotateRight.setLongClickListener(object : LongPressView.OnLongClickListener {
                override fun rotateStart() {
                    if (remark.picture.isVisible) {
                        model.rotateRemarkRight(0, problem) { refresh() }
                    }
                }

                override fun rotateEnd() {
                    if (remark.picture.isVisible) {
                        model.rotateRemarkRightLaunch?.cancel()
                        model.rotateRemarkRightLaunch = null
                    }
                }
            })
            rotateLeft.setLongClickListener(object : LongPressView.OnLongClickListener {
                override fun rotateStart() {
                    if (remark.picture.isVisible) {
                        model.rotateRemarkLeft(0, problem) { refresh() }
                    }
                }

                override fun rotateEnd() {
                    if (remark.picture.isVisible) {
                        model.rotateRemarkLeftLaunch?.cancel()
                        model.rotateRemarkLeftLaunch = null
                    }
                }
            })
        }
        remark.rotate2.apply {
            rotate.setOnClickListener { model.rotateRemark(1, 90, problem) { refresh() } }
            rotateRight.setLongClickListener(object : LongPressView.OnLongClickListener {
                override fun rotateStart() {
                    model.rotateRemarkRight(1, problem) { refresh() }
                }

                override fun rotateEnd() {
                    model.rotateRemarkRightLaunch?.cancel()
                    model.rotateRemarkRightLaunch = null
                }
            })
            rotateLeft.setLongClickListener(object : LongPressView.OnLongClickListener {
                override fun rotateStart() {
                    model.rotateRemarkLeft(1, problem) { refresh() }
                }

                override fun rotateEnd() {
                    model.rotateRemarkLeftLaunch?.cancel()
                    model.rotateRemarkLeftLaunch = null
                }
            })
        }
        remark.rotate3.apply {
            rotate.setOnClickListener { model.rotateRemark(2, 90, problem) { refresh() } }
            rotateRight.setLongClickListener(object : LongPressView.OnLongClickListener {
                override fun rotateStart() {
                    model.rotateRemarkRight(2, problem) { refresh() }
                }

                override fun rotateEnd() {
                    model.rotateRemarkRightLaunch?.cancel()
                    model.rotateRemarkRightLaunch = null
                }
            })
            rotateLeft.setLongClickListener(object : LongPressView.OnLongClickListener {
                override fun rotateStart() {
                    model.rotateRemarkLeft(2, problem) { refresh() }
                }

                override fun rotateEnd() {
                    model.rotateRemarkLeftLaunch?.cancel()
                    model.rotateRemarkLeftLaunch = null
                }
            })
        }
        // Same three-list removal for remark pictures at index 0, 1 or 2, followed by refresh.
        remark.delete.setOnClickListener { deleteHint { problem.remarkPath.removeAt(0);problem.remarkPicture.removeAt(0);problem.degreeRemark.removeAt(0);refresh() } }
        remark.delete2.setOnClickListener { deleteHint { problem.remarkPath.removeAt(1);problem.remarkPicture.removeAt(1);problem.degreeRemark.removeAt(1);refresh() } }
        remark.delete3.setOnClickListener { deleteHint { problem.remarkPath.removeAt(2);problem.remarkPicture.removeAt(2);problem.degreeRemark.removeAt(2);refresh() } }

        // Stores the edited text returned under the content key; the next refresh, which onResume
        // triggers when the fragment returns to the foreground, puts it on screen.
        problemResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            problem.problem = it.data?.getStringExtra("content") ?: ""
        }
        // Replaces every answer field from the returned intent. A missing list becomes a new empty
        // list and a missing showOld flag becomes true, so a result carrying no picture lists
        // leaves the answer with zero visible pictures after refresh.
        answerResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Set for any answer result, even one without data, and never cleared afterwards.
            newAnswer = true
            it.data?.apply {
                problem.answer = getStringExtra("content") ?: ""
                problem.showOldAnswerPicture = getBooleanExtra("showOld", true)
                problem.oldAnswerPath = getStringArrayListExtra("oldPath") ?: ArrayList()
                problem.answerPath = getStringArrayListExtra("path") ?: ArrayList()
                problem.oldAnswerPicture = getStringArrayListExtra("oldPicture") ?: ArrayList()
                problem.answerPicture = getStringArrayListExtra("picture") ?: ArrayList()
                problem.degreeAnswer = getIntegerArrayListExtra("degree") ?: ArrayList()
            }
        }
        // Applies the same replacement to the remark fields; unlike the answer callback, it leaves
        // newAnswer alone.
        noteResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            it.data?.apply {
                problem.remark = getStringExtra("content") ?: ""
                problem.showOldRemarkPicture = getBooleanExtra("showOld", true)
                problem.oldRemarkPath = getStringArrayListExtra("oldPath") ?: ArrayList()
                problem.remarkPath = getStringArrayListExtra("path") ?: ArrayList()
                problem.oldRemarkPicture = getStringArrayListExtra("oldPicture") ?: ArrayList()
                problem.remarkPicture = getStringArrayListExtra("picture") ?: ArrayList()
                problem.degreeRemark = getIntegerArrayListExtra("degree") ?: ArrayList()
            }
        }
    }

    /**
     * Rebinding here also picks up whatever the result callbacks wrote into problem while an
     * editor was open.
     */
    override fun onResume() {
        super.onResume()
        refresh()
    }

    /**
     * Reads everything from problem and nothing from earlier view state, so it can run after any
     * change; it is called on resume, after each delete and from the model's rotate callbacks.
     */
    private fun refresh() {
        content.content.setHtml(problem.problem)

        if (newAnswer) {
            answer.content.setHtml(problem.answer)
        }

        remark.content.setHtml(problem.remark)
        answer.content.setHtml(problem.answer)
        // The flag picks which list supplies the image paths, but answerPicture.size always sets
        // how many slots are filled. For example, with two answer pictures and the flag on, only
        // oldAnswerPicture[0] and oldAnswerPicture[1] are read.
        if (problem.showOldAnswerPicture) {
            if (problem.answerPicture.size > 0) answer.picture.setPath(problem.oldAnswerPicture[0])
            if (problem.answerPicture.size > 1) answer.picture2.setPath(problem.oldAnswerPicture[1])
            if (problem.answerPicture.size > 2) answer.picture3.setPath(problem.oldAnswerPicture[2])
        } else {
            if (problem.answerPicture.size > 0) answer.picture.setPath(problem.answerPicture[0])
            if (problem.answerPicture.size > 1) answer.picture2.setPath(problem.answerPicture[1])
            if (problem.answerPicture.size > 2) answer.picture3.setPath(problem.answerPicture[2])
        }
        // A size of n shows the pictures and delete buttons for slots 1 to n and the rotate bars
        // for slots 2 to n. For a size of 2, slot 3's picture, rotate bar and delete stay hidden.
        // A size above 3 matches no branch and leaves the previous visibility in place.
        when (problem.answerPicture.size) {
            0 -> {
                answer.picture.isVisible = false
                answer.delete.isVisible = false
                answer.rotate2.isVisible = false
                answer.picture2.isVisible = false
                answer.delete2.isVisible = false
                answer.rotate3.isVisible = false
                answer.picture3.isVisible = false
                answer.delete3.isVisible = false
            }
            1 -> {
                answer.picture.isVisible = true
                answer.delete.isVisible = true
                answer.rotate2.isVisible = false
                answer.picture2.isVisible = false
                answer.delete2.isVisible = false
                answer.rotate3.isVisible = false
                answer.picture3.isVisible = false
                answer.delete3.isVisible = false
            }
            2 -> {
                answer.picture.isVisible = true
                answer.delete.isVisible = true
                answer.rotate2.isVisible = true
                answer.picture2.isVisible = true
                answer.delete2.isVisible = true
                answer.rotate3.isVisible = false
                answer.picture3.isVisible = false
                answer.delete3.isVisible = false
            }
            3 -> {
                answer.picture.isVisible = true
                answer.delete.isVisible = true
                answer.rotate2.isVisible = true
                answer.picture2.isVisible = true
                answer.delete2.isVisible = true
                answer.rotate3.isVisible = true
                answer.picture3.isVisible = true
                answer.delete3.isVisible = true
            }
        }

        remark.content.setHtml(problem.remark)
        // As with answers, the old-picture flag picks the path source, while remarkPicture.size
        // decides how many slots are filled.
        if (problem.showOldRemarkPicture) {
            if (problem.remarkPicture.size > 0) remark.picture.setPath(problem.oldRemarkPicture[0])
            if (problem.remarkPicture.size > 1) remark.picture2.setPath(problem.oldRemarkPicture[1])
            if (problem.remarkPicture.size > 2) remark.picture3.setPath(problem.oldRemarkPicture[2])
        } else {
            if (problem.remarkPicture.size > 0) remark.picture.setPath(problem.remarkPicture[0])
            if (problem.remarkPicture.size > 1) remark.picture2.setPath(problem.remarkPicture[1])
            if (problem.remarkPicture.size > 2) remark.picture3.setPath(problem.remarkPicture[2])
        }
        // Same visibility table as for answers: n remark pictures show slots 1 to n, and any other
        // size leaves the views as they were.
        when (problem.remarkPicture.size) {
            0 -> {
                remark.picture.isVisible = false
                remark.delete.isVisible = false
                remark.rotate2.isVisible = false
                remark.picture2.isVisible = false
                remark.delete2.isVisible = false
                remark.rotate3.isVisible = false
                remark.picture3.isVisible = false
                remark.delete3.isVisible = false
            }
            1 -> {
                remark.picture.isVisible = true
                remark.delete.isVisible = true
                remark.rotate2.isVisible = false
                remark.picture2.isVisible = false
                remark.delete2.isVisible = false
                remark.rotate3.isVisible = false
                remark.picture3.isVisible = false
                remark.delete3.isVisible = false
            }
            2 -> {
                remark.picture.isVisible = true
                remark.delete.isVisible = true
                remark.rotate2.isVisible = true
                remark.picture2.isVisible = true
                remark.delete2.isVisible = true
                remark.rotate3.isVisible = false
                remark.picture3.isVisible = false
                remark.delete3.isVisible = false
            }
            3 -> {
                remark.picture.isVisible = true
                remark.delete.isVisible = true
                remark.rotate2.isVisible = true
                remark.picture2.isVisible = true
                remark.delete2.isVisible = true
                remark.rotate3.isVisible = true
                remark.picture3.isVisible = true
                remark.delete3.isVisible = true
            }
        }
    }

    /**
     * The delete action passed in runs only from the dialog's sure callback, and the dialog is
     * shown on childFragmentManager under its class name as tag.
     */
    private fun deleteHint(delete: () -> Unit) {
        // Only the text and the confirm action are given; the other dialog arguments keep their defaults.
        HintDialog("是否确认删除?", sure = { delete() }).show(childFragmentManager, HintDialog::class.java.name)
    }

    /**
     * Becomes true after the first answer result and stays true for the life of this fragment
     * instance.
     */
    private var newAnswer = false
    /**
     * Assigned at the end of onViewCreated; being lateinit, any launch before that assignment
     * throws instead of doing nothing.
     */
    private lateinit var problemResult: ActivityResultLauncher<Intent>
    private lateinit var answerResult: ActivityResultLauncher<Intent>
    private lateinit var noteResult: ActivityResultLauncher<Intent>
}
