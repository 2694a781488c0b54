/*
 * Wraps a raw PCM file as a WAV file. It reads the whole input into memory, writes a 44-byte
 * RIFF/WAVE header, then writes the bytes unchanged. The header always declares 48 kHz, 16-bit,
 * mono PCM, whatever the input really holds.
 */
package Audio;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class PCMToWAVConverter {
    private static final int PCM_SAMPLE_RATE = 48000;
    private static final int PCM_BIT_DEPTH = 16;
    private static final int PCM_CHANNELS = 1;
    /**
     * 48000 samples/s × 2 bytes × 1 channel = 96000 bytes per second.
     */
    private static final int PCM_BYTE_RATE = (PCM_SAMPLE_RATE * (PCM_BIT_DEPTH / 8) * PCM_CHANNELS);
    /**
     * 2 bytes per sample × 1 channel = 2 bytes per sample frame.
     */
    private static final int PCM_BLOCK_ALIGN = ((PCM_BIT_DEPTH / 8) * PCM_CHANNELS);

    public static void convertToWAV(String pcmFilePath, String wavFilePath) throws IOException {
        int dataSize;
        byte[] pcmData;
        {
            File pcmFile = new File(pcmFilePath);

            // 声明一个存放数据的字节数组
            int size = (int) pcmFile.length();
            byte[] bytes = new byte[size];

            // readFully either fills the whole array or throws EOFException if the file has fewer
            // bytes than its measured length.
            try(DataInputStream dis = new DataInputStream(new FileInputStream(pcmFile))) {
                dis.readFully(bytes);

            }
            dataSize = bytes.length;
            pcmData = bytes;
        }
        // FileOutputStream creates the target or truncates an existing file. The header must be
        // written before the data.
        try (DataOutputStream dos = new DataOutputStream(new FileOutputStream(wavFilePath))) {
            writeWAVHeader(dos, dataSize);
            dos.write(pcmData);
        }
    }

    private static void writeWAVHeader(DataOutputStream dos, int dataSize) throws IOException {
        // RIFF chunk descriptor
        dos.writeBytes("RIFF");
        // The RIFF size counts everything after its own first 8 bytes; for example, 96000 data
        // bytes give 96000 + 44 − 8 = 96036.
        writeLittleEndianInt(dos, (dataSize + 44 - 8));
        dos.writeBytes("WAVE");

        // fmt sub-chunk
        dos.writeBytes("fmt ");
        writeLittleEndianInt(dos, 16); // Subchunk1Size for PCM
        writeLittleEndianShort(dos, (short) 1); // AudioFormat for PCM
        writeLittleEndianShort(dos, (short) PCM_CHANNELS);
        writeLittleEndianInt(dos, PCM_SAMPLE_RATE);
        writeLittleEndianInt(dos, PCM_BYTE_RATE);
        writeLittleEndianShort(dos, (short) PCM_BLOCK_ALIGN);
        writeLittleEndianShort(dos, (short) PCM_BIT_DEPTH);

        // data sub-chunk
        dos.writeBytes("data");
        writeLittleEndianInt(dos, dataSize);
    }

    /**
     * DataOutputStream writes big-endian. WAV fields are little-endian, so the value is reordered
     * through a little-endian ByteBuffer first.
     */
    private static void writeLittleEndianInt(DataOutputStream dos, int value) throws IOException {
        ByteBuffer bb = ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN);
        bb.putInt(value);
        dos.write(bb.array());
    }

    private static void writeLittleEndianShort(DataOutputStream dos, short value) throws IOException {
        ByteBuffer bb = ByteBuffer.allocate(2).order(ByteOrder.LITTLE_ENDIAN);
        bb.putShort(value);
        dos.write(bb.array());
    }
}
