/*
 * Sends a word status change from the list to the activity's model. Words that are not collected
 * get a study status post, and collected ones go through the collect request or a direct refresh.
 * Each request's callback later refreshes the row.
 */
package com.welvalor.memorizewords.activity

internal class PlanStudyStatusCallback(private val activity: WordsListForPureNewStudyActivity) :
        (String, Int, Boolean, Int, Int, Int, String) -> Unit {
    override fun invoke(planLearnIdOrInfoId: String, wordType: Int, isCollect: Boolean, position: Int,
                        familiarNo: Int, collectType: Int, planDayId: String) {
        if (!isCollect) {
            if (activity.type == 1) {
                activity.modelHome.postNewStudyWordStatus(planDayId, planLearnIdOrInfoId, wordType,
                        RefreshItemCallback1(activity, position, wordType, familiarNo))
            } else {
                // Outside type 1, word type 3 is posted as status 4, but the refresh callback
                // still gets 3.
                if (wordType == 3) {
                    activity.modelHome.postNewStudyWordStatus(planDayId, planLearnIdOrInfoId, 4,
                            RefreshItemCallback2(activity, position, wordType, familiarNo))
                } else {
                    activity.modelHome.postNewStudyWordStatus(planDayId, planLearnIdOrInfoId, wordType,
                            RefreshItemCallback3(activity, position, wordType, familiarNo))
                }
            }
        } else {
            if (collectType != 2) {
                activity.modelHome.newStudyWordCollect(planLearnIdOrInfoId,
                        RefreshItemCallback4(activity, position, wordType, familiarNo))
            } else {
                // Collect type 2 skips the network and refreshes the row at once, passing two
                // extra true flags.
                activity.refreshItem(position, wordType, familiarNo, true, true)
            }
        }
    }
}
