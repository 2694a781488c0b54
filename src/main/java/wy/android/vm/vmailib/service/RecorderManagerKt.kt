/*
 * Process-wide RecorderManager, created once, on first access, under a lock.
 */
package wy.android.vm.vmailib.service

val recorderManager: RecorderManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    RecorderManager()
}
