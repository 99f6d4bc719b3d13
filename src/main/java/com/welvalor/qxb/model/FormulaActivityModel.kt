/*
 * View model that loads formula entries, plus the education-stage and subject filter options, over
 * the network. getContent_2 calls one of two endpoints, rebuilds content from the reply and sets
 * contentSuccess. The two filter loaders rebuild education and subject, each starting with an
 * "all" entry. educationId and subjectId are passed to the regular endpoint.
 */
package com.welvalor.qxb.model

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvalor.qxb.api.WordApi
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.bean.Content
import com.welvalor.qxb.bean.Content14
import com.welvalor.qxb.mmkv.reviewMode
import com.welvalor.qxb.mmkv.userGradeSelected
import com.welvalor.qxb.network.RetrofitClient
import com.welvalor.qxb.network.get
import kotlinx.coroutines.launch

class FormulaActivityModel(application: Application) : CoreModel(application) {

	val api by lazy { RetrofitClient.instance.create(WordApi::class.java) }
	
	var educationDes: MutableLiveData<String> = MutableLiveData()
	
	var subjectDes: MutableLiveData<String> = MutableLiveData()

	/**
	 * Sent as-is to getFormula together with subjectId; the alternate endpoint ignores both.
	 */
	var educationId: String = ""
	
	var subjectId: String = ""
	
	val content = ArrayList<Content14>()
	
	val contentSuccess = MutableLiveData<Boolean>()
	
	val education = ArrayList<Content>()
	
	val subject = ArrayList<Content>()
	
	init {
		educationDes.value = "全部阶段";
		subjectDes.value = "全部科目";
	}
	
	fun getContent_2() {
		showLoading()
		viewModelScope.launch {
			get(
				{
					// Review mode and the driving-test grade use the alternate formula endpoint
					if (reviewMode || userGradeSelected?.des == "驾考") {
						api.getFormulaMj("", "")
					} else {
						api.getFormula(educationId, subjectId)
					}
				},
				{
					// Cleared only once a reply arrives, so earlier entries stay until then.
					content.clear()
					// isBuy equal to "1" becomes true; any other value, or a null item, becomes
					// false.
					it.forEach {
						content.add(
							Content14(
								it?.proId ?: "",
								it?.title ?: "",
								it?.isBuy == "1"
							)
						)
					}
					contentSuccess.value = true
				},
				complete = {
					hideLoading()
				}
			)
		}
	}
	
	fun getFormulaEducation() {
		// Cleared before the request, so the list is empty while it loads.
		education.clear()
		viewModelScope.launch {
			get(
				{ api.getFormulaEducation() },
				{
					education.add(Content("", 0, "全部", "", true))
					it.forEach {
						education.add(
							Content(
								it?.educationId ?: "",
								0,
								it?.educationName ?: ""
							)
						)
					}
				}
			)
		}
	}
	
	fun getFormulaSubject() {
		subject.clear()
		viewModelScope.launch {
			get(
				{ api.getFormulaSubject() },
				{
					subject.add(Content("", 0, "全部", "", true))
					it.forEach {
						subject.add(
							Content(
								it?.subjectId ?: "",
								0,
								it?.subjectName ?: ""
							)
						)
					}
				}
			)
		}
	}
	
}
