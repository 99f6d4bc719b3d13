/*
 * Builds three selectable label lists (reason, topic type and custom) for one subject and writes
 * the user's picks back to the shared labelMore. checkLabel loads the lists through
 * getLabelBySubject. It marks each item whose id appears in labelMore and puts an empty-id entry
 * at the head of each list. saveLabel strips that entry, gathers the selected items into labelMore
 * and fills the three comma-separated id builders. Both methods report completion through LiveData
 * flags, and saveLabel relies on checkLabel having filled the lists first.
 */
package com.welvalor.wrongbook.book.problem.filter.more

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvalor.wrongbook.core.bean.Content
import com.welvalor.wrongbook.core.bean.Label
import com.welvalor.wrongbook.core.model.SourceModel
import com.welvalor.wrongbook.core.model.labelMore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class Model(application: Application) : SourceModel(application) {

    /**
     * Passed to getLabelBySubject by checkLabel, so these must be set before that call.
     */
    var subjectId: String = ""
    var subjectName: String = ""


    /**
     * Filled by saveLabel with the comma-joined ids of the selected reason items, and left empty
     * when none is selected.
     */
    var reasonId: StringBuilder = StringBuilder()
    val reason: ArrayList<Content> by lazy { arrayListOf<Content>() }
    val reasonSuccess by lazy { MutableLiveData<Boolean>() }


    var topicTypeId: StringBuilder = StringBuilder()
    val topicType: ArrayList<Content> by lazy { arrayListOf<Content>() }
    val topicTypeSuccess by lazy { MutableLiveData<Boolean>() }


    var customId: StringBuilder = StringBuilder()
    val custom: ArrayList<Content> by lazy { arrayListOf<Content>() }
    val customSuccess by lazy { MutableLiveData<Boolean>() }


    /**
     * Set to true on the main dispatcher once saveLabel has rebuilt labelMore and the id builders.
     */
    val saveLabel by lazy { MutableLiveData<Boolean>() }


    fun checkLabel() {
        showLoading()
        viewModelScope.launch {
            // Ids of the labels already chosen. The set stays empty when labelMore or its contents
            // are null, which leaves every loaded item unselected.
            val chooseId = hashSetOf<String>()

            labelMore?.contents?.forEach {
                chooseId += it.id
            }

            getLabelBySubject(subjectId, subjectName, {}, {}, {

                reason.clear()
                var noneSelect = true
                it.contents.forEach {

                    // An item counts as selected when its id is one of the ids in labelMore.
                    it.isSelected = chooseId.contains(it.id)
                    reason.add(it)
                    if (it.isSelected) noneSelect = false
                }
                // The empty-id entry at index 0 is selected only when no loaded item is, so with
                // no match in labelMore it is the single chosen item.
                reason.add(0, Content("", 0, "全部", isSelected = noneSelect))
            }, {

                custom.clear()
                var noneSelect = true
                it.contents.forEach {
                    it.isSelected = chooseId.contains(it.id)
                    custom.add(it)
                    if (it.isSelected) noneSelect = false
                }
                custom.add(0, Content("", 0, "全部", isSelected = noneSelect))
            }) {

                topicType.clear()
                var noneSelect = true
                it.contents.forEach {
                    it.isSelected = chooseId.contains(it.id)
                    topicType.add(it)
                    if (it.isSelected) noneSelect = false
                }

                topicType.add(0, Content("", 0, "全部", isSelected = noneSelect))

                // All three flags and hideLoading are set only in this last callback, not in the
                // callbacks that fill the reason and custom lists.
                reasonSuccess.value = true
                topicTypeSuccess.value = true
                customSuccess.value = true

                hideLoading()
            }
        }
    }

    fun saveLabel() {
        showLoading()
        viewModelScope.launch {
            // Requires checkLabel to have filled all three lists first; the empty-id entry at
            // index 0 is removed only while it is still there.
            if (reason.firstOrNull()?.id == "") reason.removeAt(0)
            if (topicType.firstOrNull()?.id == "") topicType.removeAt(0)
            if (custom.firstOrNull()?.id == "") custom.removeAt(0)
            // Emptied first, so a second save rebuilds the ids rather than appending to them.
            reasonId.setLength(0)
            topicTypeId.setLength(0)
            customId.setLength(0)


            // Collects the selected items from the reason, topic type and custom groups, in that
            // order. The removed empty-id entries never reach this list.
            val all = arrayListOf<Content>()

            var count = 0
            reason.forEach {
                if (it.isSelected) {
                    all.add(it)
                    // A comma goes before every id but the first, so ids 3 and 7 give "3,7".
                    if (count > 0) reasonId.append(",")
                    reasonId.append(it.id)
                    count++
                }
            }
            // Reset for each group, so every builder starts its own list without a leading comma.
            count = 0
            topicType.forEach {
                if (it.isSelected) {
                    all.add(it)
                    if (count > 0) topicTypeId.append(",")
                    topicTypeId.append(it.id)
                    count++
                }
            }
            count = 0
            custom.forEach {
                if (it.isSelected) {
                    all.add(it)
                    if (count > 0) customId.append(",")
                    customId.append(it.id)
                    count++
                }
            }

            // Replaces the shared selection that checkLabel reads, so the next load marks exactly
            // these items.
            labelMore = Label(contents = all)

            // Posts the result on the main dispatcher, where a LiveData value may be set directly.
            launch(Dispatchers.Main) {
                saveLabel.value = true
                hideLoading()
            }
        }
    }
}
