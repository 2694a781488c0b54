// Stand-in for the FastBle library (not served): a device with no BLE radio on this machine; only the members the app calls.
package com.clj.fastble;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.scan.BleScanRuleConfig;

import java.util.ArrayList;

/**
 * There is no Bluetooth radio here: BLE is reported unsupported and disabled, a scan starts
 * unsuccessfully and finishes with no device, a connect fails, notify and write fail.
 * Callbacks arrive on the main thread.
 */
public class BleManager {

    private static final BleManager INSTANCE = new BleManager();

    private static final int ERROR_CODE_OTHER = 102;

    private Application context;
    private BleScanRuleConfig scanRuleConfig;

    public static BleManager getInstance() {
        return INSTANCE;
    }

    public void init(Application app) {
        context = app;
    }

    public boolean isSupportBle() {
        return false;
    }

    public boolean isBlueEnable() {
        return false;
    }

    public void enableBluetooth() {
        // no radio to switch on
    }

    public BleManager enableLog(boolean enable) {
        return this;
    }

    public BleManager setReConnectCount(int count, long interval) {
        return this;
    }

    public BleManager setConnectOverTime(long time) {
        return this;
    }

    public BleManager setOperateTimeout(int timeout) {
        return this;
    }

    public BleManager setSplitWriteNum(int num) {
        return this;
    }

    public void initScanRule(BleScanRuleConfig config) {
        scanRuleConfig = config;
    }

    public void scan(final BleScanCallback callback) {
        post(() -> {
            callback.onScanStarted(false);
            callback.onScanFinished(new ArrayList<>());
        });
    }

    public void cancelScan() {
        // no scan is running
    }

    public void connect(final String mac, final BleGattCallback callback) {
        post(() -> {
            callback.onStartConnect();
            callback.onConnectFail(new BleDevice(mac, null, 0, null),
                    new BleException(ERROR_CODE_OTHER, "Bluetooth not available"));
        });
    }

    public boolean isConnected(String mac) {
        return false;
    }

    public void notify(BleDevice device, String uuidService, String uuidNotify, final BleNotifyCallback callback) {
        post(() -> callback.onNotifyFailure(
                new BleException(ERROR_CODE_OTHER, "device not connected")));
    }

    public void removeNotifyCallback(BleDevice device, String uuidNotify) {
        // nothing was registered
    }

    public void write(BleDevice device, String uuidService, String uuidWrite, byte[] data,
                      boolean split, final BleWriteCallback callback) {
        post(() -> callback.onWriteFailure(
                new BleException(ERROR_CODE_OTHER, "device not connected")));
    }

    public void disconnect(BleDevice device) {
        // nothing is connected
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
