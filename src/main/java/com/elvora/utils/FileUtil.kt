package com.elvora.utils

import java.io.File

object FileUtil {
    /** True when a file is at path; a null path (media with no real path) is not. */
    fun isExist(path: String?): Boolean = path != null && File(path).exists()
}
