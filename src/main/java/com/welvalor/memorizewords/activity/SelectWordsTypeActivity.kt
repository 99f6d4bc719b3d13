/*
 * Shows two word-bank type choices and routes to either a book picker or a teaching-material
 * picker, then closes itself. The caller passes `ids`, which is forwarded only to
 * SelectBookActivity, and an `isMustSelect` flag. While that flag is set, back navigation shows a
 * warning toast instead of closing, so the only way out is to pick a type.
 */
package com.welvalor.memorizewords.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.welvalor.memorizewords.databinding.ActivitySelectWordsTypeBinding
import com.welvalor.memorizewords.model.BaseModel
import com.welvalor.memorizewords.model.SelectWordsTypeActivityModel
import com.welvalor.memorizewords.utils.ToasterUtilsI

class SelectWordsTypeActivity : BaseActivity2<ActivitySelectWordsTypeBinding>() {
    private val model: SelectWordsTypeActivityModel by viewModels()
    /**
     * Lazy, so the intent is read on first use, and a missing extra becomes an empty string rather
     * than null.
     */
    private val ids: String by lazy { intent.getStringExtra("ids").orEmpty() }
    private var isMustSelect = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isMustSelect = intent.getBooleanExtra("isMustSelect", false)

        viewBinding.ivBack.setOnClickListener {
            onBackPressed()
        }
        viewBinding.tvSelectWordsTypeNew.setOnClickListener {
            reciteWordsBankAdd(2)
        }
        viewBinding.tvSelectWordsTypeOld.setOnClickListener {
            reciteWordsBankAdd(1)
        }
    }

    private fun reciteWordsBankAdd(wordBankType: Int) {
        isMustSelect = false
        // 1 opens the book list with `ids`. Any other value opens teaching materials, which is
        // where the "new" option's 2 ends up.
        if (wordBankType == 1) {
            SelectBookActivity.startActivity(mActivity, ids)
        } else {
            SelectTeachingMaterialActivity.start(mActivity)
        }
        finish()
    }

    /**
     * The `ivBack` button routes through here too, so both system back and the on-screen back obey
     * `isMustSelect`.
     */
    override fun onBackPressed() {
        if (isMustSelect) {
            ToasterUtilsI.warning("请选择词库类型")
        } else {
            finish()
        }
    }

    override fun getBaseModel(): BaseModel = model

    companion object {
        @JvmStatic
        fun startActivity(context: Context, ids: String, isMustSelect: Boolean = false) {
            context.startActivity(
                Intent(context, SelectWordsTypeActivity::class.java)
                    .putExtra("ids", ids)
                    .putExtra("isMustSelect", isMustSelect)
            )
        }
    }
}
