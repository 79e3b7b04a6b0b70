/*
 * Runs as a no-argument action for the post detail screen. It asks for the call-phone permission,
 * opens the dialer with the loaded post's phone number once the permission is granted, and shows a
 * failure dialog when it is refused.
 */
package com.app.informationdelivery.ui.home.tab1.activity

import android.Manifest
import com.hjq.permissions.XXPermissions
import com.elvora.extension.openDial
import com.elvora.extension.requestPerm
import com.elvora.extension.saveSuccessDialog

/**
 * 拨打电话
 */
internal class CallPhoneAction(private val act: DynamicDetailAct) : () -> Unit {
    override fun invoke() {
        // Dials only once CALL_PHONE is granted, and only a post that has loaded.
        act.requestPerm({
            add(Manifest.permission.CALL_PHONE)
        }, { _, _ ->
            act.dynamicBean?.let { act.openDial(it.phone) }
        }, { noGrantedList, never ->
            if (never) {
                // The never flag is true when the denial is permanent. The dialog is then followed
                // by the permission settings page for the denied permissions.
                saveSuccessDialog(act, "获取拨号权限失败")
                XXPermissions.startPermissionActivity(act, noGrantedList)
            } else {
                // On an ordinary denial only the failure dialog is shown.
                saveSuccessDialog(act, "获取拨号权限失败")
            }
        })
    }
}
