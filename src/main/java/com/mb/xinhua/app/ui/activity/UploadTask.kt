/*
 * Holds one upload's file path, name, progress and coroutine Job.
 */
package com.mb.xinhua.app.ui.activity

import kotlinx.coroutines.Job

data class UploadTask(val path: String, val name: String, var progress: Int = 0,
                      var disposable: Job? = null
)
