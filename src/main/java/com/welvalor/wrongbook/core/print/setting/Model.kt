/*
 * Loads print settings through the API and rebuilds them as groups of top-level sources, each
 * holding its child options, with a flag on every option telling whether the returned selection
 * names it. Results reach observers through the two boolean LiveData fields. The mode value is
 * sent with each load and then replaced by the model the server returns. A load shown a selection
 * must succeed before saveSetting will send anything.
 */
package com.welvalor.wrongbook.core.print.setting

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvalor.wrongbook.core.api.Api
import com.welvalor.wrongbook.core.bean.Content
import com.welvalor.wrongbook.core.network.client.RetrofitClient
import com.welvalor.wrongbook.core.network.extension.get
import com.welvalor.wrongbook.core.network.extension.update
import com.welvalor.wrongbook.core.print.setting.adapter.bean.Parent
import com.welvalor.wrongbook.core.print.setting.response.Setting
import kotlinx.coroutines.launch

class Model(application: Application) : com.welvalor.wrongbook.core.base.Model(application) {

    internal val api by lazy { RetrofitClient.getInstance().create(Api::class.java) }

    val setting = arrayListOf<Parent>()
    val settingSuccess = MutableLiveData<Boolean>()

    val saveSetting = MutableLiveData<Boolean>()

    var mode = 0
    var selected: Setting.Selected? = null

    fun getSetting() {
        showLoading()

        viewModelScope.launch {
            get({
                api.getSetting(
                    mode = mode,
                )
            }, {
                // The list is emptied before rebuilding, so repeated loads replace the groups
                // instead of appending to them.
                setting.clear()
                // Falls back to 2 when the response carries no selection.
                mode = it.selected?.model ?: 2
                val selected1 = it.selected
                if (selected1 != null) {
                    // saveSetting sends this value, so it sends nothing until a load returned a
                    // selection.
                    selected = selected1
                    // A source is selected when its id is one of the comma-separated selected values
                    it.source?.forEach { source ->
                        source.id?.apply {
                            // For example, if paperSize is "3, 5" and the source id is "5",
                            // splitting on commas gives "3" and " 5". Trimming " 5" yields "5",
                            // which matches the id, so the source is marked selected.
                            source.selected = arrayListOf(
                                selected1.paperSize,
                                selected1.printOrder,
                                selected1.writeAnswerPlace,
                                selected1.answerShowPlace,
                                selected1.labelContent,
                                selected1.answerContent,
                                selected1.stemPicture,
                                selected1.stemSize,
                                selected1.answerRemarkPicture
                            ).any { list -> list != null && list.split(",").any { part -> part.trim() == this } }
                        }
                    }
                }
                // Sources grouped by parent id; top-level sources are under ""
                val cache = hashMapOf<String, ArrayList<Setting.Source>>()
                // A source with a null parentId lands in the "" bucket and is treated as
                // top-level.
                it.source?.forEach { source ->
                    val parentId = source.parentId ?: ""
                    cache.getOrPut(parentId) { arrayListOf() }.add(source)
                }
                // Only top-level sources become groups, kept in response order.
                cache[""]?.forEachIndexed { index, source ->
                    val id = source.id ?: ""
                    val des = source.content ?: ""
                    val children = arrayListOf<Content>()
                    // x is the option's position within its group and y is the group's position,
                    // so the pair locates each option in the grid.
                    getChild(cache, id)?.forEachIndexed { childIndex, childSource ->
                        children.add(Content(childSource.id, des = childSource.des, isSelected = childSource.isSelected, x = childIndex, y = index, content = des))
                    }
                    // A group with no child sources gets an empty option list.
                    setting.add(Parent(des, children))
                }
                settingSuccess.value = true
                hideLoading()
            })
        }
    }

    fun saveSetting() {
        // Without a loaded selection this returns before the loading indicator is shown.
        val selected = selected ?: return
        showLoading()

        viewModelScope.launch {
            update({
                api.setSetting(
                    data = selected,
                )
            }, {
                saveSetting.value = true
                hideLoading()
            })
        }
    }

    /**
     * Returns null when no source has this parentId. A missing id or content becomes "", and the
     * selected flag is carried over from the source.
     */
    private fun getChild(cache: HashMap<String, ArrayList<Setting.Source>>, parentId: String): ArrayList<Content>? {
        val data = cache[parentId] ?: return null
        return arrayListOf<Content>().apply {
            data.forEach {
                add(
                    Content(
                        it.id ?: "",
                        des = it.content ?: "",
                        isSelected = it.selected,
                    )
                )
            }
        }
    }

}
