// Stand-in for the JPush SDK's JPushInterface (not served by any registry; a push service is a host that can't be had here): keeps the alias it is given.
package cn.jpush.android.api

import android.content.Context

object JPushInterface {
    /** The alias last set. */
    var alias: String? = null
        private set

    @JvmStatic
    fun setAlias(context: Context, sequence: Int, alias: String?) {
        this.alias = alias
    }
}
