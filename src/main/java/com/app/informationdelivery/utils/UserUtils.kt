/*
 * Tells whether a user id equals the id stored for the current user on the context.
 */
package com.app.informationdelivery.utils

import android.content.Context
import com.app.informationdelivery.ext.user_id

class UserUtils {
    companion object {
        fun isSelf(userid: String, context: Context): Boolean {
            return userid == context.user_id
        }
    }
}
