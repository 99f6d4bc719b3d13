/*
 * Shows the recommend screen and wires its entries to start activities. The view is built in code,
 * not inflated. Click handlers are attached once the view exists.
 */
package com.welvalor.wrongbook.main.recommend

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.welvalor.wrongbook.core.base.Fragment
import com.welvalor.wrongbook.recommend.ai.AIActivity
import com.welvalor.wrongbook.recommend.learning.LearningActivity
import com.welvalor.wrongbook.recommend.weaknesses.WeaknessesActivity

class RecommendFragment : Fragment() {
	/**
	 * Created on first access, normally in onCreateView. requireActivity throws if the fragment is
	 * not attached, so it must not be touched earlier.
	 */
	private val content by lazy { Container(requireActivity()) }

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		return content
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		content.apply {
			// Each of these three listeners opens its own screen with an explicit Intent.
			findWeaknesses.setOnClickListener { startActivity(Intent(activity, WeaknessesActivity::class.java)) }
			ai.setOnClickListener { startActivity(Intent(activity, AIActivity::class.java)) }
			learning.setOnClickListener { startActivity(Intent(activity, LearningActivity::class.java)) }
			collegeEntranceAxamination.setOnClickListener {  }
			highSchoolEntranceExamination.setOnClickListener {  }
		}
	}
}
