/*
 * Calls ownerProducer on every invocation and returns that owner's ViewModelStore. The cast throws
 * if the result is null or not a ViewModelStoreOwner.
 */
package com.welvalor.memorizewords.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProducer2(private val ownerProducer: Function0<Any?>) : Function0<ViewModelStore> {
    /**
     * Invokes the function.
     */
    public override operator fun invoke(): ViewModelStore {
        return (ownerProducer.invoke() as ViewModelStoreOwner).viewModelStore
    }
}
