package com.welvalor.wrongbook.camera.title

import com.welvalor.wrongbook.camera.title.response.ProblemRepeat

// 1 when matching problems were found, otherwise 2
internal fun Model.onProblemRepeatLoaded(problemRepeat: ProblemRepeat) {
    repeat.value = if (!problemRepeat.isEmpty()) {
        1
    } else {
        // A failed request also sets 2, so observers see both outcomes alike.
        2
    }
}
