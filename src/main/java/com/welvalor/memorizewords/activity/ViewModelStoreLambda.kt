package com.welvalor.memorizewords.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

/**
 * 纯净新学习 Activity 的 ViewModelStore Lambda
 *
 * 为 ViewModel 提供默认的 ViewModelStore
 *
 * 使用场景：
 * - 用于 by viewModels() 委托属性，创建 ViewModel 实例
 *
 * 注意：
 * - 该 Lambda 用于 WordsListForPureNewStudyActivity
 * - 通过传入的 ComponentActivity 获取 viewModelStore
 */
class ViewModelStoreLambda(private var activity: ComponentActivity) : Lambda<ViewModelStore>(0), () -> ViewModelStore {
    /**
     * Returns the activity's own store, so ViewModels obtained through it are scoped to that
     * activity and survive configuration changes.
     */
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
