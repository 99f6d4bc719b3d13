package com.welvalor.memorizewords.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * 取 owner 的 ViewModelStore
 */
fun SplitSpellFragment.viewModelFragmentStore(ownerProducer: () -> Any): () -> ViewModelStore =
    { (ownerProducer() as ViewModelStoreOwner).viewModelStore }
