/*
 * Both hooks run again whenever the view is recreated, since onViewStateRestored follows every
 * view creation, so they must tolerate repeats. getViewBinding receives the inflater and container
 * passed to onCreateView.
 */
package com.elvora.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/** Fragment base: binding made in onCreateView; iniView() and onClick() run once the subclass's onViewCreated has returned. */
abstract class BaseFragment<VB : ViewBinding> : Fragment() {
    /**
     * This is replaced with each new view.
     */
    lateinit var binding: VB
        private set

    abstract fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): VB
    abstract fun iniView()
    abstract fun onClick()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = getViewBinding(inflater, container)
        return binding.root
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        iniView()
        onClick()
    }
}
