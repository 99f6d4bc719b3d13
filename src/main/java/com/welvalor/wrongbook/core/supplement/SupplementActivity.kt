/*
 * Lets the user edit an answer or remark text and up to three attached pictures, then hands the
 * edited values back to the calling screen as result extras. onCreate copies the launch extras
 * into private fields, which stay as the originals, and into the view model, which holds the
 * working copy. Each button handler changes the model and then calls onResume to redraw. onResume
 * also takes a newly captured picture pair from supplementPath and new text from
 * supplementContent, and onBackPressed returns either the model's copy after the confirm button
 * set save, or the untouched originals.
 */
package com.welvalor.wrongbook.core.supplement

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.text.HtmlCompat
import com.welvalor.wrongbook.core.R
import com.welvalor.wrongbook.core.base.Activity
import com.welvalor.wrongbook.core.base.Model as BaseModel
import com.welvalor.wrongbook.core.extension.setHtml
import com.welvalor.wrongbook.core.extension.setPath
import com.welvalor.wrongbook.core.helper.Toast
import com.welvalor.wrongbook.core.hint.HintDialog
import com.welvalor.wrongbook.core.model.supplementContent
import com.welvalor.wrongbook.core.model.supplementPath
import com.welvalor.wrongbook.core.view.LongPressView
import com.evrorel.display.extension.dp
import com.evrorel.drawable.RoundRectDrawable

class SupplementActivity :Activity() {

    /**
     * Set only by the confirm button; onBackPressed uses it to choose between returning the edited
     * model state and returning the original launch values.
     */
    private var save = false
    private val container by lazy { Container(this) }
    private val model: Model by viewModels()
    /**
     * Character cap shown after the slash in the counter, e.g. "12/5000"; onCreate fills it in
     * from the title.
     */
    private var maxLength = ""
    /**
     * A missing title extra falls back to "答案", which also selects the 5000-character limit and
     * the answer camera icon.
     */
    private val title by lazy { intent.getStringExtra("title")?:"答案" }

    /**
     * Launch values kept unchanged, so that leaving without confirming hands them back exactly as
     * they came in.
     */
    private var showOld = true
    /**
     * oldPath, path, oldPicture, picture and degree are parallel lists: index i in each describes
     * the same picture slot, so every add and remove touches all five together.
     */
    private var oldPath = arrayListOf<String>()
    private var path = arrayListOf<String>()
    private var oldPicture = arrayListOf<String>()
    private var picture = arrayListOf<String>()
    private var degree = arrayListOf<Int>()
    private var content = ""

    override fun getBaseModel(): BaseModel {
        return model
    }
    override fun getContainer(): View {
        return container
    }
    override fun getStatusBarView(): View {
        return container.statusBar
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showOld = intent.getBooleanExtra("showOld",true)
        model.showOld = showOld
        // A missing extra becomes an empty list; addAll puts the items into the model's own list,
        // so edits made through the model leave this original list as it was.
        oldPath = intent.getStringArrayListExtra("oldPath")?: arrayListOf()
        model.oldPath.addAll(oldPath)
        path = intent.getStringArrayListExtra("path")?: arrayListOf()
        model.path.addAll(path)
        oldPicture = intent.getStringArrayListExtra("oldPicture")?: arrayListOf()
        model.oldPicture.addAll(oldPicture)
        picture = intent.getStringArrayListExtra("picture")?: arrayListOf()
        model.picture.addAll(picture)
        degree = intent.getIntegerArrayListExtra("degree")?: arrayListOf()
        model.degree.addAll(degree)
        content = intent.getStringExtra("content")?:""
        // The title picks the input cap: exactly "答案" gives 5000 characters and any other title
        // gives 2000. The camera icon beside the add button follows the same choice.
        if (title == "答案"){
            container.content.filters = arrayOf(InputFilter.LengthFilter(5000))
            maxLength = "5000"
            container.supplement2.setImageResource(R.mipmap.ic_core_supplement_camera_answer)
        } else {
            container.content.filters = arrayOf(InputFilter.LengthFilter(2000))
            maxLength = "2000"
            container.supplement2.setImageResource(R.mipmap.ic_core_supplement_camera_remark)
        }
        (container.content as EditText).setHtml(content)
        container.title.text = "编辑$title"
        container.content.hint = "请在此输入$title"
        container.supplement.text = "补充$title"
        container.limit.text = "0/$maxLength"
        // Each change to the model's rotate value re-runs onResume, so the image slots reload from
        // the current paths.
        model.rotate.observe(this){
            onResume()
        }
        container.back.setOnClickListener {
            onBackPressed()
        }
        container.supplement.setOnClickListener {
            // At most three pictures: once path holds 3 entries, the camera is not opened and a
            // warning is shown instead. The camera activity is looked up by name at runtime, and
            // Class.forName throws if that class is not on the classpath.
            if (model.path.size < 3) {
                startActivity(Intent(
                    this,
                    Class.forName("com.welvalor.wrongbook.camera.camera.CameraActivity")
                ).putExtra("sign","supplement"))
            } else {
                Toast.warning("原题图片暂时最多只支持三张")
            }
        }
        container.supplementIcon.setOnClickListener {
            container.supplement.callOnClick()
        }
        container.supplement2.setOnClickListener {
            container.supplement.callOnClick()
        }
        // The first slot's controls act on index 0; the picture2 and picture3 blocks below repeat
        // the same wiring with indices 1 and 2.
        container.picture.apply {
            delete.setOnClickListener {
                // The entry is removed only inside the dialog's confirm callback, from all five
                // parallel lists at the same index. onResume then hides the emptied slot and shows
                // later pictures one slot earlier.
                HintDialog("是否确认删除?",null,null,{
                    model.oldPath.removeAt(0)
                    model.path.removeAt(0)
                    model.oldPicture.removeAt(0)
                    model.picture.removeAt(0)
                    model.degree.removeAt(0)
                    onResume()
                }).show(supportFragmentManager,HintDialog::class.java.name)
            }
            rotate.apply {
                // A tap turns the picture by 90. Holding an arrow calls rotateRight or rotateLeft
                // for this index, and rotateEnd cancels the job stored in rotateRightLaunch or
                // rotateLeftLaunch and sets it to null, so the next press starts from a cleared
                // field.
                rotate.setOnClickListener {
                    model.rotate(0,90)
                }
                rotateRight.setLongClickListener(object : LongPressView.OnLongClickListener{
                    override fun rotateStart() {
                        model.rotateRight(0)
                    }
                    override fun rotateEnd() {
                        model.rotateRightLaunch?.cancel()
                        model.rotateRightLaunch = null
                    }
                })
                rotateLeft.setLongClickListener(object : LongPressView.OnLongClickListener{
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
        container.picture2.apply {
            delete.setOnClickListener {
                HintDialog("是否确认删除?",null,null,{
                    model.oldPath.removeAt(1)
                    model.path.removeAt(1)
                    model.oldPicture.removeAt(1)
                    model.picture.removeAt(1)
                    model.degree.removeAt(1)
                    onResume()
                }).show(supportFragmentManager,HintDialog::class.java.name)
            }
            rotate.apply {
                rotate.setOnClickListener {
                    model.rotate(1,90)
                }
                rotateRight.setLongClickListener(object : LongPressView.OnLongClickListener{
                    override fun rotateStart() {
                        model.rotateRight(1)
                    }
                    override fun rotateEnd() {
                        model.rotateRightLaunch?.cancel()
                        model.rotateRightLaunch = null
                    }
                })
                rotateLeft.setLongClickListener(object : LongPressView.OnLongClickListener{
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
        container.picture3.apply {
            delete.setOnClickListener {
                HintDialog("是否确认删除?",null,null,{
                    model.oldPath.removeAt(2)
                    model.path.removeAt(2)
                    model.oldPicture.removeAt(2)
                    model.picture.removeAt(2)
                    model.degree.removeAt(2)
                    onResume()
                }).show(supportFragmentManager,HintDialog::class.java.name)
            }
            rotate.apply {
                rotate.setOnClickListener {
                    model.rotate(2,90)
                }
                rotateRight.setLongClickListener(object : LongPressView.OnLongClickListener{
                    override fun rotateStart() {
                        model.rotateRight(2)
                    }
                    override fun rotateEnd() {
                        model.rotateRightLaunch?.cancel()
                        model.rotateRightLaunch = null
                    }
                })
                rotateLeft.setLongClickListener(object : LongPressView.OnLongClickListener{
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
        // Selects the written view: write gets the blue fill and white text and source turns grey.
        // The corner arrays of the two buttons are mirror images of each other.
        container.picture.write.setOnClickListener {
            container.picture.write.apply {
                setTextColor(Color.WHITE)
                background = RoundRectDrawable(0xff296CD6.toInt(), floatArrayOf(
                    26f.dp,26f.dp,
                    0f,0f,
                    0f,0f,
                    26f.dp,26f.dp,
                ))
            }
            container.picture.source.apply {
                setTextColor(0xff666666.toInt())
                background = RoundRectDrawable(0xffCCCCCC.toInt(), floatArrayOf(
                    0f,0f,
                    26f.dp,26f.dp,
                    26f.dp,26f.dp,
                    0f,0f,
                ))
            }
            // The styling always runs, but the model flag and the redraw change only on a real
            // switch, so repeated taps do not reload the images.
            if (!model.showOld) return@setOnClickListener
            model.showOld = false
            onResume()
        }
        container.picture.source.setOnClickListener {
            container.picture.write.apply {
                setTextColor(0xff666666.toInt())
                background = RoundRectDrawable(0xffCCCCCC.toInt(), floatArrayOf(
                    26f.dp,26f.dp,
                    0f,0f,
                    0f,0f,
                    26f.dp,26f.dp,
                ))
            }
            container.picture.source.apply {
                setTextColor(Color.WHITE)
                background = RoundRectDrawable(0xff296CD6.toInt(), floatArrayOf(
                    0f,0f,
                    26f.dp,26f.dp,
                    26f.dp,26f.dp,
                    0f,0f,
                ))
            }
            if (model.showOld) return@setOnClickListener
            model.showOld = true
            onResume()
        }
        // Confirm goes through the same back path as the back button; the only difference is the
        // save flag.
        container.sure.setOnClickListener {
            save = true
            onBackPressed()
        }
        (container.content as TextView).addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(
                text: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
            // The counter shows the current length against maxLength; e.g. 37 characters under the
            // answer title read "37/5000".
            override fun afterTextChanged(s: Editable?) {
                container.limit.text = "${s?.length?:0}/$maxLength"
            }
        })
        // This click paints the toggle to match the launch state. Because the model already
        // matches that state, the handler returns before calling onResume.
        if (model.showOld) {
            container.picture.source.callOnClick()
        } else {
            container.picture.write.callOnClick()
        }
    }
    override fun onResume() {
        super.onResume()
        // A captured picture arrives as a comma-separated pair: part 0 goes to oldPath and
        // oldPicture, part 1 goes to path and picture, and degree starts at 0. For example,
        // "a.jpg,b.jpg" adds a.jpg as the old image and b.jpg as the new one. A value with no
        // comma makes it[1] throw.
        supplementPath.takeIf { it.isNotEmpty() }?.split(",")?.let {
            model.oldPath.add(it[0])
            model.oldPicture.add(it[0])
            model.path.add(it[1])
            model.picture.add(it[1])
            model.degree.add(0)
        }
        // Shows one slot per picture. A size outside 0..3 matches no branch and leaves the
        // visibility as it was.
        when(model.picture.size){
            1 -> {
                container.picture.visibility = View.VISIBLE
                container.picture2.visibility = View.GONE
                container.picture3.visibility = View.GONE
            }
            2 -> {
                container.picture.visibility = View.VISIBLE
                container.picture2.visibility = View.VISIBLE
                container.picture3.visibility = View.GONE
            }
            3 -> {
                container.picture.visibility = View.VISIBLE
                container.picture2.visibility = View.VISIBLE
                container.picture3.visibility = View.VISIBLE
            }
            0 -> {
                container.picture.visibility = View.GONE
                container.picture2.visibility = View.GONE
                container.picture3.visibility = View.GONE
            }
        }
        // showOld chooses which list feeds the slots: oldPicture for the source view and picture
        // for the written view. Each slot is set only when its index exists in that list.
        if (model.showOld) {
            if (model.oldPicture.isNotEmpty()) {
                (container.picture.picture as ImageView).setPath(model.oldPicture[0])
            }
            if (model.oldPicture.size>1) {
                (container.picture2.picture as ImageView).setPath(model.oldPicture[1])
            }
            if (model.oldPicture.size>2) {
                (container.picture3.picture as ImageView).setPath(model.oldPicture[2])
            }
        } else {
            if (model.picture.isNotEmpty()) {
                (container.picture.picture as ImageView).setPath(model.picture[0])
            }
            if (model.picture.size>1) {
                (container.picture2.picture as ImageView).setPath(model.picture[1])
            }
            if (model.picture.size>2) {
                (container.picture3.picture as ImageView).setPath(model.picture[2])
            }
        }
        // A non-empty supplementContent replaces the editor text as plain text and resets the
        // counter to its length.
        supplementContent.takeIf { it.isNotEmpty() }?.let {
            container.content.setText(it)
            container.limit.text = "${it.length}/$maxLength"
        }
    }
    override fun onBackPressed() {
        // On save, the editor text is converted to HTML with TO_HTML_PARAGRAPH_LINES_CONSECUTIVE,
        // and the model's lists and flag are returned.
        if (save) {
            container.content.text?.let {
                content = HtmlCompat.toHtml(it, HtmlCompat.TO_HTML_PARAGRAPH_LINES_CONSECUTIVE)
            }
            // Both branches report RESULT_CANCELED, so the caller can tell a save from a discard
            // only by the extras.
            setResult(RESULT_CANCELED, Intent().putExtra("content",content).putExtra("showOld",model.showOld)
                .putExtra("oldPath",model.oldPath).putExtra("path",model.path)
                .putExtra("oldPicture",model.oldPicture)
                .putExtra("picture",model.picture).putExtra("degree",model.degree))
        } else {
            // Without save, the launch values go back unchanged, including the original content
            // string even if the editor text was changed.
            setResult(RESULT_CANCELED,Intent().putExtra("content",content).putExtra("showOld",showOld)
                .putExtra("oldPath",oldPath).putExtra("path",path)
                .putExtra("oldPicture",oldPicture)
                .putExtra("picture",picture).putExtra("degree",degree))
        }
        // The result is set before super.onBackPressed finishes the activity, so the caller
        // receives these extras.
        super.onBackPressed()
    }
}
