/*
 * Shows the break-through page for the current book, swapping between a classical layout and an
 * island or castle game layout inside the fragment's root view according to stored mode settings.
 * When the fragment resumes or becomes visible, it requests the current book and fills the header
 * of the inflated layout. It then requests that book's units using the returned bookId. The unit
 * list is filtered to units that have words, each unit's groups get word ids and a leading
 * all-words entry, and the same list is handed to all three adapters. Shared state is the bookId
 * and bookImage from the last book response and the nullable layout bindings; after each switch at
 * most one binding is non-null.
 */
package com.welvalor.memorizewords.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.actor.myandroidframework.widget.BaseItemDecoration
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.lxj.xpopup.XPopup
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.activity.SelectTeachingMaterialActivity
import com.welvalor.memorizewords.activity.WrongWordsBookDetailActivity2
import com.welvalor.memorizewords.adapter.BreakThroughFragmentChildAdapter
import com.welvalor.memorizewords.adapter.BreakThroughFragmentChildGameAdapter
import com.welvalor.memorizewords.adapter.BreakThroughFragmentChildGameCastleAdapter
import com.welvalor.memorizewords.bean.UnitGroupingData
import com.welvalor.memorizewords.databinding.FragmentBreakThroughChildBinding
import com.welvalor.memorizewords.databinding.FragmentBreakThroughChildClassicalBinding
import com.welvalor.memorizewords.databinding.FragmentBreakThroughChildGameBinding
import com.welvalor.memorizewords.databinding.FragmentBreakThroughChildGameCastleBinding
import com.welvalor.memorizewords.databinding.FragmentBreakThroughChildGameIslandBinding
import com.welvalor.memorizewords.mmkv.currentBook
import com.welvalor.memorizewords.mmkv.heroImagePath
import com.welvalor.memorizewords.mmkv.isGameMode
import com.welvalor.memorizewords.mmkv.modeType
import com.welvalor.memorizewords.mmkv.pureBreakType
import com.welvalor.memorizewords.mmkv.throughMode
import com.welvalor.memorizewords.model.BaseModel
import com.welvalor.memorizewords.model.BreakThroughChildFragmentModel
import com.welvalor.memorizewords.model.TeachingMaterialUnitListActivityModel
import com.welvalor.memorizewords.utils.BaseItemDecoration1
import com.welvalor.memorizewords.utils.ToasterUtilsI
import com.welvalor.memorizewords.response.WordEmigratedListGetBookUnitBean

/**
 * The content view is replaced at runtime; viewBinding.root from BaseFragment is the container
 * that each mode's layout is inflated into.
 */
class BreakThroughChildFragment: BaseFragment<FragmentBreakThroughChildBinding>() {

    /**
     * initAndSwitchLayout clears the bindings that are not in use, so the null-safe calls across
     * the fragment only update the layout currently shown.
     */
    private var viewBindingC: FragmentBreakThroughChildClassicalBinding? = null
    private var viewBindingG: FragmentBreakThroughChildGameBinding? = null
    private var viewBindingG_Castle: FragmentBreakThroughChildGameCastleBinding? = null
    private var viewBindingG_Island: FragmentBreakThroughChildGameIslandBinding? = null
    /**
     * Serves the book request, the book switch and the unit list request.
     */
    private val model by viewModels<BreakThroughChildFragmentModel>()
    private var bookId = ""
    /**
     * The adapters are created once and outlive layout swaps; each newly inflated RecyclerView is
     * attached to the matching adapter, and every unit list result goes to all three.
     */
    private val mAdapter by lazy {
        BreakThroughFragmentChildAdapter()
    }
    private val mAdapterGame by lazy {
        BreakThroughFragmentChildGameAdapter()
    }
    private val mAdapterGameCastle by lazy {
        BreakThroughFragmentChildGameCastleAdapter()
    }
    // 引入生词本所需
    private val modelForUnitGrouping by viewModels<TeachingMaterialUnitListActivityModel>()

    /**
     * Hands this fragment's view model to BaseFragment.
     */
    override fun getBaseModel(): BaseModel {
        return model
    }

    private var param1: String? = null
    private var param2: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Copies the two strings stored by newInstance; without arguments both stay null.
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }
    }

    /**
     * Builds the layout for the stored mode as soon as the view exists.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initAndSwitchLayout()
    }

    override fun fragmentVisibleAndActivityCreated(isVisibleToUser: Boolean, isFirstVisibleToUser: Boolean) {
        super.fragmentVisibleAndActivityCreated(isVisibleToUser, isFirstVisibleToUser)
        // Only on becoming visible: reloads the book and switches layout if the stored mode no
        // longer matches the inflated one.
        if (isVisibleToUser) {
            wordEmigratedGetBook()
            initAndSwitchLayout()
        }
    }

    override fun onResume() {
        super.onResume()
        // The book callback reads the binding fields when it runs, so it fills whichever layout
        // exists at that moment.
        wordEmigratedGetBook()
        initAndSwitchLayout()
        // When throughMode is set and a current book is stored, the book is switched by its eid
        // and requested again in that call's callback.
        if(throughMode){
            currentBook?.let {
                model.wordEmigratedSwitchBook(it.eid){
                    wordEmigratedGetBook()
                }
            }
        }
    }

    /**
     * With game mode on, modeType 1 gives the island layout, modeType 4 the classical layout and
     * any other value the castle layout; with it off, the layout is always classical. For example,
     * game mode with modeType 2 shows the castle layout. In the island, castle and non-game cases,
     * a layout is inflated only when its binding is null, so a repeat call with unchanged settings
     * keeps the current views.
     */
    private fun initAndSwitchLayout() {
        if (isGameMode) {
            viewBindingC = null
            if (modeType == 1) {
                viewBindingG_Castle = null
                if (viewBindingG_Island == null) {
                    // Clears the previous layout's views before the new layout is attached to the
                    // root, so only one layout is shown.
                    viewBinding.root.removeAllViewsInLayout()
                    viewBindingG_Island = FragmentBreakThroughChildGameIslandBinding.inflate(layoutInflater, viewBinding.root, true)
                    // Wires whichever game binding is non-null.
                    inflateGameMode()
                }
            } else if(modeType==4){
                viewBindingG_Castle = null
                viewBindingG_Island = null
                if (viewBindingC == null) {
                    viewBinding.root.removeAllViewsInLayout()
                    viewBindingC = FragmentBreakThroughChildClassicalBinding.inflate(layoutInflater, viewBinding.root, true)
                    inflateClassicalMode()
                }
            } else {
                viewBindingG_Island = null
                if (viewBindingG_Castle == null) {
                    viewBinding.root.removeAllViewsInLayout()
                    viewBindingG_Castle = FragmentBreakThroughChildGameCastleBinding.inflate(layoutInflater, viewBinding.root, true)
                    inflateGameMode()
                }
            }
        } else {
            viewBindingG_Castle = null
            viewBindingG_Island = null
            if (viewBindingC == null) {
                viewBinding.root.removeAllViewsInLayout()
                viewBindingC = FragmentBreakThroughChildClassicalBinding.inflate(layoutInflater, viewBinding.root, true)
                inflateClassicalMode()
            }
        }
    }

    /**
     * For the island or castle binding, whichever is non-null: pull to refresh reloads the book,
     * the switch icon opens book selection, and the error-book icon opens the wrong-words book
     * with the bookId and bookImage current at click time.
     */
    private fun inflateGameMode() {
        viewBindingG_Island?.run {
            swipeRefreshLayout.setOnRefreshListener {
                wordEmigratedGetBook()
            }
            // 地图关卡
            ivSwitch.setOnClickListener {
                SelectTeachingMaterialActivity.start(mActivity, isFromBreakThrough = true)
            }
            ivBookError.setOnClickListener {
                WrongWordsBookDetailActivity2.start(mActivity, bookId,bookImage)
            }
            val rf = recyclerViewGame
            rf.adapter = mAdapterGame
            val padding = SizeUtils.dp2px(14F)
            // The decoration goes on a freshly inflated RecyclerView, so it is added once per
            // inflation and does not stack.
            rf.addItemDecoration(BaseItemDecoration(padding, padding))
        }
        viewBindingG_Castle?.run {
            swipeRefreshLayout.setOnRefreshListener {
                wordEmigratedGetBook()
            }
            // 城堡模式
            ivSwitch.setOnClickListener {
                SelectTeachingMaterialActivity.start(mActivity, isFromBreakThrough = true)
            }
            ivBookError.setOnClickListener {
                WrongWordsBookDetailActivity2.start(mActivity, bookId,bookImage)
            }
            val rf = recyclerViewGame
            // The castle layout uses its own adapter; it still receives the same unit list as the
            // other two.
            rf.adapter = mAdapterGameCastle
            val padding = SizeUtils.dp2px(14F)
            rf.addItemDecoration(BaseItemDecoration(padding, padding))
        }
    }

    /**
     * Image URL of the current book; it stays empty until the first book response and is passed
     * with bookId to the wrong-words screen.
     */
    private var bookImage = ""
    /**
     * Sets up the classical binding; the mode selector stv1 is shown only when modeType is 4.
     */
    private fun inflateClassicalMode() {
        viewBindingC?.run {
            swipeRefreshLayout.setOnRefreshListener {
                wordEmigratedGetBook()
            }
            if (modeType == 4) {
                stv1.visibility = View.VISIBLE
                // Starts from the stored pureBreakType; a popup choice updates both this local
                // copy and the stored value.
                var mode = pureBreakType
                stv1.text = "模式  $mode"
                stv1.setOnClickListener {
                    val  list = arrayOf("模式1（关卡和单词可以随意切换）",
                        "模式2（关卡和单词不可以随意切换）")
                    XPopup.Builder(requireContext())
                        .asBottomList("", list
                        ) { position, _ ->
                            if(position != 2){
                                // The list has two entries, so position 0 or 1 becomes mode 1 or
                                // 2; picking the second entry stores 2 and the label reads 模式  2.
                                mode = position+1
                                pureBreakType = mode
                                stv1.text = "模式  $mode"
                            }
                        }
                        .show()
                }
            } else {
                stv1.visibility = View.GONE
            }
            // 经典模式
            tvSwitch.setOnClickListener {
                SelectTeachingMaterialActivity.start(mActivity, isFromBreakThrough = true)
            }
            tvBookError.setOnClickListener {
                WrongWordsBookDetailActivity2.start(mActivity, bookId,bookImage)
            }
            val rf = recyclerView
            rf.adapter = mAdapter
            // The classical decoration takes float pixels, unlike the integer version used by the
            // game layouts.
            val padding = SizeUtils.dp2px(14F).toFloat()
            rf.addItemDecoration(BaseItemDecoration1(padding, padding))
        }
    }

    /**
     * On success this stores bookImage and bookId, fills the header of the non-null binding, and
     * only then chains the unit request, which needs the bookId just stored.
     */
    private fun wordEmigratedGetBook(){
        model.wordEmigratedGetBook({
            bookImage = it?.bookImage ?: ""
            bookId = it?.bookId ?:""
            // Only the classical layout shows a cover image; the game layouts show the hero image
            // instead.
            viewBindingC?.sivCover?.let { iv ->
                Glide.with(mActivity).load(bookImage).into(iv)
            }
            viewBindingC?.tvBookVersion?.text = it?.textbook.toString()+it?.bookName
            // The grade label is filled but hidden: INVISIBLE keeps its space in the classical
            // layout, while GONE removes it in the game layouts.
            viewBindingC?.tvGradle?.visibility = View.INVISIBLE
            viewBindingC?.tvGradle?.text = it?.bookName
            // Missing counts show as 0; a null unitNumber gives 0个单元.
            viewBindingC?.tvUnitCount?.text = (it?.unitNumber ?: 0).toString() + "个单元"
            viewBindingC?.tvWordsCount?.text = (it?.unitWordNumber ?: 0).toString() + "个单词"

            viewBindingG_Island?.tvBookVersion?.text = it?.textbook.toString()+it?.bookName
            viewBindingG_Island?.tvGradle?.visibility = View.GONE
            viewBindingG_Island?.tvGradle?.text = it?.bookName
            viewBindingG_Island?.tvUnitCount?.text = (it?.unitNumber ?: 0).toString() + "个单元"
            viewBindingG_Island?.tvWordsCount?.text = (it?.unitWordNumber ?: 0).toString() + "个单词"
            // Loads the stored hero path as a GIF and falls back to the hero_green_egg drawable
            // when loading fails.
            viewBindingG_Island?.ivHero?.let { iv ->
                Glide.with(iv).asGif().load(heroImagePath)
                    .error(R.drawable.hero_green_egg)
                    .into(iv)
            }

            viewBindingG_Castle?.tvBookVersion?.text = it?.textbook.toString()+it?.bookName
            viewBindingG_Castle?.tvGradle?.visibility = View.GONE
            viewBindingG_Castle?.tvGradle?.text = it?.bookName
            viewBindingG_Castle?.tvUnitCount?.text = (it?.unitNumber ?: 0).toString() + "个单元"
            viewBindingG_Castle?.tvWordsCount?.text = (it?.unitWordNumber ?: 0).toString() + "个单词"
            viewBindingG_Castle?.ivHero?.let { iv ->
                Glide.with(iv).asGif().load(heroImagePath)
                    .error(R.drawable.hero_green_egg)
                    .into(iv)
            }
            wordEmigratedListGetBookUnit()
        },{
            // On failure the unit request is never made, so the message is shown and every refresh
            // spinner is stopped here.
            ToasterUtilsI.warning(it.message)
            viewBindingC?.swipeRefreshLayout?.isRefreshing = false
            viewBindingG_Island?.swipeRefreshLayout?.isRefreshing = false
            viewBindingG_Castle?.swipeRefreshLayout?.isRefreshing = false
        })
    }

    /**
     * Requests units for bookId; on success the list is filtered and grouped in place before it
     * reaches the adapters, and on either outcome the refresh spinners are stopped.
     */
    private fun wordEmigratedListGetBookUnit() {
        model.wordEmigratedListGetBookUnit(bookId,{
            //章节单词数量大于0才显示
            dealUnitData(it)
            //处理词单分组
            dealGroupingData(it)
            viewBindingC?.swipeRefreshLayout?.isRefreshing = false
            viewBindingG_Island?.swipeRefreshLayout?.isRefreshing = false
            viewBindingG_Castle?.swipeRefreshLayout?.isRefreshing = false
            // All three adapters receive the same list object, so they show the edits made above
            // by dealUnitData and dealGroupingData.
            mAdapter.setNewInstance(it)
            mAdapterGame.setNewInstance(it)
            mAdapterGameCastle.setNewInstance(it)
        },{
            viewBindingC?.swipeRefreshLayout?.isRefreshing = false
            viewBindingG_Island?.swipeRefreshLayout?.isRefreshing = false
            viewBindingG_Castle?.swipeRefreshLayout?.isRefreshing = false
        })
    }

    // 处理章节数据，去除单词数量为0的
    fun dealUnitData(it: ArrayList<WordEmigratedListGetBookUnitBean>?) {
        // Filters the given list in place, keeping only units whose unitWordNumber is above 0,
        // with null counted as 0. For counts 12, 0, null and 5, the list ends with the 12 and 5
        // units. It edits the caller's list rather than returning a new one, so the list later
        // given to the adapters is the filtered one. A null list is left alone.
        val newList = ArrayList<WordEmigratedListGetBookUnitBean>()
        it?.let { its ->
            for (index in its.indices) {
                if ((its[index].unitWordNumber ?: 0) > 0) {
                    newList.add(its[index])
                }
            }
            its.clear()
            its.addAll(newList)
        }
    }

    // 处理引入生词本的数据
    fun dealGroupingData(it: ArrayList<WordEmigratedListGetBookUnitBean>?) {
        // For each unit with a group list, requests word ids for its existing groups and then
        // inserts an all-words group at position 0. Because the insert comes after the requests,
        // the inserted entry is never looked up. Units whose unitGroupList is null get neither
        // step.
        it?.let { its ->
            for (wordEmigratedListGetBookUnitBean in its) {
                wordEmigratedListGetBookUnitBean.unitGroupList?.let { unitGroupList ->
                    getGroupingIdsForGrouping(unitGroupList)
                }
                wordEmigratedListGetBookUnitBean.unitGroupList?.add(0, UnitGroupingData(groupName = "全部单词"))
            }
        }
    }

    fun getGroupingIdsForGrouping(list: List<UnitGroupingData>){
        for (unitGroupingData in list) {
            // Groups without a groupId are skipped.
            unitGroupingData.groupId?.let { groupingId ->
                getGroupingWordData(groupingId,unitGroupingData)
            }
        }
    }

    /**
     * 获取引入生词本信息
     */
    private fun getGroupingWordData(
        groupingid: String,
        item: UnitGroupingData
    ) {
        // Looks up one group's words through the second view model and, in the callback, stores
        // their infoId values on the item; a null or empty result leaves item.ids unchanged.
        modelForUnitGrouping.getUnitGroupingWordData(groupingid) {
            if (it != null && it.size > 0) {
                val ids: MutableList<String> = ArrayList()
                for (groupingWordData in it) {
                    ids.add(groupingWordData.infoId)
                }
                // The item is an element of the unit list, so the ids land on the same object the
                // adapters hold.
                item.ids = ids
            }
        }
    }

    companion object {
        /**
         * Creates the fragment with param1 and param2 placed in its arguments, where onCreate
         * reads them back.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            BreakThroughChildFragment().apply {
                arguments = Bundle().apply {
                    putString("param1", param1)
                    putString("param2", param2)
                }
            }
    }
}
