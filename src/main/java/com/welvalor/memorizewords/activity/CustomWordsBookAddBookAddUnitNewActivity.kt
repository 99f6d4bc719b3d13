/*
 * Creates a custom word book or edits an existing one, and manages the book's units. The start
 * method passes the book id, name and default flag as extras, and onCreate reads them back. The
 * nullable bookId field is the shared state. Save checks it to choose between creating and editing
 * the book. Unit actions also check it and are refused until it is set. Every unit add, rename or
 * delete goes through a dialog, then a model call, and then getUnits, which reloads the whole
 * list.
 */
package com.welvalor.memorizewords.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.actor.myandroidframework.widget.BaseItemDecoration
import com.blankj.utilcode.util.SizeUtils
import com.lxj.xpopup.XPopup
import com.welvalor.memorizewords.adapter.CustomWordsBookUnitNewAdapter
import com.welvalor.memorizewords.bean.AddCustomBookUnit
import com.welvalor.memorizewords.bean.CustomBookUnitResponse
import com.welvalor.memorizewords.bean.EditCustomBookUnit
import com.welvalor.memorizewords.databinding.ActivityCustomWordsBookAddBookAddUnitNewBinding
import com.welvalor.memorizewords.dialog.InputDialog3
import com.welvalor.memorizewords.dialog.NewWordsBookDialog
import com.welvalor.memorizewords.model.BaseModel
import com.welvalor.memorizewords.model.CustomWordsBookActivityModel
import com.welvalor.memorizewords.popup_window.TipsCenterForDelRedPopUp
import com.welvalor.memorizewords.utils.ToasterUtilsI
import java.io.Serializable

/**
 * 新的单词本和单元列表
 */
class CustomWordsBookAddBookAddUnitNewActivity :
    BaseActivity2<ActivityCustomWordsBookAddBookAddUnitNewBinding>() {

    //单词本id
    private var bookId: String? = null

    //单词本名称
    private var bookName: String? = null
    private val model: CustomWordsBookActivityModel by viewModels()
    /**
     * The first callback receives the item to delete. The second receives an item to rename, and
     * its first argument is ignored.
     */
    private val mAdapter = CustomWordsBookUnitNewAdapter({ delUnit(it) }, { _, item ->
        editUnit(item)
    })

    override fun getBaseModel(): BaseModel = model

    companion object {
        @JvmStatic
        fun start(
            context: Context,
            bookId: String? = null,
            bookName: String? = null,
            isBookDefault: Boolean? = null,
        ) {
            val starter = Intent(context, CustomWordsBookAddBookAddUnitNewActivity::class.java)
                .putExtra("bookId", bookId)
                .putExtra("bookName", bookName)
                .putExtra("isBookDefault", isBookDefault as Serializable?)
            context.startActivity(starter)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bookId = intent.getStringExtra("bookId")
        bookName = intent.getStringExtra("bookName")
        val isBookDefault = intent.getBooleanExtra("isBookDefault", false)
        viewBinding.ivBack.setOnClickListener { finish() }

        viewBinding.ivPlus.setOnClickListener {
            // This dialog's callback calls customBookAdd but does not update bookId or reload the
            // unit list.
            NewWordsBookDialog(
                mActivity,
                { text, isDefault ->
                    model.customBookAdd(text, isDefault) { }
                })
                .show()
        }

        viewBinding.tvDefault.setOnClickListener {
            // The toggle is only local view state until Save sends it.
            it.isSelected = !it.isSelected
        }

        viewBinding.tvAddUnit.setOnClickListener {
            addBookUnit()
        }

        viewBinding.stvSave.setOnClickListener {
            // An empty bookId means the book is not created yet. After addBook stores the returned
            // id, later saves go to editBook instead.
            if (bookId.isNullOrEmpty()) {
                addBook()
            } else {
                editBook()
            }
        }

        // A passed name switches the screen to edit mode and prefills the name field. A passed id
        // with no name keeps the create title.
        if (!bookName.isNullOrEmpty()) {
            viewBinding.tvTitle.text = "编辑词书"
            viewBinding.setBookName.setText(bookName)
        }

        viewBinding.tvDefault.isSelected = isBookDefault

        viewBinding.recyclerView.run {
            addItemDecoration(BaseItemDecoration(0f, SizeUtils.dp2px(10f)))
            adapter = mAdapter
        }
        getUnits()
    }

    fun getUnits() {
        // A new book has no units yet, so there is nothing to load until creation returns an id.
        if (bookId.isNullOrEmpty()) return

        model.customBookQueryUnit(bookId ?: "") {
            mAdapter.setList(it)
        }
    }

    private fun addBook() {
        // Surrounding whitespace is trimmed, so a name made only of spaces counts as empty and is
        // rejected.
        val name = viewBinding.setBookName.text?.trim()?.toString()
        if (name.isNullOrEmpty()) {
            ToasterUtilsI.warning("请先输入单词本名称")
            return
        }
        // The default toggle is sent as 1 when selected and 0 otherwise, for example 1 when
        // tvDefault is selected.
        model.addCustomBook(name, if (viewBinding.tvDefault.isSelected) 1 else 0) {
            // If the response has no bookId, the field stays null or empty. Unit actions then stay
            // blocked, and the next save tries addBook again.
            bookId = it?.bookId
            ToasterUtilsI.warning("创建成功")
            // The name field is locked after creation. Later saves therefore resend the same name,
            // together with the current default toggle.
            viewBinding.setBookName.isEnabled = false
            getUnits()
        }
    }

    private fun editBook() {
        val name = viewBinding.setBookName.text?.trim()?.toString()
        if (name.isNullOrEmpty()) {
            ToasterUtilsI.warning("请先输入单词本名称")
            return
        }
        // The name and tvDefault's state are sent here.
        model.customBookEdit2(bookId ?: "", name, if (viewBinding.tvDefault.isSelected) 1 else 0) {
            ToasterUtilsI.warning("设置成功")
            getUnits()
        }
    }

    private fun editBook(bookId: String, bookName: String, bookDefault: Int) {
        model.customBookEdit(bookId, bookName, bookDefault) { }
    }

    //添加单元
    private fun addBookUnit() {
        // Units need a parent book, so unit creation is refused until addBook has set bookId.
        if (bookId.isNullOrEmpty()) {
            ToasterUtilsI.warning("请先创建单词本然后再创建单元")
            return
        }
        // inputLength of 8 matches the hint's 8-character limit. The entered text becomes the unit
        // name.
        InputDialog3(
            this,
            "新建单元",
            hint = "单元名称（最多8个字）",
            inputLength = 8,
            onConfirmClick = {
                model.addCustomBookUnit(AddCustomBookUnit(bookId ?: "", it)) {
                    //刷新
                    getUnits()
                }
            }
        ).show()
    }

    //编辑单元
    private fun editUnit(item: CustomBookUnitResponse) {
        // The dialog is prefilled with the current unit name, and the same 8-character limit
        // applies.
        InputDialog3(
            this,
            "编辑单元",
            content = item.unitName,
            hint = "单元名称（最多8个字）",
            inputLength = 8,
            onConfirmClick = {
                model.editCustomBookUnit(EditCustomBookUnit(item.unitId, it)) {
                    getUnits()
                }
            }
        ).show()
    }

    //删除单元
    private fun delUnit(item: CustomBookUnitResponse) {
        // The delete call runs only from the popup's confirm callback. Touching outside the popup
        // closes it without deleting.
        XPopup.Builder(mActivity)
            .hasShadowBg(true)
            .enableDrag(false)
            .dismissOnTouchOutside(true)
            .asCustom(
                TipsCenterForDelRedPopUp(
                    mActivity,
                    {
                        //删除单元
                        model.delCustomBookUnit(item.unitId) {
                            //刷新
                            getUnits()
                        }
                    },
                    title = "删除单元",
                    tips = "您确定要删除此单元吗？"
                )
            ).show()

    }

}
