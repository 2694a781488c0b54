package com.mb.xinhua.app.data.message

/**
 * Recording and transcription events for the recording screen, told apart by type:
 * 0 a transcription result (message holds the socket text), 1 socket connected, 2 socket closed,
 * 3 a recorded PCM chunk (chunk and its amplitude), 4 recording failed.
 *
 * The socket client posts SocketAudioMessage(type, message). The recorder service uses the
 * secondary constructor, whose what, audioData and audioAmplitude become type, chunk and
 * amplitude.
 */
class SocketAudioMessage(
    val type: Int,
    val message: String = "",
    val chunk: ByteArray? = null,
    val amplitude: Int = 0
) {
    constructor(what: Int, audioData: ByteArray? = null, audioAmplitude: Int = 0) :
        this(type = what, chunk = audioData, amplitude = audioAmplitude)
}
