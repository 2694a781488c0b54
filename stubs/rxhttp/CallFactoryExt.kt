// Stand-in for the RxHttp library (not served): the coroutine extensions the app imports.
package rxhttp

import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async as launchAsync
import rxhttp.wrapper.coroutines.Await
import rxhttp.wrapper.coroutines.CallFlow
import rxhttp.wrapper.param.BaseRxHttp
import rxhttp.wrapper.parse.Parser
import rxhttp.wrapper.parse.SmartParser

/** Parses the bare response body as T (no envelope). */
@OptIn(ExperimentalStdlibApi::class)
inline fun <reified T> BaseRxHttp.toAwait(): Await<T> = toAwait(SmartParser.wrap<T>(typeOf<T>().javaType))

fun <T> BaseRxHttp.toAwait(parser: Parser<T>): Await<T> = Await { execute(parser) }

@OptIn(ExperimentalStdlibApi::class)
inline fun <reified T> BaseRxHttp.toFlow(): CallFlow<T> = CallFlow(this, SmartParser.wrap<T>(typeOf<T>().javaType))

fun <T> Await<T>.async(scope: CoroutineScope): Deferred<T> = scope.launchAsync { await() }
