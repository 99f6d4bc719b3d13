/*
 * Gives the unit list to the listener as the same ArrayList instance, so any change the listener
 * makes is seen by other holders of it.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.response.WordEmigratedListGetBookUnitBean
import java.util.ArrayList

private suspend fun wordEmigratedListGetBookUnit33(listener: (ArrayList<WordEmigratedListGetBookUnitBean>) -> Unit, list: ArrayList<WordEmigratedListGetBookUnitBean>) {
                                      listener(list)
                                  }
