/*
 * Sends a collect request for the detail activity's dynamicId and, on result "0", broadcasts a
 * refresh event and reloads the detail; otherwise resultNote is shown as a toast.
 */
package com.app.informationdelivery.ui.home.tab1.activity

import com.drake.channel.sendEvent
import com.elvora.api.adddcollection
import com.elvora.extension.toast

import kotlinx.coroutines.CoroutineScope

internal class CollectAction(private val act: DynamicDetailAct) {

    suspend fun CoroutineScope.collect() {
        val model = adddcollection(
            act.dynamicId
        )
        if (model.result == "0") {
            sendEvent("cs", "tag_refresh_activity_list")
            act.getDynamicDetail()
        } else
            act.toast(model.resultNote.toString())
    }
}
