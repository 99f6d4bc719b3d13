/*
 * Shows one page-by-page list of shop goods for the mold and type passed in through the arguments,
 * with up to three filter toggles that choose an extension type. Reloads from the start on first
 * visibility, on pull-to-refresh and whenever a toggle changes, and appends the next page when
 * load-more fires. A row tap buys the item when mold is 1 and changes what is worn otherwise.
 * After either call answers, the hosting CosplayStoreActivity, if that is the host, re-queries the
 * current dress.
 */
package com.welvalor.memorizewords.fragment

import android.os.Bundle
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.viewModels
import com.actor.myandroidframework.utils.BRVUtils
import com.actor.myandroidframework.widget.BaseItemDecoration
import com.blankj.utilcode.util.SizeUtils
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.activity.CosplayStoreActivity
import com.welvalor.memorizewords.adapter.CosplayStoreChildFragmentAdapter
import com.welvalor.memorizewords.databinding.FragmentCosplayStoreChildBinding
import com.welvalor.memorizewords.model.BaseModel
import com.welvalor.memorizewords.model.CosplayStoreActivityModel
import com.welvalor.memorizewords.response.VirtualShopGetShelfGoodsInfo
import com.welvalor.memorizewords.utils.ToasterUtilsI

/**
 * Bundle keys that newInstance writes and onCreate reads back, so the two must stay in step.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class CosplayStoreChildFragment : BaseFragment<FragmentCosplayStoreChildBinding>() {

    /**
     * Defaults apply when the fragment has no arguments. A mold of 1 selects buy mode in the
     * row-click handler, and any other value selects dress-up mode.
     */
    private var mold = 1
    private var type = "0"
    /**
     * Recomputed from the toggle states on every getList call, and null means no filter.
     */
    private var extensionType: Int? = null
    private val model: CosplayStoreActivityModel by viewModels()
    /**
     * Created at construction so onCreate can pass it mold and type before any view exists.
     */
    internal val mAdapter = CosplayStoreChildFragmentAdapter { i, item ->
        if (mold == 1) {
            // In buy mode only rows whose isBuy is 1 react. Any other value, including null,
            // ignores the tap.
            if (item.isBuy == 1) {
                go2Buy(i, item)
            }
        } else {
            go2DressUp(i, item)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(mold: Int, type: String?): CosplayStoreChildFragment {
            val ui = CosplayStoreChildFragment()
            val bundle = Bundle()
            bundle.putInt(ARG_PARAM1, mold)
            bundle.putString(ARG_PARAM2, type)
            ui.arguments = bundle
            return ui
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let { argument ->
            mold = argument.getInt(ARG_PARAM1, mold)
            type = argument.getString(ARG_PARAM2, type)
            // The adapter gets the same mold and type this fragment uses for its requests.
            mAdapter.setMoldAndType(mold, type)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Type "1" shows two toggles and type "4" shows up to three, the third only in buy mode.
        // Every other type hides all toggles, so getList always sends a null extension type.
        if (type == "1") {
            viewBinding.sliv1.visibility = View.VISIBLE
            viewBinding.sliv2.visibility = View.VISIBLE
            viewBinding.sliv3.visibility = View.GONE

            viewBinding.sliv1.stateListDrawable.setSelectDrawable(
                AppCompatResources.getDrawable(
                    mActivity,
                    R.drawable.icon_hair_red
                )
            )
            viewBinding.sliv1.stateListDrawable.setDefaultDrawable(
                AppCompatResources.getDrawable(
                    mActivity,
                    R.drawable.icon_hair_gray
                )
            )

            viewBinding.sliv2.stateListDrawable.setSelectDrawable(
                AppCompatResources.getDrawable(
                    mActivity,
                    R.drawable.icon_clothes_red
                )
            )
            viewBinding.sliv2.stateListDrawable.setDefaultDrawable(
                AppCompatResources.getDrawable(
                    mActivity,
                    R.drawable.icon_clothes_gray
                )
            )
        } else if (type == "4") {
            viewBinding.sliv1.visibility = View.VISIBLE
            viewBinding.sliv2.visibility = View.VISIBLE
            viewBinding.sliv3.visibility = if (mold == 1) View.VISIBLE else View.GONE

            viewBinding.sliv1.stateListDrawable.setSelectDrawable(
                AppCompatResources.getDrawable(
                    mActivity,
                    R.drawable.icon_bread_red
                )
            )
            viewBinding.sliv1.stateListDrawable.setDefaultDrawable(
                AppCompatResources.getDrawable(
                    mActivity,
                    R.drawable.icon_bread_gray
                )
            )

            viewBinding.sliv2.stateListDrawable.setSelectDrawable(
                AppCompatResources.getDrawable(
                    mActivity,
                    R.drawable.icon_shampoo_red
                )
            )
            viewBinding.sliv2.stateListDrawable.setDefaultDrawable(
                AppCompatResources.getDrawable(
                    mActivity,
                    R.drawable.icon_shampoo_gray
                )
            )

            viewBinding.sliv3.stateListDrawable.setSelectDrawable(
                AppCompatResources.getDrawable(
                    mActivity,
                    R.drawable.icon_medicine_bottle_red
                )
            )
            viewBinding.sliv3.stateListDrawable.setDefaultDrawable(
                AppCompatResources.getDrawable(
                    mActivity,
                    R.drawable.icon_medicine_bottle_gray
                )
            )
        } else {
            viewBinding.sliv1.visibility = View.GONE
            viewBinding.sliv2.visibility = View.GONE
            viewBinding.sliv3.visibility = View.GONE
        }
        // The toggles act as an optional single choice. Turning one on clears the other two, and
        // turning it off again leaves none selected, which means no filter. Each tap reloads from
        // the first page.
        viewBinding.sliv1.setOnClickListener {
            it.isSelected = !it.isSelected
            if (viewBinding.sliv1.isSelected) {
                viewBinding.sliv2.isSelected = false
                viewBinding.sliv3.isSelected = false
            }
            getList(true)
        }
        viewBinding.sliv2.setOnClickListener {
            it.isSelected = !it.isSelected
            if (viewBinding.sliv2.isSelected) {
                viewBinding.sliv1.isSelected = false
                viewBinding.sliv3.isSelected = false
            }
            getList(true)
        }
        viewBinding.sliv3.setOnClickListener {
            it.isSelected = !it.isSelected
            if (viewBinding.sliv3.isSelected) {
                viewBinding.sliv1.isSelected = false
                viewBinding.sliv2.isSelected = false
            }
            getList(true)
        }
        viewBinding.swipeRefreshLayout.setOnRefreshListener {
            getList(true)
        }
        viewBinding.recyclerView.addItemDecoration(
            BaseItemDecoration(
                SizeUtils.dp2px(20f).toFloat(),
                SizeUtils.dp2px(20f).toFloat()
            )
        )
        viewBinding.recyclerView.adapter = mAdapter
        // Load-more asks for the next page and appends it instead of replacing the list.
        BRVUtils.setOnLoadMoreListener(mAdapter) {
            getList(false)
        }
    }

    override fun fragmentVisibleAndActivityCreated(isVisibleToUser: Boolean, isFirstVisibleToUser: Boolean) {
        super.fragmentVisibleAndActivityCreated(isVisibleToUser, isFirstVisibleToUser)
        // Runs on every visible transition, not just the first, so returning to this tab always
        // reloads from the start.
        if (isVisibleToUser) {
            getList(true)
        }
    }

    fun getList(isRefresh: Boolean) {
        // BRVUtils derives the page from the adapter and the refresh flag, with 6 passed as the
        // third argument.
        val page = BRVUtils.getPage(mAdapter, isRefresh, 6)
        // The same toggle maps to different codes per type. For type "4", sliv1 gives 2, sliv2
        // gives 3 and sliv3 gives 1, while for type "1" sliv1 gives 1 and sliv2 gives 2.
        if (type == "1") {
            extensionType = if (viewBinding.sliv1.isSelected) {
                1
            } else if (viewBinding.sliv2.isSelected) {
                2
            } else {
                null
            }
        } else if (type == "4") {
            extensionType = if (viewBinding.sliv1.isSelected) {
                2
            } else if (viewBinding.sliv2.isSelected) {
                3
            } else if (viewBinding.sliv3.isSelected) {
                1
            } else {
                null
            }
        } else {
            extensionType = null
        }
        showLoading()
        model.virtualShopGetShelfGoods(type, mold, extensionType, page, {
            hideLoading()
            viewBinding.swipeRefreshLayout.isRefreshing = false
            // A refresh replaces the rows even when the list is null. A load-more appends only a
            // non-null list, so existing rows are kept.
            if (isRefresh) {
                mAdapter.setList(it?.list)
            } else {
                if (it?.list != null) {
                    mAdapter.addData(it.list!!)
                }
            }
            // A null response counts as total 0 when setting the load-more state.
            BRVUtils.setLoadMoreStateByTotal(mAdapter, it?.total ?: 0)
        }, {
            hideLoading()
            viewBinding.swipeRefreshLayout.isRefreshing = false
            BRVUtils.setLoadMoreFail(mAdapter)
        })
    }

    private fun go2Buy(
        position: Int,
        item: VirtualShopGetShelfGoodsInfo
    ) {
        // A null imgId is sent as an empty string.
        model.virtualShopBuyGoods(item.imgId ?: "") {
            ToasterUtilsI.success(it?.message)
            if (it?.success == 1) {
                if (item.type == 4) {
                    // 类型4的商品不改变购买状态
                } else {
                    // Swaps 1 and 2, and a null state is treated as 1, so it becomes 2. For
                    // example, isBuy 1 becomes 2, and 2 becomes 1.
                    item.isBuy = 3 - (item.isBuy ?: 1)
                    mAdapter.notifyItemChanged(position)
                }
            }
            (mActivity as? CosplayStoreActivity)?.queryDress()
        }
    }

    private fun go2DressUp(
        position: Int,
        item: VirtualShopGetShelfGoodsInfo
    ) {
        model.virtualShopDressUp(item) {
            ToasterUtilsI.success(it?.message)
            if (it?.success == 1) {
                // Same 1/2 flip for the worn state, applied only on success; a null state
                // becomes 2.
                item.isUse = 3 - (item.isUse ?: 1)
                // Becoming worn (2) takes off every other loaded row with the same type and
                // extensionType by setting it to 1. This keeps one worn item per slot within the
                // loaded pages, so several rows may change and the whole list is redrawn.
                if (item.isUse == 2) {
                    mAdapter.data.forEachIndexed { index, virtualShopGetShelfGoodsInfo ->
                        if (index != position && item.type == virtualShopGetShelfGoodsInfo.type && item.extensionType == virtualShopGetShelfGoodsInfo.extensionType) {
                            virtualShopGetShelfGoodsInfo.isUse = 1
                        }
                    }
                    mAdapter.notifyDataSetChanged()
                } else {
                    // Taking an item off changes only its own row.
                    mAdapter.notifyItemChanged(position)
                }
            }
            (mActivity as? CosplayStoreActivity)?.queryDress()
        }
    }

    /**
     * Hands this fragment's view model to the base class.
     */
    override fun getBaseModel(): BaseModel {
        return model
    }

}
