/*
 * Lists provinces and lets the user pick one. onCreate registers the model observers and sets the
 * layout manager before requesting the list with getProvince. When provinceSuccess fires, an
 * adapter is built from model.province with this activity as listener. A click passes the
 * province's des to setProvince, and the observed result shows a success toast and closes the
 * screen.
 */
package com.welvalor.qxb.activity

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.actor.myandroidframework.utils.toaster.ToasterUtils
import com.welvalor.qxb.adapter.ProvinceAdapter
import com.welvalor.qxb.base.BaseActivity
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.bean.Province
import com.welvalor.qxb.container.ProvinceActivityContainer
import com.welvalor.qxb.model.ProvinceActivityModel

class ProvinceActivity : BaseActivity(), ProvinceAdapter.Listener {

    private val container by lazy { ProvinceActivityContainer(this) }
    val model by viewModels<ProvinceActivityModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        container.back.setOnClickListener { onBackPressed() }

        model.provinceSuccess.observe(this) {
            // A new adapter is built on every emission, reading the model's current province list.
            container.content.adapter = ProvinceAdapter(model.province, this)
        }
        model.setProvince.observe(this) {
            ToasterUtils.success("修改省份成功")
            onBackPressed()
        }

        container.content.layoutManager = LinearLayoutManager(this)
        model.getProvince()
    }

    override fun getStatusBarView(): View = container.statusBar

    override fun getBaseModel(): CoreModel = model

    override fun getContainer(): View = container

    override fun onSchoolClick(province: Province) {
        model.setProvince(province.des)
    }
}
