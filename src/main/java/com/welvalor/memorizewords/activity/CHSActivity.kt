/*
 * Shows the user's word books as a paged list and lets them switch the current book, edit its
 * study plan, delete it, or go choose more books. onResume reloads the first page through getList.
 * The first successful response attaches the adapter and wires load-more to fetch later pages. The
 * adapter's three callbacks each act on one book: switching and deleting call the model and then
 * reload page one. Editing copies the book's plan into storage before opening the plan editor.
 */
package com.welvalor.memorizewords.activity

import android.os.Bundle
import androidx.activity.viewModels
import com.actor.myandroidframework.utils.BRVUtils
import com.actor.myandroidframework.widget.BaseItemDecoration
import com.blankj.utilcode.util.SizeUtils
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.adapter.CHSActivityAdapter1
import com.welvalor.memorizewords.bean.Content
import com.welvalor.memorizewords.databinding.ActivityChsBinding
import com.welvalor.memorizewords.dialog.DeleteChsDialog
import com.welvalor.memorizewords.dialog.HintDialog9
import com.welvalor.memorizewords.mmkv.setBookPlan
import com.welvalor.memorizewords.mmkv.setBookType
import com.welvalor.memorizewords.mmkv.setWordSort
import com.welvalor.memorizewords.model.BaseModel
import com.welvalor.memorizewords.model.CHSActivityModel
import com.welvalor.memorizewords.request.EditBookRequest

class CHSActivity: BaseActivity2<ActivityChsBinding>() {
    private val model: CHSActivityModel by viewModels()

    var isTraditionalMode=true
    /**
     * The adapter gets the value isTraditionalMode has when it is first created. getList reads
     * mAdapter.data before any response arrives, so on first use that value is still the initial
     * true.
     */
    private val mAdapter: CHSActivityAdapter1 by lazy {
        CHSActivityAdapter1(
                isTraditionalMode,
            {
                // Only items with defaultLearn equal to 1 open the switch dialog. Confirming sends
                // defaultLearn = 0 for that book id and then reloads page one.
                if (it.defaultLearn == 1) {
                    HintDialog9(
                        "", "是否将当前学习的词汇书切换为\n《${it.englishBooks?.englishBooksName}》",
                        "取消", "确认",{
                            model.editUserBook(EditBookRequest(defaultLearn = 0, id = it.id)){
                                getList(0, true)
                            }

                        }).show(supportFragmentManager)
                }

            },
            {
               // Missing fields fall back to empty strings, "0" counts or default codes. startDate
               // keeps only the text before the first "T".
               model.currentBook=it
                //编辑学习计划
                val content = Content(
                        id = it.id ?: "",
                        count = it.englishBooks?.wordNum?.toString() ?: "0",
                        startDate = it.startStudyDate?.split("T")?.get(0) ?: "",
                        studyCount = it.neologismNum?.toString() ?: "0",
                        remind = it.remindTime ?: "",
                        mode = it.studyModel ?: 0,
                        pronounce = it.wordPron ?: 0,
                        isDefault = it.defaultLearn == 1,
                        eid = it.englishBooks?.id ?: "",
                        wordBankType = it.wordBankType ?: 1
                    )
                // unitList and bookType are written only when non-null, so older stored values
                // remain otherwise. wordSort is always written, all before the editor starts.
                it.unitList?.let { list -> setBookPlan(list) }
                setWordSort(it.wordSort)
                it.bookType?.let { bookType -> setBookType(bookType) }
                MakeLearnPlanActivity.editPlan(mActivity, content)

            },
            {
                // Deleting uses the same defaultLearn check. The dialog reads isTraditionalMode at
                // click time, and a confirmed delete reloads page one.
                if (it.defaultLearn == 1) {
                    //删除
                    DeleteChsDialog(
                        isTraditionalMode,
                        bookId = it.englishBooks?.booksDataId ?: "",
                        bookName = it.englishBooks?.englishBooksName ?: "",
                        count ="${it.alreadyWordTatolNum}",
                        bookUrl = it.englishBooks?.bookUrl,
                        onDelete = {
                                model.deleteUserBook(it) {
                                    getList(0, true)
                                }
                        }).show(supportFragmentManager)
                }
            },
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding.ivBack.setOnClickListener {
            finish()
        }
        viewBinding.viewMoreBooks.setOnClickListener {
            var bookList=""
            // Joins loaded book ids with commas, so ids a and b give "a,b". Books without an id
            // are skipped.
            mAdapter.data.forEach {
                it.englishBooks?.id?.let { bookId->
                    bookList = if (bookList.isEmpty()) {
                        bookId
                    }else {
                        bookList + "," + bookId
                    }
                }
            }
            SelectWordsTypeActivity.startActivity(mActivity,bookList)
            finish()
        }
        // Adds 20dp of spacing, converted to pixels, through the item decoration.
        viewBinding.recyclerView.addItemDecoration(BaseItemDecoration(0f,SizeUtils.dp2px(20f)))
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume lets edits made on the plan or selection screens appear here.
        getList(0, true)

    }

    private fun getList(defaultLearn: Int, isRefresh: Boolean) {
        // BRVUtils.getPage picks the page from the current items, the refresh flag and model.SIZE.
        val allBook = mAdapter.data
        model.getUserAllBookNew(
            BRVUtils.getPage(
                allBook, isRefresh, model.SIZE
            ), {
                // A missing list, empty list or null wordBankType counts as traditional. A value
                // of 2 turns it off.
                val wordBankType = model.allBook?.list?.getOrNull(0)?.wordBankType
                isTraditionalMode=wordBankType==null || wordBankType==1
                // Attaching happens once, so the empty view and load-more listener are registered
                // only on the first success.
                if (viewBinding.recyclerView.adapter == null) {
                    viewBinding.recyclerView.adapter = mAdapter
                    BRVUtils.setEmptyView(mAdapter,R.layout.layout_for_empty2)
                    BRVUtils.setOnLoadMoreListener(mAdapter) {
                        getList(1, false)
                    }

                }
                // A refresh replaces all items. A load-more appends the new page.
                if (isRefresh) {
                    mAdapter.setList(model.allBook?.list)
                } else {

                    model.allBook?.list?.let { mAdapter.addData(it) }
                }
                // Load-more stops based on the response total, which is 0 when absent.
                BRVUtils.setLoadMoreStateByTotal(mAdapter, model.allBook?.total ?: 0)
            }, {
                BRVUtils.setLoadMoreFail(mAdapter)
            })

    }

    override fun getBaseModel(): BaseModel {
        return model
    }
}
