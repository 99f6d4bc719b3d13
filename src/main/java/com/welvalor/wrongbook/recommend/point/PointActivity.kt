/*
 * Shows a list of recommended points, keeps a count of selected leaf items, and returns the chosen
 * points to the caller. The starting point list comes from the "point" intent extra and is loaded
 * into the shared model before getRecommendPoint is called. The model's contentSuccess and reset
 * events rebuild the list and count. A SearchActivity result replaces the points and triggers
 * replace. Save ends the screen with model.point attached under "point".
 */
package com.welvalor.wrongbook.recommend.point

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.welvalor.wrongbook.core.base.Activity
import com.welvalor.wrongbook.recommend.point.adapter.ContentAdapter
import com.welvalor.wrongbook.recommend.point.adapter.bean.Content
import com.welvalor.wrongbook.recommend.search.SearchActivity

class PointActivity : Activity(), ContentAdapter.Listener {

    private val containerLayout: Container by lazy { Container(this) }
    private lateinit var activityResult: ActivityResultLauncher<Intent>
    private val model by viewModels<Model>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The view model outlives activity recreation, so the list is cleared first; otherwise
        // addAll would append the same points again.
        model.point.clear()
        intent.getStringArrayListExtra("point")?.run {
            model.point.addAll(this)
        }
        // The count starts at the number of points passed in, so three incoming points show "3".
        model.count = model.point.size
        containerLayout.count.text = model.count.toString()

        containerLayout.back.setOnClickListener { onBackPressed() }
        containerLayout.background_2.setOnClickListener {
            activityResult.launch(Intent(this, SearchActivity::class.java))
        }
        containerLayout.sure.setOnClickListener {
            activityResult.launch(Intent(this, SearchActivity::class.java))
        }
        containerLayout.reset.setOnClickListener {
            showLoading()
            model.reset()
        }
        containerLayout.save.setOnClickListener {
            showLoading()
            model.save()
        }

        // A fresh adapter is built from model.content on every event, with this activity as the
        // click listener.
        model.contentSuccess.observe(this@PointActivity, {
            hideLoading()
            containerLayout.content.adapter = ContentAdapter(model.content, this)
            containerLayout.count.text = model.count.toString()
        })
        model.reset.observe(this@PointActivity, {
            hideLoading()
            containerLayout.content.adapter = ContentAdapter(model.content, this)
            containerLayout.count.text = model.count.toString()
        })
        model.save.observe(this@PointActivity, {
            hideLoading()
            setResult(RESULT_CANCELED, Intent().putExtra("point", model.point))
            finish()
        })

        // This is registered inside onCreate, before either click handler can run, so the lateinit
        // launcher is set by the time a click uses it.
        activityResult =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                // Nothing happens unless the returned data carries a "point" list, so a search
                // closed without data keeps the current points and shows no loading.
                it.data?.getStringArrayListExtra("point")?.run {
                    showLoading()
                    model.point.clear()
                    model.point.addAll(this)
                    model.replace()
                }
            }

        showLoading()
        model.getRecommendPoint()
    }

    override fun getStatusBarView(): View {
        return containerLayout.statusBar
    }

    override fun getBaseModel(): Model {
        return model
    }

    override fun getContainer(): View {
        return containerLayout
    }

    override fun onContentClick(content: Content) {
        // The adapter flips isSelected before calling here, so a selected item has just been
        // checked: a count of 3 becomes 4, and unchecking it brings it back to 3.
        if (content.isSelected) model.count++ else model.count--
        containerLayout.count.text = model.count.toString()
    }

}
