/*
 * Callable that opens ReportAct, handing SetDynamicIdExtra to start so the intent can carry
 * dynamicId as "id".
 */
package com.app.informationdelivery.ui.home.tab1.activity

import com.elvora.extension.start

internal class StartReportAction(private val act: DynamicDetailAct) : () -> Unit {

    override fun invoke() {
         startReport()
    }

    private fun startReport() {
        act.start(
            ReportAct::class.java,
            SetDynamicIdExtra(
                act
            )
        )
    }
}
