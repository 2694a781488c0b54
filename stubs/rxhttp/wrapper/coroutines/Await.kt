// Stand-in for the RxHttp library (not served): a request that runs when awaited.
package rxhttp.wrapper.coroutines

fun interface Await<T> {
    suspend fun await(): T
}
