/*
 * This started service loads short raw audio clips into MediaPlayer instances once, in onCreate.
 * On each start intent whose action is play, it replays one clip, chosen by the index extra. The
 * players array shares positions with audioNames, so index 0 or 1 selects the matching clip.
 * onDestroy releases every player and clears its slot.
 */
package com.mb.xinhua.app.server

import android.app.Service
import android.content.Intent
import android.media.MediaPlayer
import android.os.IBinder
import com.wc.bot.lib_base.ext.logE

/**
 * 底部导航点击音效播放服务
 * MainActivity 在 onStart 启动服务（预加载音效），点击导航时发送 action "play" 和 extra "index"
 */
class AudioPlaybackService : Service() {

    companion object {
        const val ACTION_PLAY = "play"
        const val EXTRA_INDEX = "index"
    }

    /**
     * 音效列表（res/raw 下的资源名），下标即 index：0 首页，1 学习
     */
    private val audioNames = listOf("audio_tab_home", "audio_tab_study")

    // A missing or unreadable resource leaves its slot null, and playing that index does nothing.
    private val players = arrayOfNulls<MediaPlayer>(audioNames.size)

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        audioNames.forEachIndexed { index, name ->
            val resId = resources.getIdentifier(name, "raw", packageName)
            // getIdentifier looks the name up at run time and returns 0 when the package has no
            // raw resource by that name.
            if (resId == 0) {
                "音效资源不存在：$name".logE("AudioPlaybackService")
                return@forEachIndexed
            }
            players[index] = runCatching { MediaPlayer.create(this, resId) }
                .onFailure { it.printStackTrace() }
                .getOrNull()
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent?.action == ACTION_PLAY) {
            play(intent.getIntExtra(EXTRA_INDEX, -1))
        }
        // Not sticky: after the process is killed, the service is not recreated until the next
        // start call.
        return START_NOT_STICKY
    }

    /**
     * 从头播放第 index 个音效，正在播放时重新开始
     */
    private fun play(index: Int) {
        // A missing extra gives -1, and getOrNull turns an out-of-range or unloaded index into a
        // silent return; for example, index 2 with two clips plays nothing.
        val player = players.getOrNull(index) ?: return
        try {
            if (player.isPlaying) {
                player.pause()
            }
            player.seekTo(0)
            player.start()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        players.forEachIndexed { index, player ->
            player?.release()
            players[index] = null
        }
        super.onDestroy()
    }
}
