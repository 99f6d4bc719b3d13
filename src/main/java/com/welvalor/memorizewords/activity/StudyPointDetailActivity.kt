/*
 * Shows a detail screen whose whole view is a StudyPointDetailContainer: onCreate wires the back
 * button, gives the content list a vertical linear layout and asks DetailActivity2Model to load
 * wrong problems.
 */
package com.welvalor.memorizewords.activity

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.welvalor.memorizewords.container.StudyPointDetailContainer
import com.welvalor.memorizewords.model.BaseModel
import com.welvalor.memorizewords.model.DetailActivity2Model

class StudyPointDetailActivity : BaseActivity() {


    /**
     * Built on first use with this activity as its context; onCreate, getStatusBarView and
     * getContainer all share the one instance.
     */
    private val studyContainer: StudyPointDetailContainer by lazy {
        StudyPointDetailContainer(this)
    }

    val model: DetailActivity2Model by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        studyContainer.back.setOnClickListener {
            onBackPressed()
        }
        model.problemSuccess.observe(this) {
        }
        studyContainer.content.layoutManager = LinearLayoutManager(this)
        model.getWrongProblem()
    }

    override fun getStatusBarView(): View {
        return studyContainer.statusBar
    }

    override fun getContainer(): View {
        return studyContainer
    }

    override fun getBaseModel(): BaseModel? {
        return null
    }


}
