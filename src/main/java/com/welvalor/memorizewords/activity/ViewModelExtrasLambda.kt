package com.welvalor.memorizewords.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

/**
 * 纯净新学习 Activity 的 ViewModelExtras Lambda
 *
 * 为 ViewModel 提供创建扩展（CreationExtras）
 *
 * 功能说明：
 * - 优先使用 extrasProducer 提供的 CreationExtras
 * - 若 extrasProducer 为空或返回空，则使用 defaultViewModelCreationExtras
 *
 * 使用场景：
 * - 用于 by viewModels() 委托属性，创建 ViewModel 实例
 *
 * 注意：
 * - 该 Lambda 用于 WordsListForPureNewStudyActivity
 */
class ViewModelExtrasLambda(private var extrasProducer: (() -> CreationExtras)?, private var activity: ComponentActivity) : Lambda<CreationExtras>(0), () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // The producer is tried first. Its return type is non-null, so the default creation extras
        // are used only when no producer is given.
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
