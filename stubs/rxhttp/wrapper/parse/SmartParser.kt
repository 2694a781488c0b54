// Stand-in for the RxHttp library (not served): parses the bare body as T.
package rxhttp.wrapper.parse

import java.lang.reflect.Type
import okhttp3.Response
import rxhttp.wrapper.utils.convert

class SmartParser<T>(type: Type) : TypeParser<T>(type) {
    override fun onParse(response: Response): T = response.convert(types[0])

    companion object {
        @JvmStatic
        fun <T> wrap(type: Type): Parser<T> = SmartParser(type)
    }
}
