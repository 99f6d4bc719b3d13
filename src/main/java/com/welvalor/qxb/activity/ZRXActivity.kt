/*
 * Lets the user pick a subject and grade, a difficulty, a question count and knowledge points,
 * then requests a generated paper and opens AnswerActivity with it. Intent extras seed the shared
 * model first, and the first init then fetches recommended points and the paper name. Dialogs
 * write new choices into both the model and the on-screen labels. The model's LiveData drives the
 * rest: contentSuccess rebuilds the list, and save requests the paper and navigates away.
 */
package com.welvalor.qxb.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.welvalor.qxb.adapter.ContentAdapter27
import com.welvalor.qxb.base.BaseActivity
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.container.ZRXActivityContainer
import com.welvalor.qxb.dialog.DifficultyDialog2
import com.welvalor.qxb.dialog.InputDialog3
import com.welvalor.qxb.dialog.SelectSubjectGradeDialog
import com.welvalor.qxb.model.ZRXActivityModel
import com.welvalor.wrongbook.core.extension.select

class ZRXActivity : BaseActivity() {
    private val zrxContainer by lazy { ZRXActivityContainer(this) }
    private val model: ZRXActivityModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra becomes an empty string, so later code never sees a null id or name.
        model.educationId = intent.getStringExtra("educationId") ?: ""
        model.gradeId = intent.getStringExtra("gradeId") ?: ""
        model.gradeName = intent.getStringExtra("gradeName") ?: ""
        model.subjectId = intent.getStringExtra("subjectId") ?: ""
        model.subjectName = intent.getStringExtra("subjectName") ?: ""
        zrxContainer.select.kmhnj.text = model.subjectName + "  " + model.gradeName

        zrxContainer.back.setOnClickListener {
            onBackPressed()
        }
        model.paperName.observe(this, Observer {
        })
        model.contentSuccess.observe(this, Observer {
            // Builds a fresh adapter from model.content on each emission rather than updating the
            // existing one.
            zrxContainer.content.adapter = ContentAdapter27(model.content, {})
        })
        model.save.observe(this, Observer {
            // The count comes from the label text, which must parse as an integer; otherwise toInt
            // throws.
            model.getSmartPaper(
                model.knowledgePointId,
                zrxContainer.select.ts.text.toString().toInt()
            ) {
                startActivity(
                    Intent(this, AnswerActivity::class.java).putExtra("paper", model.paper)
                        .putExtra("gradeId", model.gradeId)
                )
                // Closing here means pressing back from AnswerActivity does not return to this
                // screen.
                finish()
            }
        })
        zrxContainer.select.kmhnj.setOnClickListener {
            SelectSubjectGradeDialog {
                // first child holds the grade, second child the subject
                model.educationId = childs?.get(0)?.parentId ?: ""
                model.gradeId = childs?.get(0)?.id ?: ""
                model.gradeName = childs?.get(0)?.des ?: ""
                // With fewer than two children, the missing values fall back to empty strings
                // instead of throwing.
                model.subjectId = childs?.get(1)?.id ?: ""
                model.subjectName = childs?.get(1)?.des ?: ""
                zrxContainer.select.kmhnj.text =
                    model.subjectName + "  " + model.gradeName
                // After the subject or grade changes, init runs again before the same two fetches
                // as at startup.
                model.init {
                    model.getRecommendPoint()
                    model.getPaperName_2()
                }
            }.show(supportFragmentManager)
        }
        zrxContainer.select.nd.setOnClickListener {
            DifficultyDialog2 {
                // The chosen id is a string and must be numeric for toInt.
                model.difficulty = it.id.toInt()
                zrxContainer.select.nd.text = it.des
            }.show(supportFragmentManager)
        }
        zrxContainer.select.knowledgeAllSelected.setOnClickListener {
            // The label and the argument to randomRecommendPoint follow the Boolean returned by
            // select().
            if (zrxContainer.select.knowledgeAllSelected.select()) {
                zrxContainer.select.knowledgeAllSelected.text = "取消全选"
                model.randomRecommendPoint(true)
            } else {
                zrxContainer.select.knowledgeAllSelected.text = "全选"
                model.randomRecommendPoint(false)
            }
        }
        zrxContainer.button.setOnClickListener {
            // The paper request itself runs in the save observer above.
            model.save()
        }
        zrxContainer.select.ts.setOnClickListener {
            InputDialog3(
                "请输入题数",
                "",
                hint = "请输入题数",
                type = 2,
                length = 2,
                keyboard = true,
                autoClose = true,
                sure = {
                    zrxContainer.select.ts.text = it
                }
            ).show(supportFragmentManager)
        }
        // The first load runs after the intent extras are stored, so init sees the passed-in ids.
        model.init {
            model.getRecommendPoint()
            model.getPaperName_2()
        }
    }

    override fun getStatusBarView(): View = zrxContainer.statusBar

    override fun getContainer(): View = zrxContainer

    override fun getBaseModel(): CoreModel = model

}
