/*
 * Carries file metadata under paired alternative field names, all defaulting to empty; each
 * display method picks the first field of a pair unless blank, then trims.
 */
package com.mb.xinhua.app.data.response.claw

data class XinHuaClawAttachment(
    val fileId: String = "",
    val name: String = "",
    val fileName: String = "",
    val fileSize: String = "",
    val size: String = "",
    val mimeType: String = "",
    val type: String = "",
    val fileRef: String = "",
    val relativePath: String = "",
    val uploadToken: String = "",
    val downloadUrl: String = "",
    val url: String = ""
) {
    /**
     * For example, fileName "  " with name " a.pdf " gives "a.pdf".
     */
    fun displayFileName(): String = fileName.ifBlank { name }.trim()
    fun displayFileSize(): String = fileSize.ifBlank { size }.trim()
    fun displayMimeType(): String = mimeType.ifBlank { type }.trim()
    fun displayDownloadUrl(): String = downloadUrl.ifBlank { url }.trim()
    fun displayFileRef(): String = fileRef.ifBlank { relativePath }.trim()
}
