/*
 * Runs the supplied callback once, with no arguments and no checks.
 */
package com.welvalor.memorizewords.model

private suspend fun virtualShopEditInterest33(listener: () -> Unit) {
                                      listener()
                                  }
