/*
 * A type-pool entry that ignores model and position and always returns the fixed layout.
 */
package com.app.informationdelivery.ui.home.adpter

/**
 * @description 按类型直接返回布局
 */
class FollowListType(private val layout: Int) : Function2<Any, Int, Int> {
    override fun invoke(model: Any, position: Int) : Int {
        return layout
    }
}
