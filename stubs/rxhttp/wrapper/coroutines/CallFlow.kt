// Stand-in for the RxHttp library (not served): a request as a Flow that can report upload progress.
package rxhttp.wrapper.coroutines

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.channelFlow
import rxhttp.wrapper.entity.Progress
import rxhttp.wrapper.param.BaseRxHttp
import rxhttp.wrapper.parse.Parser

class CallFlow<T>(
    private val request: BaseRxHttp,
    private val parser: Parser<T>,
    private val progress: (suspend (Progress) -> Unit)? = null,
) : Flow<T> {

    fun onProgress(progress: suspend (Progress) -> Unit): CallFlow<T> = CallFlow(request, parser, progress)

    private class Result(val value: Any?)

    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<T>) {
        channelFlow {
            val value = request.execute(parser) { p -> trySend(p) }
            send(Result(value))
        }.collect {
            if (it is Progress) progress?.invoke(it) else collector.emit((it as Result).value as T)
        }
    }
}
