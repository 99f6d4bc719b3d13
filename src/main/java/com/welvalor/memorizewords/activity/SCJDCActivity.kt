/*
 * Shows the words of a chosen word collection and lets the user switch, create, rename, delete or
 * edit collections, change the sort order and toggle explanations. The companion start method lets
 * the screen open only when one of four access flags holds; otherwise it shows a VIP dialog.
 * onCreate binds views to the shared view model: popups write the selection into model.currentBook
 * or model.sort and then call model.getContent(), and the LiveData observers redraw the header and
 * the list. The list adapter holds model.contents directly, so code changes items in place and
 * then posts contentSuccess to redraw.
 */
package com.welvalor.memorizewords.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.view.GravityCompat
import com.actor.myandroidframework.utils.audio.MediaPlayerUtils
import com.blankj.utilcode.util.AppUtils
import com.welvalor.memorizewords.adapter.ContentAdapter6_1
import com.welvalor.memorizewords.databinding.ActivityScjdcBinding
import com.welvalor.memorizewords.dialog.AddDialog
import com.welvalor.memorizewords.dialog.HintDialog9
import com.welvalor.memorizewords.dialog.InputDialog2
import com.welvalor.memorizewords.dialog.SelectBookVipDialog
import com.welvalor.memorizewords.mmkv.currentBook
import com.welvalor.memorizewords.mmkv.reviewModeAndLatestVersion
import com.welvalor.memorizewords.mmkv.userVip
import com.welvalor.memorizewords.model.BaseModel
import com.welvalor.memorizewords.model.SCJDCActivityModel
import com.welvalor.memorizewords.popup_window.EditPopup
import com.welvalor.memorizewords.popup_window.SortPopup
import com.welvalor.memorizewords.popup_window.XZSJPopup
import com.welvalor.memorizewords.request.AddAllBookRequest
import com.welvalor.memorizewords.utils.ToasterUtilsI
import com.welvalor.wrongbook.core.extension.select

class SCJDCActivity : BaseActivity2<ActivityScjdcBinding>() {

    /**
     * The viewModels delegate scopes the model to this activity, so its state outlives
     * configuration changes; getBaseModel hands the same instance to the base class.
     */
    private val model by viewModels<SCJDCActivityModel>()

    override fun getBaseModel(): BaseModel = model

    companion object {
        @JvmStatic
        fun start(context: Context) {
            // 检查用户是否有VIP权限、处于审核模式、当前单词本免费或为调试包
            val hasAccess = userVip || reviewModeAndLatestVersion ||
                    (currentBook?.des?.contains("免费") == true) ||
                    AppUtils.isAppDebug()

            // Any one flag grants access; for example, a non-VIP user whose current book
            // description contains "免费" gets in, while a null book or description yields false.
            if (hasAccess) {
                // 跳转到本页面
                context.startActivity(Intent(context, SCJDCActivity::class.java))
            } else {
                // 无权限时显示VIP提示对话框
                SelectBookVipDialog(context, "您的会员已过期, 请开通VIP后继续使用。").show()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 返回按钮
        viewBinding.ivBack.setOnClickListener {
            finish()
        }

        // 设置单词列表适配器
        viewBinding.recyclerView.adapter = ContentAdapter6_1(model.contents, {
            // 根据单词本类型跳转到不同的详情页
            if (it.bankType != 1) {
                // Only bankType 1 opens DetailJDActivity3; every other value opens
                // DetailJDActivity2, both with the item's id.
                DetailJDActivity2.start(mActivity, it.id)
            } else {
                DetailJDActivity3.start(mActivity, it.id)
            }
        }, {
            // 播放音频
            MediaPlayerUtils.getInstance().play(it.audio, null)
        })

        // 观察LiveData数据变化
        model.name.observe(this) {
            viewBinding.xzsj.name.text = it
        }

        model.count.observe(this) {
            // A count of 25 shows as "共25个单词".
            viewBinding.xzsj.count.text = "共" + it + "个单词"
        }

        // The posted value is ignored; each post redraws the whole list.
        model.contentSuccess.observe(this) {
            // 刷新列表
            viewBinding.recyclerView.adapter?.notifyDataSetChanged()

        }

        // 选择收藏夹按钮
        viewBinding.xzsj.setOnClickListener {
            // 显示收藏夹选择弹窗
            XZSJPopup(mActivity, model.xzsjContent) { it.run {
                // Clearing every entry before marking the tapped one keeps the collection list
                // single-select.
                for (xzsjContent in model.xzsjContent) {
                    xzsjContent.isSelected = false
                }
                isSelected = true

                // 更新显示
                if (isDefault) {
                    viewBinding.xzsj.name.text = "(默认)" + des
                } else {
                    viewBinding.xzsj.name.text = des
                }

                // The entry's count string is shown as is, without the wrapping the count observer
                // adds.
                viewBinding.xzsj.count.text = count

                // currentBook is set before getContent so the reload uses the new choice.
                model.currentBook = this
                model.getContent()
            } }.showAsDropDown(viewBinding.ivBack)
        }

        // 编辑收藏夹按钮
        viewBinding.xzsj.edit.setOnClickListener { view ->
            // 显示编辑弹窗
            EditPopup(mActivity, model.editContent) { it.run {
                // Items are matched by their exact display text; a name not listed here does
                // nothing.
                when (name) {
                    "设为默认值" -> {
                        // The current book is sent again with its id and name unchanged and the
                        // default flag set to 1.
                        model.addAllBook(
                            AddAllBookRequest(
                                model.category, model.currentBook?.id, 1, model.currentBook?.des
                            )
                        )
                    }

                    "新建" -> {
                        // VIP用户无限创建，非VIP用户只能创建一个额外的收藏夹
                        if (userVip || model.xzsjContent.size <= 1) {
                            AddDialog("新建分组", "", "请在此输入分组名称", "确认", "取消") {
                                // The dialog returns "flag,name"; limit 2 splits only at the first
                                // comma, so "false,a,b" gives the name "a,b". The empty id marks a
                                // new collection.
                                val split = it.split(",", limit = 2)
                                if (split[0] == "true") {
                                    // 创建默认收藏夹
                                    model.addAllBook(
                                        AddAllBookRequest(
                                            model.category, "", 1, split[1]
                                        )
                                    )
                                } else {
                                    // 创建普通收藏夹
                                    model.addAllBook(
                                        AddAllBookRequest(
                                            model.category, "", 0, split[1]
                                        )
                                    )
                                }
                            }.show(supportFragmentManager)

                        } else {
                            // 非VIP用户已有额外收藏夹，提示无法再创建
                            ToasterUtilsI.warning("非会员最多创建一个收藏夹！")
                        }
                    }

                    "编辑分组" -> {
                        // The current title and id travel as extras; the result comes back through
                        // editResult.
                        val intentFZ = Intent(mActivity, SCJDCFZActivity::class.java)
                            .putExtra("title", model.currentBook?.des)
                            .putExtra("id", model.currentBook?.id)

                        // editResult is assigned later in onCreate, but this click can only run
                        // after onCreate returns, so the launcher exists by then.
                        editResult.launch(intentFZ)
                    }

                    "修改名称" -> {
                        // 系统单词本不能修改名称
                        if (model.currentBook?.isUpdate == true) {
                            InputDialog2("修改名称", "", "请输入名称", "确认", "取消") {
                                // 更新收藏夹名称
                                model.addAllBook(
                                    AddAllBookRequest(
                                        model.category,
                                        model.currentBook?.id,
                                        if (model.currentBook?.isDefault == true) 1 else 0,
                                        it
                                    )
                                )
                            }.show(supportFragmentManager)
                        } else {
                            ToasterUtilsI.warning("系统单词本，不可修改名称！")
                        }
                    }

                    "删除" -> {
                        if (model.currentBook?.isUpdate == true) {
                            // The same isUpdate check guards deletion, and the id falls back to an
                            // empty string when the book is null.
                            HintDialog9("", "删除后\n此收藏夹里的内容将会清空，\n确定要删除吗？", "确认", "取消") {
                                // 收藏夹id
                                val id = model.currentBook?.id ?: ""
                                // 删除收藏夹
                                model.deleteAllBook(id)
                            }.show(supportFragmentManager)
                        } else {
                            ToasterUtilsI.warning("系统单词本，不可删除！")
                        }
                    }
                }
            } }.showAsDropDown(view, 0, 0, GravityCompat.END)
        }

        // 排序按钮
        viewBinding.zmpx.zmpx.setOnClickListener { view ->
            // 显示排序弹窗
            SortPopup(this, model.sortContent) { it.run {
                // Works like the collection picker: single-select, then model.sort is set before
                // getContent reloads.
                for (content in model.sortContent) {
                    content.selected = false
                }
                selected = true

                // 更新排序方式文本
                viewBinding.zmpx.zmpx.text = name
                model.sort = id
                model.getContent()
            } }.showAsDropDown(view)
        }

        // 显示解释按钮
        viewBinding.zmpx.explain.setOnClickListener { view ->
            // 切换解释显示状态
            val select = view.select()
            // 遍历并更新适配器中的单词数据项的解释显示状态
            for (content in model.contents) {
                // Every item gets the same explanation state taken from the toggled view.
                content.showExplain = select
            }
            // 更新 contentSuccess 的值，触发界面更新
            model.contentSuccess.value = true
        }

        // 编辑收藏夹页面跳转
        editResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // 记录当前分组名
            model.cacheAddBookName = model.currentBook?.des ?: ""
            // 重新获取数据
            model.getAllBooK()
        }

        // Starts the first loads for the collection list and the sort options when the screen is
        // created.
        model.getAllBooK()
        model.getSort_2()
    }

    /**
     * Accessing this before onCreate assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var editResult: ActivityResultLauncher<Intent>
}
