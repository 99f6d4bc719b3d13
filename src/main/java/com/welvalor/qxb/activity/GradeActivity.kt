/*
 * Lets the user pick one grade from grouped lists, then either hands it back to the caller or
 * saves it and moves on. ParentAdapter shows the model's content, and contentSuccess redraws it
 * after each reload started in onResume. Tapping an item moves its isSelected flag, while the
 * custom entry opens a name prompt whose text goes to model.addAdultCheck. The confirm button
 * needs a selected item and clears isFirstLogin; it then returns a result or calls changeGrade,
 * whose event opens MainActivity or closes the screen.
 */
package com.welvalor.qxb.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.activity.viewModels

import com.actor.myandroidframework.utils.toaster.ToasterUtils
import com.welvalor.qxb.adapter.ParentAdapter
import com.welvalor.qxb.base.BaseActivity
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.container.GradeActivityContainer
import com.welvalor.qxb.dialog.HintDialog9
import com.welvalor.qxb.dialog.InputDialog
import com.welvalor.qxb.mmkv.isAdult
import com.welvalor.qxb.mmkv.isFirstLogin
import com.welvalor.qxb.mmkv.userGradeSelected
import com.welvalor.qxb.model.GradeActivityModel

class GradeActivity : BaseActivity(){
    //是否是从界面进过来的(true 不从登录进入 不启动主界面)
    private var isResult = false

    private val gradeContainer by lazy {
        GradeActivityContainer(this)
    }
    private val model: GradeActivityModel by viewModels()
    private val adapter by lazy {
        ParentAdapter(model.content,{
            // The "自定义" entry (des "自定义", id "") opens a name prompt instead of being selected.
            if (it.des == "自定义") {
                InputDialog(
                    "",
                    "请输入名称",
                    keyboard = true,
                    listener = { string -> model.addAdultCheck(it.parentId,string) }).show(
                    supportFragmentManager
                )
            } else {
                // Clearing the old item and redrawing its parentIndex before flagging the new one
                // leaves just the newly tapped item flagged by these taps.
                model.selectedGrade?.apply {
                    isSelected = false
                    gradeContainer.content.adapter?.notifyItemChanged(parentIndex)
                }
                model.selectedGrade = it
                model.selectedGrade?.apply {
                    isSelected = true
                    gradeContainer.content.adapter?.notifyItemChanged(parentIndex)
                }
            }
        },{
            // Only items with isUpdate open EditActivity8 with their id and name; the rest get a
            // toast.
            if (it.isUpdate) {
                startActivity(
                    Intent(
                        mActivity,
                        EditActivity8::class.java
                    ).putExtra("id", it.id).putExtra("name", it.des)
                )
            } else {
                ToasterUtils.info("系统默认不能修改")
            }
        })
    }

    override fun getBaseModel(): CoreModel = model

    override fun getStatusBarView(): View = gradeContainer.statusBar

    override fun getContainer(): View = gradeContainer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (intent.getBooleanExtra("recommend",false)) {
            model.showHint.value = true
        }

        // A missing or empty id falls back to the stored userGradeSelected id, and to "" when none
        // is stored.
        val id = intent.getStringExtra("id") ?: ""
        if (id.isEmpty()) {
            model.gradeId = userGradeSelected?.id ?: ""
        } else {
            isResult = true
            model.gradeId = id
        }

        gradeContainer.back.setOnClickListener {
            onBackPressed()
        }
        model.contentSuccess.observe(this){
            adapter.notifyDataSetChanged()
        }
        // showHint was set before this observer was added, so LiveData hands it the current value
        // on start and the dialog opens at once for the recommend extra.
        model.showHint.observe(this) {
            HintDialog9("尊敬的用户，我们系统检测到您输入的自定义分类可能与其他用户上传的热门分类类似，建议您使用热门分类。",{
                model.setNeedRecommend()
            }){
                model.addAdult()
            }.show(supportFragmentManager)
        }
        model.changeGrade.observe(this) {
            // A true isAdult is reset before MainActivity starts, so the next change comes back
            // here instead.
            if (isAdult) {
                isAdult = false
                startActivity(Intent(this, MainActivity::class.java))
            } else {
                onBackPressed()
            }
        }
        gradeContainer.sure.setOnClickListener {
            // The check reads the flags of every item in every group, so an item flagged by loaded
            // data also passes.
            if (model.content.all { c ->
                    c.content.all { c17 ->
                        !c17.isSelected
                    }
                }) {
                ToasterUtils.warning("请选择年级")
                return@setOnClickListener
            }
            // Cleared before either branch, so the onBackPressed calls below close the screen
            // instead of showing the save warning.
            isFirstLogin = false
            if (isResult) {
                setResult(RESULT_CANCELED, Intent().putExtra("id", model.selectedGrade?.id ?: "").putExtra("des", model.selectedGrade?.des ?: ""))
                onBackPressed()
            }else {
                model.changeGrade(model.selectedGrade?.id ?: "")
            }
        }
        gradeContainer.content.adapter = adapter
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the list reloads after returning from EditActivity8.
        showLoading()
        model.getGrade()
    }

    override fun onBackPressed() {
        // While isFirstLogin is true, back is refused, so the screen can only be left through
        // confirm.
        if (isFirstLogin) {
            ToasterUtils.warning("请点击保存")
        } else {
            super.onBackPressed()
        }
    }

    companion object {
        /**
         * A null id is still put as an extra; getStringExtra then yields null, and onCreate falls
         * back to the stored grade.
         */
        @JvmStatic
        fun getIntent(context: Context, isRecommend:Boolean = false, id:String? = null) =
            Intent(context, GradeActivity::class.java).putExtra("recommend", isRecommend).putExtra("id",id)
    }
}
