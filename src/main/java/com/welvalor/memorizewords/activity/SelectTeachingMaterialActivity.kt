/*
 * Shows teaching materials in a pager and either lets the user browse them or hands a chosen book
 * id back to the caller. start() passes its flags as intent extras, which the lazy properties read
 * back. onCreate wires the back and search buttons and fills the pager once the model delivers a
 * non-empty list. An id reaches the caller through returnValue, either directly or relayed from
 * the search page's result in onActivityResult.
 */
package com.welvalor.memorizewords.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.actor.myandroidframework.activity.ActorBaseActivity
import com.actor.myandroidframework.bean.OnActivityCallback
import com.welvalor.memorizewords.adapter.SelectTeachingMaterialViewPagerAdapter
import com.welvalor.memorizewords.databinding.ActivitySelectTeachingMaterialBinding
import com.welvalor.memorizewords.model.BaseModel
import com.welvalor.memorizewords.model.SelectTeachingMaterialActivityModel

class SelectTeachingMaterialActivity : BaseActivity2<ActivitySelectTeachingMaterialBinding>() {
    /**
     * Missing extras default to true here, while start() defaults each flag to false, so opening
     * this screen without start() turns every flag on.
     */
    private val isJump2TBJC: Boolean by lazy {
        intent.getBooleanExtra("isJump2TBJC", true)
    }

    private val isFromBreakThrough: Boolean by lazy {
        intent.getBooleanExtra("isFromBreakThrough", true)
    }

    // Set by start() when a result callback was given
    private val isReturnValue: Boolean by lazy {
        intent.getBooleanExtra("isReturnValue", true)
    }

    private val isFrom: Int by lazy {
        intent.getIntExtra("isFrom", 0)
    }
    private val model: SelectTeachingMaterialActivityModel by viewModels()
    override fun getBaseModel(): BaseModel {
        return model
    }

    companion object {
        @JvmStatic
        fun start(
            context: Context,
            isJump2TBJC: Boolean = false,
            isFromBreakThrough: Boolean = false,
            isFrom: Int = 0,
            onCallback: OnActivityCallback? = null
        ) {
            // Contexts that are not an ActorBaseActivity are ignored, since the callback-taking
            // startActivityForResult comes from that class.
            if (context !is ActorBaseActivity) {
                return
            }
            context.startActivityForResult(
                Intent(context, SelectTeachingMaterialActivity::class.java)
                    .putExtra("isJump2TBJC", isJump2TBJC)
                    .putExtra("isFromBreakThrough", isFromBreakThrough)
                    .putExtra("isReturnValue", onCallback != null)
                    .putExtra("isFrom", isFrom),
                onCallback
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding.ivBack.setOnClickListener {
            finish()
        }
        viewBinding.ivSearch.setOnClickListener {
            // Without a result to return, this page closes and search replaces it. Otherwise it
            // stays open to receive the search result under request code 123.
            if (!isReturnValue) finish()
            SelectTeachingMaterialSearchActivity.startForResult(
                mActivity,
                isJump2TBJC,
                isFromBreakThrough,
                isReturnValue,
                123,
                it,
                isFrom
            )
        }

        val viewPager = viewBinding.viewPager
        viewPager.setHorizontalScrollable(false)
        model.dictDataSelectList {
            // A null or empty list leaves the pager without an adapter.
            if (it.isNullOrEmpty()) {
                return@dictDataSelectList
            } else {
                viewPager.adapter =
                    SelectTeachingMaterialViewPagerAdapter(
                        supportFragmentManager,
                        isJump2TBJC,
                        isFromBreakThrough,
                        isReturnValue,
                        it,
                        isFrom
                    )
                // Keeps the other pages alive beside the current one. For example, 4 items give a
                // limit of 3.
                viewPager.offscreenPageLimit = it.lastIndex
            }
        }
    }

    /**
     * Sets RESULT_OK with the id and finishes, which delivers the id to whoever launched this
     * screen.
     */
    fun returnValue(bookId: String) {
        setResult(RESULT_OK, Intent().putExtra("bookId", bookId))
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 123: request code used when opening the search page
        if (requestCode == 123 && resultCode == RESULT_OK) {
            if (isReturnValue) {
                // A missing intent or extra is passed on as an empty id.
                val id = data?.getStringExtra("bookId") ?: ""
                returnValue(id)
            }
        }
    }
}
