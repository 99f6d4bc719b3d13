/*
 * Lists accounts and highlights one as selected: the row whose position equals selPosiData gets a
 * green stroke and light green fill, every other row a grey fill. Selection changes by a tap or by
 * setSelPosi, and both rebind all rows so the old highlight is cleared. Rows may hold null items,
 * which show no name and no avatar.
 */
package com.welvalor.memorizewords.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.shape.layout.ShapeConstraintLayout
import com.hjq.shape.view.ShapeTextView
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.bean.AccountUser
import com.evrorel.display.extension.dp

class AccountSwitchAdapter3 : BaseQuickAdapter<AccountUser?, BaseViewHolder>(R.layout.item_account) {
    /**
     * Adapter position of the highlighted row; starts at 0, so the first account is highlighted
     * until changed.
     */
    var selPosiData: Int = 0

    init {
        setOnItemClickListener { adapter, view, position ->
            selPosiData = position
            notifyDataSetChanged()

            getItem(position)
        }
    }

    fun setSelPosi(posi: Int) {
        selPosiData = posi
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: AccountUser?) {
        // Compared with selPosiData below to choose which background the row gets.
        val absoluteAdapterPosition = holder.absoluteAdapterPosition
        val siv_head = holder.getView<ImageView>(R.id.siv_head)
        val constraintLayout = holder.getView<ShapeConstraintLayout>(R.id.cl_content)
        val shapeTextView = holder.getView<ShapeTextView>(R.id.stv_name)
        shapeTextView.text = item?.nickname
        if (item != null && item.avatar != null) {
            Glide.with(context).load(item.avatar)
                .apply(RequestOptions.circleCropTransform()).into(siv_head)
        } else {
            // Clearing the pending Glide load and the drawable keeps a recycled row from showing
            // an earlier account's avatar.
            Glide.with(context).clear(siv_head)
            siv_head.setImageDrawable(null)
        }

        if (absoluteAdapterPosition == selPosiData) {
            val drawableBuilder = constraintLayout.shapeDrawableBuilder
                .setStrokeColor(0xFF009C03.toInt())
                .setSolidColor(0xFFE3FFE3.toInt())
                .setStrokeSize(2.dp)
                .setRadius(10.dp)
            drawableBuilder.intoBackground()
        } else {
            // The stroke matches the fill, so unselected rows show no visible outline but keep the
            // same 2 dp border and 10 dp radius as the selected style.
            val drawableBuilder = constraintLayout.shapeDrawableBuilder
                .setSolidColor(0xFFF7F7F7.toInt())
                .setStrokeColor(0xFFF7F7F7.toInt())
                .setStrokeSize(2.dp)
                .setRadius(10.dp)
            drawableBuilder.intoBackground()
        }
    }

}
