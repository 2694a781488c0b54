/*
 * Wraps one Apache Commons Net FTPClient that all the instance methods share. connect retries
 * connecting, logging in, setting binary passive mode and checking the session with NOOP and a
 * listing. listFiles, the suspend downloadFile, deleteRemoteFile and disconnect then reuse that
 * session. listFiles caches the raw FTPFile entries so the streaming download can take a file's
 * size from the last listing before asking the server again. Names ending in an underscore, 14
 * digits and .mp3 become epoch milliseconds read as GMT+8 wall-clock time; other names fall back
 * to the server's modification time.
 */
package wy.android.vm.vmailib.model

import android.util.Log
import java.io.FileOutputStream
import java.io.IOException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import org.apache.commons.net.ftp.FTP
import org.apache.commons.net.ftp.FTPClient
import org.apache.commons.net.ftp.FTPConnectionClosedException
import org.apache.commons.net.ftp.FTPFile
import org.apache.commons.net.ftp.FTPReply
import wy.android.vm.vmailib.bean.AudioFile

class FtpModel {
    /**
     * Holds the one control connection; every method except main assumes connect has already
     * succeeded on it.
     */
    private val ftpClient = FTPClient()
    private val TAG = "FtpModel"
    /**
     * Replaced as a whole by each successful listFiles call and read only by the suspend
     * downloadFile to look up sizes.
     */
    private val mFtpFiles = mutableListOf<FTPFile>()
    /**
     * With these values connect makes at most six attempts, waiting 2000, 3000, 4500, 6750 and
     * 10125 ms between them, since each wait is the previous one times 1.5, truncated to a Long.
     */
    private val MAX_RETRY_ATTEMPTS = 5
    private val INITIAL_RETRY_DELAY = 2000L
    private val BACKOFF_MULTIPLIER = 1.5

    /**
     * Runs on its own FTPClient with fixed connection values, so it neither needs nor touches the
     * shared session.
     */
    fun main(args: Array<String>) {
        val client = FTPClient()
        val server = "ftp.example.com"
        val port = 21
        val user = "username"
        val password = "password"
        val remoteFilePath = "/remote/directory/file.txt"
        val localFilePath = "local/downloaded_file.txt"

        try {
            client.connect(server, port)
            client.login(user, password)

            // 设置传输类型为二进制
            client.setFileType(FTP.BINARY_FILE_TYPE)

            // 进入被动模式
            client.enterLocalPassiveMode()

            // 检查远程目录是否存在
            val remoteDirectory = remoteFilePath.substring(0, remoteFilePath.lastIndexOf('/'))
            if (!client.changeWorkingDirectory(remoteDirectory)) {
                println("远程目录不存在！")
                return
            }

            // 检查文件是否存在
            val files = client.listFiles(remoteFilePath)
            if (files == null || files.isEmpty()) {
                println("文件不存在: $remoteFilePath")
                return
            }

            FileOutputStream(localFilePath).use { outputStream ->
                val success = client.retrieveFile(remoteFilePath, outputStream)
                if (success) {
                    println("文件下载成功！本地路径: $localFilePath")
                } else {
                    println("文件下载失败！")
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                if (client.isConnected) {
                    client.logout()
                    client.disconnect()
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Runs on the IO dispatcher; onSuccess is invoked there, while every error message is
     * delivered on Main, including the progress notices sent between attempts.
     */
    suspend fun connect(server: String, port: Int, user: String, password: String,
                        onSuccess: suspend () -> Unit,
                        error: suspend (String) -> Unit) {

        withContext(Dispatchers.IO) {
            var retryCount = 0
            var currentDelay = INITIAL_RETRY_DELAY
            var lastError = ""

            // retryCount runs from 0 to 5, so this loop allows six attempts.
            while (retryCount <= MAX_RETRY_ATTEMPTS) {
                try {
                    // 断开现有连接（如果是在重试当中且已连接）
                    if (retryCount > 0 && ftpClient.isConnected) {
                        try {
                            ftpClient.disconnect()
                        } catch (e: Exception) {
                            lastError = "断开连接时出错: ${e.message ?: "未知错误"}"
                        }
                    }

                    // 连接并登录
                    connectAndLogin(server, port, user, password)

                    // 配置连接参数
                    configureConnection()

                    // 验证连接
                    if (validateConnection()) {
                        // Returning here skips the backoff, so success after any attempt ends the
                        // retries at once.
                        onSuccess.invoke()
                        return@withContext
                    }
                } catch (e: Exception) {
                    // Branches are tried in order, so a ConnectException, being a SocketException,
                    // gets the network-error text; the "refused" text check applies only to
                    // exceptions not matched above.
                    lastError = when {
                        e is SocketTimeoutException -> "连接超时"
                        e is SocketException -> "网络错误: ${e.message ?: "无详细信息"}"
                        e is FTPConnectionClosedException -> "服务器主动关闭连接"
                        e.message?.contains("refused", ignoreCase = true) == true -> "连接被服务器拒绝"
                        else -> e.message ?: "未知错误"
                    }

                    // 如果是最后一次尝试，则返回错误
                    if (retryCount == MAX_RETRY_ATTEMPTS) {
                        // Drops any half-open session before the final failure is reported.
                        if (ftpClient.isConnected) {
                            try {
                                ftpClient.disconnect()
                            } catch (ignored: Exception) {
                            }
                        }
                        withContext(Dispatchers.Main) {
                            error("连接失败(${retryCount}次重试): $lastError")
                        }
                        return@withContext
                    }
                }

                // 增加重试计数并提供反馈
                retryCount++
                if (retryCount < MAX_RETRY_ATTEMPTS) {
                    withContext(Dispatchers.Main) {
                        // Integer division drops the fraction, so 4500 ms is shown as 4 seconds;
                        // notices appear only for counts 1 to 4.
                        error("连接失败，将在${currentDelay / 1000}秒后尝试重连(${retryCount}/${MAX_RETRY_ATTEMPTS})")
                    }
                }
                // 指数退避延迟
                delay(currentDelay)
                // The delay grows even after the last wait, but that value is never used.
                currentDelay = (currentDelay * BACKOFF_MULTIPLIER).toLong()
            }

            // 重试次数用尽仍未连接成功
            if (retryCount > MAX_RETRY_ATTEMPTS) {
                withContext(Dispatchers.Main) {
                    error("连接失败(${MAX_RETRY_ATTEMPTS}次重试): $lastError")
                }
            }
        }
    }

    // 连接并登录FTP服务器
    private fun connectAndLogin(server: String, port: Int, user: String, password: String) {
        // connect succeeds as soon as the socket opens, so the greeting reply code must be checked
        // separately; login reports bad credentials as false, not as an exception, and both cases
        // are thrown so that connect's catch classifies them.
        ftpClient.connect(server, port)
        val replyCode = ftpClient.replyCode
        if (!FTPReply.isPositiveCompletion(replyCode)) {
            throw IOException("FTP 服务器拒绝连接: $replyCode")
        }

        if (!ftpClient.login(user, password)) {
            throw IOException("登录失败: 用户名或密码错误")
        }
    }

    // 配置FTP连接参数
    private fun configureConnection() {
        val ftp = ftpClient
        // Runs after login, so setConnectTimeout only affects later connect calls; the first
        // attempt uses the client's existing timeout and retries use 15 s, while data sockets time
        // out after 30 s of no reads.
        ftp.setFileType(FTP.BINARY_FILE_TYPE)
        ftp.enterLocalPassiveMode()
        ftp.setDataTimeout(30000)
        ftp.setConnectTimeout(15000)
    }

    // 验证连接是否有效
    private suspend fun validateConnection(): Boolean {
        return try {
            // NOOP tests only the control channel, so the listing also tests that a passive data
            // connection can be opened; any failure returns false without updating lastError.
            if (!ftpClient.sendNoOp()) {
                throw IOException("连接已丢失")
            }
            ftpClient.listFiles() != null
        } catch (e: Exception) {
            false
        }
    }

    fun downloadFile(remoteFilePath: String, localFilePath: String) {
        try {
            // 设置传输类型为二进制
            ftpClient.setFileType(FTP.BINARY_FILE_TYPE)

            // 进入被动模式
            ftpClient.enterLocalPassiveMode()

            // 检查远程目录是否存在
            val remoteDirectory = remoteFilePath.substring(0, remoteFilePath.lastIndexOf('/'))
            // A path with no '/' makes substring throw StringIndexOutOfBoundsException, which the
            // IOException catch does not handle, though the finally block still runs.
            if (!ftpClient.changeWorkingDirectory(remoteDirectory)) {
                println("远程目录不存在！")
                return
            }

            // 获取文件大小
            val fileSize = ftpClient.getSize(remoteFilePath)

            // 检查文件是否存在
            val files = ftpClient.listFiles(remoteFilePath)
            // A missing remote file gives an empty array, so this check catches it before the
            // local file is created.
            if (files == null || files.isEmpty()) {
                println("文件不存在: $remoteFilePath")
                return
            }


            // The local file is opened or truncated only after both checks pass, so a failed
            // lookup leaves no local file.
            FileOutputStream(localFilePath).use { outputStream ->
                val success = ftpClient.retrieveFile(remoteFilePath, outputStream)
                if (success) {
                    println("文件下载成功！本地路径: $localFilePath")
                } else {
                    println("文件下载失败！")
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                // Runs even after a successful download, so the shared session is closed and
                // connect must be called again before other methods are used.
                if (ftpClient.isConnected) {
                    ftpClient.logout()
                    ftpClient.disconnect()
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    suspend fun downloadFile(
        fileName: String,
        expectedSize: Long = 0,
        onProgress: (Long, Long, ByteArray) -> Unit,
        onComplete: (Boolean) -> Unit
    ) {
        try {
            // Resolves the name against the server root, whatever the current working directory
            // is.
            val remoteFilePath = "/${fileName}"

            // 优先使用已有的文件大小
            val remoteSize = mFtpFiles.find { it.name == fileName }?.size ?: expectedSize

            // 尝试重新获取实际文件大小
            val actualSize = if (remoteSize <= 0) {
                // The size comes from the cached listing entry first, then from expectedSize, and
                // only when both are 0 or less from a fresh listing; if that also fails, 0 is
                // passed to onProgress as the total.
                try {
                    ftpClient.listFiles(remoteFilePath).firstOrNull()?.size ?: 0
                } catch (e: Exception) {
                    0
                }
            } else {
                remoteSize
            }

            // Opens the data transfer; null means the server refused to start it, and
            // onComplete(false) is reported.
            val inputStream = ftpClient.retrieveFileStream(remoteFilePath)
            if (inputStream == null) {
                println("文件流获取失败: $remoteFilePath")
                onComplete(false)
                return
            }

            inputStream.use { stream ->
                var bytesRead = 0L
                val buffer = ByteArray(16384)  // 16KB缓冲区
                var n = 0

                // The running total grows with each read; with full reads, a 40000-byte file
                // reports 16384, 32768 and then 40000.
                while (stream.read(buffer).also { n = it } != -1) {
                    bytesRead += n
                    withContext(Dispatchers.Default) {
                        // buffer is reused by the next read, so the callback gets its own array of
                        // exactly n bytes; the loop waits for each callback on the Default
                        // dispatcher before reading again.
                        onProgress(bytesRead, actualSize, buffer.copyOf(n))
                    }
                }

                // 等待命令完成
                val completed = ftpClient.completePendingCommand()

                // completePendingCommand reads the server's transfer-finished reply, and only a
                // positive completion counts as success.
                if (completed) {
                    println("文件下载完成！")
                    withContext(Dispatchers.IO) {
                    }
                    onComplete(true)
                } else {
                    println("文件下载未完成！")
                    onComplete(false)
                }
            }
        } catch (e: IOException) {
            // Only IOException reaches onComplete(false); other exceptions leave this method
            // without calling either callback.
            e.printStackTrace()
            onComplete(false)
        }
    }

    /**
     * Uses the server root like the download, returns the server's answer, and turns any exception
     * into false.
     */
    suspend fun deleteRemoteFile(fileName: String): Boolean {
        try {
            val remoteFilePath = "/${fileName}"
            val success = ftpClient.deleteFile(remoteFilePath)
            if (success) {
                println("文件删除成功！")
            } else {
                println("文件删除失败")
            }
            return success
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * Does nothing when not connected; a failed logout still reaches disconnect through finally.
     */
    fun disconnect() {
        if (ftpClient.isConnected) {
            try {
                ftpClient.logout()
            } catch (e: IOException) {
                e.printStackTrace()
            } finally {
                ftpClient.disconnect()
            }
        }
    }

    fun listFiles(directory: String?): List<AudioFile> {
        val fileList = mutableListOf<AudioFile>()
        try {
            val files = ftpClient.listFiles(directory)
            // The cache is cleared only after the listing returns, so a failed listing keeps the
            // old entries and returns an empty list.
            mFtpFiles.clear()
            mFtpFiles.addAll(files)
            files.forEach {
                AudioFile().apply {
                    fileName = it.name
                    fileSize = it.size
                    try {
                        // For example, "abc_12345678901234.mp3" yields "12345678901234"; a name
                        // without that shape throws, and the catch uses the server's modification
                        // time, or 0 when it has none.
                        timestamp = convertToTimestamp(extractTimePart(it.name))
                        fileList.add(this)
                        Log.e(TAG,"fileName=${it.name} ${it.size} ${it.getTimestamp()?.timeInMillis}")
                    }catch(e: Exception) {
                        e.printStackTrace()
                        timestamp = it.getTimestamp()?.timeInMillis ?: 0L
                        fileList.add(this)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return fileList
    }

    fun extractTimePart(fileName: String): String {
        // 1. 验证文件名格式
        val firstUnderscore = fileName.lastIndexOf('_')
        val firstDot = fileName.indexOf(".mp3")

        // A failed check throws IllegalArgumentException, which listFiles relies on to choose its
        // fallback.
        require(firstUnderscore != -1 && firstDot != -1 && firstUnderscore < firstDot) {
            "文件名格式无效: 缺少下划线或.mp3扩展名"
        }

        // 2. 提取时间部分
        val timePart = fileName.substring(firstUnderscore + 1, firstDot)

        // 3. 验证时间格式
        require(timePart.matches(Regex("\\d{14}"))) {
            "时间部分必须是14位数字，实际为: $timePart"
        }

        return timePart
    }

    fun convertToTimestamp(timePart: String): Long {
        try {
            // A new SimpleDateFormat is built on each call because instances are not thread-safe;
            // the digits are read as GMT+8 wall time, and a parse failure returns 0 instead of
            // throwing, so listFiles' fallback does not run in that case.
            val sdf = SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault())
            sdf.timeZone = TimeZone.getTimeZone("GMT+8") // 设置时区为北京时间
            return sdf.parse(timePart)?.time ?: throw IllegalArgumentException("时间解析失败")
        }catch (e: Exception) {
            e.printStackTrace()
        }
        return 0L
    }

    fun formatTimestamp(timestamp: Long): String {
        // Uses the same pattern zone as convertToTimestamp, so a parsed value prints back as the
        // same wall-clock digits.
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        sdf.timeZone = TimeZone.getTimeZone("GMT+8") // 同样设置时区
        return sdf.format(Date(timestamp))
    }

    fun String.isValidDate(): Boolean {
        return try {
            // Uses the default time zone and lenient parsing, and parse(String) accepts a valid
            // prefix, so text with trailing characters or overflowing fields still returns true.
            SimpleDateFormat("yyyyMMddHHmmss").parse(this)
            true
        } catch (e: Exception) {
            false
        }
    }
}
