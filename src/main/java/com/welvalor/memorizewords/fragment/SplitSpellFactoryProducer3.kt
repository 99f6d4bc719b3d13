package com.welvalor.memorizewords.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider

/**
 * 优先取 owner 的默认 Factory，否则用 Fragment 的默认 Factory
 */
fun SplitSpellFragment.viewAppFactory(ownerProducer: () -> Any, fragment: Fragment): () -> ViewModelProvider.Factory =
    {
        (ownerProducer() as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
