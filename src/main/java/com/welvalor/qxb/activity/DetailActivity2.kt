/*
 * Shows a list of problem cards built from JSON strings in the launching intent, and offers export
 * and email buttons that share the file at the intent's path. Both buttons first run the model's
 * check, which answers through a Boolean callback. True shares the file. False shows a hint dialog
 * whose confirm button opens the VIP payment screen.
 */
package com.welvalor.qxb.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.widget.LinearLayoutCompat
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.welvalor.qxb.base.BaseActivity
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.container.DetailActivity2Container
import com.welvalor.qxb.dialog.HintDialog
import com.welvalor.qxb.dialog.InputDialog3
import com.welvalor.qxb.extension.shareFile
import com.welvalor.qxb.model.DetailActivity2Model
import com.welvalor.qxb.view.ProblemContentView
import com.evrorel.display.extension.getDp

class DetailActivity2 : BaseActivity() {

    /**
     * Created on first access; getContainer, getStatusBarView and onCreate all read this same
     * instance.
     */
    private val detailContainer by lazy { DetailActivity2Container(this) }

    val model by viewModels<DetailActivity2Model>()

    override fun getBaseModel(): CoreModel {
        return model
    }

    override fun getContainer(): View {
        return detailContainer
    }

    override fun getStatusBarView(): View? {
        return detailContainer.statusBar
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing path extra becomes an empty string, and that is what export and email later
        // pass to shareFile.
        model.wordPath = intent.getStringExtra("path") ?: ""

        val content = detailContainer.content

        try {
            // Each string in the text extra becomes one card, and a null list skips the loop. The
            // view is added to content before its JSON is parsed. Any exception ends the whole
            // loop, so entries after the first failure are not shown.
            intent.getStringArrayListExtra("text")?.forEach {
                Log.w("devtag", "onCreate: json $it")
                val problemContentView = ProblemContentView(mActivity)
                content.addView(problemContentView)
                val layoutParams =
                    LinearLayoutCompat.LayoutParams(
                        LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                        LinearLayoutCompat.LayoutParams.WRAP_CONTENT
                    )
                // A 12 dp margin below each card keeps stacked cards apart.
                layoutParams.bottomMargin = getDp(12)
                problemContentView.layoutParams = layoutParams

                // The TypeToken gives Gson the full target type so the JSON string is decoded into
                // a Problem.
                val problem: ProblemContentView.Problem =
                    GsonUtils.fromJson(it, object : TypeToken<ProblemContentView.Problem>() {}.type)
                problemContentView.setInfo(problem)
            }
        } catch (ignore: Exception) {

        }

        detailContainer.back.setOnClickListener {
            onBackPressed()
        }

        val function = detailContainer.function

        function.export.setOnClickListener {
            // check answers through a Boolean callback; only true lets the share go ahead.
            model.check {
                if (it) {
                    shareFile(model.wordPath)
                } else {
                    HintDialog(
                        "免费次数已经使用完毕，请前往VIP充值界面进行充值。",
                        sure = {
                            startActivity(
                                Intent(
                                    mActivity,
                                    PayVipActivity::class.java
                                )
                            )
                        }
                    ).show(supportFragmentManager)
                }
            }
        }

        // Opens an input dialog first; its confirm callback runs the same check, then share or
        // hint path as the export button.
        function.email.setOnClickListener {
            InputDialog3(
                "发送邮件",
                "",
                "请输入邮箱号",
                sure = {
                    model.check {
                        if (it) {
                            shareFile(model.wordPath)
                        } else {
                            HintDialog(
                                "免费次数已经使用完毕，请前往VIP充值界面进行充值。",
                                sure = {
                                    startActivity(
                                        Intent(
                                            mActivity,
                                            PayVipActivity::class.java
                                        )
                                    )
                                }
                            ).show(supportFragmentManager)
                        }
                    }
                }
            ).show(supportFragmentManager)
        }
    }
}
