// Stand-in for the FastBle library (not served): a BLE device as the app reads it.
package com.clj.fastble.data;

import android.bluetooth.BluetoothDevice;

public class BleDevice {
    private final String mac;
    private final String name;
    private final BluetoothDevice device;
    private final int rssi;
    private final byte[] scanRecord;

    public BleDevice(String mac, BluetoothDevice device, int rssi, byte[] scanRecord) {
        this(mac, null, device, rssi, scanRecord);
    }

    /** A device with the name it advertises. */
    public BleDevice(String mac, String name, BluetoothDevice device, int rssi, byte[] scanRecord) {
        this.mac = mac;
        this.name = name;
        this.device = device;
        this.rssi = rssi;
        this.scanRecord = scanRecord;
    }

    public String getName() {
        // Unlike FastBle, which reads the name only from the BluetoothDevice, this stub first
        // returns the name given to its constructor.
        if (name != null) return name;
        if (device == null) return null;
        try {
            return device.getName();
        } catch (SecurityException e) {
            return null;
        }
    }

    public String getMac() {
        return mac;
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    public int getRssi() {
        return rssi;
    }

    public byte[] getScanRecord() {
        return scanRecord;
    }
}
