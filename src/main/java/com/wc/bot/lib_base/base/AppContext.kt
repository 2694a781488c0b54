package com.wc.bot.lib_base.base

import android.app.Application

/**
 * The application context used by the base library (toasts, resources, version info). The app's
 * Application assigns it first thing in onCreate: `appContext = this`.
 */
lateinit var appContext: Application
