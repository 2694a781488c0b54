/*
 * Handles each decoded recording chunk. On first use it creates and initialises the service's
 * audio processor. It then dispatches the chunk as a RecordingContentEvent and passes it on for
 * MP3 conversion.
 */
package wy.android.vm.vmailib.service

import Audio.AudioProcessingManager

import wy.android.vm.vmailib.constant.VMPenEventType
import wy.android.vm.vmailib.message.RecordContentMessage

/**
 * 蓝牙录音数据处理
 */
internal class RecordNotifyHandler(private val service: AIMeetService):(ByteArray)->Unit {
    override fun invoke(decoderData: ByteArray) {
        if (service.mAudioProcess == null) {
            service.mAudioProcess = AudioProcessingManager()
            service.mAudioProcess?.createAndInitState(service.application)
        }
        // An empty MAC and an elapsed time of 0 are used when no device or timer is set.
        val event = RecordContentMessage(
            service,
            VMPenEventType.RecordingContentEvent,
            service.mCurBleDevice?.mac ?: "",
            decoderData, service.mMeetTimer?.getElapsedTime() ?: 0L
        )
        service.dispatchEvent(event)
        service.mAudioProcess?.AudioProcessByte16kWavtoMp3(decoderData)
    }
}
