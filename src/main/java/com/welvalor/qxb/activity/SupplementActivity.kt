/*
 * Edits a text answer or remark together with up to three pictures, and returns the edited state
 * to the caller as a result intent. Every picture is held in five parallel lists in the model
 * (oldPath, path, oldPicture, picture, degree), and each add or delete touches all five at the
 * same index. onResume is also called by hand after deletes, rotations and view toggles, because
 * it redraws the picture slots from the model lists. It also appends any picture that the camera
 * left in supplementPath, and loads any text found in supplementContent. onBackPressed returns
 * either the model's edited lists or the untouched values from the launch intent, depending on
 * whether the confirm button was pressed.
 */
package com.welvalor.qxb.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import androidx.core.text.HtmlCompat
import com.actor.myandroidframework.utils.toaster.ToasterUtils
import com.welvalor.qxb.R
import com.welvalor.qxb.base.BaseActivity
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.container.SupplementActivityContainer
import com.welvalor.qxb.dialog.HintDialog
import com.welvalor.qxb.extension.setHtml
import com.welvalor.qxb.extension.setPath
import com.welvalor.qxb.mmkv.supplementContent
import com.welvalor.qxb.mmkv.supplementPath
import com.welvalor.qxb.model.SupplementActivityModel
import com.welvalor.qxb.view.LongPressView
import com.evrorel.display.extension.dp
import com.evrorel.drawable.RoundRectDrawable

class SupplementActivity : BaseActivity() {
    private val viewContainer by lazy { SupplementActivityContainer(this) }
    val model: SupplementActivityModel by viewModels()
    /**
     * Set only by the confirm button; it decides whether onBackPressed returns the edited model
     * state or the original launch values.
     */
    private var save = false
    /**
     * Kept as a string because it is only used in the "n/max" counter text; it is set to "5000" or
     * "2000" when the length filter is chosen in onCreate.
     */
    private var maxLength = ""
    /**
     * When no "title" extra is given, the answer mode is chosen, with its 5000-character limit and
     * answer camera icon.
     */
    private val titleText by lazy { intent.getStringExtra("title") ?: "答案" }

    /**
     * The fields from here on keep the values passed in the launch intent, so that leaving without
     * saving can hand them back unchanged.
     */
    private var showOld = true
    private var oldPath = arrayListOf<String>()
    private var path = arrayListOf<String>()
    private var oldPicture = arrayListOf<String>()
    private var picture = arrayListOf<String>()
    private var degree = arrayListOf<Int>()
    private var content = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //获取数据
        showOld = intent.getBooleanExtra("showOld", true)
        model.showOld = showOld
        oldPath = intent.getStringArrayListExtra("oldPath") ?: arrayListOf()
        model.oldPath.addAll(oldPath)
        path = intent.getStringArrayListExtra("path") ?: arrayListOf()
        model.path.addAll(path)
        oldPicture = intent.getStringArrayListExtra("oldPicture") ?: arrayListOf()
        model.oldPicture.addAll(oldPicture)
        picture = intent.getStringArrayListExtra("picture") ?: arrayListOf()
        model.picture.addAll(picture)
        degree = intent.getIntegerArrayListExtra("degree") ?: arrayListOf()
        model.degree.addAll(degree)
        content = intent.getStringExtra("content") ?: ""
        // The title picks the mode: "答案" gets a 5000-character limit, and any other title gets
        // 2000.
        if (titleText == "答案") {
            viewContainer.content.filters = arrayOf(InputFilter.LengthFilter(5000)).also { maxLength = "5000" }
            viewContainer.supplement2.setImageResource(R.drawable.ic_core_supplement_camera_answer)
        } else {
            viewContainer.content.filters = arrayOf(InputFilter.LengthFilter(2000)).also { maxLength = "2000" }
            viewContainer.supplement2.setImageResource(R.drawable.ic_core_supplement_camera_remark)
        }
        // The initial content is treated as HTML, matching the HtmlCompat.toHtml form that
        // onBackPressed sends back.
        viewContainer.content.setHtml(content)
        //设置UI
        viewContainer.title.text = "编辑$titleText"
        viewContainer.content.hint = "请在此输入$titleText"
        viewContainer.supplement.text = "补充$titleText"
        // The counter starts at 0 here. The TextWatcher below is registered later, so it only
        // updates the counter on later edits.
        viewContainer.limit.text = "0/$maxLength"

        // A rotation changes the model's data, and calling onResume redraws every picture slot
        // from it.
        model.rotate.observe(this) {
            onResume()
        }
        viewContainer.back.setOnClickListener {
            onBackPressed()
        }
        viewContainer.supplement.setOnClickListener {
            // New pictures are blocked once three exist, because the layout has only three picture
            // slots (picture, picture2, picture3).
            if (model.path.size < 3) {
                CameraActivity.start(mActivity, 0, sign = "supplement", showRecyclerView = false)
            } else {
                ToasterUtils.warning("原题图片暂时最多只支持三张")
            }
        }
        viewContainer.supplementIcon.setOnClickListener {
            viewContainer.supplement.callOnClick()
        }
        viewContainer.supplement2.setOnClickListener {
            viewContainer.supplement.callOnClick()
        }
        viewContainer.picture.apply {
            // Each slot's delete removes its fixed index from all five lists, which keeps them
            // parallel. Later pictures shift down one index, and onResume then hides the emptied
            // slot.
            delete.setOnClickListener {
                HintDialog(
                    "是否确认删除?", sure = {
                        model.oldPath.removeAt(0)
                        model.path.removeAt(0)
                        model.oldPicture.removeAt(0)
                        model.picture.removeAt(0)
                        model.degree.removeAt(0)

                        onResume()
                    }
                ).show(supportFragmentManager)
            }
            rotate.apply {
                // A tap rotates the slot's picture by 90, while a long press on the right or left
                // control drives a continuous rotation job in the model.
                rotate.setOnClickListener {
                    model.rotate(0, 90)
                }
                rotateRight.setLongClickListener(object : LongPressView.OnLongClickListener {
                    override fun rotateStart() {
                        model.rotateRight(0)
                    }

                    // Releasing the press cancels the running job and clears the reference, so the
                    // next press starts a fresh one.
                    override fun rotateEnd() {
                        model.rotateRightLaunch?.cancel()
                        model.rotateRightLaunch = null
                    }
                })
                rotateLeft.setLongClickListener(object : LongPressView.OnLongClickListener {
                    override fun rotateStart() {
                        model.rotateLeft(0)
                    }

                    override fun rotateEnd() {
                        model.rotateLeftLaunch?.cancel()
                        model.rotateLeftLaunch = null
                    }
                })
            }
        }
        // Same wiring as the first slot, but every call targets index 1.
        viewContainer.picture2.apply {
            delete.setOnClickListener {
                HintDialog(
                    "是否确认删除?", sure = {
                        model.oldPath.removeAt(1)
                        model.path.removeAt(1)
                        model.oldPicture.removeAt(1)
                        model.picture.removeAt(1)
                        model.degree.removeAt(1)

                        onResume()
                    }
                ).show(supportFragmentManager)
            }
            rotate.apply {
                rotate.setOnClickListener {
                    model.rotate(1, 90)
                }
                rotateRight.setLongClickListener(object : LongPressView.OnLongClickListener {
                    override fun rotateStart() {
                        model.rotateRight(1)
                    }

                    override fun rotateEnd() {
                        model.rotateRightLaunch?.cancel()
                        model.rotateRightLaunch = null
                    }
                })
                rotateLeft.setLongClickListener(object : LongPressView.OnLongClickListener {
                    override fun rotateStart() {
                        model.rotateLeft(1)
                    }

                    override fun rotateEnd() {
                        model.rotateLeftLaunch?.cancel()
                        model.rotateLeftLaunch = null
                    }
                })
            }
        }
        // Same wiring as the first slot, but every call targets index 2.
        viewContainer.picture3.apply {
            delete.setOnClickListener {
                HintDialog(
                    "是否确认删除?", sure = {
                        model.oldPath.removeAt(2)
                        model.path.removeAt(2)
                        model.oldPicture.removeAt(2)
                        model.picture.removeAt(2)
                        model.degree.removeAt(2)

                        onResume()
                    }
                ).show(supportFragmentManager)
            }
            rotate.apply {
                rotate.setOnClickListener {
                    model.rotate(2, 90)
                }
                rotateRight.setLongClickListener(object : LongPressView.OnLongClickListener {
                    override fun rotateStart() {
                        model.rotateRight(2)
                    }

                    override fun rotateEnd() {
                        model.rotateRightLaunch?.cancel()
                        model.rotateRightLaunch = null
                    }
                })
                rotateLeft.setLongClickListener(object : LongPressView.OnLongClickListener {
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
        // Shows "write" as selected and "source" as unselected, then switches the model to the
        // picture/path lists.
        viewContainer.picture.write.setOnClickListener {
            viewContainer.picture.write.let {
                it.setTextColor(Color.WHITE)
                it.background = RoundRectDrawable(
                    Color.parseColor("#FF296CD6"), floatArrayOf(
                        26F.dp, 26F.dp, 0F, 0F, 0F, 0F, 26F.dp, 26F.dp
                    )
                )
            }
            viewContainer.picture.source.let {
                it.setTextColor(Color.parseColor("#FF666666"))
                it.background = RoundRectDrawable(
                    Color.parseColor("#FFCCCCCC"), floatArrayOf(
                        0F, 0F, 26F.dp, 26F.dp, 26F.dp, 26F.dp, 0F, 0F
                    )
                )
            }
            // The guard skips the redraw when the model already shows that variant. The button
            // styling above still runs, which lets the final callOnClick in onCreate set the
            // initial look.
            if (!model.showOld) return@setOnClickListener
            model.showOld = false
            onResume()
        }
        // This is the mirror of the write handler: it selects "source" and switches the model to
        // the oldPicture/oldPath lists.
        viewContainer.picture.source.setOnClickListener {
            viewContainer.picture.write.let {
                it.setTextColor(Color.parseColor("#FF666666"))
                it.background = RoundRectDrawable(
                    Color.parseColor("#FFCCCCCC"), floatArrayOf(
                        26F.dp, 26F.dp, 0F, 0F, 0F, 0F, 26F.dp, 26F.dp
                    )
                )
            }
            viewContainer.picture.source.let {
                it.setTextColor(Color.WHITE)
                it.background = RoundRectDrawable(
                    Color.parseColor("#FF296CD6"), floatArrayOf(
                        0F, 0F, 26F.dp, 26F.dp, 26F.dp, 26F.dp, 0F, 0F
                    )
                )
            }
            if (model.showOld) return@setOnClickListener
            model.showOld = true
            onResume()
        }
        // Sets save before leaving, so onBackPressed sends back the edited state.
        viewContainer.sure.setOnClickListener {
            save = true
            onBackPressed()
        }
        viewContainer.content.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // A null Editable counts as length 0, so the counter reads "0/max".
                viewContainer.limit.text = "${s?.length ?: 0}/$maxLength"
            }
        })
        // Simulating a click on the matching toggle styles both buttons for the starting state. If
        // the state changes, it also triggers the first redraw.
        if (model.showOld) {
            viewContainer.picture.source.callOnClick()
        } else {
            viewContainer.picture.write.callOnClick()
        }
    }

    override fun onResume() {
        super.onResume()
        // The value is expected to hold two comma-separated paths. The first part is added to
        // oldPath and oldPicture, the second to path and picture, and the degree starts at 0. For
        // example, "a.jpg,b.jpg" appends a.jpg and b.jpg at the same new index.
        val pathValue = supplementPath
        // Each call with a non-empty value appends another entry, and onResume runs on every
        // resume as well as on every manual refresh.
        if (pathValue.isNotEmpty()) {
            val paths = pathValue.split(",")
            model.oldPath.add(paths[0])
            model.oldPicture.add(paths[0])
            model.path.add(paths[1])
            model.picture.add(paths[1])
            model.degree.add(0)
        }

        // The number of visible slots follows the list size. For example, a size of 2 shows
        // picture and picture2 and hides picture3. A size above 3 matches no branch, so visibility
        // stays as it was.
        when (model.picture.size) {
            0 -> {
                viewContainer.picture.visibility = View.GONE
                viewContainer.picture2.visibility = View.GONE
                viewContainer.picture3.visibility = View.GONE
            }

            1 -> {
                viewContainer.picture.visibility = View.VISIBLE
                viewContainer.picture2.visibility = View.GONE
                viewContainer.picture3.visibility = View.GONE
            }

            2 -> {
                viewContainer.picture.visibility = View.VISIBLE
                viewContainer.picture2.visibility = View.VISIBLE
                viewContainer.picture3.visibility = View.GONE
            }

            3 -> {
                viewContainer.picture.visibility = View.VISIBLE
                viewContainer.picture2.visibility = View.VISIBLE
                viewContainer.picture3.visibility = View.VISIBLE
            }
        }
        // Only the list chosen by showOld is drawn. Each slot is filled only when its index
        // exists, so a hidden slot may still hold its previous image.
        if (model.showOld) {
            if (model.oldPicture.size > 0) viewContainer.picture.picture.setPath(model.oldPicture[0])
            if (model.oldPicture.size > 1) viewContainer.picture2.picture.setPath(model.oldPicture[1])
            if (model.oldPicture.size > 2) viewContainer.picture3.picture.setPath(model.oldPicture[2])
        } else {
            if (model.picture.size > 0) viewContainer.picture.picture.setPath(model.picture[0])
            if (model.picture.size > 1) viewContainer.picture2.picture.setPath(model.picture[1])
            if (model.picture.size > 2) viewContainer.picture3.picture.setPath(model.picture[2])
        }
        // Any non-empty stored text replaces the editor text as plain text, not HTML, and the
        // counter is updated to match its length.
        val contentValue = supplementContent
        if (contentValue.isNotEmpty()) {
            viewContainer.content.setText(contentValue)
            viewContainer.limit.text = "${contentValue.length}/$maxLength"
        }
    }

    /**
     * Both branches set the same result code. Callers tell saved from unsaved results by the
     * extras, not by the code.
     */
    override fun onBackPressed() {
        if (save) {
            viewContainer.content.text?.also {
                // The editor's text, with its styling, is turned into HTML with consecutive
                // paragraph lines, so the same content can be loaded again through setHtml.
                content = HtmlCompat.toHtml(it, HtmlCompat.TO_HTML_PARAGRAPH_LINES_CONSECUTIVE)
            }
            setResult(
                RESULT_CANCELED, Intent().putExtra("content", content)
                    .putExtra("showOld", model.showOld)
                    .putExtra("oldPath", model.oldPath)
                    .putExtra("path", model.path)
                    .putExtra("oldPicture", model.oldPicture)
                    .putExtra("picture", model.picture)
                    .putExtra("degree", model.degree)
            )
        } else {
            // Without a save, the caller gets back exactly what it passed in, including the
            // original content string.
            setResult(
                RESULT_CANCELED, Intent().putExtra("content", content)
                    .putExtra("showOld", showOld)
                    .putExtra("oldPath", oldPath)
                    .putExtra("path", path)
                    .putExtra("oldPicture", oldPicture)
                    .putExtra("picture", picture)
                    .putExtra("degree", degree)
            )
        }
        // The result must be set before super.onBackPressed finishes the activity, or it would not
        // be delivered.
        super.onBackPressed()
    }

    /**
     * These overrides give BaseActivity the status bar view, the model and the root view from this
     * activity's container.
     */
    override fun getStatusBarView(): View {
        return viewContainer.statusBar
    }

    override fun getBaseModel(): CoreModel {
        return model
    }

    override fun getContainer(): View {
        return viewContainer
    }

    companion object {
        /**
         * The parameter names map to extras as follows: isShowColor goes to "showOld",
         * colorSourcePath to "oldPath", binarySourcePath to "path", colorPath to "oldPicture" and
         * binaryPath to "picture". Omitted lists arrive as null and become empty lists in
         * onCreate.
         */
        @JvmStatic
        fun getIntent(
            context: Context,
            title: String = "答案",
            isShowColor: Boolean = true,
            colorSourcePath: ArrayList<String>? = null,
            binarySourcePath: ArrayList<String>? = null,
            colorPath: ArrayList<String>? = null,
            binaryPath: ArrayList<String>? = null,
            degree: ArrayList<Int>? = null,
            content: String? = null,
        ): Intent {
            // These keys must match the ones onCreate reads and onBackPressed writes, so callers
            // can pass a result straight back into a new launch.
            return Intent(context, SupplementActivity::class.java)
                .putExtra("title", title)
                .putExtra("showOld", isShowColor)
                .putExtra("oldPath", colorSourcePath)
                .putExtra("path", binarySourcePath)
                .putExtra("oldPicture", colorPath)
                .putExtra("picture", binaryPath)
                .putExtra("degree", degree)
                .putExtra("content", content)
        }
    }
}
