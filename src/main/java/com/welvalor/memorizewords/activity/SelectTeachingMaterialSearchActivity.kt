/*
 * Searches textbooks by a typed keyword, flattens the grouped results into one list, and on tap
 * acts on the chosen book according to flags set at launch. startForResult writes the flags into
 * the Intent and the lazy fields read them back. The search icon calls getList, which asks the
 * model, refills the shared items list and hands it to mAdapter. An item click first checks
 * access, then picks exactly one action in the order break-through, textbook screen, return value,
 * and finally adding a learning plan.
 */
package com.welvalor.memorizewords.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.actor.myandroidframework.utils.BRVUtils
import com.actor.myandroidframework.widget.BaseItemDecoration
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SizeUtils
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.adapter.SelectTeachingMaterialSearchActivityAdapter
import com.welvalor.memorizewords.databinding.ActivitySelectTeachingMaterialSearchBinding
import com.welvalor.memorizewords.dialog.PreviewDialog
import com.welvalor.memorizewords.dialog.SelectBookVipDialog
import com.welvalor.memorizewords.mmkv.bookIdNew
import com.welvalor.memorizewords.mmkv.newStudyMode
import com.welvalor.memorizewords.mmkv.pureNewStudyBookId
import com.welvalor.memorizewords.mmkv.pureSyncBookId
import com.welvalor.memorizewords.mmkv.TXSWITCHBOOKID
import com.welvalor.memorizewords.mmkv.TXIESWITCHBOOKID
import com.welvalor.memorizewords.mmkv.userVip
import com.welvalor.memorizewords.model.BaseModel
import com.welvalor.memorizewords.model.SelectTeachingMaterialSearchActivityModel
import com.welvalor.memorizewords.response.ReciteWordLexiconSearchBookBean

//教材搜索
class SelectTeachingMaterialSearchActivity : BaseActivity2<ActivitySelectTeachingMaterialSearchBinding>() {

    private val model: SelectTeachingMaterialSearchActivityModel by viewModels()

    //是否跳转到教材词/教材句界面
    private val isJump2TBJC by lazy {
        // The default of true applies only when the extra is missing; startForResult always writes
        // all four extras, so its own defaults of false are what take effect.
        intent.getBooleanExtra("isJump2TBJC", true)
    }

    //是否是从突破来的
    private val isFromBreakThrough by lazy {
        intent.getBooleanExtra("isFromBreakThrough", true)
    }
    private val isReturnValue by lazy {
        intent.getBooleanExtra("isReturnValue", true)
    }

    //来源: 1 或 2 时记录所选教材
    private val isFrom by lazy { intent.getIntExtra("isFrom", 0) }

    override fun getBaseModel(): BaseModel {
        return model
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding.ivBack.setOnClickListener {
            onBackPressed()
        }
        viewBinding.ivSearch.setOnClickListener {
            getList(true)
        }
        // The cover view must be registered as a child-click id, or the child click listener below
        // never fires for it.
        mAdapter.addChildClickViewIds(R.id.siv_cover)
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.siv_cover) {
                // A null item gives a null image to PreviewDialog rather than skipping the
                // preview.
                val s = (adapter as SelectTeachingMaterialSearchActivityAdapter).data[position]?.bookImage
                PreviewDialog(mActivity, s).show()
            }
        }
        viewBinding.recyclerView.addItemDecoration(BaseItemDecoration(0f, SizeUtils.dp2px(10f)))
        viewBinding.recyclerView.adapter = mAdapter
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val item = mAdapter.getItem(position)
            if (item != null) {
                // Access is open in a debug build, for any textbook whose name contains "免费", or
                // for a VIP user; otherwise the VIP dialog is shown instead.
                if (AppUtils.isAppDebug() || item.textbook?.contains("免费") == true || userVip) {
                    // A null bookId does nothing at all, with no dialog and no navigation.
                    item.bookId?.let {
                        //从突破跳转
                        if (isFromBreakThrough) {
                            // bookIdNew is saved and MainActivity opened only inside the callback
                            // handed to the model, not right after the request is sent.
                            model.wordEmigratedSwitchBook(item.bookId) {
                                bookIdNew = item.bookId
                                MainActivity.startActivity(mActivity)
                            }
                        } else if (isJump2TBJC) {
                            // The book id is saved and newStudyMode is cleared before the request
                            // is made, so both changes stay even if the request's callback never
                            // runs.
                            if (newStudyMode) {
                                pureNewStudyBookId = item.bookId
                                newStudyMode = false
                                model.newStudyOptionBook(item.bookId) {
                                    mActivity.finish()
                                }
                            } else {
                                pureSyncBookId = item.bookId
                                TeachingMaterialUnitListActivity.startActivity(adapter.context, it)
                                mActivity.finish()
                            }
                        } else if (isReturnValue) {
                            // Only source values 1 and 2 store the book in preferences; any other
                            // value just returns it.
                            if (isFrom == 1) {
                                TXSWITCHBOOKID = item.bookId
                            } else if (isFrom == 2) {
                                TXIESWITCHBOOKID = item.bookId
                            }
                            returnValue(it)
                        } else {
                            // Reached only when all three flags are false; a null unitWordNumber
                            // is passed as 0.
                            MakeLearnPlanActivity.addPlan(mActivity, it, item.unitWordNumber ?: 0, null, false)
                        }
                    }
                } else {
                    SelectBookVipDialog(mActivity).show()
                }
            }
        }
        // The empty layout shows while the adapter has no data, including before the first search.
        BRVUtils.setEmptyView(mAdapter, R.layout.layout_for_empty2)
    }

    /**
     * The same list instance is reused for every search and is handed directly to the adapter.
     */
    private val items = ArrayList<ReciteWordLexiconSearchBookBean.Textbook.GradeBook>()

    private fun getList(isRefresh: Boolean) {
        // The keyword is trimmed first. The failure callback is empty, so a failed search leaves
        // the previous results on screen.
        model.reciteWordLexiconSearchBook(viewBinding.etInput.text.toString().trim(), {
            items.clear()
            it?.forEach { bean ->
                //分类标签只显示在该分类的第一本书上
                var dictLabel: String? = bean.dictLabel
                bean.textbookList?.forEach { it2 ->
                    val textbook = it2.textbook
                    it2.gradeBookList?.forEachIndexed { index, gradeBook ->
                        gradeBook.dictLabel = dictLabel
                        dictLabel = null
                        // Only the first grade book of each textbook shows the textbook name; in
                        // the example above that is 2 of the 4.
                        gradeBook.isShowTextbook = index == 0
                        items.add(gradeBook)
                    }
                }
            }
            mAdapter.setList(items)
        }, {})
    }

    //返回值
    private fun returnValue(bookID: String) {
        // The caller gets RESULT_OK with the chosen id under the key "bookId", and this screen
        // closes.
        setResult(Activity.RESULT_OK, Intent().putExtra("bookId", bookID))
        finish()
    }

    //=========================================================================
    //适配器
    private val mAdapter by lazy {
        // Created on first access, which happens in onCreate when listeners are attached.
        SelectTeachingMaterialSearchActivityAdapter()
    }

    companion object {
        @JvmStatic
        fun startForResult(
            activity: Activity,
            isJump2TBJC: Boolean = false,
            isFromBreakThrough: Boolean = false,
            isReturnValue: Boolean = false,
            requestCode: Int,
            sharedElementView: View? = null,
            isFrom: Int = 0
        ) {
            // Both branches build the same Intent; they differ only in whether a shared element is
            // passed for the transition.
            if (sharedElementView == null) {
                ActivityUtils.startActivityForResult(
                    activity,
                    Intent(activity, SelectTeachingMaterialSearchActivity::class.java)
                        .putExtra("isJump2TBJC", isJump2TBJC)
                        .putExtra("isFromBreakThrough", isFromBreakThrough)
                        .putExtra("isReturnValue", isReturnValue)
                        .putExtra("isFrom", isFrom),
                    requestCode
                )
            } else {
                // This overload also takes the shared element view, so the launch can animate from
                // that view.
                ActivityUtils.startActivityForResult(
                    activity,
                    Intent(activity, SelectTeachingMaterialSearchActivity::class.java)
                        .putExtra("isJump2TBJC", isJump2TBJC)
                        .putExtra("isFromBreakThrough", isFromBreakThrough)
                        .putExtra("isReturnValue", isReturnValue)
                        .putExtra("isFrom", isFrom),
                    requestCode,//请求码
                    sharedElementView
                )
            }
        }
    }

}
