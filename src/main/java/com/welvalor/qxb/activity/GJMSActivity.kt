/*
 * Lets the user set a count for each child of the Content passed in the intent under "content",
 * then returns the edited children. onCreate builds one ItemModeInputView2 row per child inside
 * the container's content layout. Each row can be changed with minus and plus buttons or typed in
 * through an input dialog. The confirm button reads every row back into a new Content and attaches
 * it to the result, unless the counts add up to zero.
 */
package com.welvalor.qxb.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import com.actor.myandroidframework.utils.toaster.ToasterUtils
import com.welvalor.qxb.base.BaseActivity
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.bean.Content
import com.welvalor.qxb.container.GJMSActivityContainer
import com.welvalor.qxb.dialog.InputDialog3
import com.welvalor.qxb.model.GJMSActivityModel
import com.welvalor.qxb.view.ItemModeInputView2

class GJMSActivity : BaseActivity() {

  private val containerLayout by lazy { GJMSActivityContainer(this) }
  private val model by viewModels<GJMSActivityModel>()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // If the extra or its childs list is missing, no rows are built, so confirming always gives a
    // sum of zero and shows the warning.
    intent.getParcelableExtra<Content>("content")?.let {
      it.childs?.let { contents ->
        containerLayout.content.apply {
          // Clears any existing rows so the layout holds only the children from the intent.
          removeAllViewsInLayout()
          contents.forEach { content ->
            addView(ItemModeInputView2(this.context).apply {
              // The child's id is kept on the row so the confirm handler can read it back; that
              // handler casts it to String.
              tag = content.id
              name.text = content.des
              count.setText(content.count.toString())
              countSubtract.setOnClickListener {
                val countSub = count.text.toString().toInt() - 1
                // The count is clamped at zero, so 0 minus 1 gives -1, which is shown as 0.
                count.setText((if (countSub < 0) 0 else countSub).toString())
              }
              countAdd.setOnClickListener {
                val countAdd = count.text.toString().toInt() + 1
                count.setText(countAdd.toString())
              }
              count.setOnClickListener {
                val inputDialog = InputDialog3(
                  "请输入题数", "", "请输入题数", "取消", "确定", 2, 2, true, true,
                  { count.setText(it) }
                )
                inputDialog.show(supportFragmentManager)
              }
            })
          }
        }
      }
    }
    containerLayout.back.setOnClickListener { onBackPressed() }
    containerLayout.button.setOnClickListener {
      val result = Content()
      val children = mutableListOf<Content>()
      var sum = 0
      (containerLayout.content as ViewGroup).apply {
        for (i in 0 until childCount){
          val childAt = getChildAt(i)
          // Only ItemModeInputView2 rows are read; any other child view is skipped.
          if(childAt is ItemModeInputView2){
            val text = childAt.count.text.toString().trim()
            // A blank field counts as 0, so counts "3", "" and "2" give a sum of 5.
            val count = if (text.isEmpty()) 0 else text.toInt()
            sum+=count
            // Each rebuilt child keeps the row's id and name, passes 0 as its second argument, and
            // stores the count as a String.
            children.add(Content(childAt.tag as String,0,childAt.name.text.toString(),count.toString()))
          }
        }
      }
     result.childs = children
      if(sum==0){
        // The screen stays open and no result is set.
        ToasterUtils.warning("最少输入1题")
        return@setOnClickListener
      }
      // The result goes back under the same "content" key it arrived with.
      setResult(RESULT_CANCELED, Intent().putExtra("content", result))
      onBackPressed()
    }
  }

  override fun getStatusBarView(): View = containerLayout.statusBar

  override fun getContainer(): View = containerLayout

  override fun getBaseModel(): CoreModel = model

}
