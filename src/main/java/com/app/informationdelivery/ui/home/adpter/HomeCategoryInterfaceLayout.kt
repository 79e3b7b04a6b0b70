/*
 * Layout chooser that returns its single layout id for every model and position.
 */
package com.app.informationdelivery.ui.home.adpter

/**
 * 首页父栏目适配器
 */
class HomeCategoryInterfaceLayout(private val layout: Int) : Function2<Any, Int, Int> {
    override fun invoke(model: Any, position: Int): Int {
        return layout
    }
}
