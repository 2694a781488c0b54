// Stand-in for the RxHttp library (not served): turns an OkHttp response into T.
package rxhttp.wrapper.parse

import okhttp3.Response

fun interface Parser<T> {
    fun onParse(response: Response): T
}
