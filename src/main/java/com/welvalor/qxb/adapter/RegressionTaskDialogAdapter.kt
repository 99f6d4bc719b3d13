/*
 * Fills item_dialog_regression_task rows with a task's type, progress counts, remark and action
 * button, through BaseQuickAdapter's convert for each item. Clicks on the btn child are registered
 * in init, so they go to the adapter's child-click listener and not to the row click.
 */
package com.welvalor.qxb.adapter

import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.shape.view.ShapeTextView
import com.welvalor.qxb.R
import com.welvalor.qxb.response.UserRegressTaskInfoInfo

class RegressionTaskDialogAdapter : BaseQuickAdapter<UserRegressTaskInfoInfo.UserRegressTask, BaseViewHolder>(R.layout.item_dialog_regression_task) {
    /**
     * The icon is chosen by adapter position: row 0 gets the first drawable, row 1 the second, and
     * so on.
     */
    private val pics = arrayOf(R.drawable.pen_blue, R.drawable.paper_yellow, R.drawable.ai_purple, R.drawable.download_pink, R.drawable.share_green, R.drawable.thumb_brown)

    init {
        addChildClickViewIds(R.id.btn)
    }

    override fun convert(holder: BaseViewHolder, item: UserRegressTaskInfoInfo.UserRegressTask) {
        holder.setText(R.id.tv1, item.taskType)
            .setText(R.id.tv2, item.havePlan.toString())
            .setText(R.id.tv3, "/" + item.needPlan)
            .setText(R.id.tv4, item.remark)
            .getView<ShapeTextView>(R.id.btn).apply {
                // An isOperate of 0 marks the task as done: the button is selected and shows
                // "已完成". Any other value leaves it unselected and shows buttonText.
                isSelected = item.isOperate == 0
                text = if (isSelected) "已完成" else item.buttonText
            }
        holder.getView<AppCompatImageView>(R.id.iv).run { Glide.with(this).load(pics[holder.absoluteAdapterPosition]).into(this) }
        holder.getView<ProgressBar>(R.id.progress_bar).run {
            // A null needPlan or havePlan is treated as 0. For example, needPlan 5 and havePlan 2
            // fill the bar 2 of 5.
            max = item.needPlan ?: 0
            progress = item.havePlan ?: 0
        }
    }
}
