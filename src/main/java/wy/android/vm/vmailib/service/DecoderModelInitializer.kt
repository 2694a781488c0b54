/*
 * Factory function that builds a new OpusDecoderModel on every invocation.
 */
package wy.android.vm.vmailib.service

import wy.android.vm.vmailib.model.OpusDecoderModel

internal object DecoderModelInitializer : () -> OpusDecoderModel {
    override fun invoke(): OpusDecoderModel {
        return OpusDecoderModel()
    }
}
