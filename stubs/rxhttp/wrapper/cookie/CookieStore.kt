// Stand-in for the RxHttp library (not served): a CookieJar kept in memory and in one file.
package rxhttp.wrapper.cookie

import java.io.File
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

class CookieStore(private val file: File?) : CookieJar {
    private val cookies = LinkedHashMap<String, Cookie>()

    init {
        file?.takeIf { it.exists() }?.readLines()?.forEach { line ->
            val url = line.substringBefore(' ').toHttpUrlOrNull() ?: return@forEach
            Cookie.parse(url, line.substringAfter(' '))?.let { cookies[key(it)] = it }
        }
    }

    private fun String.toHttpUrlOrNull(): HttpUrl? = okhttp3.HttpUrl.Companion.run { this@toHttpUrlOrNull.toHttpUrlOrNull() }

    private fun key(c: Cookie) = c.domain + c.path + c.name

    @Synchronized
    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        cookies.forEach { this.cookies[key(it)] = it }
        file?.let { f ->
            f.parentFile?.mkdirs()
            f.writeText(this.cookies.values.filter { it.persistent }
                .joinToString("\n") { "https://${it.domain}${it.path} $it" })
        }
    }

    @Synchronized
    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        val now = System.currentTimeMillis()
        cookies.values.removeAll { it.expiresAt < now }
        return cookies.values.filter { it.matches(url) }
    }
}
