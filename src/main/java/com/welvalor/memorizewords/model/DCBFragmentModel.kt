/*
 * Declares no members, so it has only what SubjectModel provides when built with the Application.
 */
package com.welvalor.memorizewords.model

import android.app.Application

class DCBFragmentModel(application: Application) : SubjectModel(application)
