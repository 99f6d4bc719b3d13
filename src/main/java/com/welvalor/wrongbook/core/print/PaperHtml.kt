/*
 * Fetches the paper HTML from the Api, passing the request through unchanged.
 */
package com.welvalor.wrongbook.core.print

import com.welvalor.wrongbook.core.network.response.Response
import com.welvalor.wrongbook.core.print.request.Paper

internal suspend fun Model.fetchPaperHtml(request: Paper): Response<String> = api.getPaperHtml(request)
