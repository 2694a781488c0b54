// Stand-in for the RxHttp library (not served): response bodies to objects with Gson.
package rxhttp.wrapper.utils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.IOException
import java.lang.reflect.Type
import kotlin.reflect.KClass
import okhttp3.Response

private val gson = Gson()

/** Parses the body as `raw<types...>`, e.g. `ApiResponse<User>`. */
fun <R> Response.convertTo(raw: KClass<*>, vararg types: Type): R =
    convert(if (types.isEmpty()) raw.java else TypeToken.getParameterized(raw.java, *types.map { (it as? Class<*>)?.kotlin?.javaObjectType ?: it }.toTypedArray()).type)

@Suppress("UNCHECKED_CAST")
fun <R> Response.convert(type: Type): R {
    val text = body?.string() ?: throw IOException("empty body")
    if (!isSuccessful) throw IOException("HTTP $code ${request.url}")
    if (type == String::class.java) return text as R
    return gson.fromJson<R>(text, type) ?: throw IOException("empty body")
}
