/*
 * Lets the user mark a region on a photographed problem and save it as a border. The color and
 * binary image paths and an optional border come from the intent, and one image at a time is shown
 * with a crop rectangle. Saving crops both images on an IO coroutine and writes them to new files.
 * It stores the crop on the border in a 720dp-wide coordinate space, then passes the color crop to
 * the recognition model. When recognition posts a result, the observer merges it into the border's
 * problem and finishes with the border as the "border" extra.
 */
package com.welvalor.qxb.activity

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.exifinterface.media.ExifInterface
import com.welvalor.qxb.base.BaseActivity
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.bean.Paper2
import com.welvalor.qxb.container.AddActivityContainer
import com.welvalor.qxb.dialog.HintDialog5
import com.welvalor.qxb.dialog.LabelDialog
import com.welvalor.qxb.model.AddActivityModel
import com.welvalor.qxb.model.EditActivityModel
import com.welvalor.qxb.utils.PathUtils2
import com.blankj.utilcode.util.ImageUtils
import com.evrorel.display.extension.dp
import com.evrorel.drawable.RoundRectDrawable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class AddActivity : BaseActivity() {

    private val addContainer by lazy {  AddActivityContainer(this) }
    private val model by viewModels<AddActivityModel> ()

    override fun getStatusBarView(): View = addContainer.statusBar

    override fun getContainer(): View {
        return addContainer
    }

    override fun getBaseModel(): CoreModel = model

    /**
     * A second view model owned by this activity; its recognize LiveData is what closes the screen
     * after a save, and its problems, answers and secIds lists get a new entry at index 0 for each
     * result.
     */
    private val recognizeModel: EditActivityModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Missing path extras fall back to an empty string rather than null, so the later
        // decodeFile calls receive a non-null path.
        model.showColor = intent.getBooleanExtra("showColor",false)
        model.colorPicture = intent.getStringExtra("colorPath") ?: ""
        model.binaryPicture = intent.getStringExtra("binaryPath") ?: ""
        model.border = intent.getParcelableExtra("border")
        // The incoming border's problem is adopted only when its gradeId is set; otherwise
        // model.problem keeps its own value and labels are filled from recognizeModel when a
        // result arrives.
        model.border?.let { border ->
            if (border.problem.gradeId.isNotEmpty()) {
                model.problem = border.problem
            }
        }

        // These calls only set the flag and style the toggle; the image is drawn by refreshPicture
        // at the end of onCreate.
        if (model.showColor) {
            selectedSource()
        } else {
            selectedWrite()
        }

        if (model.border != null) {
            addContainer.function.delete.visibility = View.VISIBLE
        }

        addContainer.back.setOnClickListener {
            onBackPressed()
        }

        recognizeModel.run {
            recognize.observe(this@AddActivity) {
                // Takes the first existing section id, or an empty string when there is none, and
                // reuses it for the entry prepended below, so with secIds ["a","b"] the list
                // becomes ["a","a","b"].
                val secId = recognizeModel.run {
                    run {
                        if (secIds.isNotEmpty()) {
                            secIds[0]
                        } else {
                            ""
                        }
                    }
                }
                recognizeModel.run {
                    problems.add(0, title)
                    answers.add(0, "")
                    secIds.add(0, secId)
                }
                Log.i("devlog", "BorderActivity onCreate problems: ${recognizeModel.problems}")
                Log.i("devlog", "BorderActivity onCreate answers: ${recognizeModel.answers}")
                Log.i("devlog", "BorderActivity onCreate secId: ${recognizeModel.secIds}")

                // Labels are copied only when the border has no gradeId, which keeps labels
                // already chosen in LabelDialog or brought in with the border; the problem text is
                // always overwritten and answers are appended, not replaced.
                model.border?.let {
                    if (it.problem.gradeId.isEmpty()) {
                        it.problem.gradeId = recognizeModel.problem.gradeId
                        it.problem.subjectId = recognizeModel.problem.subjectId
                        it.problem.subjectName = recognizeModel.problem.subjectName
                        it.problem.sourceId = recognizeModel.problem.sourceId
                        it.problem.masteryId = recognizeModel.problem.masteryId
                        it.problem.knowledgeId = recognizeModel.problem.knowledgeId
                        it.problem.reasonId = recognizeModel.problem.reasonId
                        it.problem.typeId = recognizeModel.problem.typeId
                        it.problem.customId = recognizeModel.problem.customId
                    }
                    it.problem.problem = recognizeModel.problem.problem
                    it.problem.answer.addAll(recognizeModel.problem.answer)
                }

                // Uses the same result code and extra as the delete path, which differs only by
                // setting index to -1 first.
                setResult(RESULT_CANCELED, Intent().putExtra("border", model.border))
                onBackPressed()
            }
        }

        addContainer.function.run {
            add.setOnClickListener {
                // LabelDialog edits model.problem; on save it creates a border if none exists,
                // attaches the problem and then runs the same save flow as the save button through
                // callOnClick.
                LabelDialog(problem = model.problem, saveListener = {
                    if (model.border == null) {
                       model. border = Paper2.Border()
                    }
                    model.border?.let {
                        it.problem = model.problem
                    }
                    save.callOnClick()
                }).show(supportFragmentManager)
            }
            delete.setOnClickListener {
                // Confirming sets the border's index to -1 (nothing happens to it when there is no
                // border) and returns it to the caller.
                HintDialog5("确认删除吗？", sure = {
                    model.border?.index = -1
                    setResult(RESULT_CANCELED, Intent().putExtra("border", model.border))
                    onBackPressed()
                }).show(supportFragmentManager)
            }
            save.setOnClickListener {
                showLoading()

                // Decoding, cropping and file writes run on the IO dispatcher in GlobalScope,
                // which is not tied to the activity's lifecycle.
                GlobalScope.launch(Dispatchers.IO) {
                    val wholeImageRect = addContainer.content.wholeImageRect
                    val cropRect = addContainer.content.cropRect

                    // colorPicture
                    var colorPicture = BitmapFactory.decodeFile(model.colorPicture)
                    colorPicture = colorPicture?.let { bitmap ->
                        val scaleX = bitmap.width / wholeImageRect.right.toFloat()
                        val scaleY = bitmap.height / wholeImageRect.bottom.toFloat()
                        Bitmap.createBitmap(
                            bitmap,
                            (cropRect.left * scaleX).toInt(),
                            (cropRect.top * scaleY).toInt(),
                            ((cropRect.right - cropRect.left) * scaleX).toInt(),
                            ((cropRect.bottom - cropRect.top) * scaleY).toInt()
                        )
                    }

                    // binaryPicture
                    var binaryPicture = BitmapFactory.decodeFile(model.binaryPicture)
                    // The binary image is scaled by its own size, so the same on-screen region is
                    // cut even if it has a different resolution from the color image.
                    binaryPicture = binaryPicture?.let { bitmap ->
                        val scaleX = bitmap.width / wholeImageRect.right.toFloat()
                        val scaleY = bitmap.height / wholeImageRect.bottom.toFloat()
                        Bitmap.createBitmap(
                            bitmap,
                            (cropRect.left * scaleX).toInt(),
                            (cropRect.top * scaleY).toInt(),
                            ((cropRect.right - cropRect.left) * scaleX).toInt(),
                            ((cropRect.bottom - cropRect.top) * scaleY).toInt()
                        )
                    }

                    // Stored border values are normalized to 720dp of width: if 720.0f.dp is 1440
                    // and the image is shown 720 wide, scale is 2 and a crop left of 50 is stored
                    // as 100; refreshPicture divides by the same scale to restore it.
                    val scale = 720.0f.dp / wholeImageRect.right
                    val left = (cropRect.left * scale).toInt()
                    val top = (cropRect.top * scale).toInt()
                    val width = ((cropRect.right - cropRect.left) * scale).toInt()
                    val height = ((cropRect.bottom - cropRect.top) * scale).toInt()

                    // A mutable copy is taken before saving, because ImageUtils.save is called
                    // with recycle set to true; it is null when the color image failed to decode,
                    // and then recognition is skipped and the observer never closes the screen.
                    val recognize = colorPicture?.copy(colorPicture.config, true)

                    val colorPath = PathUtils2.getPicturesPath()
                    ImageUtils.save(colorPicture, colorPath, Bitmap.CompressFormat.JPEG, true)
                    val binaryPath = PathUtils2.getPicturesPath()
                    ImageUtils.save(binaryPicture, binaryPath, Bitmap.CompressFormat.JPEG, true)

                    // Creating the border here means a new region gets one even when LabelDialog
                    // was never opened.
                    if (model.border == null) {
                        model.border = Paper2.Border()
                    }

                    model.border?.let {
                        it.colorPath = colorPath
                        it.binaryPath = binaryPath

                        it.left = left
                        it.top = top
                        it.width = width
                        it.height = height
                    }

                    // Recognition gets the saved file paths along with the bitmap copy; its result
                    // comes back through the recognize observer set up above.
                    recognize?.let {
                        recognizeModel.colorPath = colorPath
                        recognizeModel.binaryPath = binaryPath

                        recognizeModel.recognize(it)
                    }
                }
            }
        }

        // Each toggle switches the flag and then reloads the image so the crop rectangle is
        // restored over the newly shown picture.
        addContainer.switch.run {
            source.setOnClickListener {
                selectedSource()

                refreshPicture()
            }
            write.setOnClickListener {
                selectedWrite()

                refreshPicture()
            }
        }
        refreshPicture()
    }

    /**
     * Decodes whichever image is selected and passes its EXIF data to the view; when a border
     * exists, its stored values are divided by the scale, and right and bottom are rebuilt as
     * width or height plus left or top, so a width of 200 at scale 2 with left 50 gives right 150.
     */
    private fun refreshPicture() {
        val path = if (model.showColor) {
            model.colorPicture
        } else {
            model.binaryPicture
        }
        val bitmap = BitmapFactory.decodeFile(path)

        bitmap?.let {
            addContainer.content.setImageBitmap(it, ExifInterface(path))
            // border
            model.border?.let { border ->
                val wholeImageRect = addContainer.content.wholeImageRect
                val scale = 720.0f.dp / wholeImageRect.right
                val left = border.left / scale
                val top = border.top / scale
                val right = border.width / scale + left
                val bottom = border.height / scale + top

                addContainer.content.setCropRect(Rect(left.toInt(), top.toInt(), right.toInt(), bottom.toInt()))
            }
        }
    }

    private fun selectedSource() {
        model.showColor = true

        addContainer.switch.run {
            source.isSelected = true
            source.setTextColor(0xffffffff.toInt())
            // The selected side is blue with white text and the other grey with dark grey text;
            // selectedWrite swaps the colors but keeps each side's corner radii.
            source.background = RoundRectDrawable(0xff055ffd.toInt(), floatArrayOf(
                29.0f.dp, 29.0f.dp,
                0.0f, 0.0f,
                0.0f, 0.0f,
                29.0f.dp, 29.0f.dp
            ))
            write.setTextColor(0xff666666.toInt())
            write.background = RoundRectDrawable(0xffcccccc.toInt(), floatArrayOf(
                0.0f, 0.0f,
                29.0f.dp, 29.0f.dp,
                29.0f.dp, 29.0f.dp,
                0.0f, 0.0f
            ))
        }
    }

    private fun selectedWrite() {
        model.showColor = false

        addContainer.switch.run {
            source.isSelected = false
            source.setTextColor(0xff666666.toInt())
            source.background = RoundRectDrawable(0xffcccccc.toInt(), floatArrayOf(
                29.0f.dp, 29.0f.dp,
                0.0f, 0.0f,
                0.0f, 0.0f,
                29.0f.dp, 29.0f.dp
            ))
            write.setTextColor(0xffffffff.toInt())
            write.background = RoundRectDrawable(0xff055ffd.toInt(), floatArrayOf(
                0.0f, 0.0f,
                29.0f.dp, 29.0f.dp,
                29.0f.dp, 29.0f.dp,
                0.0f, 0.0f
            ))
        }
    }
}
