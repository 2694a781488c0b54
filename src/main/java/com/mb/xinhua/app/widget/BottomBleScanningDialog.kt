/*
 * Shows a bottom popup that lists Bluetooth devices, with a spinning progress indicator while the
 * list is empty. Callers push results through setDevices, which replaces the shared devices list
 * and calls renderState. renderState switches between the scanning layout and the RecyclerView and
 * starts or stops the rotation animator. The inner Adapter reads the same list, so it is notified
 * on every render. binding is null until initPopupContent runs, so rendering does nothing before
 * then, and the animator is cancelled when the view leaves the window.
 */
package com.mb.xinhua.app.widget

import android.animation.ObjectAnimator
import android.bluetooth.BluetoothDevice
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.core.BottomPopupView
import com.mb.xinhua.app.R
import com.mb.xinhua.app.databinding.DialogBleScanningBinding
import com.mb.xinhua.app.databinding.ItemBleDeviceDialogBinding

class BottomBleScanningDialog(context: Context) : BottomPopupView(context) {
    private var binding: DialogBleScanningBinding? = null
    /**
     * The adapter reads this list directly, so it is changed in place rather than reassigned.
     */
    private val devices = mutableListOf<BluetoothDevice>()
    private var adapter: Adapter? = null
    /**
     * Kept so startRotate can skip when a rotation already runs and stopRotate can cancel it; null
     * means no rotation.
     */
    private var rotateAnimator: ObjectAnimator? = null
    /**
     * renderState compares this to the scanning text: the spinner is shown and rotated only while
     * the two are equal.
     */
    private var emptyHintText: String = "搜索设备中"

    /**
     * cancelClick runs before the popup is dismissed.
     */
    var cancelClick: () -> Unit = {}
    var connectClick: (BluetoothDevice) -> Unit = {}

    override fun getImplLayoutId(): Int = R.layout.dialog_ble_scanning

    override fun initPopupContent() {
        super.initPopupContent()
        val dialogBinding = DialogBleScanningBinding.bind(popupImplView)
        binding = dialogBinding
        dialogBinding.rvDevices.layoutManager = LinearLayoutManager(context)
        adapter = Adapter()
        dialogBinding.rvDevices.adapter = adapter
        // Renders here because setDevices may have stored devices before the view existed, when
        // renderState returned early.
        renderState()
        dialogBinding.btnCancel.setOnClickListener {
            cancelClick.invoke()
            dismiss()
        }
    }

    private fun startRotate() {
        val dialogBinding = binding ?: return
        // Repeated renderState calls would otherwise stack several animators on the same view.
        if (rotateAnimator != null) return
        // One full turn every 1600 ms, linear and repeating without end, so the spinner keeps a
        // constant speed until cancelled.
        rotateAnimator = ObjectAnimator.ofFloat(dialogBinding.progressScanning, "rotation", 0f, 360f).apply {
            duration = 1600
            interpolator = LinearInterpolator()
            repeatCount = ObjectAnimator.INFINITE
            start()
        }
    }

    private fun stopRotate() {
        rotateAnimator?.cancel()
        rotateAnimator = null
    }

    private fun renderState() {
        val dialogBinding = this.binding ?: return
        // Full refresh, because setDevices can replace every row at once.
        adapter?.notifyDataSetChanged()
        if (devices.isNotEmpty()) {
            dialogBinding.textTitle.text = "搜索结果："
            dialogBinding.layoutScanning.isVisible = false
            dialogBinding.rvDevices.isVisible = true
            stopRotate()
            dialogBinding.progressScanning.isVisible = false
            dialogBinding.textHint.text = ""
            dialogBinding.textHint.isVisible = false
        } else {
            dialogBinding.textTitle.text = "搜索设备"
            dialogBinding.layoutScanning.isVisible = true
            dialogBinding.rvDevices.isVisible = false
            dialogBinding.progressScanning.isVisible = (emptyHintText == "搜索设备中")
            dialogBinding.textHint.text = emptyHintText
            dialogBinding.textHint.isVisible = emptyHintText.isNotBlank()
            if (emptyHintText == "搜索设备中") {
                startRotate()
            } else {
                stopRotate()
            }
        }
    }

    /**
     * Replaces rather than appends; an empty list sends the dialog back to its scanning state.
     */
    fun setDevices(list: List<BluetoothDevice>) {
        devices.clear()
        devices.addAll(list)
        emptyHintText = "搜索设备中"
        renderState()
    }

    /**
     * Cancels the infinite animator so it stops driving the progress view once the popup is
     * detached.
     */
    override fun onDetachedFromWindow() {
        stopRotate()
        super.onDetachedFromWindow()
    }

    inner class Adapter : RecyclerView.Adapter<Adapter.VH>() {
        inner class VH(val b: ItemBleDeviceDialogBinding) : RecyclerView.ViewHolder(b.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
            val itemBinding = ItemBleDeviceDialogBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return VH(itemBinding)
        }

        override fun onBindViewHolder(holder: VH, position: Int) {
            val device = devices[position]
            // Falls back to the hardware address when the device reports no name.
            holder.b.tvDeviceName.text = device.name ?: device.address
            // The listener is rebound on every bind so a recycled row connects the device now at
            // its position.
            holder.b.btnConnect.setOnClickListener { connectClick.invoke(device) }
        }

        override fun getItemCount(): Int = devices.size
    }
}
