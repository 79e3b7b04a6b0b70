/*
 * Logs the user out by clearing the login flag and stored user id, then restarts the app at
 * LoginActivity with no transition animation.
 */
package com.app.informationdelivery.utils

import android.app.Activity
import android.content.Intent
import com.app.informationdelivery.ext.user_id
import com.app.informationdelivery.ui.login.LoginActivity
import com.elvora.extension.setLogin

class LoginManager {
    companion object {
        fun logout(activity:Activity){
            activity.setLogin(false)
            activity.user_id=""

            val intent = Intent()
            // Used with NEW_TASK, CLEAR_TASK removes every existing activity in the task, so Back
            // cannot return to a logged-in screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.setClass(activity, LoginActivity::class.java)
            activity.startActivity(intent)
            activity.overridePendingTransition(0, 0)
        }
    }
}
