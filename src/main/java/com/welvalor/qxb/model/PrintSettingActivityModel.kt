/*
 * Loads print settings from the server and sends the chosen selection back. On success, getSetting
 * turns the flat list of option sources into parent groups, each with indexed child entries for
 * display. saveSetting does nothing until a getSetting response has filled selected. mode is sent
 * with getSetting and is then overwritten from its response. Each success path signals through
 * settingSuccess or saveSetting and pairs showLoading with hideLoading.
 */
package com.welvalor.qxb.model

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvalor.qxb.api.CoreApi
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.bean.Content
import com.welvalor.qxb.network.RetrofitClient
import com.welvalor.qxb.network.get
import com.welvalor.qxb.network.update
import com.welvalor.qxb.print.setting.adapter.bean.Parent
import com.welvalor.qxb.response.Setting
import kotlinx.coroutines.launch

class PrintSettingActivityModel(application: Application): CoreModel(application){

    private val api by lazy {
        RetrofitClient.instance.create(CoreApi::class.java)
    }

    /**
     * Sent as the query to getSetting, then replaced by the response's selected model, or by 2
     * when the response has no selection.
     */
    var mode = 0

    /**
     * Assigned only when the response carries a selection; until then it is null, option taps
     * record nothing and saveSetting does nothing.
     */
    var selected: Setting.Selected? = null

    /**
     * Rebuilt from scratch on each successful getSetting, with one Parent per top-level source in
     * response order.
     */
    val setting = arrayListOf<Parent>()
    val settingSuccess = MutableLiveData<Boolean>()
    val saveSetting = MutableLiveData<Boolean>()

    fun getSetting(){
        showLoading()
        viewModelScope.launch {
            get({ api.getSetting(mode) }, {
                setting.clear()
                mode = it.selected?.model ?: 2
                it.selected?.let { select ->
                    selected = select
                    it.source?.forEach {
                        val id = it.id
                        if (id != null) {
                            // a source is selected when its id is one of the comma-separated chosen values
                            it.selected = listOf(
                                select.paperSize, select.printOrder,
                                select.writeAnswerPlace, select.answerShowPlace, select.labelContent,
                                select.answerContent, select.stemPicture, select.stemSize,
                                select.answerRemarkPicture, select.numberShow
                            ).any { it?.split(",")?.any { part -> part.trim() == id } == true }
                        }
                    }
                }
                // Groups sources by parentId, filing a null parentId under the empty key, so the
                // empty key holds the top-level groups.
                val cache = hashMapOf<String, ArrayList<Setting.Source>>()
                it.source?.forEach {
                    val key = it.parentId ?: ""
                    if (!cache.containsKey(key)) {
                        cache[key] = arrayListOf()
                    }
                    cache[key]?.add(it)
                }
                // Only two levels are built: each top-level source gets its direct children and
                // deeper descendants are left out. A top-level source with no children still gets
                // a Parent with an empty list.
                cache[""]?.forEachIndexed { i, parent ->
                    val id = parent.id ?: ""
                    val content = parent.content ?: ""
                    val child = arrayListOf<Content>()
                    // Children are re-wrapped so each carries its own position, its group's
                    // position and the group label. For the first child of the second group that
                    // gives index 0 and parentIndex 1.
                    getChild(cache, id)?.forEachIndexed { index, source ->
                        child.add(
                            Content(
                                id = source.id, des = source.des, isSelected = source.isSelected,
                                index = index, parentIndex = i, parentDes = content
                            )
                        )
                    }
                    setting.add(Parent(content, child))
                }
                settingSuccess.value = true
                hideLoading()
            })
        }
    }

    fun saveSetting(){
        // Copied into a local val because a mutable property cannot be smart-cast inside the
        // coroutine lambda.
        val selected = selected ?: return
        showLoading()
        viewModelScope.launch {
            update({ api.setSetting(selected) }, {
                saveSetting.value = true
                hideLoading()
            })
        }
    }

    /**
     * Returns null when the id has no children. A missing child id or content becomes an empty
     * string.
     */
    private fun getChild(
        cache: HashMap<String, ArrayList<Setting.Source>>,
        id: String
    ): ArrayList<Content>? {
        val children = cache[id] ?: return null
        val data = arrayListOf<Content>()
        children.forEach {
            val cId = it.id ?: ""
            val cDes = it.content ?: ""
            data.add(Content(id = cId, des = cDes, isSelected = it.selected))
        }
        return data
    }
}
