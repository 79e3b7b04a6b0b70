/*
 * Maps every model and position to the single layout id given at construction.
 */
package com.app.informationdelivery.ui.home.adpter

/**
 * @description 通过接口来弄
 */
class FollowListInterfaceType(private val layout: Int) : Function2<Any, Int, Int> {
    override fun invoke(model: Any, position: Int) : Int {
        return layout
    }
}
