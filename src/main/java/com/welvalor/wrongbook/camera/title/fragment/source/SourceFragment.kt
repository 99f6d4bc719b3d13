/*
 * Shows one Problem's source pictures, answer and remark as a single vertical scrolling column,
 * and lets the user preview, capture, rotate, delete and re-edit them. Each action either edits
 * the problem's parallel lists directly, goes through the activity-shared Model, or opens
 * SupplementActivity, whose result overwrites the problem's answer or remark fields. Most of these
 * paths end in refresh(), which rebinds each image slot and shows or hides up to three slots per
 * section from the list sizes. The result launchers are registered in onViewCreated, and the
 * capture buttons that use them are wired in that same method.
 */
package com.welvalor.wrongbook.camera.title.fragment.source

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import com.welvalor.wrongbook.camera.camera.CameraActivity
import com.welvalor.wrongbook.camera.title.Model
import com.welvalor.wrongbook.camera.title.adapter.bean.Problem
import com.welvalor.wrongbook.camera.title.fragment.source.view.ItemContentView
import com.welvalor.wrongbook.core.base.Fragment
import com.welvalor.wrongbook.core.extension.setPath
import com.welvalor.wrongbook.core.extension.setHtml
import com.welvalor.wrongbook.core.helper.Toast
import com.welvalor.wrongbook.core.hint.HintDialog
import com.welvalor.wrongbook.core.picture.preview.PreviewActivity
import com.welvalor.wrongbook.core.supplement.SupplementActivity
import com.welvalor.wrongbook.core.view.ItemAnswerView
import com.welvalor.wrongbook.core.view.ItemRemarkView
import com.welvalor.wrongbook.core.view.LongPressView

/**
 * The Problem passed in is edited in place. The delete buttons and result handlers write straight
 * into its lists and fields, so any other holder of the same object sees the changes without a
 * separate save step here.
 */
class SourceFragment(val problem: Problem) : Fragment() {

    /**
     * The section views are created lazily because requireActivity() throws until the fragment is
     * attached. Their first access comes when parent is built for onCreateView, by which time an
     * activity exists.
     */
    private val content: ItemContentView by lazy {
        ItemContentView(requireActivity())
    }

    private val answer: ItemAnswerView by lazy {
        ItemAnswerView(requireActivity())
    }

    private val remark: ItemRemarkView by lazy {
        ItemRemarkView(requireActivity())
    }

    /**
     * This is built once per fragment instance: the source, answer and remark sections stacked in
     * a vertical LinearLayoutCompat inside a NestedScrollView. onCreateView returns this same
     * instance.
     */
    private val parent: NestedScrollView by lazy {
        val parent = LinearLayoutCompat(requireActivity())
        parent.orientation = LinearLayoutCompat.VERTICAL
        parent.addView(content)
        parent.addView(answer)
        parent.addView(remark)
        NestedScrollView(requireActivity()).apply {
            overScrollMode = View.OVER_SCROLL_NEVER
            isClipToPadding = false
            setPadding(0, 0, 0, 0)
            addView(parent)
            (parent.layoutParams as? FrameLayout.LayoutParams)?.apply {
                width = FrameLayout.LayoutParams.MATCH_PARENT
                height = FrameLayout.LayoutParams.WRAP_CONTENT
            }
        }
    }

    /**
     * The model is scoped to the host activity, so this fragment shares one Model instance with
     * the activity and with its other fragments that request Model. The source-picture state,
     * sourcePath and the running rotation jobs all live there.
     */
    private val model by activityViewModels<Model>()

    /**
     * Both launchers are assigned in onViewCreated, the same method that wires the capture clicks
     * that launch them, so no click can reach them before they are set.
     */
    private lateinit var answerResult: ActivityResultLauncher<Intent>
    private lateinit var noteResult: ActivityResultLauncher<Intent>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return parent
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Using viewLifecycleOwner removes the observer when the view is destroyed. Each emission
        // simply re-runs refresh().
        model.showOldProblemPicture.observe(viewLifecycleOwner) { refresh() }
        /* 原题 */
        content.content.setOnClickListener {
            // The preview always opens the first source picture. It picks from the old or the
            // current path list using problem.showOldProblemPicture, the same choice refresh()
            // makes for that slot.
            if (problem.showOldProblemPicture) {
                PreviewActivity.loadPicture(requireActivity(), problem.oldProblemPath[0])
            } else {
                PreviewActivity.loadPicture(requireActivity(), problem.problemPath[0])
            }
        }
        content.capture.setOnClickListener {
            // The camera opens only while the model's sourcePath holds fewer than three entries.
            // For example, with two entries it opens, and with three it shows the three-picture
            // limit warning. activity?.also skips the launch if the fragment is no longer
            // attached.
            if (model.sourcePath.size < 3) {
                activity?.also { it.startActivity(Intent(it, CameraActivity::class.java)) }
            } else {
                Toast.warning("原题图片暂时最多只支持三张")
            }
        }
        /* 答案 */
        answer.picture.setOnClickListener {}
        answer.capture.setOnClickListener {
            // The whole answer state goes to SupplementActivity under fixed keys, and answerResult
            // reads the same keys back. Renaming a key therefore means changing both places.
            answerResult.launch(
                Intent(requireActivity(), SupplementActivity::class.java)
                    .putExtra("title", "答案")
                    .putExtra("showOld", problem.showOldAnswerPicture)
                    .putExtra("oldPath", problem.oldAnswerPath)
                    .putExtra("path", problem.answerPath)
                    .putExtra("oldPicture", problem.oldAnswerPicture)
                    .putExtra("picture", problem.answerPicture)
                    .putExtra("degree", problem.degreeAnswer)
                    .putExtra("content", problem.answer)
            )
        }
        // Tapping the description repeats the capture click, so both controls open the same answer
        // editor.
        answer.des.setOnClickListener { answer.capture.callOnClick() }
        // 答案图片 - 调整
        answer.rotate.let {
            // refresh() never hides slot 0's rotate controls, so each handler first checks that
            // the first answer picture is visible; with no answer picture the press does nothing.
            // A tap rotates picture index 0 by 90 and passes refresh() to the model as a callback.
            it.rotate.setOnClickListener {
                if (answer.picture.visibility == View.VISIBLE) {
                    model.rotateAnswer(0, 90, problem) { refresh() }
                }
            }
            // On a long press, rotateStart asks the model to keep rotating picture 0 to the right.
            // rotateEnd cancels what the model stored in rotateAnswerRightLaunch and clears the
            // field, so the next press starts a fresh job.
            it.rotateRight.setLongClickListener(object : LongPressView.OnLongClickListener {
                override fun rotateStart() {
                    if (answer.picture.visibility == View.VISIBLE) {
                        model.rotateAnswerRight(0, problem) { refresh() }
                    }
                }

                override fun rotateEnd() {
                    if (answer.picture.visibility == View.VISIBLE) {
                        model.rotateAnswerRightLaunch?.cancel()
                        model.rotateAnswerRightLaunch = null
                    }
                }
            })
            // This is the left-hand counterpart, using rotateAnswerLeft and the separate
            // rotateAnswerLeftLaunch field. Start and end carry the same visibility check.
            it.rotateLeft.setLongClickListener(object : LongPressView.OnLongClickListener {
                override fun rotateStart() {
                    if (answer.picture.visibility == View.VISIBLE) {
                        model.rotateAnswerLeft(0, problem) { refresh() }
                    }
                }

                override fun rotateEnd() {
                    if (answer.picture.visibility == View.VISIBLE) {
                        model.rotateAnswerLeftLaunch?.cancel()
                        model.rotateAnswerLeftLaunch = null
                    }
                }
            })
        }
        // 答案图片 - 调整2
        answer.rotate2.let {
            // Slots 1 and 2 skip the visibility check. refresh() shows rotate2 only when there are
            // two or more answer pictures and rotate3 only when there are three, so these controls
            // cannot be pressed otherwise. The first argument is the picture index.
            it.rotate.setOnClickListener {
                model.rotateAnswer(1, 90, problem) { refresh() }
            }
            it.rotateRight.setLongClickListener(object : LongPressView.OnLongClickListener {
                override fun rotateStart() {
                    model.rotateAnswerRight(1, problem) { refresh() }
                }

                // All three slots share one job field per direction. Releasing any right-rotate
                // button therefore cancels whichever right rotation the model has running.
                override fun rotateEnd() {
                    model.rotateAnswerRightLaunch?.cancel()
                    model.rotateAnswerRightLaunch = null
                }
            })
            it.rotateLeft.setLongClickListener(object : LongPressView.OnLongClickListener {
                override fun rotateStart() {
                    model.rotateAnswerLeft(1, problem) { refresh() }
                }

                override fun rotateEnd() {
                    model.rotateAnswerLeftLaunch?.cancel()
                    model.rotateAnswerLeftLaunch = null
                }
            })
        }
        // 答案图片 - 调整3
        answer.rotate3.let {
            // This is the third slot, using picture index 2.
            it.rotate.setOnClickListener {
                model.rotateAnswer(2, 90, problem) { refresh() }
            }
            it.rotateRight.setLongClickListener(object : LongPressView.OnLongClickListener {
                override fun rotateStart() {
                    model.rotateAnswerRight(2, problem) { refresh() }
                }

                override fun rotateEnd() {
                    model.rotateAnswerRightLaunch?.cancel()
                    model.rotateAnswerRightLaunch = null
                }
            })
            it.rotateLeft.setLongClickListener(object : LongPressView.OnLongClickListener {
                override fun rotateStart() {
                    model.rotateAnswerLeft(2, problem) { refresh() }
                }

                override fun rotateEnd() {
                    model.rotateAnswerLeftLaunch?.cancel()
                    model.rotateAnswerLeftLaunch = null
                }
            })
        }
        // 答案图片 - 删除
        answer.delete.setOnClickListener {
            // The five answer lists are parallel, one entry per picture, so each is cut at the
            // same index to keep them aligned. The removal and the refresh() after it run only
            // from the confirmation dialog built in deleteHint.
            deleteHint {
                problem.oldAnswerPath.removeAt(0)
                problem.answerPath.removeAt(0)
                problem.oldAnswerPicture.removeAt(0)
                problem.answerPicture.removeAt(0)
                problem.degreeAnswer.removeAt(0)
                refresh()
            }
        }
        // 答案图片 - 删除2
        answer.delete2.setOnClickListener {
            deleteHint {
                // Example: with three answer pictures, deleting index 1 moves the third entry into
                // index 1 of every list and leaves sizes of 2. refresh() then hides rotate3,
                // picture3 and delete3.
                problem.oldAnswerPath.removeAt(1)
                problem.answerPath.removeAt(1)
                problem.oldAnswerPicture.removeAt(1)
                problem.answerPicture.removeAt(1)
                problem.degreeAnswer.removeAt(1)
                refresh()
            }
        }
        // 答案图片 - 删除3
        answer.delete3.setOnClickListener {
            deleteHint {
                problem.oldAnswerPath.removeAt(2)
                problem.answerPath.removeAt(2)
                problem.oldAnswerPicture.removeAt(2)
                problem.answerPicture.removeAt(2)
                problem.degreeAnswer.removeAt(2)
                refresh()
            }
        }
        /* 备注 */
        remark.picture.setOnClickListener {}
        // This uses the same key contract as the answer editor, filled from the remark fields;
        // noteResult reads the keys back.
        remark.capture.setOnClickListener {
            noteResult.launch(
                Intent(requireActivity(), SupplementActivity::class.java)
                    .putExtra("title", "备注")
                    .putExtra("showOld", problem.showOldRemarkPicture)
                    .putExtra("oldPath", problem.oldRemarkPath)
                    .putExtra("path", problem.remarkPath)
                    .putExtra("oldPicture", problem.oldRemarkPicture)
                    .putExtra("picture", problem.remarkPicture)
                    .putExtra("degree", problem.degreeRemark)
                    .putExtra("content", problem.remark)
            )
        }
        // Tapping the remark description repeats the remark capture click.
        remark.des.setOnClickListener { remark.capture.callOnClick() }
        // 备注图片 - 调整
        remark.rotate.let {
            // As with the answer section, refresh() never hides slot 0's rotate controls, so taps
            // and long presses act only while the first remark picture is visible.
            it.rotate.setOnClickListener {
                if (remark.picture.visibility == View.VISIBLE) {
                    model.rotateRemark(0, 90, problem) { refresh() }
                }
            }
            // rotateStart starts continuous right rotation of remark picture 0. rotateEnd cancels
            // the job kept in rotateRemarkRightLaunch and clears it.
            it.rotateRight.setLongClickListener(object : LongPressView.OnLongClickListener {
                override fun rotateStart() {
                    if (remark.picture.visibility == View.VISIBLE) {
                        model.rotateRemarkRight(0, problem) { refresh() }
                    }
                }

                override fun rotateEnd() {
                    if (remark.picture.visibility == View.VISIBLE) {
                        model.rotateRemarkRightLaunch?.cancel()
                        model.rotateRemarkRightLaunch = null
                    }
                }
            })
            it.rotateLeft.setLongClickListener(object : LongPressView.OnLongClickListener {
                override fun rotateStart() {
                    if (remark.picture.visibility == View.VISIBLE) {
                        model.rotateRemarkLeft(0, problem) { refresh() }
                    }
                }

                override fun rotateEnd() {
                    if (remark.picture.visibility == View.VISIBLE) {
                        model.rotateRemarkLeftLaunch?.cancel()
                        model.rotateRemarkLeftLaunch = null
                    }
                }
            })
        }
        // 备注图片 - 调整2
        remark.rotate2.let {
            it.rotate.setOnClickListener {
                model.rotateRemark(1, 90, problem) { refresh() }
            }
            // Slot 1 has no visibility check, because refresh() shows rotate2 only when there are
            // at least two remark pictures.
            it.rotateRight.setLongClickListener(object : LongPressView.OnLongClickListener {
                override fun rotateStart() {
                    model.rotateRemarkRight(1, problem) { refresh() }
                }

                override fun rotateEnd() {
                    model.rotateRemarkRightLaunch?.cancel()
                    model.rotateRemarkRightLaunch = null
                }
            })
            it.rotateLeft.setLongClickListener(object : LongPressView.OnLongClickListener {
                override fun rotateStart() {
                    model.rotateRemarkLeft(1, problem) { refresh() }
                }

                override fun rotateEnd() {
                    model.rotateRemarkLeftLaunch?.cancel()
                    model.rotateRemarkLeftLaunch = null
                }
            })
        }
        // 备注图片 - 调整3
        remark.rotate3.let {
            it.rotate.setOnClickListener {
                model.rotateRemark(2, 90, problem) { refresh() }
            }
            // The third remark slot, index 2, shares rotateRemarkRightLaunch with the other slots,
            // so any release cancels the running right rotation.
            it.rotateRight.setLongClickListener(object : LongPressView.OnLongClickListener {
                override fun rotateStart() {
                    model.rotateRemarkRight(2, problem) { refresh() }
                }

                override fun rotateEnd() {
                    model.rotateRemarkRightLaunch?.cancel()
                    model.rotateRemarkRightLaunch = null
                }
            })
            it.rotateLeft.setLongClickListener(object : LongPressView.OnLongClickListener {
                override fun rotateStart() {
                    model.rotateRemarkLeft(2, problem) { refresh() }
                }

                override fun rotateEnd() {
                    model.rotateRemarkLeftLaunch?.cancel()
                    model.rotateRemarkLeftLaunch = null
                }
            })
        }
        // 备注图片 - 删除
        remark.delete.setOnClickListener {
            deleteHint {
                // The five remark lists are cut at the same index to keep them parallel, after the
                // user confirms.
                problem.oldRemarkPath.removeAt(0)
                problem.remarkPath.removeAt(0)
                problem.oldRemarkPicture.removeAt(0)
                problem.remarkPicture.removeAt(0)
                problem.degreeRemark.removeAt(0)
                refresh()
            }
        }
        // 备注图片 - 删除2
        remark.delete2.setOnClickListener {
            // Example: with two remark pictures, deleting index 1 leaves one entry per list, and
            // refresh() then shows only the first slot.
            deleteHint {
                problem.oldRemarkPath.removeAt(1)
                problem.remarkPath.removeAt(1)
                problem.oldRemarkPicture.removeAt(1)
                problem.remarkPicture.removeAt(1)
                problem.degreeRemark.removeAt(1)
                refresh()
            }
        }
        // 备注图片 - 删除3
        remark.delete3.setOnClickListener {
            deleteHint {
                problem.oldRemarkPath.removeAt(2)
                problem.remarkPath.removeAt(2)
                problem.oldRemarkPicture.removeAt(2)
                problem.remarkPicture.removeAt(2)
                problem.degreeRemark.removeAt(2)
                refresh()
            }
        }
        /* 原题 */
        content.delete.setOnClickListener {
            // The first source delete keeps a minimum of one picture. With a single problem path
            // it warns and returns before any dialog appears; with two or three it asks first.
            if (problem.problemPath.size < 2) {
                Toast.warning("最少保留一张图片")
                return@setOnClickListener
            }
            HintDialog(
                "是否确认删除?",
                null,
                null,
                {
                    // The old and current path lists are cut together, so index i still names the
                    // same picture in both, which refresh() relies on.
                    problem.oldProblemPath.removeAt(0)
                    problem.problemPath.removeAt(0)
                    refresh()
                }
            ).show(childFragmentManager, HintDialog::class.java.name)
        }
        content.delete2.setOnClickListener {
            HintDialog(
                "是否确认删除?",
                null,
                null,
                {
                    // Removing index 1 shifts a third picture, if present, into the second slot.
                    // refresh() then matches visibility to the new size.
                    problem.oldProblemPath.removeAt(1)
                    problem.problemPath.removeAt(1)
                    refresh()
                }
            ).show(childFragmentManager, HintDialog::class.java.name)
        }
        content.delete3.setOnClickListener {
            HintDialog(
                "是否确认删除?",
                null,
                null,
                {
                    problem.oldProblemPath.removeAt(2)
                    problem.problemPath.removeAt(2)
                    refresh()
                }
            ).show(childFragmentManager, HintDialog::class.java.name)
        }
        content.rotate2.let {
            // Source-picture rotation acts on the model's own state rather than on problem, with a
            // Float angle. Indexes 1 and 2 are the second and third pictures, whose controls
            // refresh() shows only when that many paths exist.
            it.rotate.setOnClickListener { model.rotate(1, 90f) }
            it.rotateRight.setLongClickListener(object : LongPressView.OnLongClickListener {
                override fun rotateStart() {
                    model.rotateRight(1)
                }

                // Releasing cancels the right-rotation job the model stored and clears the field
                // for the next press.
                override fun rotateEnd() {
                    model.rotateRightLaunch?.cancel()
                    model.rotateRightLaunch = null
                }
            })
            it.rotateLeft.setLongClickListener(object : LongPressView.OnLongClickListener {
                override fun rotateStart() {
                    model.rotateLeft(1)
                }

                override fun rotateEnd() {
                    model.rotateLeftLaunch?.cancel()
                    model.rotateLeftLaunch = null
                }
            })
        }
        content.rotate3.let {
            // The third source picture, index 2, shares rotateRightLaunch and rotateLeftLaunch
            // with slot 1.
            it.rotate.setOnClickListener { model.rotate(2, 90f) }
            it.rotateRight.setLongClickListener(object : LongPressView.OnLongClickListener {
                override fun rotateStart() {
                    model.rotateRight(2)
                }

                override fun rotateEnd() {
                    model.rotateRightLaunch?.cancel()
                    model.rotateRightLaunch = null
                }
            })
            it.rotateLeft.setLongClickListener(object : LongPressView.OnLongClickListener {
                override fun rotateStart() {
                    model.rotateLeft(2)
                }

                override fun rotateEnd() {
                    model.rotateLeftLaunch?.cancel()
                    model.rotateLeftLaunch = null
                }
            })
        }

        // Registering here, in onViewCreated, happens before the fragment is started, as the
        // Activity Result API requires. The callback acts only when a result Intent came back.
        // Missing extras fall back to empty text, showOld true and empty lists, and each list
        // field is replaced by the returned list rather than merged.
        answerResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            it.data?.also { data ->
                problem.answer = data.getStringExtra("content") ?: ""
                problem.showOldAnswerPicture = data.getBooleanExtra("showOld", true)
                problem.oldAnswerPath = data.getStringArrayListExtra("oldPath") ?: arrayListOf()
                problem.answerPath = data.getStringArrayListExtra("path") ?: arrayListOf()
                problem.oldAnswerPicture = data.getStringArrayListExtra("oldPicture") ?: arrayListOf()
                problem.answerPicture = data.getStringArrayListExtra("picture") ?: arrayListOf()
                problem.degreeAnswer = data.getIntegerArrayListExtra("degree") ?: arrayListOf()
                refresh()
            }
        }
        // This reads the remark fields back with the same keys and defaults. The remark view is
        // redrawn by the next refresh() call, such as the one in onResume.
        noteResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            it.data?.also { data ->
                problem.remark = data.getStringExtra("content") ?: ""
                problem.showOldRemarkPicture = data.getBooleanExtra("showOld", true)
                problem.oldRemarkPath = data.getStringArrayListExtra("oldPath") ?: arrayListOf()
                problem.remarkPath = data.getStringArrayListExtra("path") ?: arrayListOf()
                problem.oldRemarkPicture = data.getStringArrayListExtra("oldPicture") ?: arrayListOf()
                problem.remarkPicture = data.getStringArrayListExtra("picture") ?: arrayListOf()
                problem.degreeRemark = data.getIntegerArrayListExtra("degree") ?: arrayListOf()
            }
        }
    }

    /**
     * The view redraws every time the fragment resumes, including after returning from the camera,
     * preview or supplement screens, so edits made there to problem or the model appear.
     */
    override fun onResume() {
        super.onResume()
        refresh()
    }

    /**
     * 业务：刷新记录
     * Android：刷新视图
     */
    internal fun refresh() {
        // The flag picks old or current paths, but every index is bounded by problemPath.size. So
        // when the flag is set, oldProblemPath must hold at least as many entries; the delete
        // handlers keep the two lengths equal.
        if (problem.showOldProblemPicture) {
            if (problem.problemPath.size > 0) {
                content.content.setPath(problem.oldProblemPath[0])
            }
            if (problem.problemPath.size > 1) {
                content.content2.setPath(problem.oldProblemPath[1])
            }
            if (problem.problemPath.size > 2) {
                content.content3.setPath(problem.oldProblemPath[2])
            }
        } else {
            if (problem.problemPath.size > 0) {
                content.content.setPath(problem.problemPath[0])
            }
            if (problem.problemPath.size > 1) {
                content.content2.setPath(problem.problemPath[1])
            }
            if (problem.problemPath.size > 2) {
                content.content3.setPath(problem.problemPath[2])
            }
        }
        // Visibility follows the count: 1 shows only slot 1, 2 adds slot 2 and its rotate control,
        // and 3 shows all three. Any other size, including 0, matches no branch and leaves the
        // previous visibilities in place.
        when (problem.problemPath.size) {
            1 -> {
                content.content.visibility = View.VISIBLE
                content.delete.visibility = View.VISIBLE
                content.rotate2.visibility = View.GONE
                content.content2.visibility = View.GONE
                content.delete2.visibility = View.GONE
                content.rotate3.visibility = View.GONE
                content.content3.visibility = View.GONE
                content.delete3.visibility = View.GONE
            }
            2 -> {
                content.content.visibility = View.VISIBLE
                content.delete.visibility = View.VISIBLE
                content.rotate2.visibility = View.VISIBLE
                content.content2.visibility = View.VISIBLE
                content.delete2.visibility = View.VISIBLE
                content.rotate3.visibility = View.GONE
                content.content3.visibility = View.GONE
                content.delete3.visibility = View.GONE
            }
            3 -> {
                content.content.visibility = View.VISIBLE
                content.delete.visibility = View.VISIBLE
                content.rotate2.visibility = View.VISIBLE
                content.content2.visibility = View.VISIBLE
                content.delete2.visibility = View.VISIBLE
                content.rotate3.visibility = View.VISIBLE
                content.content3.visibility = View.VISIBLE
                content.delete3.visibility = View.VISIBLE
            }
        }

        // 答案内容
        answer.content.setHtml(problem.answer)
        // 答案图片
        if (problem.showOldAnswerPicture) {
            if (problem.answerPicture.size > 0) {
                answer.picture.setPath(problem.oldAnswerPicture[0])
            }
            if (problem.answerPicture.size > 1) {
                answer.picture2.setPath(problem.oldAnswerPicture[1])
            }
            if (problem.answerPicture.size > 2) {
                answer.picture3.setPath(problem.oldAnswerPicture[2])
            }
        } else {
            if (problem.answerPicture.size > 0) {
                answer.picture.setPath(problem.answerPicture[0])
            }
            if (problem.answerPicture.size > 1) {
                answer.picture2.setPath(problem.answerPicture[1])
            }
            if (problem.answerPicture.size > 2) {
                answer.picture3.setPath(problem.answerPicture[2])
            }
        }
        // 答案图片是否展示
        when (problem.answerPicture.size) {
            // Unlike the source section, the answer section has a 0 branch that hides every
            // picture, delete and rotate control. Example: with two pictures, picture, picture2,
            // delete, delete2 and rotate2 show while slot 3 stays hidden. Counts above 3 match no
            // branch.
            0 -> {
                answer.picture.visibility = View.GONE
                answer.delete.visibility = View.GONE
                answer.rotate2.visibility = View.GONE
                answer.picture2.visibility = View.GONE
                answer.delete2.visibility = View.GONE
                answer.rotate3.visibility = View.GONE
                answer.picture3.visibility = View.GONE
                answer.delete3.visibility = View.GONE
            }
            1 -> {
                answer.picture.visibility = View.VISIBLE
                answer.delete.visibility = View.VISIBLE
                answer.rotate2.visibility = View.GONE
                answer.picture2.visibility = View.GONE
                answer.delete2.visibility = View.GONE
                answer.rotate3.visibility = View.GONE
                answer.picture3.visibility = View.GONE
                answer.delete3.visibility = View.GONE
            }
            2 -> {
                answer.picture.visibility = View.VISIBLE
                answer.delete.visibility = View.VISIBLE
                answer.rotate2.visibility = View.VISIBLE
                answer.picture2.visibility = View.VISIBLE
                answer.delete2.visibility = View.VISIBLE
                answer.rotate3.visibility = View.GONE
                answer.picture3.visibility = View.GONE
                answer.delete3.visibility = View.GONE
            }
            3 -> {
                answer.picture.visibility = View.VISIBLE
                answer.delete.visibility = View.VISIBLE
                answer.rotate2.visibility = View.VISIBLE
                answer.picture2.visibility = View.VISIBLE
                answer.delete2.visibility = View.VISIBLE
                answer.rotate3.visibility = View.VISIBLE
                answer.picture3.visibility = View.VISIBLE
                answer.delete3.visibility = View.VISIBLE
            }
        }
        // 备注内容
        remark.content.setHtml(problem.remark)
        // 备注图片
        if (problem.showOldRemarkPicture) {
            // Remark pictures follow the answer rules, bounded by remarkPicture.size.
            if (problem.remarkPicture.size > 0) {
                remark.picture.setPath(problem.oldRemarkPicture[0])
            }
            if (problem.remarkPicture.size > 1) {
                remark.picture2.setPath(problem.oldRemarkPicture[1])
            }
            if (problem.remarkPicture.size > 2) {
                remark.picture3.setPath(problem.oldRemarkPicture[2])
            }
        } else {
            if (problem.remarkPicture.size > 0) {
                remark.picture.setPath(problem.remarkPicture[0])
            }
            if (problem.remarkPicture.size > 1) {
                remark.picture2.setPath(problem.remarkPicture[1])
            }
            if (problem.remarkPicture.size > 2) {
                remark.picture3.setPath(problem.remarkPicture[2])
            }
        }
        // 备注图片是否展示
        when (problem.remarkPicture.size) {
            // The remark count maps to visibility as the answer count does: 0 hides all, and each
            // higher count up to 3 reveals one more slot with its delete and rotate controls.
            0 -> {
                remark.picture.visibility = View.GONE
                remark.delete.visibility = View.GONE
                remark.rotate2.visibility = View.GONE
                remark.picture2.visibility = View.GONE
                remark.delete2.visibility = View.GONE
                remark.rotate3.visibility = View.GONE
                remark.picture3.visibility = View.GONE
                remark.delete3.visibility = View.GONE
            }
            1 -> {
                remark.picture.visibility = View.VISIBLE
                remark.delete.visibility = View.VISIBLE
                remark.rotate2.visibility = View.GONE
                remark.picture2.visibility = View.GONE
                remark.delete2.visibility = View.GONE
                remark.rotate3.visibility = View.GONE
                remark.picture3.visibility = View.GONE
                remark.delete3.visibility = View.GONE
            }
            2 -> {
                remark.picture.visibility = View.VISIBLE
                remark.delete.visibility = View.VISIBLE
                remark.rotate2.visibility = View.VISIBLE
                remark.picture2.visibility = View.VISIBLE
                remark.delete2.visibility = View.VISIBLE
                remark.rotate3.visibility = View.GONE
                remark.picture3.visibility = View.GONE
                remark.delete3.visibility = View.GONE
            }
            3 -> {
                remark.picture.visibility = View.VISIBLE
                remark.delete.visibility = View.VISIBLE
                remark.rotate2.visibility = View.VISIBLE
                remark.picture2.visibility = View.VISIBLE
                remark.delete2.visibility = View.VISIBLE
                remark.rotate3.visibility = View.VISIBLE
                remark.picture3.visibility = View.VISIBLE
                remark.delete3.visibility = View.VISIBLE
            }
        }
    }

    /**
     * 删除（提示框）
     */
    private fun deleteHint(delete: () -> Unit) {
        // Any deletion is wrapped in a confirmation. The action goes to HintDialog instead of
        // running here, so the list edits and the refresh() after them happen from the dialog. The
        // dialog is shown on childFragmentManager with the class name as its tag.
        HintDialog(
            "是否确认删除?",
            null,
            null,
            { delete() }
        ).show(childFragmentManager, HintDialog::class.java.name)
    }

}
