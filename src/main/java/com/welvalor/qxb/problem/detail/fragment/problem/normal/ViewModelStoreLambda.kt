/*
 * Fetches the ViewModelStore from whatever ownerProducer returns; the cast throws if that object
 * is not a ViewModelStoreOwner.
 */
package com.welvalor.qxb.problem.detail.fragment.problem.normal

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

// Supplies the ViewModelStore of the owner
class ViewModelStoreLambda(private val ownerProducer: () -> Any?) : Function0<ViewModelStore> {
  override fun invoke(): ViewModelStore = (ownerProducer.invoke() as ViewModelStoreOwner).viewModelStore
}
