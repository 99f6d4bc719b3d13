/*
 * Drives a question-answering screen. It runs an elapsed-time counter that it publishes to
 * timeRefresh. On submit it sends the option the user picked for each question in content to the
 * answer API, rebuilds a graded Paper from the response and publishes it to paper. The knowledge
 * and master fields are set from the same response before paper is posted. A loading indicator is
 * shown before the request and hidden in finish.
 */
package com.welvalor.wrongbook.recommend.title

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvalor.wrongbook.core.base.Model as BaseModel
import com.welvalor.wrongbook.core.bean.Paper
import com.welvalor.wrongbook.core.network.client.RetrofitClient
import com.welvalor.wrongbook.core.network.extension.get
import com.welvalor.wrongbook.recommend.api.Api
import com.welvalor.wrongbook.recommend.title.request.Answer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class Model(application: Application) : BaseModel(application) {
    /**
     * Built on first access from the shared Retrofit client instance.
     */
    val api: Api by lazy {
        RetrofitClient.getInstance().create(Api::class.java)
    }
    /**
     * The paper being answered; submit reads each question's selected option from it, and sends an
     * empty answer list when it is null.
     */
    var content: Paper? = null
    var timeJob: Job? = null
    var knowledge = ""
    var master = 0
    var sum = 0
    var index = 0

    val paper = MutableLiveData<Paper>()
    val timeRefresh = MutableLiveData<String>()

    /**
     * hour goes up once every 60 ticks of time, so with one-second ticks the display reads
     * minutes:seconds.
     */
    private var hour = 0
    private var time = 0

    // Starts a once-per-second timer publishing the elapsed time; does nothing if it is already running
    fun time() {
        if (null != timeJob) {
            return
        }
        timeJob = viewModelScope.launch {
            while (true) {
                // The wrap is checked before formatting, so the seconds part only shows 00 to 59;
                // for example, the tick after 01:59 shows 02:00.
                if (time == 60) {
                    time = 0
                    hour++
                }
                // Pads single digits with a zero, so 5 becomes "05" and 12 stays "12"; hour values
                // above 99 show three digits.
                val timeDes = if (time > 9) time.toString() else "0${time}"
                val hourDes = if (hour > 9) hour.toString() else "0${hour}"
                // Incremented after formatting, so the first value published is "00:00".
                time++
                launch(Dispatchers.Main) {
                    timeRefresh.value = "$hourDes:$timeDes"
                }
                // Suspends for one second; cancelling timeJob ends the loop at this point.
                delay(1000)
            }
        }
    }

    fun submit() {
        showLoading()
        viewModelScope.launch {
            get(
                {
                    api.answer(
                        Answer(ArrayList()).apply {
                            content?.contents?.forEach {
                                // A question with no selected option sends an empty string; if
                                // several are selected, the last one in list order wins.
                                var chooseAnswer = ""
                                it.answer.forEach { answer ->
                                    if (answer.isSelected) chooseAnswer = answer.id
                                }
                                stemsAnswer?.add(
                                    Answer.StemsAnswer(
                                        stemInfoId = it.id,
                                        chooseAnswer = chooseAnswer
                                    )
                                )
                            }
                        }
                    )
                },
                {
                    // Falls back to an empty string and 0 when the response omits these parts.
                    knowledge = it.knowledge?.knowledge ?: ""
                    master = it.master?.master ?: 0
                    paper.value = Paper(ArrayList()).apply {
                        (contents as? ArrayList<Paper.Title>)?.apply titles@{
                            it.result?.forEach {
                                ArrayList<Paper.Title.Answer>().apply {
                                    // Only non-empty options become answers, so a question with
                                    // options A to C yields three entries. Each one is marked
                                    // selected when it matches the chooseAnswer returned by the
                                    // server.
                                    if (!it.optionA.isNullOrEmpty())
                                        add(
                                            Paper.Title.Answer(
                                                "A",
                                                it.optionA,
                                                it.chooseAnswer == "A"
                                            )
                                        )
                                    if (!it.optionB.isNullOrEmpty())
                                        add(
                                            Paper.Title.Answer(
                                                "B",
                                                it.optionB,
                                                it.chooseAnswer == "B"
                                            )
                                        )
                                    if (!it.optionC.isNullOrEmpty())
                                        add(
                                            Paper.Title.Answer(
                                                "C",
                                                it.optionC,
                                                it.chooseAnswer == "C"
                                            )
                                        )
                                    if (!it.optionD.isNullOrEmpty())
                                        add(
                                            Paper.Title.Answer(
                                                "D",
                                                it.optionD,
                                                it.chooseAnswer == "D"
                                            )
                                        )
                                    if (!it.optionE.isNullOrEmpty())
                                        add(
                                            Paper.Title.Answer(
                                                "E",
                                                it.optionE,
                                                it.chooseAnswer == "E"
                                            )
                                        )
                                    // The question number is the list size plus one, so questions
                                    // are numbered 1, 2, 3 in response order. A question is marked
                                    // correct when the returned chooseAnswer equals rightAnswer.
                                    this@titles.add(
                                        Paper.Title(
                                            it.id ?: "",
                                            this@titles.size + 1,
                                            it.stemTitle ?: "",
                                            it.rightAnswer ?: "",
                                            it.parse ?: "",
                                            it.rightAnswer == it.chooseAnswer,
                                            this,
                                        )
                                    )
                                }
                            }
                        }
                    }
                },
                finish = { hideLoading() }
            )
        }
    }
}
