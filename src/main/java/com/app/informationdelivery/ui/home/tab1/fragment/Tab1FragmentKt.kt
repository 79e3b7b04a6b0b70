package com.app.informationdelivery.ui.home.tab1.fragment

import com.zaaach.citypicker.model.HotCity

/**
 * Private to this file and starts as null.
 */
private var hotCities: ArrayList<HotCity>? = null
