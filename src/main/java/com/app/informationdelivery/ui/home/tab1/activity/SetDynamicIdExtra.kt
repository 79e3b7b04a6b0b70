/*
 * Intent callback that puts the activity's dynamicId under the "id" extra.
 */
package com.app.informationdelivery.ui.home.tab1.activity

import android.content.Intent

internal class SetDynamicIdExtra(
    private val act: DynamicDetailAct
) : (Intent) -> Unit {

    override fun invoke(intent: Intent) {
        intent.putExtra("id", act.dynamicId)
    }
}
