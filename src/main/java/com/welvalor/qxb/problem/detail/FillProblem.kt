/*
 * Copies a fetched Problem2 into the model's fields. Stem, answer and remark text is rendered as
 * HTML to maxWidth. Each comma-separated image URL is downloaded through Glide, and the resulting
 * local file path is appended to the matching picture and path lists. The Glide calls block until
 * each download finishes, so this must run off the main thread, as resetAndFill does on
 * Dispatchers.IO after clearing the lists. When every field is set, it switches to the main
 * dispatcher and calls showProblem, which publishes the problem and hides the loading indicator.
 */
package com.welvalor.qxb.problem.detail

import android.graphics.BitmapFactory
import com.bumptech.glide.Glide
import com.welvalor.qxb.extension.getHtml
import com.welvalor.qxb.mmkv.userSubject
import com.welvalor.qxb.response.Problem2
import com.welvalor.qxb.utils.MyApplication
import com.evrorel.display.extension.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal fun Model.fillProblem(problem: Problem2, scope: CoroutineScope) {
    problem.stemTitle?.let {
        title = it.getHtml(maxWidth)
    }
    // Only the exact string "1" turns the old-picture flag on; null or any other value leaves it
    // false.
    showOldProblemPicture = problem.oldStemIsShow == "1"
    problem.stemImgPath.let {
        if (!it.isNullOrEmpty()) {
            for (s in it.split(",")) {
                val path = Glide.with(MyApplication.app).downloadOnly().load(s).submit().get().path
                val bitmap = BitmapFactory.decodeFile(path)
                val w = bitmap.width
                val h = bitmap.height
                // Picture height scaled to a width of 720dp, keeping the aspect ratio
                titlePictureHeight.add((720F.dp * h / w).toInt())
                titlePictures.add(path)
                titlePaths.add(path)
                // degree gets one 0F entry per stem picture, which keeps it index-aligned with
                // titlePictures and titlePictureHeight.
                degree.add(0F)
            }
            // Old stem images are fetched only when current stem images exist; the answer and
            // remark blocks follow the same pattern.
            problem.stemOldImgPath.let {
                it?.split(",")?.forEach { s ->
                    val path = Glide.with(MyApplication.app).downloadOnly().load(s).submit().get().path
                    oldTitlePictures.add(path)
                    oldTitlePaths.add(path)
                }
            }
        }
    }
    contentWidth = problem.stemImgWidth ?: ""
    contentHeight = problem.stemImgHeight ?: ""
    problem.stemAnswer?.let {
        answer = it.getHtml(maxWidth)
    }
    showOldAnswerPicture = problem.oldAnswerIsShow == "1"
    problem.answerImgPath.let {
        if (!it.isNullOrEmpty()) {
            for (s in it.split(",")) {
                val path = Glide.with(MyApplication.app).downloadOnly().load(s).submit().get().path
                answerPictures.add(path)
                answerPaths.add(path)
                degreeAnswer.add(0)
            }
            problem.answerOldImgPath.let { oldPaths ->
                oldPaths?.split(",")?.forEach { s ->
                    val path = Glide.with(MyApplication.app).downloadOnly().load(s).submit().get().path
                    oldAnswerPictures.add(path)
                    oldAnswerPaths.add(path)
                }
            }
        }
    }
    answerWidth = problem.answerImgWidth ?: ""
    answerHeight = problem.answerImgHeight ?: ""
    problem.remark?.let {
        remark = it.getHtml(maxWidth)
    }
    showOldRemarkPicture = problem.oldRemarkIsShow == "1"
    problem.remarkImgPath.let {
        if (!it.isNullOrEmpty()) {
            for (s in it.split(",")) {
                val path = Glide.with(MyApplication.app).downloadOnly().load(s).submit().get().path
                remarkPictures.add(path)
                remarkPaths.add(path)
                degreeRemark.add(0)
            }
            problem.remarkOldImgPath.let { oldPaths ->
                oldPaths?.split(",")?.forEach { s ->
                    val path = Glide.with(MyApplication.app).downloadOnly().load(s).submit().get().path
                    oldRemarkPictures.add(path)
                    oldRemarkPaths.add(path)
                }
            }
        }
    }
    remarkWidth = problem.remarkImgWidth ?: ""
    remarkHeight = problem.remarkImgHeight ?: ""
    isShow = problem.isShow ?: 1

    val subject = userSubject
    subject?.contents?.forEach { content ->
        if (problem.subjectId == content.id) {
            subjectName = content.des
        }
    }

    scope.launch(Dispatchers.Main) {
        showProblem(problem)
    }
}
