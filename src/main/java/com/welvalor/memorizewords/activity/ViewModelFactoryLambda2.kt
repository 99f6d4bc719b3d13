package com.welvalor.memorizewords.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda

/**
 * 纯净新学习 Activity 的 ViewModelFactory Lambda（第二个）
 *
 * 为 ViewModel 提供默认的 ViewModelProvider.Factory
 *
 * 使用场景：
 * - 用于 by viewModels() 委托属性，创建 ViewModel 实例
 *
 * 注意：
 * - 该 Lambda 用于 WordsListForPureNewStudyActivity
 * - 通过传入的 ComponentActivity 获取 defaultViewModelProviderFactory
 */
class ViewModelFactoryLambda2(private var activity: ComponentActivity) : Lambda<ViewModelProvider.Factory>(0), () -> ViewModelProvider.Factory {
    /**
     * Read on every call rather than captured at construction, so it gives the activity's factory
     * at the time the ViewModel is requested.
     */
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
