package com.welvalor.memorizewords.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

/**
 * Array adapter that renders every item as small white text in the platform's one-line list row.
 */
class MyAdapter2<T>(context: Context, resource: Int, objects: Array<T>) :
    ArrayAdapter<T>(context, resource, objects) {

    /**
     * Rows are inflated from simple_list_item_1, not from the resource passed to the constructor,
     * and a recycled convertView is reused as is.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Items must be strings or null, because each item is cast to String? before display.
        val data = getItem(position) as String?
        val view = convertView ?: LayoutInflater
            .from(context)
            .inflate(android.R.layout.simple_list_item_1, parent, false)

        //自动转换的类型, 无需强转
        view.findViewById<TextView>(android.R.id.text1)
            .apply {
                text = data
                setTextSize(10f)
                setTextColor(Color.WHITE)
            }
        return view
    }
}
