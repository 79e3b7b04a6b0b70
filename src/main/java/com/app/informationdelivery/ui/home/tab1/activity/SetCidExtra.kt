/*
 * Intent callback that puts the loaded item's cid under the "id" extra; dynamicBean must be
 * non-null.
 */
package com.app.informationdelivery.ui.home.tab1.activity

import android.content.Intent

internal class SetCidExtra(private val act: DynamicDetailAct) : (Intent) -> Unit {

    override fun invoke(intent: Intent) {
        intent.putExtra("id", act.dynamicBean!!.cid)
    }
}
