// Plain stand-in for the device: the BLE voice-recorder pen this machine does not have. The FastBle
// stand-in (BleManager) finds it when scanning, connects to it, and hands it what the app writes;
// it answers each command in the pen's packet format [0x5A, length, command, payload..., CRC-16 lo, hi].
package com.clj.fastble;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The pen: battery 80 %, firmware 1.2.3, storage 25 % used, Wi-Fi hotspot off until switched on.
 * Its recordings are the files of the folder named by the system property {@code pen.files}; its
 * FTP side answers at 127.0.0.1 on the port of {@code pen.ftp.port} with the account
 * {@code pen.ftp.user} / {@code pen.ftp.password} (an FTP server on this machine plays it).
 */
final class SimulatedPen {
    static final String NAME = "XH-Pen-Sim";
    static final String BLE_MAC = "C0:FF:EE:00:00:01";
    /** The recorder's own MAC, advertised in the scan record's manufacturer field (type 0xFF). */
    static final byte[] RECORDER_MAC = {(byte) 0xA1, (byte) 0xB2, (byte) 0xC3, (byte) 0xD4, (byte) 0xE5, (byte) 0xF6};
    static final String HOTSPOT_SSID = "XH-Pen-Sim";
    static final String HOTSPOT_PASSWORD = "12345678";

    int battery = 80;
    String firmware = "123";
    int storageUsed = 25;
    boolean wifiOn;
    /** 0 stopped, 1 recording, 2 paused */
    int recordState;
    byte[] recordId = new byte[13];

    static byte[] scanRecord() {
        byte[] name = NAME.getBytes(StandardCharsets.US_ASCII);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(2); out.write(0x01); out.write(0x06);
        out.write(name.length + 1); out.write(0x09); out.write(name, 0, name.length);
        out.write(RECORDER_MAC.length + 1); out.write(0xFF); out.write(RECORDER_MAC, 0, RECORDER_MAC.length);
        return out.toByteArray();
    }

    /** The answers to one written packet (none for a command the pen does not answer). */
    List<byte[]> answer(byte[] packet) {
        List<byte[]> out = new ArrayList<>();
        if (packet == null || packet.length < 5 || (packet[0] & 0xFF) != 0x5A) return out;
        byte[] cmd = Arrays.copyOfRange(packet, 2, packet.length - 2);
        if (cmd.length == 0) return out;
        int code = cmd[0] & 0xFF;
        switch (code) {
            case 0x01: out.add(frame(0x01, new byte[]{(byte) (battery / 10)})); break;
            case 0x02: out.add(frame(0x02, concat(new byte[]{(byte) recordState}, recordId))); break;
            case 0x03: out.add(frame(0x03, "127.0.0.1".getBytes(StandardCharsets.UTF_8))); break;
            case 0x04: out.add(frame(0x04, System.getProperty("pen.ftp.port", "2121").getBytes(StandardCharsets.UTF_8))); break;
            case 0x05: out.add(frame(0x05, System.getProperty("pen.ftp.user", "pen").getBytes(StandardCharsets.UTF_8))); break;
            case 0x06: out.add(frame(0x06, xorFF(System.getProperty("pen.ftp.password", "pen")))); break;
            case 0x09: out.add(frame(0x09, firmware.getBytes(StandardCharsets.UTF_8))); break;
            case 0x0B: out.add(frame(0x0B, HOTSPOT_SSID.getBytes(StandardCharsets.UTF_8))); break;
            case 0x0C: out.add(frame(0x0C, xorFF(HOTSPOT_PASSWORD))); break;
            case 0x0F: out.add(frame(0x0F, new byte[]{1, (byte) (100 - storageUsed)})); break; // the free share
            case 0x13: out.add(frame(0x13, concat(new byte[]{0x2D}, fileList()))); break;
            case 0x87:
                wifiOn = cmd.length > 1 && cmd[1] != 0;
                out.add(frame(0x87, new byte[]{(byte) (wifiOn ? 1 : 0)}));
                break;
            case 0x80:
                int want = cmd.length > 1 ? cmd[1] & 0xFF : 0;
                if (want == 1) recordId = newRecordId();
                recordState = want == 3 ? 1 : want;
                out.add(frame(0x80, concat(new byte[]{(byte) want, 1}, recordId)));
                break;
            default:
                break; // 0x91 authentication and the rest: accepted without an answer
        }
        return out;
    }

    /** The recordings folder, as the pen lists it over BLE: count, then name, format, time, size, duration. */
    private byte[] fileList() {
        File[] files = recordings();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(files.length >> 8); out.write(files.length);
        for (File f : files) {
            byte[] name = f.getName().getBytes(StandardCharsets.US_ASCII);
            out.write(name.length); out.write(name, 0, name.length);
            out.write(1); out.write(0);
            int4(out, recordedAt(f) / 1000);
            int4(out, f.length());
            int4(out, Math.max(1, f.length() / 4000));
            out.write(0); out.write(0);
        }
        return out.toByteArray();
    }

    static File[] recordings() {
        String dir = System.getProperty("pen.files");
        File[] files = dir == null ? null : new File(dir).listFiles(File::isFile);
        if (files == null) return new File[0];
        Arrays.sort(files);
        return files;
    }

    /** The time in a name such as REC_20250301093000.mp3 (the pen's clock, sent as UTC), else the file's modification time. */
    private static long recordedAt(File f) {
        String n = f.getName();
        int u = n.lastIndexOf('_'), d = n.indexOf('.');
        try {
            SimpleDateFormat fmt = new SimpleDateFormat("yyyyMMddHHmmss", Locale.ROOT);
            fmt.setTimeZone(TimeZone.getTimeZone("UTC"));
            return fmt.parse(n.substring(u + 1, d)).getTime();
        } catch (Exception e) {
            return f.lastModified();
        }
    }

    private static byte[] newRecordId() {
        String hex = new SimpleDateFormat("yyyyMMddHHmmss", Locale.ROOT).format(new Date()) + "000000000000";
        byte[] id = new byte[13];
        for (int i = 0; i < 13; i++) id[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        return id;
    }

    private static void int4(ByteArrayOutputStream out, long v) {
        out.write((int) (v >> 24)); out.write((int) (v >> 16)); out.write((int) (v >> 8)); out.write((int) v);
    }

    private static byte[] xorFF(String s) {
        byte[] b = s.getBytes(StandardCharsets.UTF_8);
        for (int i = 0; i < b.length; i++) b[i] ^= (byte) 0xFF;
        return b;
    }

    private static byte[] concat(byte[] a, byte[] b) {
        byte[] r = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, r, a.length, b.length);
        return r;
    }

    /** [0x5A, 3 + payload length, command, payload, CRC-16 over all but the first byte (low, high)]. */
    static byte[] frame(int command, byte[] payload) {
        byte[] body = new byte[3 + payload.length];
        body[0] = 0x5A;
        body[1] = (byte) body.length;
        body[2] = (byte) command;
        System.arraycopy(payload, 0, body, 3, payload.length);
        int crc = crc16(Arrays.copyOfRange(body, 1, body.length));
        byte[] out = Arrays.copyOf(body, body.length + 2);
        out[body.length] = (byte) crc;
        out[body.length + 1] = (byte) (crc >> 8);
        return out;
    }

    private static final int[] CRC_TABLE = {
        0x0000, 0xCC01, 0xD801, 0x1400, 0xF001, 0x3C00, 0x2800, 0xE401,
        0xA001, 0x6C00, 0x7800, 0xB401, 0x5000, 0x9C01, 0x8801, 0x4400
    };

    private static int crc16(byte[] data) {
        int crc = 0xFFFF;
        for (byte b : data) {
            int t = ((crc >> 4) ^ CRC_TABLE[(crc ^ b) & 0x0F]) & 0xFFFF;
            crc = ((t >> 4) ^ CRC_TABLE[(t & 0x0F) ^ ((b >> 4) & 0x0F)]) & 0xFFFF;
        }
        return crc;
    }
}
