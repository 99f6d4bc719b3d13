/*
 * Shows one list of words for a unit, chosen by the pager position passed to newInstance: position
 * 0 lists the unit test words, any other position the unit's error words. onCreate reads the
 * position and unit id from the arguments. onViewCreated attaches the adapter with an empty-state
 * layout and asks the view model to load, and the callback fills the adapter. The view model's
 * loading flag drives BaseFragment's loading dialog, and audio and speech are stopped when the
 * view is destroyed.
 */
package com.welvalor.memorizewords.fragment

import android.os.Bundle
import android.view.View

import androidx.fragment.app.viewModels

import com.actor.myandroidframework.utils.BRVUtils
import com.actor.myandroidframework.utils.audio.MediaPlayerUtils
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.adapter.BreakThroughWordsListFragmentAdapter
import com.welvalor.memorizewords.databinding.FragmentBreakThroughWordsListBinding
import com.welvalor.memorizewords.model.BaseModel
import com.welvalor.memorizewords.model.BreakThroughChildFragmentModel
import com.welvalor.memorizewords.utils.TTSUtils

class BreakThroughWordsListFragment : BaseFragment<FragmentBreakThroughWordsListBinding>() {
    private val model: BreakThroughChildFragmentModel by viewModels()
    override fun getBaseModel(): BaseModel = model

    private var position: Int? = null
    private var unitId: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, position stays null and unitId stays empty, so the error-words branch
        // runs with an empty id.
        arguments?.let {
            position = it.getInt(ARG_PARAM1)
            unitId = it.getString(ARG_PARAM2) ?: ""
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.recyclerView.adapter = mAdapter
        BRVUtils.setEmptyView(mAdapter, R.layout.layout_for_empty2)
        wordEmigratedGetUnitTest()
    }

    /**
     * position 0 loads the unit test words, any other position the unit's error words
     */
    private fun wordEmigratedGetUnitTest() {
        if (position == 0) {
            model.wordEmigratedGetUnitTest(unitId) {
                mAdapter.setList(it)
            }
        } else {
            model.wordEmigratedUnitError(unitId) {
                mAdapter.setNewInstance(it)
            }
        }
    }

    /**
     * Initialized during construction, before any lifecycle callback. onViewCreated can therefore
     * use it even though it is declared further down.
     */
    private val mAdapter = BreakThroughWordsListFragmentAdapter()

    companion object {
        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"

        @JvmStatic
        fun newInstance(position: Int, unitId: String) =
            BreakThroughWordsListFragment().apply {
                // The arguments bundle is restored when the fragment is recreated, which is why
                // position and unit id travel here rather than through constructor parameters.
                arguments = Bundle().apply {
                    putInt(ARG_PARAM1, position)
                    putString(ARG_PARAM2, unitId)
                }
            }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after the base class has hidden the loading dialog. Releases every player and stops
        // text-to-speech so that no word keeps sounding after the list view is gone.
        MediaPlayerUtils.getInstance().releaseAll()
        TTSUtils.stopSpeaking()
    }
}
