/*
 * Reads the ziranpindu.json asset into a ZiRanPingDuBean once the view exists and, on the first
 * page only, shows its gezhimu26 list in recyclerView. The page index comes from arguments written
 * by newInstance and read in onCreate, which runs before onViewCreated calls getList. Pulling to
 * refresh refills the list from the bean already parsed, without rereading the asset.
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
import com.welvalor.memorizewords.databinding.FragmentNaturalSpellRead26LettersBinding
import com.welvalor.memorizewords.model.BaseModel
import com.welvalor.memorizewords.model.NaturalSpellReadFragmentModel
import kotlin.jvm.JvmStatic

class NaturalSpellRead26LettersFragment : BaseFragment<FragmentNaturalSpellRead26LettersBinding>() {
    /**
     * Zero-based page index from "param1"; it stays 0 when there are no arguments, which selects
     * the first page.
     */
    private var position = 0
    private var param2: String? = null
    private val model: NaturalSpellReadFragmentModel by viewModels()
    private val mAdapter = NaturalSpellReadFragmentAdapter2()
    private val mAdapter2 = NaturalSpellReadFragmentAdapter2()

    override fun getBaseModel(): BaseModel {
        return model
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            position = it.getInt("param1")
            param2 = it.getString("param2")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The spinner is cleared at once because getList only hands the parsed list to the adapter
        // synchronously.
        viewBinding.swipeRefreshLayout.setOnRefreshListener {
            viewBinding.swipeRefreshLayout.isRefreshing = false
            getList()
        }
        viewBinding.recyclerView.run {
            adapter = mAdapter
            addItemDecoration(
                BaseItemDecoration(
                    SizeUtils.dp2px(5f).toFloat(), SizeUtils.dp2px(5f).toFloat() * 2
                )
            )
        }
        viewBinding.recyclerView1.run {
            adapter = mAdapter2
            addItemDecoration(
                BaseItemDecoration(
                    SizeUtils.dp2px(5f).toFloat(), SizeUtils.dp2px(5f).toFloat() * 2
                )
            )
        }
        // Runs on every view creation, replacing json and bean before the first getList call.
        json = AssetsUtils.readAssets2String("ziranpindu.json", "UTF-8")
        bean = GsonUtils.fromJson(json, ZiRanPingDuBean::class.java)
        getList()
    }

    private fun getList() {
        // Converts to one-based numbering: position 0 gives case 1 and fills mAdapter, while any
        // other position leaves both lists as they are.
        when (position + 1) {
            1 -> {
                bean?.let {
                    it.gezhimu26?.let { it1 -> mAdapter.setList(it1) }
                }
            }
        }
    }

    /**
     * Null until onViewCreated parses the asset; while it is null, getList does nothing.
     */
    var bean: ZiRanPingDuBean? = null
    var json: String? = null

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param position Page index.
         * @param param2 Parameter 2.
         * @return A new instance of fragment NaturalSpellRead26LettersFragment.
         */
        @JvmStatic
        fun newInstance(position: Int, param2: String) =
            NaturalSpellRead26LettersFragment().apply {
                // These keys must match the ones read in onCreate; getList does not use param2.
                arguments = Bundle().apply {
                    putInt("param1", position)
                    putString("param2", param2)
                }
            }
    }
}
