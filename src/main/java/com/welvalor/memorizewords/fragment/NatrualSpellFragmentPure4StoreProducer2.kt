/*
 * Supplies the ViewModelStore of whichever owner the wrapped producer returns, looking the owner
 * up again on each call.
 */
package com.welvalor.memorizewords.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class NatrualSpellFragmentPure4StoreProducer2(
   private val ownerProducer: Function0<ViewModelStoreOwner>) : Function0<ViewModelStore> {
  override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}
