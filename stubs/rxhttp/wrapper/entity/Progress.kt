// Stand-in for the RxHttp library (not served): upload progress in percent and bytes.
package rxhttp.wrapper.entity

class Progress(val currentSize: Long, val totalSize: Long) {
    val progress: Int get() = if (totalSize <= 0) 0 else (currentSize * 100 / totalSize).toInt()
}
