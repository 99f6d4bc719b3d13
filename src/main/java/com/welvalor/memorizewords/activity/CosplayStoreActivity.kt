/*
 * Store screen with two pages: the goods shelf at index 0 and the user's package at index 1. Two
 * tab views switch the ViewPager and flip the selected state of ivCosplayStoreTab. They also ask
 * that page's CosplayStoreFragment to refresh its current child. On creation the portrait info is
 * fetched through the view model and shown as a coin count plus four layered images.
 */
package com.welvalor.memorizewords.activity

import android.os.Bundle
import androidx.activity.viewModels
import com.actor.myandroidframework.utils.LogUtils
import com.bumptech.glide.Glide
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.fragment.CosplayStoreFragment
import com.welvalor.memorizewords.model.BaseModel
import com.welvalor.memorizewords.model.CosplayStoreActivityModel
import com.welvalor.memorizewords.response.VirtualShopGetPortraitInfo
import com.welvalor.memorizewords.response.VirtualShopGetShelfGoodsInfo
import com.welvalor.memorizewords.databinding.ActivityCosplayStoreBinding

class CosplayStoreActivity : BaseActivity2<ActivityCosplayStoreBinding>() {
    private val model: CosplayStoreActivityModel by viewModels<CosplayStoreActivityModel>()
    /**
     * Lazy, so it is built once and reused; the getFragment calls in the tab listeners need the
     * instance that backs the pager.
     */
    private val mAdapter by lazy { CosplayStorePagerAdapter(supportFragmentManager) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding.ivBack.setOnClickListener { finish() }
        viewBinding.viewGoodsShelf.setOnClickListener {
            // Tapping the tab that is already shown does nothing, not even a refresh.
            if (viewBinding.viewPager.currentItem != 0) {//商品
                viewBinding.viewPager.currentItem = 0
                viewBinding.ivCosplayStoreTab.isSelected = false
                (mAdapter.getFragment(0) as CosplayStoreFragment?)?.refreshCurrentChildFragment()
            }
        }
        viewBinding.viewMyPackage.setOnClickListener {
            if (viewBinding.viewPager.currentItem != 1) {//背包
                viewBinding.viewPager.currentItem = 1
                viewBinding.ivCosplayStoreTab.isSelected = true
                (mAdapter.getFragment(1) as CosplayStoreFragment?)?.refreshCurrentChildFragment()
            }
        }
        viewBinding.viewPager.apply {
            // Swiping is off, so pages change only through the two tabs and ivCosplayStoreTab
            // stays in step with the page.
            setHorizontalScrollable(false)
            adapter = mAdapter
        }

        queryDress()
    }

    /**
     * Public, so other code can call it again to reload the coin count and images.
     */
    fun queryDress() {
        model.reciteLearnInfoEditMark { dataD: VirtualShopGetPortraitInfo? ->
            viewBinding.stvMyQxCoin.text = "我的巧学币:" + (dataD?.goldCoin ?: 0)
            Glide.with(mActivity).load(dataD?.decoratePath).into(viewBinding.ivDecorate)
            // Costume and head wear fall back to their bundled drawables when loading fails or the
            // path is null; decorate and desktop have no fallback image.
            Glide.with(mActivity).load(dataD?.costumePath).error(R.drawable.cosplay_store_costume)
                .into(viewBinding.ivCostume)
            Glide.with(mActivity).load(dataD?.headWearPath).error(R.drawable.cosplay_store_head_wear)
                .into(viewBinding.ivHeadWear)
            Glide.with(mActivity).load(dataD?.desktopPath).into(viewBinding.ivDesktop)
        }
    }

    fun costume(item: VirtualShopGetShelfGoodsInfo) {
        LogUtils.error("换装预览!")
    }

    override fun getBaseModel(): BaseModel? {
        // Hands the view model to the base activity, unlike ContactActivity, which returns null.
        return model
    }
}
