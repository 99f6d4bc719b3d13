/*
 * Decides what opens after the home setting is fetched. With a response, it starts a learning
 * screen from the fragment's activity. Without one, it asks the user to pick a learn mode.
 */
package com.welvalor.memorizewords.fragment

import com.welvalor.memorizewords.activity.DetailJDActivity2
import com.welvalor.memorizewords.activity.DetailJDActivity3
import com.welvalor.memorizewords.dialog.SelectLearnModeDialog
import com.welvalor.memorizewords.mmkv.isSelectedNewWords
import com.welvalor.memorizewords.response.SettingResponse

class HomeSettingResponseHandler(
    private val isRelearning: Boolean,
    private val fragment: PlanToStudyFragment
) : (SettingResponse?) -> Unit {
    override fun invoke(response: SettingResponse?) {
        // A null response goes to the learn mode dialog, whose choice is saved and then fetched
        // again through this handler.
        if (response != null) {
            // The stored isSelectedNewWords flag picks DetailJDActivity2, which takes a word id
            // list. Otherwise DetailJDActivity3 opens, and it gets only the relearning flag.
            if (isSelectedNewWords) {
                if (isRelearning) {
                    val ids = fragment.idListRelearning
                    // A null or empty id list starts nothing, so the tap has no visible effect.
                    if (ids != null && ids.isNotEmpty()) {
                        // The arguments after the activity are the same in both branches except
                        // for the id list.
                        DetailJDActivity2.start(
                            fragment.mActivity,
                            null,
                            isRelearning,
                            false,
                            false,
                            ids,
                            0,
                            false
                        )
                    }
                } else {
                    // When not relearning, the fragment's idList is used instead of
                    // idListRelearning.
                    val ids = fragment.idList
                    if (ids != null && ids.isNotEmpty()) {
                        DetailJDActivity2.start(
                            fragment.mActivity,
                            null,
                            isRelearning,
                            false,
                            false,
                            ids,
                            0,
                            false
                        )
                    }
                }
            } else {
                DetailJDActivity3.start(fragment.mActivity, null, isRelearning)
            }
        } else {
            SelectLearnModeDialog(fragment.mActivity, SelectLearnModeCallback(fragment, isRelearning)).show()
        }
    }
}
