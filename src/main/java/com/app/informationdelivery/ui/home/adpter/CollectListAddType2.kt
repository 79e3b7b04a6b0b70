package com.app.informationdelivery.ui.home.adpter

// Layout resolver registered in the type pool for class model types
fun collectListAddType2(layout: Int): (Any, Int) -> Int = { _, _ -> layout }
