/*
 * Lists recommended points for one subject and grade, taken first from the launching intent and
 * later from a selection dialog. onCreate copies the extras into the view model, shows the subject
 * and grade label, and then starts loading. Each contentSuccess event puts a new adapter over
 * model.content. Tapping an item opens a detail page and adds one to a per-item count stored in
 * MMKV. Changing subject or grade through the dialog repeats the same loading as startup.
 */
package com.welvalor.qxb.activity

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import com.actor.myandroidframework.utils.MMKVUtils
import com.welvalor.qxb.adapter.ContentAdapter26
import com.welvalor.qxb.base.BaseActivity
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.container.ZSDXXActivityContainer
import com.welvalor.qxb.dialog.SelectSubjectGradeDialog
import com.welvalor.qxb.model.ZSDXXActivityModel
import com.welvalor.wrongbook.core.extension.select

class ZSDXXActivity : BaseActivity() {

    override fun getStatusBarView(): View = activityContainer.statusBar
    private val activityContainer by lazy { ZSDXXActivityContainer(this) }
    override fun getContainer(): View = activityContainer
    override fun getBaseModel(): CoreModel = model
    /**
     * viewModels creates the model lazily, so getBaseModel hands BaseActivity the same instance
     * that this screen fills.
     */
    private val model by viewModels<ZSDXXActivityModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Missing extras become empty strings, so the model's ids are never null.
        model.educationId = intent.getStringExtra("educationId") ?: ""
        model.gradeId = intent.getStringExtra("gradeId") ?: ""
        model.gradeName = intent.getStringExtra("gradeName") ?: ""
        model.subjectId = intent.getStringExtra("subjectId") ?: ""
        model.subjectName = intent.getStringExtra("subjectName") ?: ""
        activityContainer.select.kmhnj.text = "${model.subjectName}  ${model.gradeName}"
        activityContainer.back.setOnClickListener {
            onBackPressed()
        }
        model.paperName.observe(this) {
        }
        model.contentSuccess.observe(this) {
            activityContainer.content.adapter =
                ContentAdapter26(model.content) {
                    Log.i("devlog", "onCreate: ${it.des}")
                    // Any exception thrown here is swallowed, so a failing step silently skips the
                    // steps after it.
                    try {
                        // Search text starts after the first space, if there is one
                        val index = it.des.indexOf(" ")
                        // If there is no space, or the space is the first character, the whole
                        // text is passed on unchanged.
                        val baidu = if (index > 0) it.des.substring(index, it.des.length) else it.des
                        ZSDDetailActivity.loadBaiduUrl(mActivity, baidu)
                        // The stored value is count + 1, written before the in-memory count is
                        // incremented, so both end up equal.
                        MMKVUtils.putInt("zsd_xx_" + it.id, it.count + 1)
                        it.count++
                        activityContainer.content.adapter?.notifyDataSetChanged()
                    } catch (e: Exception) {

                    }
                }
        }
        model.save.observe(this) {
        }

        activityContainer.select.kmhnj.setOnClickListener {
            SelectSubjectGradeDialog {
                // The dialog's first child supplies the education, grade id and grade name, and
                // its second supplies the subject. A missing child yields empty strings.
                model.educationId = childs?.get(0)?.parentId ?: ""
                model.gradeId = childs?.get(0)?.id ?: ""
                model.gradeName = childs?.get(0)?.des ?: ""
                model.subjectId = childs?.get(1)?.id ?: ""
                model.subjectName = childs?.get(1)?.des ?: ""
                activityContainer.select.kmhnj.text = "${model.subjectName}  ${model.gradeName}"
                model.init {
                    model.getRecommendPoint()
                    model.getPaperName_2()
                }
            }.show(supportFragmentManager)
        }
        activityContainer.select.knowledgeAllSelected.setOnClickListener {
            activityContainer.select.knowledgeAllSelected.also {
                // The result of select() sets both the button label and the flag passed to
                // randomRecommendPoint.
                if (it.select()) {
                    it.text = "取消全选"
                    model.randomRecommendPoint(true)
                } else {
                    it.text = "全选"
                    model.randomRecommendPoint(false)
                }
            }
        }
        model.init {
            model.getRecommendPoint()
            model.getPaperName_2()
        }
    }

}
