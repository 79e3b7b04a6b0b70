/*
 * Layout chooser that returns the one layout id given at construction, whatever the model and
 * position.
 */
package com.app.informationdelivery.ui.home.adpter

/**
 * 客户服务列表适配器
 */
class HelpListInterfaceLayout(private val layout: Int) : Function2<Any, Int, Int> {
    override fun invoke(model: Any, position: Int): Int {
        return layout
    }
}
