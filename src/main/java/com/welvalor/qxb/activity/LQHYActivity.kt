/*
 * Shows two image buttons whose pictures follow a two-step state loaded by LQHYActivityModel, and
 * lets the user act only on the step that is still open. The observer on lqhyState chooses the
 * images. The click handlers read the same LiveData value to decide whether to show a HintDialog6,
 * whose confirm action calls WeChatUtils1.gotoOfficialService2. The observer is registered before
 * getLQHYState is called at the end of onCreate, so the first loaded state gets drawn.
 */
package com.welvalor.qxb.activity

import android.os.Bundle
import androidx.activity.viewModels
import com.welvalor.qxb.R
import com.welvalor.qxb.base.BaseActivity2
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.databinding.ActivityLqhyBinding
import com.welvalor.qxb.dialog.HintDialog6
import com.welvalor.qxb.model.LQHYActivityModel
import com.welvalor.memorizewords.utils.WeChatUtils1

class LQHYActivity : BaseActivity2<ActivityLqhyBinding>() {

    private val model: LQHYActivityModel by viewModels()

    override fun getBaseModel(): CoreModel {
        return model
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding.ivBack.setOnClickListener {
            hideLoading()
            onBackPressed()
        }
        model.lqhyState.observe(this) {
            when {
                // This branch wins whenever followStatus is anything but 1, so
                // followReceiveMemStatus is only checked once followStatus is 1.
                it.followStatus != 1 -> {
                    viewBinding.ivLjtj.setImageResource(R.drawable.ic_main_mine_lqhy_ljtj)
                    viewBinding.ivLjlq.setImageResource(R.drawable.ic_main_mine_lqhy_ljlq_normal)
                }

                // Reached with followStatus equal to 1: the first button shows its done image and
                // the second its selected image.
                it.followReceiveMemStatus != 1 -> {
                    viewBinding.ivLjtj.setImageResource(R.drawable.ic_main_mine_lqhy_ytj)
                    viewBinding.ivLjlq.setImageResource(R.drawable.ic_main_mine_lqhy_ljlq_selected)
                }

                else -> {
                    viewBinding.ivLjtj.setImageResource(R.drawable.ic_main_mine_lqhy_ytj)
                    viewBinding.ivLjlq.setImageResource(R.drawable.ic_main_mine_lqhy_ylq)
                }
            }
        }
        viewBinding.ivLjtj.setOnClickListener {
            // Before any state arrives the value is null, and null != 1 holds, so the dialog still
            // appears.
            if (model.lqhyState.value?.followStatus != 1) {
                HintDialog6(
                    title = "温馨提示",
                    text = "即将跳转微信小程序联系客服。",
                    sure = {
                        WeChatUtils1.gotoOfficialService2()
                    }
                ).show(supportFragmentManager)
            }
        }
        viewBinding.ivLjlq.setOnClickListener {
            // Both checks must pass, followStatus equal to 1 and followReceiveMemStatus not 1;
            // with a null value nothing happens.
            if (model.lqhyState.value?.followStatus == 1) {
                if (model.lqhyState.value?.followReceiveMemStatus != 1) {
                    HintDialog6(
                        title = "温馨提示",
                        text = "即将跳转微信小程序联系客服。",
                        sure = {
                            WeChatUtils1.gotoOfficialService2()
                        }
                    ).show(supportFragmentManager)
                }
            }
        }
        model.getLQHYState()
    }

}
