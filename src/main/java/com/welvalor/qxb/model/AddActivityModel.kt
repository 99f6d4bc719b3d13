package com.welvalor.qxb.model

import android.app.Application
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.bean.Paper2
import com.welvalor.qxb.bean.Problem
import com.welvalor.qxb.mmkv.getLabelCameraCustom
import com.welvalor.qxb.mmkv.getLabelCameraKnowledge
import com.welvalor.qxb.mmkv.getLabelCameraMastery
import com.welvalor.qxb.mmkv.getLabelCameraReason
import com.welvalor.qxb.mmkv.getLabelCameraSource
import com.welvalor.qxb.mmkv.getLabelCameraSubject
import com.welvalor.qxb.mmkv.getLabelCameraTopicType
import com.welvalor.qxb.mmkv.getUserGradeSelected

class AddActivityModel(application: Application) : CoreModel(application) {

    var border: Paper2.Border? = null
    var showColor = false
    var colorPicture = ""//原始题目图片
    var binaryPicture = ""//二值化题目图片

    /**
     * Filled once, when the model is built, from the last saved camera labels; each missing label
     * becomes "", subjectName takes the subject's des rather than its id, and later label changes
     * are not picked up.
     */
    var problem = Problem(
        gradeId = getUserGradeSelected()?.id ?: "",
        subjectId = getLabelCameraSubject()?.id ?: "",
        subjectName = getLabelCameraSubject()?.des ?: "",
        sourceId = getLabelCameraSource()?.id ?: "",
        masteryId = getLabelCameraMastery()?.id ?: "",
        knowledgeId = getLabelCameraKnowledge()?.id ?: "",
        reasonId = getLabelCameraReason()?.id ?: "",
        typeId = getLabelCameraTopicType()?.id ?: "",
        customId = getLabelCameraCustom()?.id ?: ""
    )

}
