/*
 * Supplies the OkHttp builder that RxHttp is set up with: a file-backed cookie store, 60-second
 * timeouts, and header signing ahead of logging. Each read builds a new builder.
 */
package com.mb.xinhua.app.api

import com.wc.bot.lib_base.base.appContext
import com.wc.bot.lib_base.net.interception.LogInterceptor

import java.io.File
import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import rxhttp.wrapper.cookie.CookieStore

object NetHttpClient {

	val defaultOkHttpClient: OkHttpClient.Builder
		get() {
			return OkHttpClient.Builder()
				.cookieJar(CookieStore(File(appContext.externalCacheDir, "RxHttpCookie")))
				.connectTimeout(60, TimeUnit.SECONDS)
				.readTimeout(60, TimeUnit.SECONDS)
				.writeTimeout(60, TimeUnit.SECONDS)
				.addInterceptor(HeadInterceptor())
				.addInterceptor(LogInterceptor())
		}


}
