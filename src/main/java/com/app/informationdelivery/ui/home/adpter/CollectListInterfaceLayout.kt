package com.app.informationdelivery.ui.home.adpter

// Layout resolver used when the model type is an interface
fun collectListInterfaceLayout(layout: Int): (Any, Int) -> Int = { _, _ -> layout }
