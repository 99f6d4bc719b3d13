/*
 * Shows the items of Global.videoTeachesList4 in a two-column grid. The positions listed in
 * arrayLoc span both columns. The adapter is filled and attached before the grid layout manager is
 * set. getBaseModel returns null, so the base class gets no model from this screen.
 */
package com.welvalor.memorizewords.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.welvalor.memorizewords.adapter.VideoTeachMaterialAdapter
import com.welvalor.memorizewords.databinding.ActivityVideoTeachMaterialBinding
import com.welvalor.memorizewords.global.Global
import com.welvalor.memorizewords.model.BaseModel
import com.welvalor.memorizewords.model.VideoTeachMaterialActivityModel

class VideoTeachMaterialActivity : BaseActivity2<ActivityVideoTeachMaterialBinding>() {
    companion object {
        fun start(context: Context) {
            context.startActivity(
                Intent(context, VideoTeachMaterialActivity::class.java)
            )
        }
    }

    private val model: VideoTeachMaterialActivityModel by viewModels()
    override fun getBaseModel(): BaseModel? {
        return null
    }

    private val mAdapter = VideoTeachMaterialAdapter()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding.ivBack.setOnClickListener { finish() }
        mAdapter.setList(Global.videoTeachesList4)
        viewBinding.recyclerView.adapter = mAdapter
        val manager = GridLayoutManager(mActivity, 2)
        // Worked example with arrayLoc 0,1,2,3,4,9,14: items 0–4 each fill a row, 5–6 and 7–8
        // share rows, 9 fills a row, 10–11 and 12–13 share rows, 14 fills a row, and later items
        // pair up.
        manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                if (arrayLoc.contains(position)) {
                    return 2
                }
                return 1
            }
        }
        viewBinding.recyclerView.layoutManager = manager
    }

    /**
     * These are adapter positions. Entries beyond the list's size have no effect, and although
     * declared below onCreate, the array is set at construction, before any span lookup runs.
     */
    private val arrayLoc = arrayOf(0, 1, 2, 3, 4, 9, 14)
}
