/*
 * Loads recommended knowledge points, turns the flat response into a tree of Content rows, and
 * loads a paper of questions for a chosen point. Each request shows loading, runs through get in
 * viewModelScope, and hides loading in the finally block. getRecommendPoint rebuilds cache first
 * and then builds content from it, because getChild reads cache recursively and is only correct
 * while cache holds the latest response. Results reach observers through contentSuccess and paper.
 */
package com.welvalor.wrongbook.main.recommend.point

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.welvalor.wrongbook.core.bean.Paper
import com.welvalor.wrongbook.core.network.extension.get
import com.welvalor.wrongbook.core.network.client.RetrofitClient
import com.welvalor.wrongbook.main.api.Api
import com.welvalor.wrongbook.main.recommend.point.adapter.bean.Content
import com.welvalor.wrongbook.main.recommend.point.request.RecommendPoint
import com.welvalor.wrongbook.main.recommend.point.response.Point

import kotlinx.coroutines.launch

class Model(application: Application) : com.welvalor.wrongbook.core.base.Model(application) {
    val api: Api by lazy { RetrofitClient.instance.create(Api::class.java) }

    val content = ArrayList<Content>()
    val contentSuccess = MutableLiveData<Boolean>()

    /**
     * Maps a parentId to the items listed under it, with null and empty parentIds both stored
     * under "".
     */
    private val cache = HashMap<String, ArrayList<Point.ChapterItem>>()

    fun getRecommendPoint(request: RecommendPoint) {
        showLoading()
        viewModelScope.launch {
            get({ api.getRecommendPoint(request) }, {
                content.clear()
                cache.clear()

                // Group consecutive items by parentId; top-level items are stored under ""
                var parentId: String? = null
                var children: ArrayList<Point.ChapterItem>? = null

                it.forEach {
                    // Only consecutive items are grouped, so a new list starts whenever parentId
                    // changes. If the parents run A, B, A, the third item's list replaces the
                    // first under "A", and the first item is lost from cache.
                    if (children == null || parentId != it.parentId) {
                        parentId = it.parentId
                        children = ArrayList<Point.ChapterItem>().apply {
                            cache[parentId ?: ""] = this@apply
                        }
                    }
                    children?.add(it)
                }
                // Root rows come from items whose parentId was null or empty. They are the only
                // rows built with true in that flag slot.
                cache[""]?.forEach {
                    val id = it.id ?: ""
                    content.add(
                        Content(
                            id,
                            it.knowledgeName ?: "",
                            0,
                            0,
                            0,
                            true,
                            false,
                            getChild(id)
                        )
                    )
                }
                // Set only after content has been fully rebuilt, so observers read a complete
                // tree.
                contentSuccess.value = true
            }, finally = {
                hideLoading()
            })
        }
    }

    /**
     * Builds the subtree for parentId by looking up its items in cache and recursing on each
     * item's id. It returns null when no list is stored under that id, so leaf rows carry null
     * children rather than an empty list.
     */
    private fun getChild(parentId: String): ArrayList<Content>? {
        return cache[parentId]?.map {
            val id = it.id ?: ""
            Content(id, it.knowledgeName ?: "", 0, 0, 0, false, false, getChild(id))
        }?.let { ArrayList(it) }
    }

    val paper = MutableLiveData<Paper>()
    fun getTitle(content: Content) {
        showLoading()
        viewModelScope.launch {
            get({
                api.getRecommendPaper(
                    knowledgeId = content.id
                )
            }, {
                paper.value = Paper(ArrayList<Paper.Title>()).apply {
                    (contents as? ArrayList<Paper.Title>)?.let { contents ->
                        it.forEach {
                            // Null or empty options are skipped, but each letter stays tied to its
                            // own field. Options A and C alone give answers labelled A and C, not
                            // A and B.
                            val anwser = ArrayList<Paper.Title.Answer>().apply {
                                it.optionA?.takeIf { it.isNotEmpty() }?.let {
                                    add(Paper.Title.Answer("A", it, false))
                                }
                                it.optionB?.takeIf { it.isNotEmpty() }?.let {
                                    add(Paper.Title.Answer("B", it, false))
                                }
                                it.optionC?.takeIf { it.isNotEmpty() }?.let {
                                    add(Paper.Title.Answer("C", it, false))
                                }
                                it.optionD?.takeIf { it.isNotEmpty() }?.let {
                                    add(Paper.Title.Answer("D", it, false))
                                }
                                it.optionE?.takeIf { it.isNotEmpty() }?.let {
                                    add(Paper.Title.Answer("E", it, false))
                                }
                            }

                            // content_type is 1 plus the option count, so three options give 4 and
                            // a question with no options gives 1.
                            contents.add(
                                Paper.Title(
                                    id = it.id ?: "",
                                    content_type = 1 + anwser.size,
                                    content = it.title ?: "",
                                    answers = anwser
                                )
                            )
                        }
                    }
                }
            }, finally = {
                hideLoading()
            })
        }
    }
}
