/*
 * Shows a list of server choices as padded, rounded text rows, each with a leading state icon.
 * Selection lives in each shared Server's isSelected flag. The holder copies that flag into the
 * view's selected state when a row is bound. A tap clears every flag, sets the tapped one, passes
 * that entry to the callback and redraws the whole list.
 */
package com.welvalor.wrongbook.core.server.adapter

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.wrongbook.core.R
import com.welvalor.wrongbook.core.server.adapter.bean.Server
import com.evrorel.display.extension.dp
import com.evrorel.drawable.RoundRectDrawable

/**
 * The list is kept by reference, so the flag changes made on tap also show in the caller's list.
 */
class ServerAdapter(
    private val server: ArrayList<Server>,
    private val url: (Server) -> Unit
) :
    RecyclerView.Adapter<ServerAdapter.ContentHolder>() {

    override fun getItemCount() = server.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ContentHolder(parent.context)

    override fun onBindViewHolder(holder: ContentHolder, position: Int) {
        holder.setInfo(server[position])
        // The position is read when the click happens, not taken from the bind argument, because
        // that value can be stale after items move.
        holder.view.setOnClickListener {
            val pos = holder.bindingAdapterPosition
            // The holder has no adapter position while it is being removed or before a pending
            // layout, so the tap is ignored.
            if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
            // Every flag is cleared first. For example, tapping row 2 while row 0 was selected
            // leaves only row 2 true.
            server.forEach {
                it.isSelected = false
            }
            server[pos].also {
                it.isSelected = true
                url(it)
            }
            // Both the old and the new selected rows change, so every row is rebound and picks up
            // its flag through setInfo.
            notifyDataSetChanged()
        }
    }

    class ContentHolder(context: Context) : RecyclerView.ViewHolder(AppCompatTextView(context)) {
        val view: AppCompatTextView by lazy { itemView as AppCompatTextView }

        init {
            // -1 is MATCH_PARENT, so rows fill the width minus the 20dp side margins and are 60dp
            // tall.
            view.layoutParams = ViewGroup.MarginLayoutParams(-1, 60.dp.toInt()).apply {
                topMargin = 4.dp.toInt()
                bottomMargin = 4.dp.toInt()
                marginStart = 20.dp.toInt()
                marginEnd = 20.dp.toInt()
            }
            with(view) {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
                setTextColor(0xff666666.toInt())
                gravity = Gravity.CENTER_VERTICAL
                setPadding(30.dp.toInt(), 0, 0, 0)
                compoundDrawablePadding = 20.dp.toInt()
                // setCompoundDrawables uses the bounds as given, so they are set to a 20dp square
                // first; if the drawable can't be loaded, no icon is shown.
                ResourcesCompat.getDrawable(resources, R.drawable.ic_core_circle_point_selector, null)
                    ?.let {
                        it.setBounds(0, 0, 20.dp.toInt(), 20.dp.toInt())
                        setCompoundDrawables(it, null, null, null)
                    }
                background = RoundRectDrawable(0x20296CD6, 30f.dp)
            }
        }

        fun setInfo(server: Server) {
            view.text = server.name
            // The view's selected state is what the icon and text react to, so it must be reset
            // here for recycled rows.
            view.isSelected = server.isSelected
        }

    }

}
