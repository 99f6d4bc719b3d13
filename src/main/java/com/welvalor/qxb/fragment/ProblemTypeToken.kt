/*
 * Gson TypeToken carrying the ProblemContentView.Problem type for deserialization.
 */
package com.welvalor.qxb.fragment

import com.google.gson.reflect.TypeToken
import com.welvalor.qxb.view.ProblemContentView

class ProblemTypeToken : TypeToken<ProblemContentView.Problem>()
