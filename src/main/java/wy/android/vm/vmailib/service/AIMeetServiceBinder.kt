package wy.android.vm.vmailib.service

import android.os.Binder

// Binder
class AIMeetServiceBinder(private var aiMeetService: AIMeetService) : Binder() {
    // 服务对象
    val service: AIMeetService
        get() = this@AIMeetServiceBinder.aiMeetService
}
