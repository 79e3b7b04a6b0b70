/*
 * Sends adddianzan with dynamicId and "1"; on result "0" a refresh event is sent and the detail
 * reloads, else resultNote is shown as a toast.
 */
package com.app.informationdelivery.ui.home.tab1.activity

import com.drake.channel.sendEvent
import com.elvora.api.adddianzan
import com.elvora.extension.toast

import kotlinx.coroutines.CoroutineScope

internal class LikeAction(private val act: DynamicDetailAct) {

    suspend fun CoroutineScope.like() {
        val model = adddianzan(
            act.dynamicId, "1"
        )
        if (model.result == "0") {
            sendEvent("cs", "tag_refresh_activity_list")
            act.getDynamicDetail()
        } else
            act.toast(model.resultNote.toString())
    }
}
