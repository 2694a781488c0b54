// Stand-in for the RxHttp library (not served): the plug-in point the app calls, over OkHttp.
package rxhttp

import okhttp3.OkHttpClient

object RxHttpPlugins {
    private var client: OkHttpClient? = null
    private var defaultDomain: String = ""

    @JvmStatic
    fun init(okHttpClient: OkHttpClient): RxHttpPlugins {
        client = okHttpClient
        return this
    }

    /** The domain put before every relative request path (what `@DefaultDomain` names in RxHttp). */
    @JvmStatic
    fun setDefaultDomain(domain: String): RxHttpPlugins {
        defaultDomain = domain
        return this
    }

    @JvmStatic
    fun getOkHttpClient(): OkHttpClient = client ?: OkHttpClient().also { client = it }

    internal fun withDomain(url: String): String =
        if (url.startsWith("http://") || url.startsWith("https://") || url.startsWith("ws")) url
        else defaultDomain.trimEnd('/') + "/" + url.trimStart('/')

    /** Cancels every running or queued request whose tag equals [tag]. */
    @JvmStatic
    fun cancelAll(tag: Any?) {
        val dispatcher = getOkHttpClient().dispatcher
        (dispatcher.queuedCalls() + dispatcher.runningCalls())
            .filter { it.request().tag() == tag }
            .forEach { it.cancel() }
    }
}
