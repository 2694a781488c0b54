// Stand-in for the RxHttp library (not served; its RxHttp class is normally generated): builds GET,
// JSON, JSON-array and form/multipart requests for OkHttp. Relative paths get the default domain
// set with RxHttpPlugins.setDefaultDomain.
package rxhttp.wrapper.param

import android.content.Context
import android.net.Uri
import com.google.gson.Gson
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.FormBody
import okhttp3.Headers
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okio.BufferedSink
import okio.ForwardingSink
import okio.Buffer
import okio.buffer
import rxhttp.RxHttpPlugins
import rxhttp.wrapper.entity.Progress

class RxHttp private constructor(private val method: String, private val kind: Kind, private val url: String) : BaseRxHttp() {

    private enum class Kind { QUERY, JSON, JSON_ARRAY, FORM }

    private val params = LinkedHashMap<String, Any?>()
    private val array = ArrayList<Any?>()
    private val queries = ArrayList<Pair<String, Any?>>()
    private val headers = Headers.Builder()
    private val parts = ArrayList<MultipartBody.Part>()
    private var tag: Any? = null
    private var readTimeout = 0L
    private var writeTimeout = 0L
    private var connectTimeout = 0L

    fun add(key: String, value: Any?): RxHttp = apply {
        if (kind == Kind.QUERY) queries.add(key to value) else params[key] = value
    }

    /** Merges the top-level fields of a JSON object string into the body, as RxHttp's addAll(String). */
    fun addAll(jsonObject: String): RxHttp = apply {
        com.google.gson.JsonParser.parseString(jsonObject).asJsonObject.entrySet().forEach { (k, v) -> add(k, v) }
    }

    /** One element of a JSON array body. */
    fun add(value: Any?): RxHttp = apply { array.add(value) }

    fun addHeader(key: String, value: String): RxHttp = apply { headers.add(key, value) }

    fun addQuery(key: String, value: Any?): RxHttp = apply { queries.add(key to value) }

    @JvmOverloads
    fun addFile(key: String, file: File, filename: String? = file.name): RxHttp = apply {
        parts.add(MultipartBody.Part.createFormData(key, filename, file.asRequestBody(mediaType(file.name))))
    }

    /**
     * Reads the whole content of the uri into memory here, when the part is added, whereas
     * RxHttp's own addPart streams the uri's content only when the request body is written.
     */
    fun addPart(context: Context, key: String, uri: Uri): RxHttp = apply {
        val bytes = context.contentResolver.openInputStream(uri)!!.use { it.readBytes() }
        val type = context.contentResolver.getType(uri) ?: "application/octet-stream"
        val name = uri.lastPathSegment ?: key
        parts.add(MultipartBody.Part.createFormData(key, name, bytes.toRequestBody(type.toMediaType())))
    }

    fun tag(tag: Any?): RxHttp = apply { this.tag = tag }

    fun readTimeout(millis: Long): RxHttp = apply { readTimeout = millis }

    fun writeTimeout(millis: Long): RxHttp = apply { writeTimeout = millis }

    fun connectTimeout(millis: Long): RxHttp = apply { connectTimeout = millis }

    private fun mediaType(name: String) = when (name.substringAfterLast('.', "").lowercase()) {
        "mp3" -> "audio/mpeg"
        "wav" -> "audio/wav"
        "png" -> "image/png"
        "jpg", "jpeg" -> "image/jpeg"
        else -> "application/octet-stream"
    }.toMediaType()

    private fun body(): RequestBody? = when (kind) {
        Kind.QUERY -> null
        Kind.JSON -> gson.toJson(params).toRequestBody(JSON)
        Kind.JSON_ARRAY -> gson.toJson(array).toRequestBody(JSON)
        Kind.FORM -> if (parts.isEmpty()) {
            FormBody.Builder().apply { params.forEach { (k, v) -> if (v != null) add(k, v.toString()) } }.build()
        } else {
            MultipartBody.Builder().setType(MultipartBody.FORM).apply {
                params.forEach { (k, v) -> if (v != null) addFormDataPart(k, v.toString()) }
                parts.forEach { addPart(it) }
            }.build()
        }
    }

    override fun buildRequest(): Request = buildRequest(null)

    private fun buildRequest(progress: ((Progress) -> Unit)?): Request {
        val httpUrl = RxHttpPlugins.withDomain(url).toHttpUrl().newBuilder().apply {
            queries.forEach { (k, v) -> if (v != null) addQueryParameter(k, v.toString()) }
        }.build()
        val body = body()?.let { if (progress == null) it else ProgressBody(it, progress) }
        return Request.Builder().url(httpUrl).headers(headers.build()).tag(Any::class.java, tag)
            .method(method, body).build()
    }

    override fun newCall(): Call = newCall(null)

    override fun newCall(progress: ((Progress) -> Unit)?): Call {
        var client = RxHttpPlugins.getOkHttpClient()
        if (readTimeout > 0 || writeTimeout > 0 || connectTimeout > 0) {
            client = client.newBuilder().apply {
                if (readTimeout > 0) readTimeout(readTimeout, TimeUnit.MILLISECONDS)
                if (writeTimeout > 0) writeTimeout(writeTimeout, TimeUnit.MILLISECONDS)
                if (connectTimeout > 0) connectTimeout(connectTimeout, TimeUnit.MILLISECONDS)
            }.build()
        }
        return client.newCall(buildRequest(progress))
    }

    /** Reports the bytes written of an upload. */
    private class ProgressBody(private val body: RequestBody, private val progress: (Progress) -> Unit) : RequestBody() {
        override fun contentType() = body.contentType()
        override fun contentLength() = body.contentLength()
        override fun writeTo(sink: BufferedSink) {
            val total = contentLength()
            var written = 0L
            val counting = object : ForwardingSink(sink) {
                override fun write(source: Buffer, byteCount: Long) {
                    super.write(source, byteCount)
                    written += byteCount
                    progress(Progress(written, total))
                }
            }.buffer()
            body.writeTo(counting)
            counting.flush()
        }
    }

    companion object {
        private val gson = Gson()
        private val JSON = "application/json; charset=utf-8".toMediaType()

        @JvmStatic
        fun get(url: String) = RxHttp("GET", Kind.QUERY, url)

        @JvmStatic
        fun postJson(url: String) = RxHttp("POST", Kind.JSON, url)

        @JvmStatic
        fun postJsonArray(url: String) = RxHttp("POST", Kind.JSON_ARRAY, url)

        @JvmStatic
        fun postForm(url: String) = RxHttp("POST", Kind.FORM, url)
    }
}
