/*
 * Fetches a subject's question types from a remote API, assigns each type a count chosen from the
 * subject name and the type's style name, and stores the results in the shared problemType list.
 * Subclasses call getProblemType and should read problemType only after the complete callback
 * runs. The api proxy is built lazily through RetrofitClient.
 */
package com.welvalor.qxb.model

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.welvalor.qxb.api.RecommendApi
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.network.RetrofitClient
import com.welvalor.qxb.network.get
import com.welvalor.qxb.response.ProblemType
import kotlinx.coroutines.launch

open class Fuck_Model(application: Application) : CoreModel(application) {

    /**
     * Created on first access, so no Retrofit proxy is built until a request is made.
     */
    val api: RecommendApi by lazy { RetrofitClient.instance.create(RecommendApi::class.java) }

    /**
     * Mutated in place by the response handler, so readers should wait for the complete callback
     * before using it.
     */
    val problemType = ArrayList<ProblemType.ProblemTypeItem>()

    /**
     * Only educationId and subjectId go into the request; subjectName is used locally to choose
     * counts. complete defaults to a no-op.
     */
    fun getProblemType(subjectId: String, subjectName: String, educationId: String, complete: () -> Unit = {}) {
        viewModelScope.launch {
            get({ api.getProblemType(com.welvalor.qxb.request.ProblemType(educationId, subjectId)) }, {
                // Cleared before refilling so repeated calls do not pile up duplicate items.
                problemType.clear()
                // Matching is by exact string equality, and any unlisted subject or style gets 1;
                // for example "数学" with styleName "解答题" sets count to 10, while "数学" with "判断题"
                // falls through to 1.
                it.forEach { i ->
                    i.count = when (subjectName) {
                        "政治" -> when (i.styleName) {
                            "选择题" -> 15
                            "材料分析题" -> 5
                            else -> 1
                        }
                        "英语" -> when (i.styleName) {
                            "选择题" -> 15
                            "阅读理解" -> 4
                            else -> 1
                        }
                        "数学" -> when (i.styleName) {
                            "选择题" -> 6
                            "解答题" -> 10
                            "填空题" -> 10
                            else -> 1
                        }
                        "语文" -> when (i.styleName) {
                            "选择题" -> 2
                            "填空题" -> 6
                            else -> 1
                        }
                        "化学" -> when (i.styleName) {
                            "选择题" -> 15
                            "填空题" -> 5
                            else -> 1
                        }
                        "物理" -> when (i.styleName) {
                            "选择题" -> 12
                            "解答题" -> 10
                            "填空题" -> 7
                            else -> 1
                        }
                        "历史" -> when (i.styleName) {
                            "选择题" -> 25
                            "材料题" -> 5
                            "填空题" -> 5
                            "判断题" -> 5
                            else -> 1
                        }
                        "地理" -> when (i.styleName) {
                            "综合读图题" -> 2
                            "单选题" -> 15
                            "材料分析题" -> 2
                            else -> 1
                        }
                        "生物" -> when (i.styleName) {
                            "选择题" -> 5
                            "探究题" -> 5
                            "单选题" -> 15
                            else -> 1
                        }
                        else -> 1
                    }
                    // The same item object that was just given its count is stored.
                    problemType.add(i)
                }
            }, complete = {
                complete.invoke()
            })
        }
    }
}
