/*
 * Shows a fighting-value leaderboard. The signed-in user's stored avatar and name are set when the
 * view is built. The model fetches the list each time the fragment becomes visible or the user
 * pulls to refresh. The first three entries fill the podium views, the remaining entries go into
 * the RecyclerView adapter, and the user's ranks value fills their own row.
 */
package com.welvalor.memorizewords.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.actor.myandroidframework.widget.BaseItemDecoration
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.adapter.FightingRankingListFragmentAdapter
import com.welvalor.memorizewords.databinding.FragmentFightingRankingListBinding
import com.welvalor.memorizewords.mmkv.userAvatar
import com.welvalor.memorizewords.mmkv.userName
import com.welvalor.memorizewords.mmkv.userPhone
import com.welvalor.memorizewords.model.BaseModel
import com.welvalor.memorizewords.model.FightingRankingListFragmentModel
import com.welvalor.memorizewords.response.UserFightingGetListBean

class FightingRankingListFragment :
    BaseFragment<FragmentFightingRankingListBinding>() {

    /**
     * Stores both strings in the arguments bundle under the same keys that onCreate reads back.
     */
    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            FightingRankingListFragment().apply {
                arguments = Bundle().apply {
                    putString("param1", param1)
                    putString("param2", param2)
                }
            }
    }

    private var param1: String? = null
    private var param2: String? = null
    /**
     * Scoped to this fragment; getBaseModel returns this same instance to the base class.
     */
    private val model: FightingRankingListFragmentModel by viewModels()
    private val mAdapter = FightingRankingListFragmentAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Pull-to-refresh reloads the list; both callbacks in getData turn the spinner off again.
        viewBinding.swipeRefreshLayout.setOnRefreshListener {
            getData()
        }
        viewBinding.recyclerView.run {
            adapter = mAdapter
            addItemDecoration(
                BaseItemDecoration(
                    0f,
                    SizeUtils.dp2px(10f).toFloat()
                )
            )
        }
        Glide.with(this)
            .load(userAvatar)
            .error(R.mipmap.ic_launcher_round)
            .circleCrop()
            .into(viewBinding.sivMyAvatar)
        // Falls back to the stored phone number when the stored name is an empty string.
        viewBinding.tvMyNickname.text = userName.ifEmpty { userPhone }
    }

    override fun fragmentVisibleAndActivityCreated(
        isVisibleToUser: Boolean,
        isFirstVisibleToUser: Boolean
    ) {
        super.fragmentVisibleAndActivityCreated(isVisibleToUser, isFirstVisibleToUser)
        // Reloads on every switch to visible, not only the first one, so coming back to this
        // screen refreshes the ranking.
        if (isVisibleToUser) {
            getData()
        }
    }

    private fun getData() {
        // The first lambda handles success and the second handles failure; both stop the refresh
        // spinner, so a failed request does not leave it spinning.
        model.userFightingGetList({
            viewBinding.swipeRefreshLayout.isRefreshing = false
            setContent(it)
        }, {
            viewBinding.swipeRefreshLayout.isRefreshing = false
        })
    }

    private fun setContent(data: UserFightingGetListBean?) {
        // let is called without ?., so the block runs even when fewer than three entries exist.
        // For a missing entry, Glide gets a null source and shows the error image, and the
        // nickname and value texts are set from null, so earlier podium values are not left on
        // screen.
        data?.fightingList?.getOrNull(0).let {
            Glide.with(mActivity)
                .load(it?.avatar)
                .error(R.mipmap.ic_launcher_round)
                .circleCrop()
                .into(viewBinding.siv1stAvatar)
            viewBinding.tv1stNickname.text = mAdapter.dealNickname(it?.nickname)
            viewBinding.tv1stFightingValue.text = it?.fightingValue?.toString()
        }
        data?.fightingList?.getOrNull(1).let {
            Glide.with(mActivity)
                .load(it?.avatar)
                .error(R.mipmap.ic_launcher_round)
                .circleCrop()
                .into(viewBinding.siv2ndAvatar)
            viewBinding.tv2ndNickname.text = mAdapter.dealNickname(it?.nickname)
            viewBinding.tv2ndFightingValue.text = it?.fightingValue?.toString()
        }
        data?.fightingList?.getOrNull(2).let {
            Glide.with(mActivity)
                .load(it?.avatar)
                .error(R.mipmap.ic_launcher_round)
                .circleCrop()
                .into(viewBinding.siv3rdAvatar)
            viewBinding.tv3rdNickname.text = mAdapter.dealNickname(it?.nickname)
            viewBinding.tv3rdFightingValue.text = it?.fightingValue?.toString()
        }
        // The first three are shown above; only the rest go into the list
        data?.fightingList?.removeFirstOrNull()
        // Each call removes one head entry from the bean's own list, and on an empty list it
        // returns null instead of throwing. With five entries, two reach the adapter; with two
        // entries, none do.
        data?.fightingList?.removeFirstOrNull()
        data?.fightingList?.removeFirstOrNull()
        mAdapter.setList(data?.fightingList)

        // Set from null when the response or its userFighting part is missing.
        viewBinding.tvMyFightingValue.text = data?.userFighting?.ranks
    }

    override fun getBaseModel(): BaseModel {
        return model
    }
}
