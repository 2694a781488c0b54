/*
 * Lists the event kinds given to Event by the message classes; several classes fix their kind,
 * while others take it from the caller.
 */
package wy.android.vm.vmailib.constant

enum class VMPenEventType {
    ServiceCreateEvent, // AIRecordService创建
    PenElectricEvent,
    StorageInfoEvent,
    PenRecordStateEvent, // 设备录音状态
    ConnectStatusEvent,
    RecordingContentEvent, // 设备录音内容
    ScanBleEvent,
    FirmwareUpgradeEvent,
    AudioFilesDirEvent, // 录音文件列表
    AudioFileDownEvent, // 录音文件下载进度
    PilotLampEvent,
    PowerOffEvent,
    NewFileImportEvent,

}
