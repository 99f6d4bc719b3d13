/*
 * Screen with a back button and a vertical list, whose model is asked to load data through
 * getWrongProblem. The observer on problemSuccess is registered before that load starts, so a
 * result from the load is delivered to it.
 */
package com.welvalor.qxb.activity

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.welvalor.qxb.base.BaseActivity
import com.welvalor.qxb.container.DetailActivityContainer
import com.welvalor.qxb.model.DetailActivityModel

class DetailActivity : BaseActivity() {

    private val containerLayout: DetailActivityContainer by lazy {
        DetailActivityContainer(this)
    }
    val model by viewModels<DetailActivityModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        containerLayout.back.setOnClickListener {
            onBackPressed()
        }
        // Observing with the activity as lifecycle owner means updates reach this block only while
        // the screen is active.
        model.problemSuccess.observe(this) {


        }

        // Gives the list a vertical linear layout.
        containerLayout.content.layoutManager = LinearLayoutManager(this)

        model.getWrongProblem()


    }

    override fun getStatusBarView(): View {
        return containerLayout.statusBar
    }

    override fun getContainer(): View {
        return containerLayout
    }
}
