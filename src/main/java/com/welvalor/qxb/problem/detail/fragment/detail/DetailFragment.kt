/*
 * Shows one problem's detail as three stacked sections (problem content, answer, remark) in a
 * scroll view, and sends every edit back into the shared activity Model. Click handlers change
 * Model fields or launch an editor activity. Results and Model LiveData changes then come back,
 * and refresh rebuilds all three sections from the Model. The problem section has a tab state held
 * in model.isShow and model.showOldProblemPicture, which refresh replays by calling the matching
 * tab's click handler. Each section has three picture slots, and the Model's picture lists decide
 * how many of them are visible.
 */
package com.welvalor.qxb.problem.detail.fragment.detail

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
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import com.actor.myandroidframework.utils.toaster.ToasterUtils
import com.welvalor.qxb.activity.CameraActivity
import com.welvalor.qxb.activity.EditActivity7
import com.welvalor.qxb.activity.SupplementActivity
import com.welvalor.qxb.dialog.HintDialog
import com.welvalor.qxb.extension.setPath
import com.welvalor.qxb.fragment.BaseFragment
import com.welvalor.qxb.mmkv.supplementPath
import com.welvalor.qxb.problem.detail.Model
import com.welvalor.qxb.problem.detail.fragment.detail.view.ItemContentView
import com.welvalor.qxb.view.ItemAnswerView
import com.welvalor.qxb.view.ItemRemarkView
import com.welvalor.qxb.view.LongPressView
import com.evrorel.display.extension.dp
import com.evrorel.drawable.RoundRectDrawable
import java.io.Serializable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Keeps no displayed state of its own beyond the three section views and the launchers; everything
 * on screen is read back from model on each refresh.
 */
class DetailFragment : BaseFragment() {

    /**
     * Scoped to the hosting activity, so the same Model instance is shared with the activity and
     * with any other fragment using activityViewModels, and it outlives this fragment's view.
     */
    internal val model by activityViewModels<Model>()
    /**
     * The section views are created lazily, once per fragment instance, with the activity as
     * context. They therefore outlive a destroyed fragment view and are re-attached when
     * onCreateView runs again.
     */
    internal val content by lazy { ItemContentView(requireActivity()) }
    private val answer by lazy { ItemAnswerView(requireActivity()) }
    private val remark by lazy { ItemRemarkView(requireActivity()) }

    /**
     * Assigned near the end of onViewCreated; the click handlers read them only when tapped, which
     * is after assignment.
     */
    private lateinit var problemResult: ActivityResultLauncher<Intent>
    private lateinit var answerResult: ActivityResultLauncher<Intent>
    private lateinit var noteResult: ActivityResultLauncher<Intent>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val linear = LinearLayoutCompat(requireActivity()).apply {
            orientation = LinearLayoutCompat.VERTICAL
            // The lazy views may still be attached to a layout from an earlier onCreateView, so
            // each is detached first, because adding a view that already has a parent throws
            // IllegalStateException.
            listOf(content, answer, remark).forEach { (it.parent as? ViewGroup)?.removeView(it) }
            addView(content)
            addView(answer)
            addView(remark)
        }

        return NestedScrollView(requireActivity()).apply {
            overScrollMode = View.OVER_SCROLL_NEVER
            // With clipToPadding off, the 210dp bottom padding lets the last section scroll up
            // past the bottom edge while children still draw into the padded area.
            clipToPadding = false
            setPadding(0, 0, 0, 210.dp)
            addView(linear)
            // NestedScrollView is a FrameLayout, so addView without params gives the child
            // FrameLayout.LayoutParams; the child is set to full width and left free to grow in
            // height so it can scroll.
            linear.layoutParams?.let { params ->
                when (params) {
                    is FrameLayout.LayoutParams -> {
                        params.width = FrameLayout.LayoutParams.MATCH_PARENT
                        params.height = FrameLayout.LayoutParams.WRAP_CONTENT
                    }
                }
            }
            setBackgroundColor(-0xf0f10)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 模型观察
        model.problem.observe(viewLifecycleOwner) { refresh() }
        // Both a problem change and a rotate change trigger a full refresh; onResume sets rotate
        // to 0 after appending a picture, and the result callbacks re-post problem's current
        // value, both to fire these observers.
        model.rotate.observe(viewLifecycleOwner) { refresh() }

        // 内容监听

        content.write.setOnClickListener {
            // Write tab: picture mode showing the current pictures. The flags are set before
            // styling so that refresh can later replay this tab by calling this handler.
            model.isShow = 1
            model.showOldProblemPicture = false
            content.write.apply {
                setTextColor(-0x1)
                // This corner-radius array is the mirror of the one used for content.text, and
                // every handler reuses the same two arrays, so only the fill and text colors
                // change between the selected and idle states.
                background = RoundRectDrawable(-0xd6932a, floatArrayOf(
                    26f.dp, 26f.dp, 0f, 0f,
                    0f, 0f, 26f.dp, 26f.dp
                ))
            }
            content.source.apply {
                setTextColor(-0x99999a)
                setBackgroundColor(-0x151516)
            }
            content.text.apply {
                setTextColor(-0x99999a)
                background = RoundRectDrawable(-0x333334, floatArrayOf(
                    0f, 0f, 26f.dp, 26f.dp,
                    26f.dp, 26f.dp, 0f, 0f
                ))
            }
            // Hides the text body; refreshContent then works out which picture slots are visible
            // from the picture count.
            content.content.visibility = View.GONE
            // refresh also reaches this line through callOnClick, so refreshContent can run twice
            // in one refresh.
            refreshContent()
        }

        // 老图
        content.source.setOnClickListener {
            model.isShow = 1
            // Same as the write tab except that showOldProblemPicture is true, which makes
            // refreshContent load oldTitlePictures into the slots.
            model.showOldProblemPicture = true
            content.write.apply {
                // Write drops to the idle style that the source and text tabs also use when not
                // selected.
                setTextColor(-0x99999a)
                background = RoundRectDrawable(-0x333334, floatArrayOf(
                    26f.dp, 26f.dp, 0f, 0f,
                    0f, 0f, 26f.dp, 26f.dp
                ))
            }
            content.source.apply {
                setTextColor(-0x1)
                // Source has its own selected fill, different from the one that write and text
                // share.
                setBackgroundColor(-0xfaa003)
            }
            content.text.apply {
                setTextColor(-0x99999a)
                background = RoundRectDrawable(-0x333334, floatArrayOf(
                    0f, 0f, 26f.dp, 26f.dp,
                    26f.dp, 26f.dp, 0f, 0f
                ))
            }
            content.content.visibility = View.GONE
            refreshContent()
        }

        // 文本
        content.text.setOnClickListener {
            // Text mode leaves showOldProblemPicture unchanged, so a later switch back to picture
            // mode returns to whichever picture tab was last chosen.
            model.isShow = 2
            content.write.apply {
                setTextColor(-0x99999a)
                background = RoundRectDrawable(-0x333334, floatArrayOf(
                    26f.dp, 26f.dp, 0f, 0f,
                    0f, 0f, 26f.dp, 26f.dp
                ))
            }
            content.source.apply {
                setTextColor(-0x99999a)
                setBackgroundColor(-0x151516)
            }
            content.text.apply {
                setTextColor(-0x1)
                background = RoundRectDrawable(-0xd6932a, floatArrayOf(
                    0f, 0f, 26f.dp, 26f.dp,
                    26f.dp, 26f.dp, 0f, 0f
                ))
            }
            // Shows the text body that both picture tabs hide; tapping it opens the editor further
            // down.
            content.content.visibility = View.VISIBLE

            // Every picture row is hidden here explicitly, because refreshContent runs before this
            // handler inside refresh and may have made the rows visible.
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

        content.picture.setOnClickListener {

        }
        // 内容编辑
        content.content.setOnClickListener {
            // Opens the editor with the current picture paths and the title as HTML, or an empty
            // string when there is no title; problemResult reads only the "content" extra back.
            problemResult.launch(
                Intent(requireActivity(), EditActivity7::class.java)
                    .putExtra("path", model.titlePaths as Serializable)
                    .putExtra("content", model.title?.run { HtmlCompat.toHtml(this, HtmlCompat.TO_HTML_PARAGRAPH_LINES_CONSECUTIVE) } ?: "")
            )
        }
        // 添加图片
        content.capture.setOnClickListener {
            // Three is the number of picture slots the section has, so capture is refused once all
            // three are filled.
            if (model.titlePaths.size < 3) {
                if (mActivity != null) {
                    // No launcher is used here; onResume is where this fragment reads
                    // supplementPath and appends the returned pair of pictures.
                    CameraActivity.start(mActivity, sign = "supplement")
                }
            } else {
                ToasterUtils.warning("原题图片暂时最多只支持三张")
            }
        }
        // 删除图片
        content.delete.setOnClickListener {
            // The first slot's delete refuses when only one picture remains. delete2 and delete3
            // need no such check, because refreshContent shows them only when two or three
            // pictures exist, so removing one still leaves at least one.
            if (model.titlePaths.size < 2) {
                ToasterUtils.warning("最少保留一张图片")
                return@setOnClickListener
            }
            // The removal action is built with this fragment and invoked only from the dialog's
            // sure callback.
            HintDialog("是否确认删除?", sure = {
                RemoveTitleItem0(this@DetailFragment)()
            }).show(childFragmentManager)
        }
        content.delete2.setOnClickListener {
            HintDialog("是否确认删除?", sure = {
                RemoveTitleItem1(this@DetailFragment)()
            }).show(childFragmentManager)
        }
        content.delete3.setOnClickListener {
            HintDialog("是否确认删除?", sure = {
                RemoveTitleItem2(this@DetailFragment)()
            }).show(childFragmentManager)
        }
        // 图片旋转
        content.rotate.apply {
            // A tap rotates picture 0 by a fixed 90 degrees. A long press starts rotateRight or
            // rotateLeft in the model, and release ends it.
            rotate.setOnClickListener { model.rotate(0, 90f) }
            rotateRight.setLongClickListener(object : LongPressView.OnLongClickListener {
                override fun rotateStart() { model.rotateRight(0) }
                override fun rotateEnd() {
                    // rotateRightLaunch is a single model field shared by all three picture slots,
                    // so releasing any slot cancels whatever right-rotation job is stored there.
                    // Nulling it lets a later long press start fresh.
                    model.rotateRightLaunch?.cancel()
                    model.rotateRightLaunch = null
                }
            })
            rotateLeft.setLongClickListener(object : LongPressView.OnLongClickListener {
                override fun rotateStart() { model.rotateLeft(0) }
                override fun rotateEnd() {
                    model.rotateLeftLaunch?.cancel()
                    model.rotateLeftLaunch = null
                }
            })
        }
        content.rotate2.apply {
            // Same wiring as the first slot, with index 1; the index selects which entry of the
            // model's picture and degree lists is rotated.
            rotate.setOnClickListener { model.rotate(1, 90f) }
            rotateRight.setLongClickListener(object : LongPressView.OnLongClickListener {
                override fun rotateStart() { model.rotateRight(1) }
                override fun rotateEnd() {
                    model.rotateRightLaunch?.cancel()
                    model.rotateRightLaunch = null
                }
            })
            rotateLeft.setLongClickListener(object : LongPressView.OnLongClickListener {
                override fun rotateStart() { model.rotateLeft(1) }
                override fun rotateEnd() {
                    model.rotateLeftLaunch?.cancel()
                    model.rotateLeftLaunch = null
                }
            })
        }
        // Index 2, the third and last slot, matching the three-picture limit enforced by capture.
        content.rotate3.apply {
            rotate.setOnClickListener { model.rotate(2, 90f) }
            rotateRight.setLongClickListener(object : LongPressView.OnLongClickListener {
                override fun rotateStart() { model.rotateRight(2) }
                override fun rotateEnd() {
                    model.rotateRightLaunch?.cancel()
                    model.rotateRightLaunch = null
                }
            })
            rotateLeft.setLongClickListener(object : LongPressView.OnLongClickListener {
                override fun rotateStart() { model.rotateLeft(2) }
                override fun rotateEnd() {
                    model.rotateLeftLaunch?.cancel()
                    model.rotateLeftLaunch = null
                }
            })
        }

        // 答案监听
        answer.picture.setOnClickListener {

        }
        // Sends the old and new answer picture lists, each under two keys, plus the per-picture
        // degrees and the answer as HTML; answerResult reads the same key names back.
        answer.capture.setOnClickListener {
            answerResult.launch(Intent(requireActivity(), SupplementActivity::class.java)
                .putExtra("title", "答案")
                .putExtra("showOld", model.showOldAnswerPicture)
                .putExtra("oldPath", model.oldAnswerPictures as Serializable)
                .putExtra("path", model.answerPictures as Serializable)
                .putExtra("oldPicture", model.oldAnswerPictures as Serializable)
                .putExtra("picture", model.answerPictures as Serializable)
                .putExtra("degree", model.degreeAnswer as Serializable)
                .putExtra("content", model.answer?.run { HtmlCompat.toHtml(this, HtmlCompat.TO_HTML_PARAGRAPH_LINES_CONSECUTIVE) } ?: "")
            )
        }
        // Tapping the description opens the same editor as capture.
        answer.des.setOnClickListener { answer.capture.callOnClick() }
        answer.rotate.apply {
            rotate.setOnClickListener {
                // refreshAnswer never hides the first answer rotate row, so this visibility check
                // is what stops a rotation when there is no answer picture. Each rotate call
                // passes refreshAnswer, so only this section redraws.
                if (answer.picture.visibility == View.VISIBLE) {
                    model.rotateAnswer(0, 90) { refreshAnswer() }
                }
            }
            rotateRight.setLongClickListener(object : LongPressView.OnLongClickListener {
                override fun rotateStart() {
                    if (answer.picture.visibility == View.VISIBLE) {
                        model.rotateAnswerRight(0) { refreshAnswer() }
                    }
                }
                override fun rotateEnd() {
                    if (answer.picture.visibility == View.VISIBLE) {
                        // The release is guarded the same way, so a running job is cancelled only
                        // while the first picture is shown.
                        model.rotateAnswerRightLaunch?.cancel()
                        model.rotateAnswerRightLaunch = null
                    }
                }
            })
            rotateLeft.setLongClickListener(object : LongPressView.OnLongClickListener {
                override fun rotateStart() {
                    if (answer.picture.visibility == View.VISIBLE) {
                        model.rotateAnswerLeft(0) { refreshAnswer() }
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
        answer.rotate2.apply {
            rotate.setOnClickListener {
                // rotate2 and rotate3 are hidden by refreshAnswer unless the count reaches two or
                // three, so their handlers skip the visibility check.
                model.rotateAnswer(1, 90) { refreshAnswer() }
            }
            rotateRight.setLongClickListener(object : LongPressView.OnLongClickListener {
                override fun rotateStart() {
                    model.rotateAnswerRight(1) { refreshAnswer() }
                }
                override fun rotateEnd() {
                    model.rotateAnswerRightLaunch?.cancel()
                    model.rotateAnswerRightLaunch = null
                }
            })
            rotateLeft.setLongClickListener(object : LongPressView.OnLongClickListener {
                override fun rotateStart() {
                    model.rotateAnswerLeft(1) { refreshAnswer() }
                }
                override fun rotateEnd() {
                    model.rotateAnswerLeftLaunch?.cancel()
                    model.rotateAnswerLeftLaunch = null
                }
            })
        }
        answer.rotate3.apply {
            rotate.setOnClickListener {
                model.rotateAnswer(2, 90) { refreshAnswer() }
            }
            rotateRight.setLongClickListener(object : LongPressView.OnLongClickListener {
                override fun rotateStart() {
                    model.rotateAnswerRight(2) { refreshAnswer() }
                }
                override fun rotateEnd() {
                    model.rotateAnswerRightLaunch?.cancel()
                    model.rotateAnswerRightLaunch = null
                }
            })
            rotateLeft.setLongClickListener(object : LongPressView.OnLongClickListener {
                override fun rotateStart() {
                    model.rotateAnswerLeft(2) { refreshAnswer() }
                }
                override fun rotateEnd() {
                    model.rotateAnswerLeftLaunch?.cancel()
                    model.rotateAnswerLeftLaunch = null
                }
            })
        }
        answer.delete.setOnClickListener {
            // deleteHint shows the confirmation dialog and runs the action only if the user
            // confirms.
            deleteHint(RemoveAnswerItem0(this@DetailFragment))
        }
        answer.delete2.setOnClickListener {
            deleteHint(RemoveAnswerItem1(this@DetailFragment))
        }
        answer.delete3.setOnClickListener {
            deleteHint(RemoveAnswerItem2(this@DetailFragment))
        }

        // 备注监听
        remark.picture.setOnClickListener {

        }
        remark.capture.setOnClickListener {
            // Mirrors the answer capture with the remark lists, degrees and text, under the same
            // key names.
            noteResult.launch(Intent(requireActivity(), SupplementActivity::class.java)
                .putExtra("title", "备注")
                .putExtra("showOld", model.showOldRemarkPicture)
                .putExtra("oldPath", model.oldRemarkPictures as Serializable)
                .putExtra("path", model.remarkPictures as Serializable)
                .putExtra("oldPicture", model.oldRemarkPictures as Serializable)
                .putExtra("picture", model.remarkPictures as Serializable)
                .putExtra("degree", model.degreeRemark as Serializable)
                .putExtra("content", model.remark?.run { HtmlCompat.toHtml(this, HtmlCompat.TO_HTML_PARAGRAPH_LINES_CONSECUTIVE) } ?: "")
            )
        }
        remark.des.setOnClickListener { remark.capture.callOnClick() }
        remark.rotate.apply {
            rotate.setOnClickListener {
                // Same guard as in the answer section: refreshRemark never hides the first rotate
                // row, so the first picture's visibility decides whether rotation runs.
                if (remark.picture.visibility == View.VISIBLE) {
                    model.rotateRemark(0, 90) { refreshRemark() }
                }
            }
            rotateRight.setLongClickListener(object : LongPressView.OnLongClickListener {
                override fun rotateStart() {
                    if (remark.picture.visibility == View.VISIBLE) {
                        model.rotateRemarkRight(0) { refreshRemark() }
                    }
                }
                override fun rotateEnd() {
                    if (remark.picture.visibility == View.VISIBLE) {
                        model.rotateRemarkRightLaunch?.cancel()
                        model.rotateRemarkRightLaunch = null
                    }
                }
            })
            rotateLeft.setLongClickListener(object : LongPressView.OnLongClickListener {
                override fun rotateStart() {
                    if (remark.picture.visibility == View.VISIBLE) {
                        model.rotateRemarkLeft(0) { refreshRemark() }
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
        remark.rotate2.apply {
            rotate.setOnClickListener {
                // Slot index 1; visibility is controlled by refreshRemark, so no guard is needed.
                model.rotateRemark(1, 90) { refreshRemark() }
            }
            rotateRight.setLongClickListener(object : LongPressView.OnLongClickListener {
                override fun rotateStart() {
                    model.rotateRemarkRight(1) { refreshRemark() }
                }
                override fun rotateEnd() {
                    model.rotateRemarkRightLaunch?.cancel()
                    model.rotateRemarkRightLaunch = null
                }
            })
            rotateLeft.setLongClickListener(object : LongPressView.OnLongClickListener {
                override fun rotateStart() {
                    model.rotateRemarkLeft(1) { refreshRemark() }
                }
                override fun rotateEnd() {
                    model.rotateRemarkLeftLaunch?.cancel()
                    model.rotateRemarkLeftLaunch = null
                }
            })
        }
        remark.rotate3.apply {
            rotate.setOnClickListener {
                model.rotateRemark(2, 90) { refreshRemark() }
            }
            rotateRight.setLongClickListener(object : LongPressView.OnLongClickListener {
                override fun rotateStart() {
                    model.rotateRemarkRight(2) { refreshRemark() }
                }
                override fun rotateEnd() {
                    model.rotateRemarkRightLaunch?.cancel()
                    model.rotateRemarkRightLaunch = null
                }
            })
            rotateLeft.setLongClickListener(object : LongPressView.OnLongClickListener {
                override fun rotateStart() {
                    model.rotateRemarkLeft(2) { refreshRemark() }
                }
                override fun rotateEnd() {
                    model.rotateRemarkLeftLaunch?.cancel()
                    model.rotateRemarkLeftLaunch = null
                }
            })
        }
        remark.delete.setOnClickListener {
            deleteHint(RemoveRemarkItem0(this@DetailFragment))
        }
        remark.delete2.setOnClickListener {
            deleteHint(RemoveRemarkItem1(this@DetailFragment))
        }
        remark.delete3.setOnClickListener {
            deleteHint(RemoveRemarkItemsAction(this@DetailFragment))
        }

        // 页面返回结果

        // 内容
        problemResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            result.data?.getStringExtra("content")?.let { content ->
                GlobalScope.launch(Dispatchers.IO) {
                    // The HTML is parsed on the IO dispatcher. postValue can be called off the
                    // main thread; it re-emits problem's current value, which fires the observer
                    // and refreshes on the main thread.
                    model.title = HtmlCompat.fromHtml(content, HtmlCompat.FROM_HTML_MODE_LEGACY)
                    model.problem.postValue(model.problem.value)
                }
            }
        }
        // 答案
        answerResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            result.data?.let {
                // A result without a data Intent leaves the model untouched. Otherwise every field
                // is replaced, with fallbacks when an extra is absent: showOld becomes true, and
                // the lists and degrees become empty.
                model.showOldAnswerPicture = it.getBooleanExtra("showOld", true)
                model.oldAnswerPaths = it.getStringArrayListExtra("oldPath") ?: arrayListOf()
                model.answerPaths = it.getStringArrayListExtra("path") ?: arrayListOf()
                model.oldAnswerPictures = it.getStringArrayListExtra("oldPicture") ?: arrayListOf()
                model.answerPictures = it.getStringArrayListExtra("picture") ?: arrayListOf()
                model.degreeAnswer = it.getIntegerArrayListExtra("degree") ?: arrayListOf()
                // The text is applied only when "content" is present, and asynchronously, after
                // the picture fields above are already set.
                it.getStringExtra("content")?.let { content ->
                    GlobalScope.launch(Dispatchers.IO) {
                        model.answer = HtmlCompat.fromHtml(content, HtmlCompat.FROM_HTML_MODE_LEGACY)
                        model.problem.postValue(model.problem.value)
                    }
                }
            }
        }
        // 备注
        noteResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            result.data?.let {
                // Same fallback rules as answerResult, applied to the remark fields.
                model.showOldRemarkPicture = it.getBooleanExtra("showOld", true)
                model.oldRemarkPaths = it.getStringArrayListExtra("oldPath") ?: arrayListOf()
                model.remarkPaths = it.getStringArrayListExtra("path") ?: arrayListOf()
                model.oldRemarkPictures = it.getStringArrayListExtra("oldPicture") ?: arrayListOf()
                model.remarkPictures = it.getStringArrayListExtra("picture") ?: arrayListOf()
                model.degreeRemark = it.getIntegerArrayListExtra("degree") ?: arrayListOf()
                it.getStringExtra("content")?.let { content ->
                    GlobalScope.launch(Dispatchers.IO) {
                        model.remark = HtmlCompat.fromHtml(content, HtmlCompat.FROM_HTML_MODE_LEGACY)
                        model.problem.postValue(model.problem.value)
                    }
                }
            }
        }

    }

    override fun onResume() {
        super.onResume()

        // 处理补充图结果
        // The read clears the stored value, so it is read once.
        val path = supplementPath
        // An empty value means no new picture is waiting.
        if (path.isNotEmpty()) {
            // The stored value holds two comma-separated paths. The first is decoded for its size
            // and goes to the old lists; the second goes to the current lists.
            path.split(",").let { list ->
                val bitmap = BitmapFactory.decodeFile(list[0])
                val width = bitmap.width
                val height = bitmap.height
                // The display height scales 720dp by the image's aspect ratio. For example, a
                // 1000x1500 bitmap gives 720f.dp * 1500 / 1000, one and a half times 720f.dp,
                // which is truncated to Int below.
                val h = 720f.dp * height / width
                // Each list gains one entry per picture, so indexes stay aligned across heights,
                // old paths, new paths and degrees.
                model.titlePictureHeight.add(h.toInt())
                (model.oldTitlePictures as ArrayList<String>).add(list[0])
                (model.oldTitlePaths as ArrayList<String>).add(list[0])
                (model.titlePictures as ArrayList<String>).add(list[1])
                (model.titlePaths as ArrayList<String>).add(list[1])
                // The new picture starts unrotated at 0 degrees.
                model.degree.add(0f)
                // Setting rotate fires the observer, which refreshes; refresh below also runs
                // whether or not a picture was added.
                model.rotate.value = 0
            }
        }

        // Refreshing on every resume also redraws the screen after returning from any launched
        // activity.
        refresh()
    }

    /**
     * Content is refreshed first so that the tab handler replayed next can hide its picture rows
     * in text mode. In the reverse order, refreshContent would show the pictures again while the
     * text tab is active.
     */
    internal fun refresh() {
        refreshContent()
        // isShow 1 is picture mode, split into the source and write tabs by showOldProblemPicture;
        // any other value is treated as text mode.
        if (model.isShow == 1) {
            // callOnClick runs the handler synchronously, restyling the tabs and, for the picture
            // tabs, calling refreshContent again.
            if (model.showOldProblemPicture) content.source.callOnClick()
            else content.write.callOnClick()
        } else content.text.callOnClick()
        // The answer and remark sections redraw independently of the problem tab state.
        refreshAnswer()
        refreshRemark()
    }

    /**
     * Fills the problem section from the model; the picture count alone decides which slots are
     * shown.
     */
    private fun refreshContent() {
        content.apply {
            content.text = model.title
            // The index checks use titlePictures.size even when reading oldTitlePictures, which
            // relies on the two lists growing together as they do in onResume.
            if (model.showOldProblemPicture) {
                if (model.titlePictures.size > 0) picture.setPath(model.oldTitlePictures[0])
                if (model.titlePictures.size > 1) picture2.setPath(model.oldTitlePictures[1])
                if (model.titlePictures.size > 2) picture3.setPath(model.oldTitlePictures[2])
            } else {
                if (model.titlePictures.size > 0) picture.setPath(model.titlePictures[0])
                if (model.titlePictures.size > 1) picture2.setPath(model.titlePictures[1])
                if (model.titlePictures.size > 2) picture3.setPath(model.titlePictures[2])
            }
            // The first rotate row is shown whatever the count; the text tab hides it again
            // afterwards.
            rotate.visibility = View.VISIBLE
            // A count of 0 hides every slot, and a count of 1 to 3 shows that many. A larger count
            // matches no branch and leaves visibility as it was; capture's limit of three stops
            // additions beyond that from this screen.
            when(model.titlePictures.size) {
                0 -> {
                    picture.visibility = View.GONE
                    delete.visibility = View.GONE
                    rotate2.visibility = View.GONE
                    picture2.visibility = View.GONE
                    delete2.visibility = View.GONE
                    rotate3.visibility = View.GONE
                    picture3.visibility = View.GONE
                    delete3.visibility = View.GONE
                }
                1 -> {
                    picture.visibility = View.VISIBLE
                    delete.visibility = View.VISIBLE
                    rotate2.visibility = View.GONE
                    picture2.visibility = View.GONE
                    delete2.visibility = View.GONE
                    rotate3.visibility = View.GONE
                    picture3.visibility = View.GONE
                    delete3.visibility = View.GONE
                }
                2 -> {
                    picture.visibility = View.VISIBLE
                    delete.visibility = View.VISIBLE
                    rotate2.visibility = View.VISIBLE
                    picture2.visibility = View.VISIBLE
                    delete2.visibility = View.VISIBLE
                    rotate3.visibility = View.GONE
                    picture3.visibility = View.GONE
                    delete3.visibility = View.GONE
                }
                3 -> {
                    picture.visibility = View.VISIBLE
                    delete.visibility = View.VISIBLE
                    rotate2.visibility = View.VISIBLE
                    picture2.visibility = View.VISIBLE
                    delete2.visibility = View.VISIBLE
                    rotate3.visibility = View.VISIBLE
                    picture3.visibility = View.VISIBLE
                    delete3.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Same scheme as refreshContent for the answer section, except that the first rotate row's
     * visibility is never set here, which is why the answer rotate handlers check the first
     * picture's visibility.
     */
    private fun refreshAnswer() {
        answer.apply {
            content.text = model.answer
            // As in the problem section, old pictures are read with indexes checked against
            // answerPictures.size, so both lists must have equal lengths.
            if (model.showOldAnswerPicture) {
                if (model.answerPictures.size > 0) picture.setPath(model.oldAnswerPictures[0])
                if (model.answerPictures.size > 1) picture2.setPath(model.oldAnswerPictures[1])
                if (model.answerPictures.size > 2) picture3.setPath(model.oldAnswerPictures[2])
            } else {
                if (model.answerPictures.size > 0) picture.setPath(model.answerPictures[0])
                if (model.answerPictures.size > 1) picture2.setPath(model.answerPictures[1])
                if (model.answerPictures.size > 2) picture3.setPath(model.answerPictures[2])
            }
            when(model.answerPictures.size) {
                0 -> {
                    picture.visibility = View.GONE
                    delete.visibility = View.GONE
                    rotate2.visibility = View.GONE
                    picture2.visibility = View.GONE
                    delete2.visibility = View.GONE
                    rotate3.visibility = View.GONE
                    picture3.visibility = View.GONE
                    delete3.visibility = View.GONE
                }
                1 -> {
                    picture.visibility = View.VISIBLE
                    delete.visibility = View.VISIBLE
                    rotate2.visibility = View.GONE
                    picture2.visibility = View.GONE
                    delete2.visibility = View.GONE
                    rotate3.visibility = View.GONE
                    picture3.visibility = View.GONE
                    delete3.visibility = View.GONE
                }
                2 -> {
                    picture.visibility = View.VISIBLE
                    delete.visibility = View.VISIBLE
                    rotate2.visibility = View.VISIBLE
                    picture2.visibility = View.VISIBLE
                    delete2.visibility = View.VISIBLE
                    rotate3.visibility = View.GONE
                    picture3.visibility = View.GONE
                    delete3.visibility = View.GONE
                }
                3 -> {
                    picture.visibility = View.VISIBLE
                    delete.visibility = View.VISIBLE
                    rotate2.visibility = View.VISIBLE
                    picture2.visibility = View.VISIBLE
                    delete2.visibility = View.VISIBLE
                    rotate3.visibility = View.VISIBLE
                    picture3.visibility = View.VISIBLE
                    delete3.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Remark counterpart of refreshAnswer, driven by remarkPictures.size, with the same
     * equal-length requirement on the old and current lists.
     */
    private fun refreshRemark() {
        remark.apply {
            content.text = model.remark
            if (model.showOldRemarkPicture) {
                if (model.remarkPictures.size > 0) picture.setPath(model.oldRemarkPictures[0])
                if (model.remarkPictures.size > 1) picture2.setPath(model.oldRemarkPictures[1])
                if (model.remarkPictures.size > 2) picture3.setPath(model.oldRemarkPictures[2])
            } else {
                if (model.remarkPictures.size > 0) picture.setPath(model.remarkPictures[0])
                if (model.remarkPictures.size > 1) picture2.setPath(model.remarkPictures[1])
                if (model.remarkPictures.size > 2) picture3.setPath(model.remarkPictures[2])
            }
            when(model.remarkPictures.size) {
                0 -> {
                    picture.visibility = View.GONE
                    delete.visibility = View.GONE
                    rotate2.visibility = View.GONE
                    picture2.visibility = View.GONE
                    delete2.visibility = View.GONE
                    rotate3.visibility = View.GONE
                    picture3.visibility = View.GONE
                    delete3.visibility = View.GONE
                }
                1 -> {
                    picture.visibility = View.VISIBLE
                    delete.visibility = View.VISIBLE
                    rotate2.visibility = View.GONE
                    picture2.visibility = View.GONE
                    delete2.visibility = View.GONE
                    rotate3.visibility = View.GONE
                    picture3.visibility = View.GONE
                    delete3.visibility = View.GONE
                }
                2 -> {
                    picture.visibility = View.VISIBLE
                    delete.visibility = View.VISIBLE
                    rotate2.visibility = View.VISIBLE
                    picture2.visibility = View.VISIBLE
                    delete2.visibility = View.VISIBLE
                    rotate3.visibility = View.GONE
                    picture3.visibility = View.GONE
                    delete3.visibility = View.GONE
                }
                3 -> {
                    picture.visibility = View.VISIBLE
                    delete.visibility = View.VISIBLE
                    rotate2.visibility = View.VISIBLE
                    picture2.visibility = View.VISIBLE
                    delete2.visibility = View.VISIBLE
                    rotate3.visibility = View.VISIBLE
                    picture3.visibility = View.VISIBLE
                    delete3.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Shared confirmation step for answer and remark deletes; delete runs only if the user
     * confirms in the dialog.
     */
    private fun deleteHint(delete: () -> Unit) {
        HintDialog("是否确认删除?", sure = { delete() }).show(childFragmentManager)
    }
}
