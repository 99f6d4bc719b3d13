/*
 * Shows a list of Server entries as single-choice rows in a RecyclerView and reports the chosen
 * entry through the url callback. The adapter works on the caller's ArrayList directly, so the
 * selection lives in each Server's isSelected flag, not in the adapter. A click clears every flag,
 * sets the clicked entry, calls the callback, and then redraws every row. Each ContentHolder's
 * setInfo then copies the flag into the text view's selected state.
 */
package com.welvalor.qxb.server.adapter

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.MarginLayoutParams
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.toColorInt
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.qxb.R
import com.welvalor.qxb.server.adapter.bean.Server
import com.evrorel.display.extension.getDp
import com.evrorel.drawable.RoundRectDrawable

class ServerAdapter(
    private val server: ArrayList<Server>,
    private val url: (server: Server) -> Unit
) : RecyclerView.Adapter<ServerAdapter.ContentHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentHolder {
        return ContentHolder(parent.context)
    }

    override fun onBindViewHolder(holder: ContentHolder, position: Int) {
        holder.setInfo(server[position])
        holder.view.setOnClickListener {
            // The position is read at click time rather than captured at bind time, because the
            // bound position can go stale after list changes. NO_POSITION means the holder is
            // being detached, so the click is ignored.
            val clickedPosition = holder.bindingAdapterPosition
            if (clickedPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            for (item in server) {
                item.isSelected = false
            }
            val api = server[clickedPosition]
            api.isSelected = true
            url(api)
            // A full refresh is needed because the previously selected row can be anywhere in the
            // list and must be redrawn as unselected.
            notifyDataSetChanged()
        }
    }

    /**
     * Each row is an AppCompatTextView built in code with no inflated layout, so all styling is
     * set in init.
     */
    class ContentHolder(context: Context) : RecyclerView.ViewHolder(AppCompatTextView(context)) {

        val view by lazy {
            itemView as AppCompatTextView
        }

        init {
            view.layoutParams = MarginLayoutParams(MATCH_PARENT, 60.getDp).apply {
                topMargin = 4.getDp
                bottomMargin = 4.getDp
                marginStart = 20.getDp
                marginEnd = 20.getDp
            }
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.getDp)
            view.setTextColor("#666666".toColorInt())
            view.gravity = Gravity.CENTER_VERTICAL
            view.setPadding(30.getDp, 0, 0, 0)
            view.compoundDrawablePadding = 20.getDp
            // The drawable gets explicit 20dp bounds because setCompoundDrawables draws nothing
            // without bounds. It reacts to the view's selected state, which setInfo sets.
            ResourcesCompat.getDrawable(
                view.resources,
                R.drawable.selector_radio_button,
                null
            )?.also { drawable ->
                drawable.setBounds(0, 0, 20.getDp, 20.getDp)
                view.setCompoundDrawables(drawable, null, null, null)
            }
            view.background = RoundRectDrawable("#20296CD6".toColorInt(), 30f.getDp)
        }

        fun setInfo(server: Server) {
            view.text = server.name
            view.isSelected = server.isSelected
        }
    }

    override fun getItemCount(): Int {
        return server.size
    }
}
