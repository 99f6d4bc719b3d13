/*
 * Sends an Error either to the callback or to a warning display, depending on its code.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.utils.ToasterUtilsI
import com.evrorel.retrofit.bean.Error

private suspend fun virtualShopEditInterest44(listener: () -> Unit, e: Error) {
                                      // An error carrying code 200 still counts as success.
                                      if (e.code == 200) {
                                          listener()
                                      } else {
                                          // Any code other than 200 lands here, and the listener
                                          // is not invoked on this path.
                                          ToasterUtilsI.warning(e.message)
                                      }
                                  }
