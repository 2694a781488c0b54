/*
 * Holds an image URL, id and content; interactiveType and applicationScene default to 0.
 */
package com.mb.xinhua.app.data.response

data class PopConfigBean(
    var imageUrl: String,
    var interactiveType: Int = 0,
    var applicationScene: Int = 0,
    var id: String,
    var content: String
)
