/*
 * Shows a list loaded through MemorizeSkillFragmentModel for a tab position taken from the
 * fragment arguments. That position picks the query sent to the model, offset by one, and whether
 * an extra examples column is shown. Each fetch also passes the typed text; it runs once when the
 * view is created and again on every search tap, and each result replaces the adapter's list.
 */
package com.welvalor.memorizewords.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.welvalor.memorizewords.adapter.MemorizeSkillFragmentAdapter
import com.welvalor.memorizewords.databinding.FragmentMemorizeSkillBinding
import com.welvalor.memorizewords.model.BaseModel
import com.welvalor.memorizewords.model.MemorizeSkillFragmentModel

class MemorizeSkillFragment : BaseFragment<FragmentMemorizeSkillBinding>() {

    private var position: Int = 0
    private val model by viewModels<MemorizeSkillFragmentModel>()
    /**
     * Lazy so that position is read only after onCreate has copied the argument; read earlier, it
     * would still be 0. Only positions 3 and 4 turn on the third column.
     */
    private val hasThirdColumn by lazy { position == 3 || position == 4 }
    /**
     * Also lazy, so the adapter gets the settled flag, and the same instance is reused across
     * repeated searches.
     */
    private val mAdapter by lazy { MemorizeSkillFragmentAdapter(hasThirdColumn) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            position = it.getInt("param1")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.lineExamples.visibility = if (hasThirdColumn) View.VISIBLE else View.GONE
        viewBinding.tvExamples.visibility = if (!hasThirdColumn) View.GONE else View.VISIBLE

        viewBinding.tvSearch.setOnClickListener {
            wordEsotericaGetEsoterica()
        }

        viewBinding.recyclerView.adapter = mAdapter
        wordEsotericaGetEsoterica()
    }

    private fun wordEsotericaGetEsoterica() {
        // The model receives the position plus one, so position 0 is sent as 1 and position 3 as
        // 4.
        model.wordEsotericaGetEsoterica(
            position + 1,
            viewBinding.etInput.text.toString()
        ) {
            // Replaces the previous results rather than appending to them.
            mAdapter.setNewInstance(it)
        }
    }

    override fun getBaseModel(): BaseModel {
        return model
    }

    companion object {
        @JvmStatic
        fun newInstance(position: Int) =
            MemorizeSkillFragment().apply {
                arguments = Bundle().apply {
                    // Read back under the same key in onCreate.
                    putInt("param1", position)
                }
            }
    }
}
