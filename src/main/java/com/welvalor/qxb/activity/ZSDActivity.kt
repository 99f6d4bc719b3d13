/*
 * Shows a subject's knowledge points, loaded through ZSDActivityModel, with lists of subjects and
 * categories to filter them. Intent extras seed the model, then getContent starts loading. Each
 * refresh emission rebuilds the subject and category lists. Choosing a subject, from the list or
 * the dropdown popup, moves the category highlight back to the first entry and requests points
 * with the value 1. Each aizsdRefresh emission rebuilds the knowledge list, where tapping opens a
 * search page and deleting asks for confirmation first.
 */
package com.welvalor.qxb.activity

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.actor.myandroidframework.utils.MMKVUtils
import com.welvalor.qxb.adapter.CategoryAdapter
import com.welvalor.qxb.adapter.ContentAdapter39
import com.welvalor.qxb.adapter.SubjectAdapter7
import com.welvalor.qxb.base.BaseActivity
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.bean.Content
import com.welvalor.qxb.container.ZSDActivityContainer
import com.welvalor.qxb.dialog.HintDialog6
import com.welvalor.qxb.dialog.SelectDialog2
import com.welvalor.qxb.model.ZSDActivityModel
import com.welvalor.qxb.popup.subject.SubjectPopup

class ZSDActivity : BaseActivity() {

    private val zsdContainer by lazy { ZSDActivityContainer(this) }
    private val model: ZSDActivityModel by viewModels()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing extras become empty strings, so the model's ids are never null.
        model.educationId = intent.getStringExtra("educationId") ?: ""
        model.gradeId = intent.getStringExtra("gradeId") ?: ""
        model.gradeName = intent.getStringExtra("gradeName") ?: ""
        model.subjectId = intent.getStringExtra("subjectId") ?: ""
        model.subjectName = intent.getStringExtra("subjectName") ?: ""

        zsdContainer.back.setOnClickListener {
            onBackPressed()
        }

        // The popup opens at the subject list's current index. Its first callback moves the list
        // highlight and scrolls to it. Its second applies the choice the same way a tap in the
        // subject list does.
        zsdContainer.subjectMore.setOnClickListener {
            var lastIndex = 0
            val adapter = zsdContainer.subject.adapter
            if (adapter is SubjectAdapter7) {
                lastIndex = adapter.index
            }
            SubjectPopup(lastIndex, model.subject, this, null, {
                val adapter = zsdContainer.subject.adapter
                if (adapter is SubjectAdapter7) {
                    adapter.index = it
                    adapter.notifyDataSetChanged()
                    zsdContainer.subject.scrollToPosition(adapter.index)
                }
            }, {
                model.subjectId = it.id
                model.subjectSelected = it
                val categoryAdapter = zsdContainer.category.adapter
                if (categoryAdapter is CategoryAdapter) {
                    // Moving the category highlight back to the first entry stops it from showing
                    // the previous subject's choice.
                    categoryAdapter.index = 0
                    categoryAdapter.notifyDataSetChanged()
                }
                model.getAIZSD(model.subjectId, 1)
            }).showAsDropDown(zsdContainer.line)
        }

        model.refresh.observe(this@ZSDActivity) {
            setSubjectContent()
        }

        model.aizsdRefresh.observe(this@ZSDActivity) {
            // A null id or name becomes an empty string, and the two other Content fields are
            // always 0 and "0".
            val aizsdList = ArrayList<Content>()
            it.forEach { data ->
                aizsdList.add(
                    Content(
                        data.id ?: "",
                        0,
                        data.idName ?: "",
                        "0"
                    )
                )
            }
            // INVISIBLE keeps the empty view's space in the layout, unlike GONE.
            zsdContainer.empty.visibility = if (aizsdList.isEmpty()) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            }
            // A new adapter is built on every emission, so scroll position is not kept.
            zsdContainer.KnowledgeContent.adapter = ContentAdapter39(aizsdList, {
                val des = it.des
                // search with the part from the first space on, if there is one
                val space = des.indexOf(" ")
                // For des "3 函数", space is 1, so the search text is " 函数" and keeps its leading
                // space. When des has no space, or starts with one, the whole des is used.
                val name = if (space > 0) {
                    it.des.subSequence(space, it.des.length).toString()
                } else {
                    des
                }
                ZSDDetailActivity.loadBaiduUrl(mActivity, name)
            }, {
                HintDialog6("提示", "删除该知识点后，AI组卷将不会自动\n按该知识点出题", "确认", "取消") {
                    // On confirm, the MMKV key zsd_xx_<id> is set to 0 before the model deletes
                    // the point for the current subject.
                    MMKVUtils.putInt("zsd_xx_${it.id}", 0)
                    model.deleteAIZSD(model.subjectId, it.id)
                }.show(supportFragmentManager)
            })
            val adapter = zsdContainer.KnowledgeContent.adapter
            if (adapter is ContentAdapter39) {
                // Delete controls show only when cacheType is 0. The flag is set after the adapter
                // is built, so notifyDataSetChanged is needed to redraw.
                adapter.delete = model.cacheType == 0
                adapter.notifyDataSetChanged()
            }
        }

        zsdContainer.category.setOnClickListener {
            SelectDialog2 {
            }.show(supportFragmentManager)
        }

        // When this load finishes, the refresh observer builds the subject and category lists.
        model.getContent()
    }

    override fun getStatusBarView(): View = zsdContainer.statusBar
    override fun getContainer(): View = zsdContainer
    override fun getBaseModel(): CoreModel = model

    /**
     * Both adapters are rebuilt from the model's current subject and category lists.
     */
    private fun setSubjectContent() {
        zsdContainer.subject.adapter = SubjectAdapter7(model.subject) {
            model.subjectId = it.id
            model.subjectSelected = it
            val categoryAdapter = zsdContainer.category.adapter
            if (categoryAdapter != null) {
                if (categoryAdapter is CategoryAdapter) {
                    categoryAdapter.index = 0
                    categoryAdapter.notifyDataSetChanged()
                }
            }
            model.getAIZSD(model.subjectId, 1)
        }

        zsdContainer.category.adapter = CategoryAdapter(model.category) {
            // The category is matched by its text: 未掌握知识点 loads with 1, 历史错误 loads with 0, and any
            // other category loads nothing.
            if (it.des == "未掌握知识点") {
                model.getAIZSD(model.subjectId, 1)
            } else if (it.des == "历史错误") {
                model.getAIZSD(model.subjectId, 0)
            }
        }
    }

}
