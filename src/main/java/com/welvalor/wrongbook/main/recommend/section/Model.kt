/*
 * Loads a recommended knowledge tree of sections and turns recommended question lists into papers
 * for the screen. getRecommendSection fetches a flat list of items and groups them by parentId in
 * a cache. It then rebuilds content as a tree, with getChild walking down from the items that have
 * no parent, and signals contentSuccess. getTitle records a node's name and requests a paper for
 * its id. Each paper request converts the response through paper() and posts it to the paper
 * LiveData; the requests share the loading indicator that getTitle shows and that each request's
 * final block hides.
 */
package com.welvalor.wrongbook.main.recommend.section

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.welvalor.wrongbook.core.base.Model as BaseModel
import com.welvalor.wrongbook.core.bean.Paper
import com.welvalor.wrongbook.core.network.client.RetrofitClient
import com.welvalor.wrongbook.core.network.extension.get
import com.welvalor.wrongbook.main.api.Api
import com.welvalor.wrongbook.main.recommend.section.request.Section
import com.welvalor.wrongbook.main.recommend.section.response.Chapter

import kotlinx.coroutines.launch

class Model(application: Application) : BaseModel(application) {
    /**
     * The Retrofit service is created on first use and then reused by every request.
     */
    val api by lazy { RetrofitClient.instance.create(Api::class.java) }
    /**
     * 年级id
     */
    var gradeId: String = ""

    /**
     * 年级须描述
     */
    var gradeDes: String = ""

    /**
     * 教材id
     */
    var textbookId: String = ""

    /**
     * 教材版本描述
     */
    var textbookDes: String = ""

    /**
     * Holds the top-level tree nodes. It is cleared and refilled on each successful
     * getRecommendSection, so observers should read it after contentSuccess fires.
     */
    val content: ArrayList<com.welvalor.wrongbook.main.recommend.section.adapter.bean.Content> = ArrayList()
    val contentSuccess: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Maps a parentId to its direct children. Items with a null parentId are stored under the
     * empty string key and become the roots.
     */
    private val cache = HashMap<String, ArrayList<Chapter.ChapterItem>>()
    fun getRecommendSection() {
        showLoading()
        viewModelScope.launch {
            get(
                { api.getRecommendSection(Section()) },
                {
                    // Both collections are reset so a repeated fetch does not keep nodes from an
                    // earlier result.
                    content.clear()
                    cache.clear()
                    var key: String? = null
                    var value: ArrayList<Chapter.ChapterItem>? = null
                    // Items are grouped by consecutive parentId
                    it.forEach {
                        // The value == null check starts the first group even when the first
                        // item's parentId is null and so equals the initial null key. Each change
                        // of parentId begins a new list stored under that key.
                        if (value == null || key != it.parentId) {
                            key = it.parentId
                            value = ArrayList()
                            cache[key ?: ""] = value ?: ArrayList()
                        }
                        value?.add(it)
                    }
                    // Example: A (no parent), B and C (parent A) give cache[""] = [A] and
                    // cache["A"] = [B, C]. content then holds A with children [B, C], and B and C
                    // get null children.
                    cache[""]?.forEach {
                        val id = it.id ?: ""
                        content.add(
                            com.welvalor.wrongbook.main.recommend.section.adapter.bean.Content(
                                id,
                                it.knowledgeName ?: "",
                                0,
                                0,
                                it.parentId ?: "",
                                0,
                                false,
                                getChild(id)
                            )
                        )
                    }
                    contentSuccess.value = true
                }
            ) { hideLoading() }
        }

    }

    /**
     * Builds child nodes recursively from the cache. It returns null rather than an empty list
     * when the id has no entry, which marks a leaf.
     */
    private fun getChild(parentId: String): ArrayList<com.welvalor.wrongbook.main.recommend.section.adapter.bean.Content>? {
        cache[parentId]?.let { child ->
            val nodes = ArrayList<com.welvalor.wrongbook.main.recommend.section.adapter.bean.Content>()
            child.forEach {
                val id = it.id ?: ""
                nodes.add(
                    com.welvalor.wrongbook.main.recommend.section.adapter.bean.Content(
                        id,
                        it.knowledgeName ?: "",
                        0,
                        0,
                        it.parentId ?: "",
                        0,
                        false,
                        getChild(id)
                    )
                )
            }
            return nodes
        }
        return null
    }

    /**
     * 生成的试卷
     */
    val paper: MutableLiveData<Paper> = MutableLiveData()

    /**
     * 章节名称
     */
    var name: String = ""
    /**
     * The name is stored before the request so that the resulting paper can be matched to the
     * chosen node.
     */
    fun getTitle(content: com.welvalor.wrongbook.main.recommend.section.adapter.bean.Content) {
        showLoading()
        name = content.des
        getRecommendPaper(content.id)
    }

    /**
     * Each of these requests uses the stored name as its query and relies on a showLoading made
     * before it, because its final block calls hideLoading.
     */
    private fun getRecommendChapterPaper() {
        viewModelScope.launch {
            get(
                { api.getRecommendChapterPaper(name = name) },
                { paper.value = paper(it) }
            ) { hideLoading() }
        }
    }

    private fun getRecommendSectionPaper() {
        viewModelScope.launch {
            get(
                { api.getRecommendSectionPaper(name = name) },
                { paper.value = paper(it) }
            ) { hideLoading() }
        }
    }

    private fun getRecommendSmallSectionPaper() {
        viewModelScope.launch {
            get(
                { api.getRecommendSmallSectionPaper(name = name) },
                { paper.value = paper(it) }
            ) { hideLoading() }
        }
    }

    private fun getRecommendPointPaper() {
        viewModelScope.launch {
            get(
                { api.getRecommendPointPaper(name = name) },
                { paper.value = paper(it) }
            ) { hideLoading() }
        }
    }

    private fun getRecommendPaper(id: String) {
        viewModelScope.launch {
            get(
                { api.getRecommendPaper(id = id) },
                { paper.value = paper(it) }
            ) { hideLoading() }
        }
    }

    /**
     * Titles are added only when paper.contents is an ArrayList; otherwise the paper is returned
     * with no titles.
     */
    private fun paper(recommend: com.welvalor.wrongbook.main.recommend.response.Paper): Paper {
        val paper = Paper(ArrayList())
        (paper.contents as? ArrayList<Paper.Title>)?.apply {
            recommend.forEach {
                val choiceList = ArrayList<Paper.Title.Answer>()
                // Options are kept in A–E order, and empty or null ones are skipped, so letters
                // can have gaps. For example, if only A and C are present, the list has two
                // answers.
                if (!it.optionA.isNullOrEmpty()) {
                    choiceList.add(Paper.Title.Answer("A", it.optionA, false))
                }
                if (!it.optionB.isNullOrEmpty()) {
                    choiceList.add(Paper.Title.Answer("B", it.optionB, false))
                }
                if (!it.optionC.isNullOrEmpty()) {
                    choiceList.add(Paper.Title.Answer("C", it.optionC, false))
                }
                if (!it.optionD.isNullOrEmpty()) {
                    choiceList.add(Paper.Title.Answer("D", it.optionD, false))
                }
                if (!it.optionE.isNullOrEmpty()) {
                    choiceList.add(Paper.Title.Answer("E", it.optionE, false))
                }
                add(
                    Paper.Title(
                        id = it.id ?: "",
                        subject = choiceList.size + 1,
                        title = it.title ?: "",
                        choiceList = choiceList
                    )
                )
            }
        }
        return paper
    }
}
