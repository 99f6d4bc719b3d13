/*
 * Gives the study plan book response, which may be null, to the fragment to update the new study
 * mode content.
 */
package com.welvalor.memorizewords.fragment

import com.welvalor.memorizewords.bean.StudyPlanBookResponse

class OnClickOutsideStudyModeCallback(private val fragment: PlanToStudyFragment) :
    (StudyPlanBookResponse?) -> Unit {
    override fun invoke(response: StudyPlanBookResponse?) {
        fragment.setNewStudyModeContent(response)
    }
}
