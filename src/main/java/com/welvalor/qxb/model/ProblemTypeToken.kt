/*
 * Subclasses TypeToken so Gson can see the full Problem type at runtime.
 */
package com.welvalor.qxb.model

import com.google.gson.reflect.TypeToken
import com.welvalor.qxb.view.ProblemContentView

class ProblemTypeToken : TypeToken<ProblemContentView.Problem>()
