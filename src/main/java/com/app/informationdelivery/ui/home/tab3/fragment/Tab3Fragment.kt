package com.app.informationdelivery.ui.home.tab3.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.app.informationdelivery.R
import com.elvora.base.BaseFragment

/** The messages tab (fragment_tab3); its rows and counts are still to be joined. */
class Tab3Fragment : BaseFragment<ViewBinding>() {
    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        val view = inflater.inflate(R.layout.fragment_tab3, container, false)
        return ViewBinding { view }
    }

    override fun iniView() {}

    override fun onClick() {}
}
