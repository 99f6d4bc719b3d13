/*
 * Forwards the study plan book response, even when null, to the fragment so it sets its new study
 * mode content.
 */
package com.welvalor.memorizewords.fragment

import com.welvalor.memorizewords.bean.StudyPlanBookResponse

class OnViewCreatedStudyModeCallback(private val fragment: PlanToStudyFragment) :
    (StudyPlanBookResponse?) -> Unit {
    override fun invoke(response: StudyPlanBookResponse?) {
        fragment.setNewStudyModeContent(response)
    }
}
