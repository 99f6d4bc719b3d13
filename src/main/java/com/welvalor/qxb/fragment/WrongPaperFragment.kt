/*
 * Hosts a two-tab pager with paper subjects at position 0 and wrong problems at position 1, plus a
 * delete toggle icon. The two view models are scoped to the activity, so other fragments in the
 * same activity share their state. When showPaper is set before the fragment resumes, onResume
 * copies paperSubject into the problem model's subject filter and returns to the first tab.
 */
package com.welvalor.qxb.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.actor.myandroidframework.adapter_viewpager.BaseFragmentPagerAdapter
import com.google.android.material.tabs.TabLayout
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.databinding.FragmentWrongPaperBinding
import com.welvalor.qxb.model.PaperFragment2Model
import com.welvalor.qxb.model.ProblemFragment2Model

// 错题部分
class WrongPaperFragment : BaseFragment2<FragmentWrongPaperBinding>() {

    /**
     * Read and cleared once in onResume, so each request is applied at most one time.
     */
    var showPaper = false
    private val paperModel: PaperFragment2Model by activityViewModels()
    private val problemModel: ProblemFragment2Model by activityViewModels()
    /**
     * "all" means no subject filter. Empty means the filter is left unchanged.
     */
    var paperSubject = ""
    private val titles = arrayOf("试卷", "错题卷")

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 分栏
        viewBinding.viewPager.adapter =
            object : BaseFragmentPagerAdapter(childFragmentManager, titles) {
                override fun getItem(position: Int): Fragment {
                    if (position == 0) {
                        // A new fragment instance is created on each call. Any position other than
                        // 0 gives the problem list.
                        return PaperSubjectFragment()
                    } else {
                        return ProblemFragment2()
                    }
                }
            }
        // 和ViewPager绑定
        viewBinding.tabLayout.setupWithViewPager(viewBinding.viewPager)
        // 选中某一个Tab时
        viewBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Switching tabs always returns the delete toggle to its unselected state.
                viewBinding.ivDelete.isSelected = false
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
        // 切换删除按钮的选中状态
        viewBinding.ivDelete.setOnClickListener {

            viewBinding.ivDelete.isSelected = !viewBinding.ivDelete.isSelected
        }
    }

    override fun getBaseModel(): CoreModel {
        return problemModel
    }

    override fun onResume() {
        super.onResume()
        if (showPaper) {
            showPaper = false
            // With "all", subjectId ends up empty. With a subject id, it ends up as a one-item
            // list. In both cases refreshSelectedSubject flags the model to reload.
            if (paperSubject.isNotEmpty()) {
                problemModel.subjectId.clear()
                if (paperSubject != "all") {
                    problemModel.subjectId.add(paperSubject)
                }
                problemModel.refreshSelectedSubject = true
                paperSubject = ""
            }
            // The first tab is selected whether or not a subject was given.
            viewBinding.tabLayout.getTabAt(0)?.select()
        }
        viewBinding.tabLayout.selectedTabPosition
    }

}
