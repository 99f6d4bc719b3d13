/*
 * Processes a fetched problem page in an IO coroutine and passes that coroutine's scope along, so
 * addWrongProblemItems can post its success flag back to Main.
 */
package com.welvalor.wrongbook.book.problem

import com.welvalor.wrongbook.book.problem.response.GetWrongProblemList

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun Model.loadWrongProblemItems(scope: CoroutineScope, list: GetWrongProblemList) {
    scope.launch(Dispatchers.IO) {
        addWrongProblemItems(this, list)
    }
}
