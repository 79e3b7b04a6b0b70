// Stand-in for the drake Net library's coroutine scopes: run on the main thread, end with their owner, report failures.
package com.drake.net.utils

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.drake.tooltip.dialog.BubbleDialog
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/** Cancelled when the Activity or Fragment is destroyed. */
fun LifecycleOwner.scopeNetLife(block: suspend CoroutineScope.() -> Unit): Job = launchNet(context(), lifecycle, null, null, block)

/** Cancelled when the view leaves its window. */
fun View.scopeNetLife(block: suspend CoroutineScope.() -> Unit): Job = launchNet(context, null, this, null, block)

/** Like scopeNetLife, with a loading dialog shown while it runs; cancelling the dialog cancels the scope. */
fun LifecycleOwner.scopeDialog(block: suspend CoroutineScope.() -> Unit): Job {
    val dialog = context()?.let { BubbleDialog(it) }
    return launchNet(context(), lifecycle, null, dialog, block)
}

/** Bound to nothing: runs until its block ends. */
fun scopeNet(block: suspend CoroutineScope.() -> Unit): Job = launchNet(null, null, null, null, block)

private fun LifecycleOwner.context(): Context? = this as? Activity ?: (this as? Fragment)?.activity

private fun launchNet(ctx: Context?, life: Lifecycle?, view: View?, dialog: Dialog?, block: suspend CoroutineScope.() -> Unit): Job {
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main + CoroutineExceptionHandler { _, e ->
        Log.e("Net", "request failed", e)
        ctx?.let { Toast.makeText(it, e.message ?: e.javaClass.simpleName, Toast.LENGTH_SHORT).show() }
    })
    val observer = LifecycleEventObserver { _, event -> if (event == Lifecycle.Event.ON_DESTROY) scope.cancel() }
    life?.addObserver(observer)
    view?.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {}
        override fun onViewDetachedFromWindow(v: View) = scope.cancel()
    })
    dialog?.setOnCancelListener { scope.cancel() }
    val job = scope.launch {
        dialog?.show()
        try { block() } finally { dialog?.dismiss() }
    }
    job.invokeOnCompletion { life?.removeObserver(observer) }
    return job
}
