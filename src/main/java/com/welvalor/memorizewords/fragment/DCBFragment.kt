/*
 * Shows the word-book entry points in one of three layouts, picked from stored settings. The
 * classic layout is a grid of fixed tiles, and game mode shows an island or castle list backed by
 * one shared adapter. initAndSwitchLayout chooses the layout from getIsGameMode() and modeType and
 * clears the other two bindings. Only when the chosen binding is null does it empty the root,
 * inflate that layout and let inflateContentView wire it. It runs on view creation, on resume and
 * when the fragment becomes visible, so a changed stored mode swaps the layout at the next of
 * these calls.
 */
package com.welvalor.memorizewords.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.actor.myandroidframework.widget.BaseItemDecoration
import com.blankj.utilcode.util.SizeUtils
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.activity.CustomWordsBookActivity
import com.welvalor.memorizewords.activity.CustomWordsBookActivity_CJMode
import com.welvalor.memorizewords.activity.MainActivity
import com.welvalor.memorizewords.activity.QBDCActivity
import com.welvalor.memorizewords.activity.SCJDCActivity
import com.welvalor.memorizewords.activity.SLCDCActivity
import com.welvalor.memorizewords.activity.UnSkilledWordActivity
import com.welvalor.memorizewords.activity.WrongWordsBookActivity
import com.welvalor.memorizewords.adapter.DcbFragmentIslandAdapter
import com.welvalor.memorizewords.bean.MineItem
import com.welvalor.memorizewords.databinding.FragmentDcbBinding
import com.welvalor.memorizewords.databinding.FragmentDcbClassicalBinding
import com.welvalor.memorizewords.databinding.FragmentDcbGameCastleBinding
import com.welvalor.memorizewords.databinding.FragmentDcbGameIslandBinding
import com.welvalor.memorizewords.mmkv.getIsGameMode
import com.welvalor.memorizewords.mmkv.isLogin
import com.welvalor.memorizewords.mmkv.modeType
import com.welvalor.memorizewords.model.BaseModel
import com.welvalor.memorizewords.model.DCBFragmentModel

/**
 *  背单词-单词本
 */
class DCBFragment : BaseFragment<FragmentDcbBinding>() {

    /**
     * Scoped to this fragment by viewModels and handed to the base class through getBaseModel.
     */
    private val model by viewModels<DCBFragmentModel>()

    override fun getBaseModel(): BaseModel = model

    /**
     * After initAndSwitchLayout at most one of the three bindings is non-null, and it is the one
     * whose layout is attached to the root.
     */
    private var viewBindingC: FragmentDcbClassicalBinding? = null

    private var viewBindingG_Castle: FragmentDcbGameCastleBinding? = null

    private var viewBindingG_Island: FragmentDcbGameIslandBinding? = null

    /**
     * One adapter instance serves both game layouts; whichever list is inflated sets its mode flag
     * and attaches it.
     */
    private var mAdapter: DcbFragmentIslandAdapter = DcbFragmentIslandAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bindings from an earlier view belong to a destroyed root, so the new root gets a fresh
        // layout.
        viewBindingC = null
        viewBindingG_Castle = null
        viewBindingG_Island = null

        initAndSwitchLayout()


        // Clearing first means a repeat onViewCreated on the same fragment does not append a
        // second set of seven entries.
        mAdapter.setList(null)

        mAdapter.addData(MineItem(0, 0, "全部单词"))
        mAdapter.addData(MineItem(1, 0, "已学单词"))
        mAdapter.addData(MineItem(2, 0, "收藏夹"))
        mAdapter.addData(MineItem(3, 0, "熟练词"))
        mAdapter.addData(MineItem(4, 0, "生词本"))
        mAdapter.addData(MineItem(5, 0, "错词本"))
        mAdapter.addData(MineItem(6, 0, "自定义词书"))

        // Reapplies the stored flag, because setShowTitle may have been called before this view
        // existed, when every binding was null.
        setShowTitle(isShowTitle)

        // Only the binding inflated by the call above is non-null here, so just one of these three
        // listeners is set.
        viewBindingC?.ivBack?.setOnClickListener {
            mActivity.finish()
        }
        viewBindingG_Castle?.ivBack?.setOnClickListener {
            mActivity.finish()
        }
        viewBindingG_Island?.ivBack?.setOnClickListener {
            mActivity.finish()
        }
    }

    /**
     * Kept so onViewCreated can reapply the choice to a freshly inflated view.
     */
    private var isShowTitle = false
    fun setShowTitle(isShowTitle: Boolean) {
        this.isShowTitle = isShowTitle
        viewBindingC?.ivBack?.visibility = if (isShowTitle) View.VISIBLE else View.GONE
        viewBindingG_Castle?.ivBack?.visibility = if (isShowTitle) View.VISIBLE else View.GONE
        viewBindingG_Island?.ivBack?.visibility = if (isShowTitle) View.VISIBLE else View.GONE
    }

    override fun fragmentVisibleAndActivityCreated(
        isVisibleToUser: Boolean,
        isFirstVisibleToUser: Boolean
    ) {
        super.fragmentVisibleAndActivityCreated(isVisibleToUser, isFirstVisibleToUser)
        // Hidden-state calls are ignored, so the layout is rechecked only when the fragment
        // becomes visible.
        if (!isVisibleToUser) return

        initAndSwitchLayout()
    }

    override fun onResume() {
        super.onResume()

        initAndSwitchLayout()
    }

    /**
     * Inverted result: true means the user is not logged in, after MainActivity, if it is the
     * host, was asked to log in; false means already logged in.
     */
    private fun checkLogin(): Boolean {
        if (!isLogin()) {
            mActivity.let {
                if (it is MainActivity) {
                    it.login()
                }
            }
            return true
        }


        return false
    }

    /**
     * Fills only the non-null binding: the classic layout gets icons, labels and click targets,
     * and a game layout gets a spaced RecyclerView with the shared adapter.
     */
    private fun inflateContentView() {
        viewBindingC?.let {
            it.qbdc.apply {
                icon.setImageResource(R.drawable.ic_main_dcb_qbdc)
                name.text = "全部单词"
            }
            it.yxdc.apply {
                icon.setImageResource(R.drawable.ic_main_dcb_yxdc)
                name.text = "已学单词"
            }
            it.scj.apply {
                icon.setImageResource(R.drawable.ic_main_dcb_scj)
                name.text = "收藏夹"
            }
            it.slc.apply {
                icon.setImageResource(R.drawable.ic_main_dcb_slc)
                name.text = "熟练词"
            }
            it.scb.apply {
                icon.setImageResource(R.drawable.ic_main_dcb_scb)
                name.text = "生词本"
            }
            it.ccb.apply {
                // The wrong-words and custom-book tiles reuse the new-words icon.
                icon.setImageResource(R.drawable.ic_main_dcb_scb)
                name.text = "错词本"
            }
            it.zdy.apply {
                icon.setImageResource(R.drawable.ic_main_dcb_scb)
                name.text = "自定义词书"
            }


            //全部单词
            it.qbdc.setOnClickListener {
                QBDCActivity.start(mActivity)
            }
            //已学单词
            it.yxdc.setOnClickListener {
                QBDCActivity.start(mActivity, false)
            }
            //收藏夹
            it.scj.setOnClickListener {
                SCJDCActivity.start(mActivity)
            }
            //熟练词
            it.slc.setOnClickListener {
                SLCDCActivity.start(mActivity)
            }
            //生词本
            it.scb.setOnClickListener {
                UnSkilledWordActivity.start(mActivity)
            }
            //错词本
            it.ccb.setOnClickListener {
                WrongWordsBookActivity.start(mActivity)
            }
            //自定义词书
            it.zdy.setOnClickListener {
                // modeType 4 opens the CJMode custom-book screen; any other value opens the
                // default one.
                if (modeType == 4)
                    CustomWordsBookActivity_CJMode.start(mActivity)
                else
                    CustomWordsBookActivity.start(mActivity)
            }
        }


        viewBindingG_Island?.recyclerView?.let {
            // SizeUtils.dp2px converts 20 dp to pixels for the screen density, for example 60 px
            // at density 3.0, and the value is used for both spacing arguments.
            val itemSpace = SizeUtils.dp2px(20f).toFloat()
            val itemDecoration = BaseItemDecoration(itemSpace, itemSpace)
            it.addItemDecoration(itemDecoration)

            // The flag is set before the adapter is attached, so the list binds its first items in
            // island mode.
            mAdapter.setIsGameIslandMode(true)
            it.adapter = mAdapter
        }

        viewBindingG_Castle?.recyclerView?.let {
            val itemSpace = SizeUtils.dp2px(20f).toFloat()
            val itemDecoration = BaseItemDecoration(itemSpace, itemSpace)
            it.addItemDecoration(itemDecoration)

            mAdapter.setIsGameIslandMode(false)
            it.adapter = mAdapter
        }
    }

    /**
     * Game mode with modeType 1 gives the island layout, game mode with any other modeType gives
     * the castle, and otherwise the classic layout is used. An existing binding is not
     * re-inflated, so repeated calls leave it alone. For example, going from modeType 1 to 2 nulls
     * the island binding, finds the castle binding null and inflates it.
     */
    fun initAndSwitchLayout() {
        if (getIsGameMode()) {
            if (modeType == 1) {
                viewBindingC = null
                viewBindingG_Castle = null

                if (viewBindingG_Island == null) {
                    // The root must be emptied first because inflate attaches the new layout to
                    // it, or the previous layout would stay in place underneath.
                    viewBinding.root.removeAllViewsInLayout()
                    viewBindingG_Island = FragmentDcbGameIslandBinding.inflate(layoutInflater, viewBinding.root, true)

                    inflateContentView()
                }
            } else {
                viewBindingC = null
                viewBindingG_Island = null

                if (viewBindingG_Castle == null) {
                    viewBinding.root.removeAllViewsInLayout()
                    viewBindingG_Castle = FragmentDcbGameCastleBinding.inflate(layoutInflater, viewBinding.root, true)

                    inflateContentView()
                }
            }
        } else {
            viewBindingG_Castle = null
            viewBindingG_Island = null
            if (viewBindingC == null) {
                viewBinding.root.removeAllViewsInLayout()
                viewBindingC = FragmentDcbClassicalBinding.inflate(layoutInflater, viewBinding.root, true)

                inflateContentView()
            }
        }
    }
}
