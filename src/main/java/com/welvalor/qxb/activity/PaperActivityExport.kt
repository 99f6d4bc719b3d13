/*
 * Starts the model's export and hands it a callback that saves or binarizes pictures afterwards.
 */
package com.welvalor.qxb.activity

internal class PaperActivityExport(private val activity: PaperActivity) : () -> Unit {
    override fun invoke() = activity.model.export(
        PaperActivityExportAndSave(activity)
    )
}
