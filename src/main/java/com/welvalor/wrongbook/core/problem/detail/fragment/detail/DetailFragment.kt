/*
 * Shows one problem's detail as a scrolling column of three sections: the problem title, the
 * answer and the remark. Each section has up to three pictures, rich text, and rotate and delete
 * controls, all backed by the activity-scoped Model. Taps and long presses are forwarded to Model
 * methods, and refresh, refreshContent, refreshAnswer and refreshRemark redraw the views from the
 * picture lists, text and flags that the Model holds. Title text is edited in EditActivity, and
 * answers and remarks are edited in SupplementActivity; their results are written back into the
 * Model before the matching section is redrawn. New title pictures come from a camera activity and
 * are collected in onResume through supplementPath.
 */
package com.welvalor.wrongbook.core.problem.detail.fragment.detail

import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.text.HtmlCompat
import androidx.core.text.toHtml
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import com.welvalor.wrongbook.core.base.Fragment
import com.welvalor.wrongbook.core.edit.EditActivity
import com.welvalor.wrongbook.core.extension.setPath
import com.welvalor.wrongbook.core.helper.Toast
import com.welvalor.wrongbook.core.hint.HintDialog
import com.welvalor.wrongbook.core.model.supplementPath
import com.welvalor.wrongbook.core.problem.detail.Model
import com.welvalor.wrongbook.core.problem.detail.fragment.detail.view.ItemContentView
import com.welvalor.wrongbook.core.supplement.SupplementActivity
import com.welvalor.wrongbook.core.view.ItemAnswerView
import com.welvalor.wrongbook.core.view.ItemRemarkView
import com.welvalor.wrongbook.core.view.LongPressView
import com.evrorel.display.extension.dp
import com.evrorel.drawable.RoundRectDrawable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Keeps no picture or text state of its own. A change made to the Model appears on screen only
 * after one of the refresh methods runs, either directly or through the problem and rotate
 * observers.
 */
class DetailFragment : Fragment() {

    /**
     * activityViewModels returns the Model instance owned by the host activity, so the lists and
     * flags edited here are shared with anything else in that activity using the same Model, and
     * they outlive this fragment's view.
     */
    internal val model by activityViewModels<Model>()

    /**
     * The section views are built lazily from the activity on first access, which happens in
     * onCreateView. content is internal, so other code in the module can reach it.
     */
    internal val content by lazy { ItemContentView(requireActivity()) }
    private val answer by lazy { ItemAnswerView(requireActivity()) }
    private val remark by lazy { ItemRemarkView(requireActivity()) }

    /**
     * Builds the view tree in code rather than from a layout: the three sections are stacked
     * vertically inside a NestedScrollView.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val compat = LinearLayoutCompat(requireActivity()).also {
            it.orientation = LinearLayoutCompat.VERTICAL
            it.addView(content)
            it.addView(answer)
            it.addView(remark)
        }

        // The 210.dp bottom padding leaves scrollable space below the remark section. With
        // clipToPadding false, children still draw through that padded strip instead of being cut
        // off at its edge.
        val nested = NestedScrollView(requireActivity()).also {
            it.overScrollMode = View.OVER_SCROLL_NEVER
            it.clipToPadding = false
            it.setPadding(0, 0, 0, 210.dp)
            it.addView(compat)
            (compat.layoutParams as? FrameLayout.LayoutParams)?.also {
                it.width = FrameLayout.LayoutParams.MATCH_PARENT
                it.height = FrameLayout.LayoutParams.WRAP_CONTENT
            }
        }
        nested.setBackgroundColor(0xFFF0F0F0.toInt())
        return nested
    }

    /**
     * Wires every listener and the three result launchers once per view. The observers use
     * viewLifecycleOwner, so they stop when the view is destroyed and do not pile up if the view
     * is recreated.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A value from either LiveData redraws all three sections. onResume sets rotate after
        // adding a title picture, and that reaches this observer.
        model.problem.observe(viewLifecycleOwner) {
            refresh()
        }
        model.rotate.observe(viewLifecycleOwner) {
            refresh()
        }
        // The write, source and text buttons act as one tab bar. Each handler recolours all three
        // buttons, so the chosen one is white on 0xFF296CD6 and the others are grey. write and
        // text get mirrored corner radius lists, while source gets only a flat colour.
        content.let {
            it.write.setOnClickListener {
                // isShow 1 is a picture tab. showOldProblemPicture false makes refreshContent load
                // titlePictures, the processed pictures, rather than oldTitlePictures.
                model.isShow = 1
                model.showOldProblemPicture = false

                content.write.setTextColor(0xFFFFFFFF.toInt())
                content.write.background = RoundRectDrawable(
                    0xFF296CD6.toInt(),
                    26.dp, 26.dp, 0f, 0f,
                    0f, 0f, 26.dp, 26.dp
                )

                content.source.setTextColor(0xFF666666.toInt())
                content.source.setBackgroundColor(0xFFEAEAEA.toInt())

                content.text.setTextColor(0xFF666666.toInt())
                content.text.background = RoundRectDrawable(
                    0xFFCCCCCC.toInt(),
                    0f, 0f, 26.dp, 26.dp,
                    26.dp, 26.dp, 0f, 0f
                )

                // The rich-text block is hidden in both picture tabs. The call below then restores
                // the picture, delete and rotate rows from the picture count.
                content.content.visibility = View.GONE

                refreshContent()
            }
            // Same as write, except that showOldProblemPicture true makes refreshContent draw
            // oldTitlePictures, the originals that onResume stores beside the processed copies.
            it.source.setOnClickListener {
                model.isShow = 1
                model.showOldProblemPicture = true

                content.write.setTextColor(0xFF666666.toInt())
                content.write.background = RoundRectDrawable(
                    0xFFCCCCCC.toInt(),
                    26.dp, 26.dp, 0f, 0f,
                    0f, 0f, 26.dp, 26.dp
                )

                content.source.setTextColor(0xFFFFFFFF.toInt())
                content.source.setBackgroundColor(0xFF296CD6.toInt())

                content.text.setTextColor(0xFF666666.toInt())
                content.text.background = RoundRectDrawable(
                    0xFFCCCCCC.toInt(),
                    0f, 0f, 26.dp, 26.dp,
                    26.dp, 26.dp, 0f, 0f
                )

                content.content.visibility = View.GONE

                refreshContent()
            }
            it.text.setOnClickListener {
                // isShow 2 is the text tab. It does not call refreshContent, which would show the
                // pictures again; it hides every picture, rotate row and delete button directly
                // instead.
                model.isShow = 2

                content.write.setTextColor(0xFF666666.toInt())
                content.write.background = RoundRectDrawable(
                    0xFFCCCCCC.toInt(),
                    26.dp, 26.dp, 0f, 0f,
                    0f, 0f, 26.dp, 26.dp
                )

                content.source.setTextColor(0xFF666666.toInt())
                content.source.setBackgroundColor(0xFFEAEAEA.toInt())

                content.text.setTextColor(0xFFFFFFFF.toInt())
                content.text.background = RoundRectDrawable(
                    0xFF296CD6.toInt(),
                    0f, 0f, 26.dp, 26.dp,
                    26.dp, 26.dp, 0f, 0f
                )

                // Only this tab shows the title text view. Both picture tabs set it to GONE.
                content.content.visibility = View.VISIBLE

                content.rotate.visibility = View.GONE
                content.picture.visibility = View.GONE
                content.delete.visibility = View.GONE

                content.rotate2.visibility = View.GONE
                content.picture2.visibility = View.GONE
                content.delete2.visibility = View.GONE

                content.rotate3.visibility = View.GONE
                content.picture3.visibility = View.GONE
                content.delete3.visibility = View.GONE
            }
            it.picture.setOnClickListener {
            }
            // Tapping the title text opens EditActivity with the title paths and the title as
            // HTML, or an empty string when there is no title. The edited HTML comes back through
            // problemResult.
            it.content.setOnClickListener {
                val intent = Intent(requireActivity(), EditActivity::class.java)
                    .putExtra("path", model.titlePaths)
                    .putExtra("content", model.title?.toHtml() ?: "")
                problemResult.launch(intent)
            }
            // Adding a title picture starts the camera activity, found by class name at run time
            // and tagged with sign "supplement". The new picture is not returned through a
            // launcher; onResume reads it from supplementPath when this fragment shows again.
            it.capture.setOnClickListener {
                // The limit matches the three picture slots. With 0, 1 or 2 paths the camera
                // opens; with 3 a warning toast is shown instead. If the fragment is detached,
                // activity is null and nothing happens.
                if (model.titlePaths.size < 3) {
                    activity?.let { activity ->
                        activity.startActivity(
                            Intent(activity, Class.forName("com.welvalor.wrongbook.camera.camera.CameraActivity"))
                                .putExtra("sign", "supplement")
                        )
                    }
                } else {
                    Toast.warning("原题图片暂时最多只支持三张")
                }
            }
            it.delete.setOnClickListener {
                // The first slot refuses deletion when fewer than two paths remain. With exactly
                // one path it warns and returns before any dialog, so this button always leaves
                // the title at least one picture.
                if (model.titlePaths.size < 2) {
                    Toast.warning("最少保留一张图片")
                    return@setOnClickListener
                }

                // The deletion of index 0 runs only from the dialog's callback. The second and
                // third delete buttons below skip the count check because refreshContent shows
                // them only when two or three pictures exist.
                HintDialog("是否确认删除?", "", null, {
                    model.deleteTitle(0)
                }).show(childFragmentManager, HintDialog::class.java.name)
            }
            it.delete2.setOnClickListener {
                HintDialog("是否确认删除?", "", null, {
                    model.deleteTitle(1)
                }).show(childFragmentManager, HintDialog::class.java.name)
            }
            it.delete3.setOnClickListener {
                HintDialog("是否确认删除?", "", null, {
                    model.deleteTitle(2)
                }).show(childFragmentManager, HintDialog::class.java.name)
            }
            // Inside this block, it is the first rotate row, not the content view. Its rotate,
            // rotateRight and rotateLeft children are the actual controls.
            it.rotate.let {
                // A tap turns slot 0 by 90 degrees in one step. Unlike the answer and remark
                // handlers, no redraw callback is passed here, so the title section is redrawn
                // only through the observers set up above.
                it.rotate.setOnClickListener {
                    model.rotate(0, 90f)
                }
                // A long press starts a continuing rotation whose job the Model keeps in
                // rotateRightLaunch. rotateEnd cancels that job and clears the field, so the next
                // press starts a fresh one.
                it.rotateRight.setLongClickListener(object : LongPressView.OnLongClickListener {
                    override fun rotateStart() {
                        model.rotateRight(0)
                    }

                    override fun rotateEnd() {
                        model.rotateRightLaunch?.cancel()
                        model.rotateRightLaunch = null
                    }
                })
                it.rotateLeft.setLongClickListener(object : LongPressView.OnLongClickListener {
                    override fun rotateStart() {
                        model.rotateLeft(0)
                    }

                    override fun rotateEnd() {
                        model.rotateLeftLaunch?.cancel()
                        model.rotateLeftLaunch = null
                    }
                })
            }
            // Slots 1 and 2 repeat the same wiring with their own index. All three slots share the
            // Model's single rotateRightLaunch and rotateLeftLaunch fields, so releasing any
            // slot's button cancels whichever rotation in that direction is running.
            it.rotate2.let {
                it.rotate.setOnClickListener {
                    model.rotate(1, 90f)
                }
                it.rotateRight.setLongClickListener(object : LongPressView.OnLongClickListener {
                    override fun rotateStart() {
                        model.rotateRight(1)
                    }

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
            it.rotate3.let {
                it.rotate.setOnClickListener {
                    model.rotate(2, 90f)
                }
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
        }
        answer.let {
            it.picture.setOnClickListener {
            }
            // Opens SupplementActivity for the answer. It passes the showOld flag, the per-picture
            // degrees and the answer as HTML. The oldPath and path extras are filled from the same
            // picture lists as oldPicture and picture. answerResult reads these keys back.
            it.capture.setOnClickListener {
                val intent = Intent(requireActivity(), SupplementActivity::class.java)
                    .putExtra("title", "答案")
                    .putExtra("showOld", model.showOldAnswerPicture)
                    .putExtra("oldPath", model.oldAnswerPictures)
                    .putExtra("path", model.answerPictures)
                    .putExtra("oldPicture", model.oldAnswerPictures)
                    .putExtra("picture", model.answerPictures)
                    .putExtra("degree", model.degreeAnswer)
                    .putExtra("content", model.answer?.toHtml() ?: "")
                answerResult.launch(intent)
            }
            // Tapping des behaves exactly like tapping the capture button.
            it.des.setOnClickListener {
                answer.capture.callOnClick()
            }
            it.rotate.let {
                it.rotate.setOnClickListener {
                    // refreshAnswer never hides the first rotate row, so that row stays on screen
                    // even with zero answer pictures. This check makes its tap and long-press do
                    // nothing in that case.
                    if (answer.picture.visibility == View.VISIBLE) {
                        // The lambda passed to the Model calls refreshAnswer. The answer section
                        // is not redrawn by the problem or rotate observers unless those LiveData
                        // emit.
                        model.rotateAnswer(0, 90) {
                            refreshAnswer()
                        }
                    }
                }
                // The long-press job is kept in rotateAnswerRightLaunch, which is separate from
                // the title's field. It is shared by all three answer slots.
                it.rotateRight.setLongClickListener(object : LongPressView.OnLongClickListener {
                    override fun rotateStart() {
                        if (answer.picture.visibility == View.VISIBLE) {
                            model.rotateAnswerRight(0) {
                                refreshAnswer()
                            }
                        }
                    }

                    override fun rotateEnd() {
                        if (answer.picture.visibility == View.VISIBLE) {
                            model.rotateAnswerRightLaunch?.cancel()
                            model.rotateAnswerRightLaunch = null
                        }
                    }
                })
                it.rotateLeft.setLongClickListener(object : LongPressView.OnLongClickListener {
                    override fun rotateStart() {
                        if (answer.picture.visibility == View.VISIBLE) {
                            model.rotateAnswerLeft(0) {
                                refreshAnswer()
                            }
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
            // Slots 1 and 2 need no visibility check because refreshAnswer hides rotate2 and
            // rotate3 unless two or three answer pictures exist.
            it.rotate2.let {
                it.rotate.setOnClickListener {
                    model.rotateAnswer(1, 90) {
                        refreshAnswer()
                    }
                }
                it.rotateRight.setLongClickListener(object : LongPressView.OnLongClickListener {
                    override fun rotateStart() {
                        model.rotateAnswerRight(1) {
                            refreshAnswer()
                        }
                    }

                    override fun rotateEnd() {
                        model.rotateAnswerRightLaunch?.cancel()
                        model.rotateAnswerRightLaunch = null
                    }
                })
                it.rotateLeft.setLongClickListener(object : LongPressView.OnLongClickListener {
                    override fun rotateStart() {
                        model.rotateAnswerLeft(1) {
                            refreshAnswer()
                        }
                    }

                    override fun rotateEnd() {
                        model.rotateAnswerLeftLaunch?.cancel()
                        model.rotateAnswerLeftLaunch = null
                    }
                })
            }
            it.rotate3.let {
                it.rotate.setOnClickListener {
                    model.rotateAnswer(2, 90) {
                        refreshAnswer()
                    }
                }
                it.rotateRight.setLongClickListener(object : LongPressView.OnLongClickListener {
                    override fun rotateStart() {
                        model.rotateAnswerRight(2) {
                            refreshAnswer()
                        }
                    }

                    override fun rotateEnd() {
                        model.rotateAnswerRightLaunch?.cancel()
                        model.rotateAnswerRightLaunch = null
                    }
                })
                it.rotateLeft.setLongClickListener(object : LongPressView.OnLongClickListener {
                    override fun rotateStart() {
                        model.rotateAnswerLeft(2) {
                            refreshAnswer()
                        }
                    }

                    override fun rotateEnd() {
                        model.rotateAnswerLeftLaunch?.cancel()
                        model.rotateAnswerLeftLaunch = null
                    }
                })
            }
            // Each delete asks for confirmation through deleteHint and then removes the picture at
            // its own index. Unlike the title's first slot, no minimum count is enforced for
            // answers.
            it.delete.setOnClickListener {
                deleteHint {
                    model.deleteAnswer(0)
                }
            }
            it.delete2.setOnClickListener {
                deleteHint {
                    model.deleteAnswer(1)
                }
            }
            it.delete3.setOnClickListener {
                deleteHint {
                    model.deleteAnswer(2)
                }
            }
        }
        // The remark section mirrors the answer section: same extras, same visibility-gated first
        // row and same delete flow. Its results arrive through noteResult, and the Model fields
        // used are the remark ones.
        remark.let {
            it.picture.setOnClickListener {
            }
            // The title extra differs from the answer's, so SupplementActivity receives a
            // different heading. The remark text is sent as HTML, or as an empty string when it is
            // null.
            it.capture.setOnClickListener {
                val intent = Intent(requireActivity(), SupplementActivity::class.java)
                    .putExtra("title", "备注")
                    .putExtra("showOld", model.showOldRemarkPicture)
                    .putExtra("oldPath", model.oldRemarkPictures)
                    .putExtra("path", model.remarkPictures)
                    .putExtra("oldPicture", model.oldRemarkPictures)
                    .putExtra("picture", model.remarkPictures)
                    .putExtra("degree", model.degreeRemark)
                    .putExtra("content", model.remark?.toHtml() ?: "")
                noteResult.launch(intent)
            }
            it.des.setOnClickListener {
                remark.capture.callOnClick()
            }
            // As with the answer, the first remark rotate row stays visible with zero pictures.
            // Its buttons therefore check remark.picture before acting.
            it.rotate.let {
                it.rotate.setOnClickListener {
                    if (remark.picture.visibility == View.VISIBLE) {
                        model.rotateRemark(0, 90) {
                            refreshRemark()
                        }
                    }
                }
                it.rotateRight.setLongClickListener(object : LongPressView.OnLongClickListener {
                    override fun rotateStart() {
                        if (remark.picture.visibility == View.VISIBLE) {
                            model.rotateRemarkRight(0) {
                                refreshRemark()
                            }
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
                            model.rotateRemarkLeft(0) {
                                refreshRemark()
                            }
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
            // No visibility check is needed here, because refreshRemark shows rotate2 only when at
            // least two remark pictures exist.
            it.rotate2.let {
                it.rotate.setOnClickListener {
                    model.rotateRemark(1, 90) {
                        refreshRemark()
                    }
                }
                it.rotateRight.setLongClickListener(object : LongPressView.OnLongClickListener {
                    override fun rotateStart() {
                        model.rotateRemarkRight(1) {
                            refreshRemark()
                        }
                    }

                    override fun rotateEnd() {
                        model.rotateRemarkRightLaunch?.cancel()
                        model.rotateRemarkRightLaunch = null
                    }
                })
                it.rotateLeft.setLongClickListener(object : LongPressView.OnLongClickListener {
                    override fun rotateStart() {
                        model.rotateRemarkLeft(1) {
                            refreshRemark()
                        }
                    }

                    override fun rotateEnd() {
                        model.rotateRemarkLeftLaunch?.cancel()
                        model.rotateRemarkLeftLaunch = null
                    }
                })
            }
            it.rotate3.let {
                it.rotate.setOnClickListener {
                    model.rotateRemark(2, 90) {
                        refreshRemark()
                    }
                }
                it.rotateRight.setLongClickListener(object : LongPressView.OnLongClickListener {
                    override fun rotateStart() {
                        model.rotateRemarkRight(2) {
                            refreshRemark()
                        }
                    }

                    override fun rotateEnd() {
                        model.rotateRemarkRightLaunch?.cancel()
                        model.rotateRemarkRightLaunch = null
                    }
                })
                it.rotateLeft.setLongClickListener(object : LongPressView.OnLongClickListener {
                    override fun rotateStart() {
                        model.rotateRemarkLeft(2) {
                            refreshRemark()
                        }
                    }

                    override fun rotateEnd() {
                        model.rotateRemarkLeftLaunch?.cancel()
                        model.rotateRemarkLeftLaunch = null
                    }
                })
            }
            // Remark deletes also have no minimum count. A confirmed delete passes the slot index
            // straight to deleteRemark.
            it.delete.setOnClickListener {
                deleteHint {
                    model.deleteRemark(0)
                }
            }
            it.delete2.setOnClickListener {
                deleteHint {
                    model.deleteRemark(1)
                }
            }
            it.delete3.setOnClickListener {
                deleteHint {
                    model.deleteRemark(2)
                }
            }
        }
        // The result is applied whenever result.data is non-null, and the title changes only when
        // a content extra is present. The HTML is parsed on the IO dispatcher in GlobalScope, then
        // the Model is written and refreshContent redraws on Main.
        problemResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            result.data?.also { data ->
                data.getStringExtra("content")?.also { html ->
                    GlobalScope.launch(Dispatchers.IO) {
                        val title = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)
                        // The view and the Model are touched only after switching back to the main
                        // thread. This keeps every write to model.title on the same thread as the
                        // UI reads in refreshContent.
                        withContext(Dispatchers.Main) {
                            model.title = title
                            refreshContent()
                        }
                    }
                }
            }
        }
        // Picture state is copied back synchronously. A missing showOld extra defaults to true,
        // and each missing list becomes empty. For example, a result Intent without a picture
        // extra leaves answerPictures empty, so the next redraw hides every answer slot.
        answerResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            result.data?.also { data ->
                model.showOldAnswerPicture = data.getBooleanExtra("showOld", true)
                model.oldAnswerPaths = data.getStringArrayListExtra("oldPath") ?: ArrayList()
                model.answerPaths = data.getStringArrayListExtra("path") ?: ArrayList()
                model.oldAnswerPictures = data.getStringArrayListExtra("oldPicture") ?: ArrayList()
                model.answerPictures = data.getStringArrayListExtra("picture") ?: ArrayList()
                model.degreeAnswer = data.getIntegerArrayListExtra("degree") ?: ArrayList()
                // The answer text is replaced only when content is present, and only then does
                // refreshAnswer run from here. Without it, the lists copied above appear at the
                // next refresh call, such as the one in onResume.
                data.getStringExtra("content")?.also { html ->
                    GlobalScope.launch(Dispatchers.IO) {
                        val answerText = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)
                        withContext(Dispatchers.Main) {
                            model.answer = answerText
                            refreshAnswer()
                        }
                    }
                }
            }
        }
        // Copies the remark result back exactly as answerResult does for the answer, into the
        // remark fields, and redraws with refreshRemark once the text is parsed.
        noteResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            result.data?.also { data ->
                model.showOldRemarkPicture = data.getBooleanExtra("showOld", true)
                model.oldRemarkPaths = data.getStringArrayListExtra("oldPath") ?: ArrayList()
                model.remarkPaths = data.getStringArrayListExtra("path") ?: ArrayList()
                model.oldRemarkPictures = data.getStringArrayListExtra("oldPicture") ?: ArrayList()
                model.remarkPictures = data.getStringArrayListExtra("picture") ?: ArrayList()
                model.degreeRemark = data.getIntegerArrayListExtra("degree") ?: ArrayList()
                data.getStringExtra("content")?.also { html ->
                    GlobalScope.launch(Dispatchers.IO) {
                        val remarkText = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)
                        withContext(Dispatchers.Main) {
                            model.remark = remarkText
                            refreshRemark()
                        }
                    }
                }
            }
        }
    }

    /**
     * Assigned in onViewCreated. Reading one before that throws
     * UninitializedPropertyAccessException, so launching must wait until the view's listeners
     * exist.
     */
    private lateinit var problemResult: ActivityResultLauncher<Intent>
    private lateinit var answerResult: ActivityResultLauncher<Intent>
    private lateinit var noteResult: ActivityResultLauncher<Intent>

    /**
     * Runs on every resume, including the return from the camera, EditActivity or
     * SupplementActivity. It adds any pending captured picture and then redraws everything from
     * the Model.
     */
    override fun onResume() {
        super.onResume()
        // supplementPath holds the original and the processed picture, separated by a comma.
        // Reading it clears the stored value, so it is read once.
        val path = supplementPath
        // An empty value means no capture is waiting, so only the refresh below runs.
        if (path.isNotEmpty()) {
            // The value must contain a comma. list[0] is the original path and list[1] the
            // processed path; without a comma, list[1] is out of range.
            val list = path.split(",")
            // The original is decoded in full only to read its width and height.
            val bitmap = BitmapFactory.decodeFile(list[0])
            // Stores a height that keeps the aspect ratio at a width of 720f.dp. For example, a
            // 1000 by 1500 image gives 720f.dp times 1500 divided by 1000, which is 1.5 times
            // 720f.dp, truncated to Int.
            model.titlePictureHeight.add((720f.dp * bitmap.height / bitmap.width).toInt())
            // Each of the title lists gets exactly one entry here, which keeps them index-aligned.
            // refreshContent indexes oldTitlePictures by titlePictures.size, so these lists must
            // stay the same length.
            model.oldTitlePictures.add(list[0])
            model.oldTitlePaths.add(list[0])
            model.titlePictures.add(list[1])
            model.titlePaths.add(list[1])
            // A new picture starts at 0 degrees.
            model.degree.add(0f)
            // Setting rotate notifies the observer from onViewCreated, which also calls refresh.
            model.rotate.value = 0
        }
        refresh()
    }

    /**
     * Redraws the title section, replays the selected tab's click handler to restore its colours
     * and visibility, then redraws the answer and remark sections from the model.
     */
    internal fun refresh() {
        // refreshContent must run before the tab click is replayed. The text tab's handler then
        // hides the pictures that refreshContent has just shown, and the picture tabs call
        // refreshContent again themselves.
        refreshContent()
        if (model.isShow == 1) {
            if (model.showOldProblemPicture) {
                content.source.callOnClick()
            } else {
                content.write.callOnClick()
            }
        } else {
            content.text.callOnClick()
        }
        refreshAnswer()
        refreshRemark()
    }

    /**
     * Shared by the answer and remark delete buttons; the title buttons build the same dialog
     * inline. delete runs only from the dialog's callback, never directly.
     */
    private fun deleteHint(delete: () -> Unit) {
        HintDialog("是否确认删除?", "", null, {
            delete()
        }).show(childFragmentManager, HintDialog::class.java.name)
    }

    /**
     * Draws the title section in two passes. First it loads the chosen list into the picture
     * slots, then it shows or hides each slot's views by the picture count. It leaves
     * content.content visibility alone, because the tab handlers own it.
     */
    private fun refreshContent() {
        content.also {
            it.content.setText(model.title)
            if (model.showOldProblemPicture) {
                // Both branches test titlePictures.size, even when reading oldTitlePictures, so
                // the two lists are expected to have equal length.
                if (model.titlePictures.size > 0) {
                    it.picture.setPath(model.oldTitlePictures[0])
                }
                if (model.titlePictures.size > 1) {
                    it.picture2.setPath(model.oldTitlePictures[1])
                }
                if (model.titlePictures.size > 2) {
                    it.picture3.setPath(model.oldTitlePictures[2])
                }
            } else {
                if (model.titlePictures.size > 0) {
                    it.picture.setPath(model.titlePictures[0])
                }
                if (model.titlePictures.size > 1) {
                    it.picture2.setPath(model.titlePictures[1])
                }
                if (model.titlePictures.size > 2) {
                    it.picture3.setPath(model.titlePictures[2])
                }
            }
            // The first rotate row is made visible whatever the count. The text tab hides it again
            // after this runs.
            it.rotate.visibility = View.VISIBLE
            // Only counts 0 to 3 are handled; any other size matches no branch and leaves the
            // previous visibility. For example, with 2 pictures the first and second slots show
            // along with rotate2, while the third slot and rotate3 are hidden.
            when (model.titlePictures.size) {
                0 -> {
                    it.picture.visibility = View.GONE
                    it.delete.visibility = View.GONE

                    it.rotate2.visibility = View.GONE

                    it.picture2.visibility = View.GONE
                    it.delete2.visibility = View.GONE

                    it.rotate3.visibility = View.GONE

                    it.picture3.visibility = View.GONE
                    it.delete3.visibility = View.GONE
                }
                1 -> {
                    it.picture.visibility = View.VISIBLE
                    it.delete.visibility = View.VISIBLE

                    it.rotate2.visibility = View.GONE

                    it.picture2.visibility = View.GONE
                    it.delete2.visibility = View.GONE

                    it.rotate3.visibility = View.GONE

                    it.picture3.visibility = View.GONE
                    it.delete3.visibility = View.GONE
                }
                2 -> {
                    it.picture.visibility = View.VISIBLE
                    it.delete.visibility = View.VISIBLE

                    it.rotate2.visibility = View.VISIBLE

                    it.picture2.visibility = View.VISIBLE
                    it.delete2.visibility = View.VISIBLE

                    it.rotate3.visibility = View.GONE

                    it.picture3.visibility = View.GONE
                    it.delete3.visibility = View.GONE
                }
                3 -> {
                    it.picture.visibility = View.VISIBLE
                    it.delete.visibility = View.VISIBLE

                    it.rotate2.visibility = View.VISIBLE

                    it.picture2.visibility = View.VISIBLE
                    it.delete2.visibility = View.VISIBLE

                    it.rotate3.visibility = View.VISIBLE

                    it.picture3.visibility = View.VISIBLE
                    it.delete3.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Draws the answer section the same way refreshContent draws the title. It never sets the
     * first rotate row's visibility, and it chooses oldAnswerPictures or answerPictures by
     * showOldAnswerPicture.
     */
    private fun refreshAnswer() {
        answer.also {
            // setText receives model.answer, the Spanned built from the HTML in answerResult, so
            // the formatting parsed there is kept.
            it.content.setText(model.answer)
            if (model.showOldAnswerPicture) {
                if (model.answerPictures.size > 0) {
                    it.picture.setPath(model.oldAnswerPictures[0])
                }
                if (model.answerPictures.size > 1) {
                    it.picture2.setPath(model.oldAnswerPictures[1])
                }
                if (model.answerPictures.size > 2) {
                    it.picture3.setPath(model.oldAnswerPictures[2])
                }
            } else {
                if (model.answerPictures.size > 0) {
                    it.picture.setPath(model.answerPictures[0])
                }
                if (model.answerPictures.size > 1) {
                    it.picture2.setPath(model.answerPictures[1])
                }
                if (model.answerPictures.size > 2) {
                    it.picture3.setPath(model.answerPictures[2])
                }
            }
            // As for the title, counts above 3 match no branch. A count of 0 hides every picture
            // and delete button but leaves the first rotate row as it was.
            when (model.answerPictures.size) {
                0 -> {
                    it.picture.visibility = View.GONE
                    it.delete.visibility = View.GONE

                    it.rotate2.visibility = View.GONE

                    it.picture2.visibility = View.GONE
                    it.delete2.visibility = View.GONE

                    it.rotate3.visibility = View.GONE

                    it.picture3.visibility = View.GONE
                    it.delete3.visibility = View.GONE
                }
                1 -> {
                    it.picture.visibility = View.VISIBLE
                    it.delete.visibility = View.VISIBLE

                    it.rotate2.visibility = View.GONE

                    it.picture2.visibility = View.GONE
                    it.delete2.visibility = View.GONE

                    it.rotate3.visibility = View.GONE

                    it.picture3.visibility = View.GONE
                    it.delete3.visibility = View.GONE
                }
                2 -> {
                    it.picture.visibility = View.VISIBLE
                    it.delete.visibility = View.VISIBLE

                    it.rotate2.visibility = View.VISIBLE

                    it.picture2.visibility = View.VISIBLE
                    it.delete2.visibility = View.VISIBLE

                    it.rotate3.visibility = View.GONE

                    it.picture3.visibility = View.GONE
                    it.delete3.visibility = View.GONE
                }
                3 -> {
                    it.picture.visibility = View.VISIBLE
                    it.delete.visibility = View.VISIBLE

                    it.rotate2.visibility = View.VISIBLE

                    it.picture2.visibility = View.VISIBLE
                    it.delete2.visibility = View.VISIBLE

                    it.rotate3.visibility = View.VISIBLE

                    it.picture3.visibility = View.VISIBLE
                    it.delete3.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Draws the remark section exactly as refreshAnswer does, from the remark lists and
     * showOldRemarkPicture.
     */
    private fun refreshRemark() {
        remark.also {
            it.content.setText(model.remark)
            if (model.showOldRemarkPicture) {
                if (model.remarkPictures.size > 0) {
                    it.picture.setPath(model.oldRemarkPictures[0])
                }
                if (model.remarkPictures.size > 1) {
                    it.picture2.setPath(model.oldRemarkPictures[1])
                }
                if (model.remarkPictures.size > 2) {
                    it.picture3.setPath(model.oldRemarkPictures[2])
                }
            } else {
                if (model.remarkPictures.size > 0) {
                    it.picture.setPath(model.remarkPictures[0])
                }
                if (model.remarkPictures.size > 1) {
                    it.picture2.setPath(model.remarkPictures[1])
                }
                if (model.remarkPictures.size > 2) {
                    it.picture3.setPath(model.remarkPictures[2])
                }
            }

            // For example, with 1 remark picture the first picture and its delete button are
            // visible, and rotate2, picture2, delete2, rotate3, picture3 and delete3 are all
            // hidden.
            when (model.remarkPictures.size) {
                0 -> {
                    it.picture.visibility = View.GONE
                    it.delete.visibility = View.GONE

                    it.rotate2.visibility = View.GONE

                    it.picture2.visibility = View.GONE
                    it.delete2.visibility = View.GONE

                    it.rotate3.visibility = View.GONE

                    it.picture3.visibility = View.GONE
                    it.delete3.visibility = View.GONE
                }
                1 -> {
                    it.picture.visibility = View.VISIBLE
                    it.delete.visibility = View.VISIBLE

                    it.rotate2.visibility = View.GONE

                    it.picture2.visibility = View.GONE
                    it.delete2.visibility = View.GONE

                    it.rotate3.visibility = View.GONE

                    it.picture3.visibility = View.GONE
                    it.delete3.visibility = View.GONE
                }
                2 -> {
                    it.picture.visibility = View.VISIBLE
                    it.delete.visibility = View.VISIBLE

                    it.rotate2.visibility = View.VISIBLE

                    it.picture2.visibility = View.VISIBLE
                    it.delete2.visibility = View.VISIBLE

                    it.rotate3.visibility = View.GONE

                    it.picture3.visibility = View.GONE
                    it.delete3.visibility = View.GONE
                }
                3 -> {
                    it.picture.visibility = View.VISIBLE
                    it.delete.visibility = View.VISIBLE

                    it.rotate2.visibility = View.VISIBLE

                    it.picture2.visibility = View.VISIBLE
                    it.delete2.visibility = View.VISIBLE

                    it.rotate3.visibility = View.VISIBLE

                    it.picture3.visibility = View.VISIBLE
                    it.delete3.visibility = View.VISIBLE
                }
            }
        }
    }

}
