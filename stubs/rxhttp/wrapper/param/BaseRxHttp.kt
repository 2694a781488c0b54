// Stand-in for the RxHttp library (not served; its BaseRxHttp is normally generated): runs a
// request on OkHttp and hands the response to a parser. wrapResponseParser is what rxhttp-compiler
// generates from the app's response parser (api/ResponseParser).
package rxhttp.wrapper.param

import com.mb.xinhua.app.api.ResponseParser
import java.io.IOException
import java.lang.reflect.Type
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response
import rxhttp.wrapper.entity.Progress
import rxhttp.wrapper.parse.Parser

abstract class BaseRxHttp {

    abstract fun buildRequest(): Request

    abstract fun newCall(): Call

    internal open fun newCall(progress: ((Progress) -> Unit)?): Call = newCall()

    /** Sends the request and parses the response off the main thread. */
    suspend fun <T> execute(parser: Parser<T>, progress: ((Progress) -> Unit)? = null): T {
        val call = newCall(progress)
        val response = suspendCancellableCoroutine<Response> { cont ->
            cont.invokeOnCancellation { call.cancel() }
            call.enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) = cont.resumeWithException(e)
                override fun onResponse(call: Call, response: Response) = cont.resume(response)
            })
        }
        return withContext(Dispatchers.IO) { response.use { parser.onParse(it) } }
    }

    companion object {
        @JvmStatic
        fun <T> wrapResponseParser(type: Type): Parser<T> = ResponseParser(type)
    }
}
