// Stand-in for the FastBle library (not served): only the members the app calls, over a simulated pen (SimulatedPen).
package com.clj.fastble;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A plain stand-in of the device side: scanning finds one pen (SimulatedPen) and finishes after the
 * scan rule's timeout or when cancelled; connecting to it succeeds (any other address fails);
 * notify registers a callback per characteristic; a write reaches the pen, whose answers arrive on
 * the notify characteristic of the same service (FFF1 -> FFF2, FFE1 -> FFE2).
 * Bluetooth counts as on when the phone's adapter is enabled. Callbacks arrive on the main thread.
 */
public class BleManager {

    private static final BleManager INSTANCE = new BleManager();

    private static final int ERROR_CODE_OTHER = 102;

    private Application context;
    private BleScanRuleConfig scanRuleConfig;
    private final SimulatedPen pen = new SimulatedPen();
    private BleDevice connected;
    private final Map<String, BleNotifyCallback> notifyCallbacks = new HashMap<>();
    private BleScanCallback scanCallback;
    private Runnable scanFinish;
    private final Handler main = new Handler(Looper.getMainLooper());

    public static BleManager getInstance() {
        return INSTANCE;
    }

    public void init(Application app) {
        context = app;
    }

    /**
     * Always true in this stub, unlike FastBle, which checks that the phone has BLE hardware.
     */
    public boolean isSupportBle() {
        return true;
    }

    public boolean isBlueEnable() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    /**
     * Does nothing in this stub, unlike FastBle, which asks the adapter to switch Bluetooth on.
     */
    public void enableBluetooth() {
        // the phone's settings switch Bluetooth on
    }

    public BleManager enableLog(boolean enable) {
        return this;
    }

    /**
     * These setters ignore their arguments in this stub, whereas FastBle stores them for
     * reconnects, connect and operation timeouts and split writes.
     */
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
        cancelScan();
        scanCallback = callback;
        final BleDevice found = penDevice();
        post(() -> {
            callback.onScanStarted(true);
            callback.onScanning(found);
        });
        scanFinish = () -> finishScan(callback);
        main.postDelayed(scanFinish, scanRuleConfig == null ? 10000 : scanRuleConfig.getScanTimeOut());
    }

    public void cancelScan() {
        if (scanCallback == null) return;
        main.removeCallbacks(scanFinish);
        final BleScanCallback callback = scanCallback;
        post(() -> finishScan(callback));
        scanCallback = null;
    }

    private void finishScan(BleScanCallback callback) {
        if (scanCallback == callback) scanCallback = null;
        List<BleDevice> result = new ArrayList<>();
        result.add(penDevice());
        callback.onScanFinished(result);
    }

    public void connect(final String mac, final BleGattCallback callback) {
        post(() -> {
            callback.onStartConnect();
            if (SimulatedPen.BLE_MAC.equalsIgnoreCase(mac)) {
                connected = penDevice();
                callback.onConnectSuccess(connected, null, 0);
            } else {
                callback.onConnectFail(new BleDevice(mac, null, 0, null),
                        new BleException(ERROR_CODE_OTHER, "device not found"));
            }
        });
    }

    public boolean isConnected(String mac) {
        return connected != null && connected.getMac().equalsIgnoreCase(mac);
    }

    public void notify(BleDevice device, String uuidService, String uuidNotify, final BleNotifyCallback callback) {
        if (!isConnected(device)) {
            post(() -> callback.onNotifyFailure(new BleException(ERROR_CODE_OTHER, "device not connected")));
            return;
        }
        notifyCallbacks.put(uuidNotify, callback);
        post(callback::onNotifySuccess);
    }

    public void removeNotifyCallback(BleDevice device, String uuidNotify) {
        notifyCallbacks.remove(uuidNotify);
    }

    public void write(BleDevice device, String uuidService, String uuidWrite, final byte[] data,
                      boolean split, final BleWriteCallback callback) {
        if (!isConnected(device)) {
            post(() -> callback.onWriteFailure(new BleException(ERROR_CODE_OTHER, "device not connected")));
            return;
        }
        // Unlike FastBle, the split flag is ignored and the whole data is reported as one packet,
        // 1 of 1.
        post(() -> callback.onWriteSuccess(1, 1, data));
        // the answer comes back on the notify characteristic beside the written one (…1 -> …2)
        final String uuidNotify = uuidWrite == null ? "" : uuidWrite.replaceFirst("1-", "2-");
        for (final byte[] answer : pen.answer(data)) {
            post(() -> {
                BleNotifyCallback cb = notifyCallbacks.get(uuidNotify);
                if (cb != null) cb.onCharacteristicChanged(answer);
            });
        }
    }

    /**
     * Unlike FastBle, disconnecting here never calls the connection callback's onDisConnected.
     */
    public void disconnect(BleDevice device) {
        if (isConnected(device)) {
            connected = null;
            notifyCallbacks.clear();
        }
    }

    private boolean isConnected(BleDevice device) {
        return device != null && isConnected(device.getMac());
    }

    private static BleDevice penDevice() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothDevice device = adapter == null ? null : adapter.getRemoteDevice(SimulatedPen.BLE_MAC);
        return new BleDevice(SimulatedPen.BLE_MAC, SimulatedPen.NAME, device, -50, SimulatedPen.scanRecord());
    }

    private void post(Runnable r) {
        main.post(r);
    }
}
