/*
 * Shows two image buttons whose pictures follow the follow and receive flags in the view model's
 * lqhyState. Taps can open WeChatUtils1.gotoOfficialService2. onCreate sets up the back button,
 * the observer and both click listeners first, and only then calls getLQHYState, so the response
 * fills in the images when it arrives. Until then, both listeners find a null value and treat the
 * user as not followed.
 */
package com.welvalor.memorizewords.activity

import android.os.Bundle
import androidx.activity.viewModels
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.databinding.ActivityLqhyBinding
import com.welvalor.memorizewords.model.BaseModel
import com.welvalor.memorizewords.model.LQHYActivityModel
import com.welvalor.memorizewords.utils.WeChatUtils1

class LQHYActivity : BaseActivity2<ActivityLqhyBinding>() {

    private val model by viewModels<LQHYActivityModel>()

    override fun getBaseModel(): BaseModel? {
        return model
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding.ivBack.setOnClickListener {
            hideLoading()
            finish()
        }
        // The images have three states. If followStatus and followReceiveMemStatus are both 1, the
        // buttons show ytj and ylq. If followStatus is 1 and the other flag is anything else, the
        // buttons show ytj and ljlq_selected (for example followStatus 1 with
        // followReceiveMemStatus 0). Any other followStatus, including null, shows ljtj and
        // ljlq_normal.
        model.lqhyState.observe(this) { lqhyStateResponse ->
            if (lqhyStateResponse.followStatus == 1) {
                if (lqhyStateResponse.followReceiveMemStatus == 1) {
                    viewBinding.ivLjtj.setImageResource(R.drawable.ic_main_mine_lqhy_ytj)
                    viewBinding.ivLjlq.setImageResource(R.drawable.ic_main_mine_lqhy_ylq)
                } else {
                    viewBinding.ivLjtj.setImageResource(R.drawable.ic_main_mine_lqhy_ytj)
                    viewBinding.ivLjlq.setImageResource(R.drawable.ic_main_mine_lqhy_ljlq_selected)
                }
            } else {
                viewBinding.ivLjtj.setImageResource(R.drawable.ic_main_mine_lqhy_ljtj)
                viewBinding.ivLjlq.setImageResource(R.drawable.ic_main_mine_lqhy_ljlq_normal)
            }
        }
        // Reads the latest value when tapped. A null response counts as not followed, so it opens
        // the official service.
        viewBinding.ivLjtj.setOnClickListener {
            val lqhyStateResponse = model.lqhyState.value
            val isFollow = lqhyStateResponse != null
                    && lqhyStateResponse.followStatus != null
                    && lqhyStateResponse.followStatus == 1
            if (!isFollow) {
                WeChatUtils1.gotoOfficialService2()
            }
        }
        // Acts only when followStatus is 1 and followReceiveMemStatus is not 1. In every other
        // case the tap does nothing.
        viewBinding.ivLjlq.setOnClickListener {
            val lqhyStateResponse = model.lqhyState.value
            val isFollow = lqhyStateResponse != null
                    && lqhyStateResponse.followStatus != null
                    && lqhyStateResponse.followStatus == 1
            if (isFollow) {
                val receivedFollowIds =
                    lqhyStateResponse != null && lqhyStateResponse.followReceiveMemStatus != null &&
                            lqhyStateResponse.followReceiveMemStatus == 1
                if (!receivedFollowIds) {
                    WeChatUtils1.gotoOfficialService2()
                }
            }
        }
        model.getLQHYState()
    }

}
