/*
 * Handles a saved problem in a batch. It stores the problem's labels as camera defaults, raises
 * the chosen subject's count and several stored counters, then moves problemIndex on. If more
 * problems remain, it starts uploading the next one; otherwise it ends the batch.
 */
package com.welvalor.qxb.model

import android.util.Log
import com.actor.myandroidframework.utils.MMKVUtils
import com.welvalor.qxb.bean.Content
import com.welvalor.qxb.bean.Subject
import com.welvalor.qxb.mmkv.setLabelCameraCustom
import com.welvalor.qxb.mmkv.setLabelCameraKnowledge
import com.welvalor.qxb.mmkv.setLabelCameraMastery
import com.welvalor.qxb.mmkv.setLabelCameraReason
import com.welvalor.qxb.mmkv.setLabelCameraSource
import com.welvalor.qxb.mmkv.setLabelCameraSubject
import com.welvalor.qxb.mmkv.setLabelCameraTopicType
import com.welvalor.qxb.mmkv.userSubject
import com.welvalor.qxb.response.AddProblemResponse

fun ProblemModel.onAddProblemSuccess(response: AddProblemResponse) {
    // Only the subject default keeps a display name; the other six defaults store just the id,
    // with an empty des.
    setLabelCameraSubject(Content(id = problem.subjectId, des = problem.subjectName, isSelected = false))
    setLabelCameraSource(Content(id = problem.sourceId, des = "", isSelected = false))
    setLabelCameraMastery(Content(id = problem.masteryId, des = "", isSelected = false))
    setLabelCameraKnowledge(Content(id = problem.knowledgeId, des = "", isSelected = false))
    setLabelCameraReason(Content(id = problem.reasonId, des = "", isSelected = false))
    setLabelCameraTopicType(Content(id = problem.typeId, des = "", isSelected = false))
    setLabelCameraCustom(Content(id = problem.customId, des = "", isSelected = false))

    // Nothing happens when userSubject or its contents are null. The matching subject is marked
    // selected and its string count rises, so "3" becomes "4".
    userSubject?.contents?.let { contents ->
        contents.forEach {
            if (problem.subjectId == it.id) {
                it.isSelected = true
                it.count = (it.count.toInt() + 1).toString()
            }
        }
        // The edited list is written back by assigning a new Subject to userSubject.
        userSubject = Subject(contents = contents)
    }

    // Stored entries are "stemId,paperPath", joined by "*"
    val problemIds = MMKVUtils.getString("problem_id", "") ?: ""
    // Example: an empty store, stem id "a" and paperPath "p" give "a,p". A later save with "b" and
    // "q" gives "a,p*b,q". A null stem id leaves that part empty.
    var string = if (problemIds.isEmpty()) {
        response.errorQuestionStemId ?: ""
    } else {
        problemIds + "*" + (response.errorQuestionStemId ?: "")
    }
    string += ","
    string += problem.paperPath
    MMKVUtils.putString("problem_id", string)

    // This adds one to a single counter covering every camera save.
    MMKVUtils.putInt(
        "camera_problem_lrtmsl",
        MMKVUtils.getInt("camera_problem_lrtmsl") + 1
    )
    // There is one counter per grade and subject, e.g. grade 3 and subject 5 use "camera_sc_3_5".
    val scn = "camera_sc_" + problem.gradeId + "_" + problem.subjectId
    MMKVUtils.putInt(
        scn,
        MMKVUtils.getInt(scn) + 1
    )
    Log.i("devlog", "addProblem camera_scn: $scn")

    // problemIndex goes back to 0 once the batch is finished, so the next batch starts from the
    // first entry.
    problemIndex++
    if (problemIndex >= problems.size) {
        problemIndex = 0
        hideLoading()
        addSuccess.value = ""
    } else {
        // Switching problem before uploadColorProblem means the next upload and request read the
        // new entry.
        problem = problems[problemIndex]
        uploadColorProblem()
    }
}
