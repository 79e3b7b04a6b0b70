/*
 * Deletes the current post on the server inside a dialog-backed coroutine scope. On success it
 * shows a dialog that finishes the screen; otherwise it toasts the server's note.
 */
package com.app.informationdelivery.ui.home.tab1.activity

import com.drake.net.utils.scopeDialog
import com.elvora.api.deletedongtai
import com.elvora.extension.saveSuccessDialogFinish
import com.elvora.extension.toast

/**
 * 删除动态
 */
internal class DeleteDynamicAction(private val act: DynamicDetailAct) : () -> Unit {
    override fun invoke() {
        act.scopeDialog {
            val bean = deletedongtai(act.dynamicId)
            // Only a result of "0" counts as success.
            if (bean.result == "0") {
                saveSuccessDialogFinish(act, "删除动态成功")
            } else {
                // A null note shows as "null".
                act.toast(bean.resultNote.toString())
            }
        }
    }
}
