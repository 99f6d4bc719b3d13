/*
 * Lists calling-code regions in a bottom sheet sized to 70% of screen height. The row whose index
 * equals position shows a check mark. Tapping a row dismisses the sheet and reports that row's
 * label, code and index to listener. The list is fixed, and the binding is created in view()
 * before onViewCreated wires the adapter.
 */
package com.welvalor.memorizewords.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.databinding.DialogCheckPhoneAddressBinding

class CheckPhoneAddressDialog(val position: Int = 0, val listener: (content: String,code:String, position: Int) -> Unit) :
    MyBaseDialogFragment(
        0,
        (ScreenUtils.getScreenHeight() * 0.7f).toInt(),
        R.style.dialog_up_slip_anim,
        Gravity.BOTTOM
    ) {
    private lateinit var bind: DialogCheckPhoneAddressBinding
    /**
     * Each pair is a display label and its dialing code. "+1" appears twice, so callers that must
     * tell those regions apart need the label or the index.
     */
    private val list = mutableListOf(
        "中国大陆  (+86)" to "+86", "中国香港  (+852)" to "+852", "中国澳门  (+853)" to "+853", "中国台湾  (+886)" to "+886",
        "马来西亚  (+60)" to "+60", "美国  (+1)" to "+1", "新加坡  (+65)" to "+65", "韩国  (+82)" to "+82", "加拿大  (+1)" to "+1"
    )


    override fun view(): View {
        // Stores the binding in bind. bind is lateinit, so reading it before view() runs throws.
        return DialogCheckPhoneAddressBinding.inflate(LayoutInflater.from(context)).apply { bind = this }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bind.close.setOnClickListener {
            dismissAllowingStateLoss()
        }

        val adapter = object : BaseQuickAdapter<Pair<String, String>, BaseViewHolder>(
            R.layout.item_select_text, list
        ) {
            override fun convert(holder: BaseViewHolder, item: Pair<String, String>) {
                holder.getView<TextView>(R.id.text).text = item.first

                // Compares the holder's layout position with the constructor position. An
                // out-of-range position shows no check on any row.
                holder.getView<ImageView>(R.id.checkView).visibility =
                    if (holder.layoutPosition == position) View.VISIBLE else View.GONE
            }

        }.apply {
            setOnItemClickListener { _, _, i ->
                dismissAllowingStateLoss()
                // The dialog is dismissed first. The adapter still holds the list, so getItem(i)
                // reads the tapped pair afterwards.
                listener(this.getItem(i).first,this.getItem(i).second, i)
            }
        }


        bind.recycler.adapter = adapter
    }


}
