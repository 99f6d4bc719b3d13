/*
 * Shows one group of phonics entries in a list, picked by the page position passed in the fragment
 * arguments. newInstance stores the position and a string in a Bundle, and onCreate reads them
 * back before any view exists. onViewCreated attaches the adapter and spacing, parses the bundled
 * JSON asset once into bean, then fills the list. Pull-to-refresh refills the list from that same
 * parsed bean without reading the asset again.
 */
package com.welvalor.memorizewords.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.actor.myandroidframework.utils.AssetsUtils
import com.actor.myandroidframework.widget.BaseItemDecoration
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SizeUtils
import com.welvalor.memorizewords.adapter.NaturalSpellReadFragmentAdapter2
import com.welvalor.memorizewords.bean.ZiRanPingDuBean
import com.welvalor.memorizewords.databinding.FragmentNaturalSpellReadBinding
import com.welvalor.memorizewords.model.BaseModel
import com.welvalor.memorizewords.model.NaturalSpellReadFragmentModel

class NaturalSpellReadFragment : BaseFragment<FragmentNaturalSpellReadBinding>() {

    private var position = 0
    private var param2: String? = null
    private val model by viewModels<NaturalSpellReadFragmentModel>()
    private val subTitles = arrayOf("26字母", "常见的元音字母组合", "常见的辅音字母组合")
    var json: String? = null
    var bean: ZiRanPingDuBean? = null
    private val mAdapter = NaturalSpellReadFragmentAdapter2()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // If the argument is missing, the current value of 0 is kept as the default.
            position = it.getInt("param1", position)
            param2 = it.getString("param2")
        }
    }

    companion object {

        @JvmStatic
        fun newInstance(position: Int, param2: String) =
            NaturalSpellReadFragment().apply {
                arguments = Bundle().apply {
                    putInt("param1", position)
                    putString("param2", param2)
                }
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.swipeRefreshLayout.setOnRefreshListener {
            // The spinner is cleared at once because getList runs synchronously on data already
            // held in memory.
            viewBinding.swipeRefreshLayout.isRefreshing = false
            getList()
        }
        val recyclerView = viewBinding.recyclerView
        recyclerView.adapter = mAdapter
        val dividerSize = SizeUtils.dp2px(5f).toFloat()
        // Both spacings scale the 5dp base: at a density of 2, 5dp is 10px, giving 30px and 20px.
        recyclerView.addItemDecoration(BaseItemDecoration(dividerSize * 3, dividerSize * 2))
        json = AssetsUtils.readAssets2String("ziranpindu.json", "UTF-8")
        bean = GsonUtils.fromJson(json, ZiRanPingDuBean::class.java)
        getList()
    }

    // The page position selects which group of letters from the bean is shown
    private fun getList() {
        // If parsing produced no bean, the call returns and the adapter keeps its current rows.
        val safeBean = bean ?: return
        // Positions 1 to 5 map to cases 2 to 6. Position 0, or any value above 5, matches no case,
        // and a null list field is skipped too; either way the adapter keeps its existing rows.
        when (position + 1) {
            2 -> {
                safeBean.duanyuanyin?.let {
                    mAdapter.setList(it)
                }
            }
            3 -> {
                safeBean.fuyin?.let {
                    mAdapter.setList(it)
                }
            }
            4 -> {
                safeBean.changyuanyin?.let {
                    mAdapter.setList(it)
                }
            }
            5 -> {
                safeBean.fuhezimu?.let {
                    mAdapter.setList(it)
                }
            }
            6 -> {
                safeBean.zimuzuhe?.let {
                    mAdapter.setList(it)
                }
            }
        }
    }

    /**
     * Hands the fragment-scoped view model to the base class.
     */
    override fun getBaseModel(): BaseModel {
        return model
    }
}
