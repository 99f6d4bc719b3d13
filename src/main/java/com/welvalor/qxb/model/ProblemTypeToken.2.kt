package com.welvalor.qxb.model

import com.google.gson.reflect.TypeToken
import com.welvalor.qxb.view.ProblemContentView

/**
 * Subclassing keeps the Problem type at runtime for Gson parsing.
 */
class ProblemTypeToken : TypeToken<ProblemContentView.Problem>()
