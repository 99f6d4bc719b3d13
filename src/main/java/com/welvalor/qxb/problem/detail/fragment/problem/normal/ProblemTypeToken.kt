/*
 * Gson type token for parsing JSON into a nullable ProblemContentView.Problem.
 */
package com.welvalor.qxb.problem.detail.fragment.problem.normal

import com.google.gson.reflect.TypeToken
import com.welvalor.qxb.view.ProblemContentView

class ProblemTypeToken : TypeToken<ProblemContentView.Problem?>()
