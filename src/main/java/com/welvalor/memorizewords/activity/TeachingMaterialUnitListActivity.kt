/*
 * Shows one textbook's cover, title, unit and word counts, and its list of units. The book id from
 * the launching intent is handed to the view model in onCreate. Each onResume then asks the model
 * for the book's units, and the callback fills the header views and the adapter. An intent flag
 * can instead send the user straight on to choosing another book.
 */
package com.welvalor.memorizewords.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.welvalor.memorizewords.adapter.TeachingMaterialUnitListActivityAdapter
import com.welvalor.memorizewords.databinding.ActivityTeachingMaterialUnitListBinding
import com.welvalor.memorizewords.model.BaseModel
import com.welvalor.memorizewords.model.TeachingMaterialUnitListActivityModel
import com.welvalor.memorizewords.utils.BaseItemDecoration1

class TeachingMaterialUnitListActivity : BaseActivity2<ActivityTeachingMaterialUnitListBinding>() {

    companion object {
        @JvmStatic
        fun startActivity(context: Context, bookId: String, isPure: Boolean = false) {
            // The extra keys "bookId" and "isPure" must match the ones onCreate and the bookId
            // property read back.
            context.startActivity(Intent(context, TeachingMaterialUnitListActivity::class.java).putExtra("bookId", bookId).putExtra("isPure", isPure))
        }
    }

    /**
     * A missing extra becomes an empty string. Lazy reading waits until the intent is available.
     */
    private val bookId: String by lazy { intent.getStringExtra("bookId") ?: "" }

    private val model: TeachingMaterialUnitListActivityModel by viewModels()
    private val mAdapter = TeachingMaterialUnitListActivityAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must be set here, because onResume runs after onCreate and its fetch reads the
        // model's bookId.
        model.bookId = bookId
        viewBinding.ivBack.setOnClickListener {
            finish()
        }
        viewBinding.viewChangeBook.setOnClickListener {
            finish()
            // The activity is finished first, so going back from the selection screen does not
            // return here.
            SelectTeachingMaterialActivity.start(mActivity, true)
        }
        if (intent.getBooleanExtra("isPure", false)) {
            // This runs the change-book listener above, so with isPure set this screen closes at
            // once and the selection screen opens.
            viewBinding.viewChangeBook.callOnClick()
        }
        val layoutManager = FlexboxLayoutManager(mActivity)
        layoutManager.flexDirection = FlexDirection.ROW
        layoutManager.justifyContent = JustifyContent.SPACE_AROUND
        layoutManager.flexWrap = FlexWrap.WRAP
        val layoutManager1 = FlexboxLayoutManager(this)
        layoutManager1.flexWrap = FlexWrap.WRAP
        layoutManager1.flexDirection = FlexDirection.ROW
        layoutManager1.alignItems = AlignItems.STRETCH

        viewBinding.recyclerView.adapter = mAdapter
        // 14dp is converted to pixels and used for both offsets of the item spacing.
        val offset = SizeUtils.dp2px(14f).toFloat()
        viewBinding.recyclerView.addItemDecoration(BaseItemDecoration1(offset, offset))
    }

    override fun onResume() {
        super.onResume()
        // Fetching on every resume refreshes the data after returning from another screen.
        wordLexiconGetBookUnit()
    }

    private fun wordLexiconGetBookUnit() {
        model.wordLexiconHomeBookUnit {
            // A null result leaves every view as it was.
            it ?: return@wordLexiconHomeBookUnit
            Glide.with(mActivity).load(it.bookImage).transform(CenterCrop(), RoundedCorners(SizeUtils.dp2px(5f))).into(viewBinding.sivCover)
            viewBinding.tvName.text = it.textbook
            viewBinding.tvGradeName.text = it.bookName
            // Null counts are shown as 0.
            viewBinding.tvUnitCount.text = "${it.unitNumber ?: 0}个单元"
            viewBinding.tvWordsCount.text = "${it.unitWordNumber ?: 0}个单词"
            // Link every group back to the unit it belongs to
            it.bookUnitList?.forEach { data ->
                data?.unitGroupList?.forEach { groupData ->
                    groupData.booUnit = data
                }
            }
            mAdapter.setNewInstance(it.bookUnitList?.toMutableList())
        }
    }

    /**
     * The base class gets this activity's view model from here.
     */
    override fun getBaseModel(): BaseModel {
        return model
    }


}
