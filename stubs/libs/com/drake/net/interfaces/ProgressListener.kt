// Stand-in for the drake Net library's progress callback.
package com.drake.net.interfaces

import com.drake.net.component.Progress

abstract class ProgressListener {
    /** Called on the network thread each time the percentage changes. */
    abstract fun onProgress(p: Progress)
}
