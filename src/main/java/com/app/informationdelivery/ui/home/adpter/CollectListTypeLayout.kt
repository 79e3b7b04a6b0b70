package com.app.informationdelivery.ui.home.adpter

// Layout resolver registered in the type pool for class model types
fun collectListTypeLayout(layout: Int): (Any, Int) -> Int = { _, _ -> layout }
