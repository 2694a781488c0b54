/*
 * Holds one speech scene as a code, a display name and an integer showorder.
 */
package com.mb.xinhua.app.data.response

data class SpeechSceneBean(
  val code: String,
  val name: String,
  val showorder: Int
)
