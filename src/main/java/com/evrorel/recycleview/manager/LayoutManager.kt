/*
 * Wraps LinearLayoutManager so either scroll axis can be switched off at runtime.
 */
package com.evrorel.recycleview.manager

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

class LayoutManager(_context:Context):LinearLayoutManager(_context) {
    /**
     * Setting true only defers to the base check, so it never enables an axis the orientation
     * rules out.
     */
    var scrollVertically = true
    var scrollHorizontally = true

    override fun canScrollVertically(): Boolean {
        if (!scrollVertically){
            return false
        }
        return super.canScrollVertically()
    }

    override fun canScrollHorizontally(): Boolean {
        if (!scrollHorizontally){
            return false
        }
        return super.canScrollHorizontally()
    }
}
