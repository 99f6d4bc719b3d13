/*
 * Shows a list of provinces and saves the one the user taps. The observers are attached in
 * onCreate before the list is requested. When provinceSuccess fires, a new adapter is built from
 * the model's province list. A tap reaches onSchoolClick, which sends only the province's des text
 * to the model. When setProvince reports back, a success toast is shown and the screen closes.
 */
package com.welvalor.wrongbook.mine.detail.edit.province

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.welvalor.wrongbook.core.base.Activity
import com.welvalor.wrongbook.core.helper.Toast
import com.welvalor.wrongbook.mine.detail.edit.province.adapter.ProvinceAdapter
import com.welvalor.wrongbook.mine.detail.edit.province.adapter.bean.Province

class ProvinceActivity : Activity(), ProvinceAdapter.Listener {

    private val container by lazy { Container(this) }
    val model by viewModels<Model>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        container.back.setOnClickListener { onBackPressed() }
        model.provinceSuccess.observe(this) {
            // Reads model.province when the event fires rather than using the emitted value, and
            // replaces any earlier adapter.
            container.content.adapter = ProvinceAdapter(model.province, this@ProvinceActivity)
        }
        model.setProvince.observe(this) {
            Toast.success("修改省份成功")
            onBackPressed()
        }
        // The layout manager is set before loading starts, so the list can draw as soon as an
        // adapter arrives.
        container.content.layoutManager = LinearLayoutManager(this)
        // Loads the province list; provinceSuccess fires when it is ready
        model.getProvince()
    }

    override val statusBarView: View?
        get() = container.statusBar

    override val baseModel: com.welvalor.wrongbook.core.base.Model
        get() = model

    override fun getContainer(): View = container

    override fun onSchoolClick(province: Province) {
        model.setProvince(province.des)
    }
}
