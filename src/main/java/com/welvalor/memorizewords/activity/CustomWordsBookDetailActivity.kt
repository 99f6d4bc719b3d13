/*
 * Shows the words of one unit in a custom word book. The user can switch units from a spinner,
 * show or hide meanings, play US pronunciation and delete selected words. onCreate wires the
 * listeners and then calls getUnitList, which loads the units into the view model. getUnitList
 * chooses the starting unit from the intent's unit name or id, then calls getList to fill the
 * adapter. The shared unitId drives the spinner handler, deletion and getList, and getList falls
 * back to getUnitList while unitId is empty.
 */
package com.welvalor.memorizewords.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.actor.myandroidframework.utils.BRVUtils
import com.actor.myandroidframework.utils.audio.MediaPlayerUtils
import com.actor.myandroidframework.widget.BaseItemDecoration
import com.blankj.utilcode.util.SizeUtils
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.adapter.ContentAdapter6_2
import com.welvalor.memorizewords.databinding.ActivityCustomWordsBookDetailBinding
import com.welvalor.memorizewords.model.BaseModel
import com.welvalor.memorizewords.model.CustomWordsBookDetailActivityModel
import com.welvalor.memorizewords.utils.ToasterUtilsI

class CustomWordsBookDetailActivity : BaseActivity2<ActivityCustomWordsBookDetailBinding>() {
    private val model: CustomWordsBookDetailActivityModel by viewModels()
    /**
     * The first callback opens the word's detail page by infoId. The second plays the item's US
     * phonetic audio.
     */
    private val mAdapter: ContentAdapter6_2 = ContentAdapter6_2({
        //跳转详情页
        DetailJDActivity2.start(mActivity, it.infoId)
    }, {
        MediaPlayerUtils.getInstance().play(it.phoneticUsAudio, null)
    })

    /**
     * Falls back to an empty string, but start never launches this screen with a null or empty
     * bookId.
     */
    private val bookId by lazy {
        intent.getStringExtra("bookId") ?: ""
    }

    /**
     * Id of the unit being shown; an empty value means the unit list must be loaded before any
     * words can be requested.
     */
    private var unitId: String = ""

    /**
     * Held as a Lazy and read through value; it is used only to choose the spinner's starting
     * position.
     */
    private var unitName = lazy { intent.getStringExtra("unit_name") ?: "" }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bookName = intent.getStringExtra("title")
        viewBinding.ivBack.setOnClickListener {
            finish()
        }
        // Marks every item selected; this button offers no way to clear the selection.
        viewBinding.tvSelectAll.setOnClickListener { mAdapter.setSelectedAll(true) }
        unitId = intent.getStringExtra("unit_id") ?: ""
        // Enters delete mode by swapping the delete trigger for select-all, the delete group and
        // checkboxes; ivCancel below reverses each step.
        viewBinding.tvDeleteWords.setOnClickListener {
            it.setVisibility(View.INVISIBLE)
            viewBinding.tvSelectAll.setVisibility(View.VISIBLE)
            viewBinding.groupDelete.setVisibility(View.VISIBLE)
            mAdapter.setIsShowCheckbox(true)
        }
        viewBinding.gtvTitle.setText(bookName)
        viewBinding.bsUnit.setOnItemSelectedListener { _, _, i, _ ->
            unitId = model.units?.getOrNull(i)?.unitId ?: ""
            getList(true)
        }
        with(viewBinding.recyclerView) {
            addItemDecoration(BaseItemDecoration(0f, SizeUtils.dp2px(10f)))
            adapter = mAdapter
        }
        BRVUtils.setEmptyView(mAdapter, R.layout.layout_for_empty2)
        BRVUtils.setOnLoadMoreListener(mAdapter) { getList(false) }

        viewBinding.tvShowMeans.setOnClickListener {
            it.setSelected(!it.isSelected)
            mAdapter.setIsShowMeans(it.isSelected)
        }

        viewBinding.ivCancel.setOnClickListener {
            viewBinding.tvSelectAll.setVisibility(View.INVISIBLE)
            viewBinding.tvDeleteWords.setVisibility(View.VISIBLE)
            viewBinding.groupDelete.visibility = View.GONE
            mAdapter.setIsShowCheckbox(false)
        }

        // Collects the infoId of each selected item; a null infoId contributes an empty string.
        viewBinding.ivDelete.setOnClickListener {
            val ids = ArrayList<String>()
            mAdapter.data.forEach {
                if (it.isSelected) ids.add(it.infoId ?: "")
            }
            // With nothing selected, only a toast is shown and no request is sent.
            if (ids.isEmpty()) ToasterUtilsI.success("请选择单词")
            else {
                model.customBookDelete(unitId, ids) {
                    getList(true)
                }
            }
        }
        getUnitList()
    }

    private fun getUnitList() {
        model.customBookQueryUnitList(bookId) {
            viewBinding.bsUnit.setDatas(model.units)
            model.units?.forEachIndexed { index, customBookQueryUnitListBean ->
                if (unitName.value.equals(customBookQueryUnitListBean.unitName)) {
                    viewBinding.bsUnit.setSelection(index)
                }
            }
            // Defaults to the first unit when the intent had no unit id. If there are no units,
            // unitId stays empty and getList is not called, which keeps getList and getUnitList
            // from calling each other repeatedly.
            if (unitId.isEmpty()) unitId = model.units?.getOrNull(0)?.unitId ?: ""
            if (unitId.isNotEmpty()) getList(true)
        }
    }

    fun getList(isRefresh: Boolean) {
        // Words can only be queried for a known unit, so the units are fetched first and
        // getUnitList calls back here once an id exists.
        if (unitId.isEmpty()) {
            getUnitList()
            return
        }
        model.customBookQueryUnitWords(unitId, 1, { list ->
            viewBinding.tvWordsCount.text = "共" + (list?.size ?: 0) + "个单词"
            mAdapter.setList(list)
            BRVUtils.setLoadMoreStateBySize(
                mAdapter,
                list,
                999999
            )
        }, {
            // On failure the adapter's load-more state is set to failed.
            BRVUtils.setLoadMoreFail(mAdapter)
        })
    }

    override fun onDestroy() {
        // Releases the audio players used for pronunciation before the activity is torn down.
        MediaPlayerUtils.getInstance().releaseAll()
        super.onDestroy()
    }

    companion object {
        @JvmStatic
        fun start(
            context: Context,
            bookId: String?,
            bookName: String?,
            unitName: String?,
            unitId: String?
        ) {
            // Without a bookId no units can be loaded, so the screen is silently not started.
            if (bookId.isNullOrEmpty()) {
                return
            }
            context.startActivity(
                Intent(
                    context,
                    CustomWordsBookDetailActivity::class.java
                )
                    .putExtra("bookId", bookId)
                    .putExtra("title", bookName)
                    .putExtra("unit_name", unitName)
                    .putExtra("unit_id", unitId)
            )
        }
    }


    /**
     * Hands the view model to the base activity.
     */
    override fun getBaseModel(): BaseModel {
        return model
    }
}
