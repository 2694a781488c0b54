/*
 * Converts audio with a chain of native processing stages held by one AudioProcessor: MP3
 * decoding, 16 kHz to 48 kHz and 48 kHz to 16 kHz resampling, frame-based denoise/AGC, and MP3
 * encoding. Each stage method buffers its input and processes it in whole frames. Each keeps any
 * partial frame for the next call and writes its output from index 0 of its own large output
 * array. The stream methods chain these stages and write encoded bytes to a temporary file. A
 * matching Last method then copies that file to its destination and resets the buffer indexes.
 * Pipelines share the temp file, streams, decoder state and indexes, so conversions on one
 * instance should run one after another.
 */
package Audio;

import android.content.Context;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;

/**
 * Holds native instance handles as long values plus, for each stage, a frame-sized staging array
 * and a kMaxLengthByte-sized accumulation array, so one object carries all state between streaming
 * calls.
 */
public class AudioProcessingManager {
    private static final String TAG                  = "AudioProcessingManager";
    /**
     * Native handles returned by the processor. The encoder and both resamplers are created in the
     * constructor, the denoiser in createAndInitState, and the decoder lazily in
     * funcProcessMp3Decoder.
     */
    private long   _instance_enc;
    private long   _instance_upresam;
    private long   _instance_downresam;
    private long   _instance_denoise;
    private long   _instance_dec;
    /**
     * Number of buffered MP3 bytes that must accumulate before the decoder instance is created and
     * initialised from them.
     */
    public static final int initDataLen     = 1920;
    public static final int IN_FRAME_LEN    = 960;
    private FileOutputStream  _mp3_fos;
    private BufferedOutputStream  _mp3_bos;
    private FileOutputStream  _pcm_fos;
    private BufferedOutputStream  _pcm_bos;
    private Path _tempFilePath;
    private PCMToWAVConverter pcmtowav_obj;
    private int _idx_dec_in=0;
    private int _decFrameLen=0;
    private int _decOutLen=0;

    private int _idx_enc_in=0;
    private int _encFrameLen=0;
    private int _encOutLen=0;

    private int _idx_upresamp_in=0;
    private int _upResampInLen=0;
    private int _upResampOutLen=0;

    private int _idx_downresamp_in=0;
    private int _downResampInLen=0;
    private int _downResampOutLen=0;

    //Denoise 设置
    private int _idx_denoise_in=0;
    private int _denoiseInLen=0;
    private int _denoiseOutLen=0;

    /**
     * Set to 1 once a stage is ready. Each stage method returns 0 while its flag is not 1. The
     * decoder flag is the only one cleared again, by the finalize and file-conversion methods, so
     * the next stream builds a fresh decoder.
     */
    private int _isinit_encoder=0;
    private int _isinit_decoder=0;
    private int _isinit_upresamp=0;
    private int _isinit_downresamp=0;
    private int _isinit_denoise=0;

    private int _log=0;

    //AGC / 降噪开关
    private int _agc0_on = 1;
    /**
     * Switches passed unchanged to every processFrameSet call, so a change via setAiDenoiseMode
     * applies from the next denoised frame on.
     */
    private int _denoise_on = 1;
    private int _agc_on = 1;
    private AudioProcessor processor = new AudioProcessor();
    //缓冲区容量上限，容器的大小不确定，这里就定义大一点来使用
    public static final int kMaxLengthByte = 1056000;
    public static final int kTargetLengthByte = 960000;
    /**
     * Creates the encoder and both resamplers and allocates every buffer except the decoder's
     * frame arrays, whose sizes come from the decoder itself. Denoise stays unusable until
     * createAndInitState runs.
     */
    public AudioProcessingManager() {


        _instance_enc = processor.createMp3Encoder();
        // The encoder consumes exactly 1152 samples per call, so encoder output only appears once
        // at least 1152 samples are buffered.
        this._encFrameLen = 1152;
        this._encInFrame =  new short[this._encFrameLen]; // 定义并初始化 _encInFrame

        this._encInShortData = new short[AudioProcessingManager.kMaxLengthByte]; // 初始化 _encInShortData
        this._encOutByteData = new byte[AudioProcessingManager.kMaxLengthByte]; // 初始化 _encOutByteData

        this._upResampInShortData = new short[AudioProcessingManager.kMaxLengthByte]; // 初始化 _upResampInShortData
        this._upResampOutShortData = new short[AudioProcessingManager.kMaxLengthByte]; // 初始化 _upResampOutShortData

        this._downResampInShortData = new short[AudioProcessingManager.kMaxLengthByte]; // 初始化 _downResampInShortData
        this._downResampOutShortData = new short[AudioProcessingManager.kMaxLengthByte]; // 初始化 _downResampOutShortData

        this._denoiseInShortData = new short[AudioProcessingManager.kMaxLengthByte]; // 初始化 _denoiseInShortData
        this._denoiseOutShortData = new short[AudioProcessingManager.kMaxLengthByte]; // 初始化 _denoiseOutShortData

        this._decInByteData = new byte[AudioProcessingManager.kMaxLengthByte]; // 初始化 _decInByteData
        this._decOutShortData = new short[AudioProcessingManager.kMaxLengthByte]; // 初始化 _decOutShortData
        this._agc0_on = 1;
        this._denoise_on = 1;
        this._agc_on = 1;
        this._log = 0;

        // 16k -> 48k 上采样
        AudioProcessingManager.glResamParamStr upResampParamStr = new AudioProcessingManager.glResamParamStr();
        // Upsampling triples the sample rate, so each 960-sample input frame yields 2880 output
        // samples (960 × 3).
        upResampParamStr.inFs = 16000;
        upResampParamStr.outFs = 48000;
        AudioProcessingManager.glResamInfoStr upResampInfoStr = new AudioProcessingManager.glResamInfoStr();
        processor.glResampleGetInformation(0, -1 ,upResampInfoStr);
        this._instance_upresam = processor.glResampleCreate(upResampParamStr);
        this._upResampInLen = 960;
        this._upResampOutLen = this._upResampInLen * 3;
        this._upResampInFrame = new short[_upResampInLen];
        this._upResampOutFrame = new short[this._upResampOutLen];

        // 48k -> 16k 下采样
        AudioProcessingManager.glResamParamStr downResampParamStr = new AudioProcessingManager.glResamParamStr();
        downResampParamStr.inFs = 48000;
        downResampParamStr.outFs = 16000;
        AudioProcessingManager.glResamInfoStr downResampInfoStr = new AudioProcessingManager.glResamInfoStr();
        processor.glResampleGetInformation(0, -1 ,downResampInfoStr );
        this._instance_downresam = processor.glResampleCreate(downResampParamStr);
        // The inverse ratio: 2880 input samples at 48 kHz become 960 output samples at 16 kHz.
        this._downResampInLen = 2880;
        this._downResampOutLen = 960;
        this._downResampInFrame = new short[_downResampInLen];
        this._downResampOutFrame = new short[_downResampOutLen];
        this._denoiseInLen = 960;
        this._denoiseOutLen = 960;
        this._denoiseInFrame = new short[_denoiseInLen];
        this._denoiseOutFrame = new short[_denoiseOutLen];
        // The decoder flag stays 0 here because the decoder needs the first initDataLen bytes of
        // the stream before it can be created.
        this._isinit_encoder = 1;
        this._isinit_decoder = 0;
        this._isinit_upresamp = 1;
        this._isinit_downresamp = 1;
        this._idx_dec_in = 0;
        this._idx_enc_in = 0;
        this._idx_denoise_in = 0;
        this._idx_upresamp_in = 0;
        this._idx_downresamp_in = 0;

    }

    /**
     * Must be called before any pipeline that denoises. Until it sets _isinit_denoise,
     * funcProcessDenoise returns 0 and no samples reach the encoder, so the output file stays
     * empty.
     */
    public void createAndInitState(Context context){
        this._instance_denoise = processor.createState();
        // main() runs without an app and passes null: the working directory stands in.
        String appDirectory = context == null ? System.getProperty("user.dir") : context.getApplicationContext().getFilesDir().getPath(); // 获取应用程序目录的路径
        System.out.println("App directory: " + appDirectory);
        // The chosen directory path is handed to the native denoiser state during initialisation.
        processor.initState(_instance_denoise,appDirectory);
        this._isinit_denoise = 1;

    }

    /**
     * Each argument is forwarded as-is to the native frame call. The code performs no range check.
     */
    public void setAiDenoiseMode(int agc0_on, int denoise_on, int agc_on){
        _agc0_on = agc0_on;
        _denoise_on = denoise_on;
        _agc_on = agc_on;
    }

    /**
     * Any nonzero value turns per-slice logging on. Only AudioProcessByteMp3toMp3 prints these
     * counts.
     */
    public void setLogMode(int num){
        if(num == 0){
            this._log = 0;
        }else{
            this._log = 1;
        }

    }

    /**
     * Sample-rate pair passed to glResampleCreate, in Hz.
     */
    class glResamParamStr{
        public float inFs;
        public float outFs;
    }
    /**
     * Filled by glResampleGetInformation.
     */
    class glResamInfoStr{
        public int minInNum;
        public int size;

        public int minOutNum;
    }

    //共用 解码数据缓存
    private byte[] _decInByteData;
    /**
     * Decoded samples from the latest funcProcessMp3Decoder call, from index 0. The next call
     * overwrites them, so callers consume them first.
     */
    private short[] _decOutShortData;
    private byte[] _decInFrame;
    private short[] _decOutFrame;
    //直接 压缩输出
    private short[] _encInFrame;
    private short[] _encInShortData;
    private byte[] _encOutByteData;

    private short[] _upResampInFrame;
    private short[] _upResampOutFrame;
    private short[] _upResampInShortData;
    private short[] _upResampOutShortData;

    private short[] _downResampInFrame;
    private short[] _downResampOutFrame;
    private short[] _downResampInShortData;
    private short[] _downResampOutShortData;

    private short[] _denoiseInFrame;
    private short[] _denoiseOutFrame;
    private short[] _denoiseInShortData;
    private short[] _denoiseOutShortData;

    /** 输入 MP3比特流（任意长度），输出 解码后的 PCM 数据（存于 _decOutShortData）。
     *  首次累计满 initDataLen 字节时初始化解码器；不足一帧的数据留到下次处理。
     *
     * @param data MP3 Hex Byte 任意长度
     * @param len data 长度
     * @return 返回解码后的采样点数
     */
    //Decoder
    public int funcProcessMp3Decoder(byte[] data, int len){
        // Counts samples written to _decOutShortData in this call. It stays 0 for calls that only
        // buffer bytes or create the decoder.
        int decLenSamples = 0;
        // Null data, a non-positive len, or len larger than the array leaves the buffer untouched
        // and returns 0.
        if(data != null && len > 0 && len <= data.length){
            // Appends to whatever partial frame is left from earlier calls, starting at
            // _idx_dec_in.
            System.arraycopy(data, 0, _decInByteData, _idx_dec_in, len);
            _idx_dec_in += len;

            // Example with 960-byte slices: after the first call 960 bytes wait and 0 is returned.
            // The second call reaches 1920 and builds the decoder. The third call has 2880 bytes
            // to decode.
            if(_isinit_decoder == 1 || _idx_dec_in >= AudioProcessingManager.initDataLen){
                // Copy the initialization data
                if (_isinit_decoder != 1) {
                    // Only the first initDataLen bytes are copied for setup. They stay in
                    // _decInByteData and are decoded on the next call together with later bytes.
                    byte[] initData = new byte[AudioProcessingManager.initDataLen];
                    System.arraycopy(_decInByteData, 0, initData, 0, AudioProcessingManager.initDataLen);
                    // Create the decoder instance
                    this._instance_dec = processor.createMp3Decoder(initData, AudioProcessingManager.initDataLen);
                    // Initialize the decoder
                    int isInitialized = processor.initMp3Decoder(_instance_dec,initData, AudioProcessingManager.initDataLen);
                    // If initialisation does not return 1 the flag stays 0, so the next call,
                    // still holding at least initDataLen bytes, tries to create and initialise
                    // again.
                    if (isInitialized == 1) {
                        // Initialization is successful
                        System.out.println("MP3 Decoder initialized successfully.");
                        // Frame sizes are queried from the decoder after setup, so the per-call
                        // input and output lengths depend on the stream's first bytes.
                        this._decFrameLen = processor.getMp3DecoderInputLength(_instance_dec);
                        this._decOutLen = processor.getMp3DecoderOutputLength(_instance_dec);
                        this._decInFrame =  new byte[this._decFrameLen]; // 定义并初始化 _decInFrame
                        this._decOutFrame = new short[this._decOutLen];
                        this._isinit_decoder = 1;
                    }
                    // The creating call decodes nothing and returns 0 even on success. Decoding
                    // starts on the next call.
                    return 0;
                }
                // Read offset into the accumulated bytes. Frames are taken from the start of the
                // buffer in order.
                int idx_decInFrame_s = 0;
                // Decodes every complete input frame. Each frame's outlen samples are appended
                // after the previous ones, so the total is the sum of per-frame outputs.
                while (_idx_dec_in >= idx_decInFrame_s + _decFrameLen) {
                    // Copy one frame to the decoder input frame
                    System.arraycopy(_decInByteData, idx_decInFrame_s, _decInFrame, 0, _decFrameLen);
                    // Decode the frame
                    int outlen = processor.processMp3Decoder(_instance_dec,_decInFrame, _decOutFrame);
                    for (int j = 0; j < outlen; j++) {
                        _decOutShortData[decLenSamples + j] = _decOutFrame[j];
                    }
                    decLenSamples += outlen;

                    // Update the input data buffer
                    idx_decInFrame_s += _decFrameLen;
                }
                // Moves the incomplete tail to the front so the next call appends after it.
                // Without this, the consumed bytes would be decoded again.
                System.arraycopy(_decInByteData, idx_decInFrame_s, _decInByteData, 0, _idx_dec_in - idx_decInFrame_s);
                _idx_dec_in -= idx_decInFrame_s;
            }
        }
        // The caller reads this many samples from _decOutShortData.
        return decLenSamples;
    }


    /** 输入 PCM 数据，输出 编码后的 MP3包（存于 _encOutByteData）。
     *  有缓冲区处理（不足一帧的数据留到下次处理）
     *
     * @param data shortData PCM 数据
     * @param len  data 长度
     * @return 返回字节的 MP3数据长度
     */
    //Encoder
    public int funcProcessMp3Encoder(short[] data, int len){

        // The encoder is created in the constructor, so the flag is 1 from then on.
        if(_isinit_encoder != 1){

            return 0;

        }

        // Invalid or empty input returns 0 and leaves buffered samples for later calls.
        if(data != null && len > 0 && len <= data.length){

            // New samples go after the leftover from earlier calls.
            System.arraycopy(data, 0, _encInShortData, _idx_enc_in, len);

            _idx_enc_in += len;

            int idx_encInFrame_s = 0;

            int idx_encOutFrame_s = 0;
            // Example: 2880 buffered samples give two 1152-sample frames (2304). The loop then
            // stops and 576 samples remain for the next call.
            while (_idx_enc_in >= idx_encInFrame_s + _encFrameLen) {

                // Copy one frame to the encoder input frame
                System.arraycopy(_encInShortData, idx_encInFrame_s, _encInFrame, 0, _encFrameLen);

                // Each call returns a new array whose length is the number of MP3 bytes for that
                // frame. Frames are packed back to back in _encOutByteData.
                byte[] encodedFrame = processor.processMp3Encoder(_instance_enc, _encInFrame);


                // Output starts at index 0 on every call, so the previous call's encoded bytes are
                // overwritten.
                for (int j = 0; j < encodedFrame.length; j++) {
                    _encOutByteData[idx_encOutFrame_s + j] = encodedFrame[j];
                }
                idx_encOutFrame_s += encodedFrame.length;

                // Update the input data buffer
                idx_encInFrame_s += _encFrameLen;

            }

            // Copy the remaining unprocessed samples to the beginning of the buffer

            System.arraycopy(_encInShortData, idx_encInFrame_s, _encInShortData, 0, _idx_enc_in - idx_encInFrame_s);

            // After the tail is moved down, the index equals the number of leftover samples,
            // always fewer than 1152.
            _idx_enc_in -= idx_encInFrame_s;
            // Byte count of all frames encoded in this call, possibly 0 when fewer than 1152
            // samples are buffered.
            return idx_encOutFrame_s;
        }
        return 0;
    }

    /**
     * Buffers 16 kHz samples and upsamples them in 960-sample frames into _upResampOutShortData
     * from index 0. It returns the number of 48 kHz samples produced, always a multiple of 2880.
     */
    public int funcProcessUpResamp(short[] data, int len){

        int resampLen = 0;
        if(this._isinit_upresamp != 1){

            return 0;

        }
        if(data != null && len > 0 && len <= data.length){

            System.arraycopy(data, 0, _upResampInShortData, _idx_upresamp_in, len);

            _idx_upresamp_in += len;

            int idx_upResampInFrame_s = 0;

            // Example: with 2000 samples buffered, two frames run (1920 consumed), 5760 samples
            // come out, and 80 wait for the next call.
            while (_idx_upresamp_in >= idx_upResampInFrame_s + _upResampInLen) {

                // Copy one frame to the resampler input frame
                System.arraycopy(_upResampInShortData, idx_upResampInFrame_s, _upResampInFrame, 0, _upResampInLen);


                // Resample the frame
                processor.glResampleShortProcess(_instance_upresam,_upResampInFrame, _upResampOutFrame, _upResampOutLen);

                // The full fixed output length is copied for every frame, not a length reported by
                // the resampler.
                for (int j = 0; j < _upResampOutLen; j++) {

                    _upResampOutShortData[resampLen + j] = _upResampOutFrame[j];

                }
                resampLen += _upResampOutLen;

                // Update the input data buffer
                idx_upResampInFrame_s += _upResampInLen;
            }

            // Copy the remaining unprocessed samples to the beginning of the buffer
            System.arraycopy(_upResampInShortData, idx_upResampInFrame_s, _upResampInShortData, 0, _idx_upresamp_in - idx_upResampInFrame_s);
            // Keeps only the unprocessed tail count, so the next call appends right after it.
            _idx_upresamp_in -= idx_upResampInFrame_s;
            return resampLen;
        }
        return resampLen;
    }


    /**
     * Mirror of funcProcessUpResamp with 2880-sample input frames and 960-sample output frames.
     * Results land in _downResampOutShortData from index 0.
     */
    public int funcProcessDownResamp(short[] data, int len){
        int resampLen = 0;

        if(this._isinit_downresamp != 1){

            return 0;
        }
        if(data != null && len > 0 && len <= data.length){

            System.arraycopy(data, 0, _downResampInShortData, _idx_downresamp_in, len);

            _idx_downresamp_in += len;

            int idx_downResampInFrame_s = 0;

            // Example: 4000 buffered samples yield one frame, 960 output samples, and 1120
            // leftover samples.
            while (_idx_downresamp_in >= idx_downResampInFrame_s + _downResampInLen) {

                // Copy one frame to the resampler input frame
                System.arraycopy(_downResampInShortData, idx_downResampInFrame_s, _downResampInFrame, 0, _downResampInLen);

                // Resample the frame
                processor.glResampleShortProcess(_instance_downresam,_downResampInFrame, _downResampOutFrame, _downResampOutLen);


                // Each frame contributes exactly _downResampOutLen samples, so the return value is
                // a multiple of 960.
                for (int j = 0; j < _downResampOutLen; j++) {

                    _downResampOutShortData[resampLen + j] = _downResampOutFrame[j];

                }
                resampLen += _downResampOutLen;

                // Update the input data buffer
                idx_downResampInFrame_s += _downResampInLen;
            }

            // Copy the remaining unprocessed samples to the beginning of the buffer
            System.arraycopy(_downResampInShortData, idx_downResampInFrame_s, _downResampInShortData, 0, _idx_downresamp_in - idx_downResampInFrame_s);
            // Leftover count, always below 2880, is carried into the next call.
            _idx_downresamp_in -= idx_downResampInFrame_s;
            return resampLen;
        }

        return resampLen;
    }

    /** 输入 PCM 数据，输出 降噪后 PCM 数据（存于 _denoiseOutShortData）。
     *  有缓冲区处理（不足一帧的数据留到下次处理）
     *
     * @param data 待处理 PCM 数据
     * @param len  待处理 data 长度
     * @return 返回降噪后数据长度
     */
    //Denoise
    public int funcProcessDenoise(short[] data, int len){

        // Output count grows by 960 per processed frame. It stays 0 while the denoiser is
        // uninitialised or fewer than 960 samples are buffered.
        int denoiseLen = 0;
        if(this._isinit_denoise != 1){

            return 0;

        }
        if(data != null && len > 0 && len <= data.length){

            System.arraycopy(data, 0, _denoiseInShortData, _idx_denoise_in, len);

            _idx_denoise_in += len;

            int idx_denoiseInFrame_s = 0;

            // Example: 2880 samples from the upsampler make three 960-sample frames, 2880 output
            // samples, and nothing left over.
            while (_idx_denoise_in >= idx_denoiseInFrame_s + _denoiseInLen) {

                // Copy one frame to the denoise input frame
                System.arraycopy(_denoiseInShortData, idx_denoiseInFrame_s, _denoiseInFrame, 0, _denoiseInLen);


                // Denoise the frame
                processor.processFrameSet(_instance_denoise,_denoiseOutFrame,_denoiseInFrame, this._agc0_on, this._denoise_on, this._agc_on);

                // The output frame is filled by processFrameSet, whose call passes output before
                // input. All 960 samples are appended per frame.
                for (int j = 0; j < _denoiseOutLen; j++) {

                    _denoiseOutShortData[denoiseLen + j] = _denoiseOutFrame[j];

                }

                denoiseLen += _denoiseOutLen;

                // Update the input data buffer
                idx_denoiseInFrame_s += _denoiseInLen;
            }

            // Copy the remaining unprocessed samples to the beginning of the buffer
            System.arraycopy(_denoiseInShortData, idx_denoiseInFrame_s, _denoiseInShortData, 0, _idx_denoise_in - idx_denoiseInFrame_s);

            // Remaining samples stay at the front for the next call. Finalize methods reset this
            // index, dropping them.
            _idx_denoise_in -= idx_denoiseInFrame_s;

            return denoiseLen;

        }
        return  denoiseLen;
    }

    /**
     * Streams one slice of MP3 bytes through decode, denoise and encode, appending the resulting
     * MP3 bytes to a temporary file. AudioProcessLastByteMp3toMp3 must follow to publish the file.
     */
    public void AudioProcessByteMp3toMp3(byte[] slice){

        int slices = slice.length;
        if(slices <= 0) return;
        // A null stream marks the start of a new conversion. The decoder, denoise and encoder
        // indexes are cleared and a temp file is opened.
        if(_mp3_bos==null) {
            this._idx_dec_in = 0;
            this._idx_denoise_in = 0;
            this._idx_enc_in = 0;

            // If creating or opening the temp file fails, the streams may stay null. The later
            // write would then throw NullPointerException rather than IOException.
            try {
                // 创建一个临时文件
                this._tempFilePath = java.nio.file.Files.createTempFile("temp_mp3", ".mp3");
                String tempFilePath  = this._tempFilePath.toString();
                System.out.printf("Message: tempFilePath = %s%n", tempFilePath);
                this._mp3_fos = new  FileOutputStream(tempFilePath);
                this._mp3_bos    = new BufferedOutputStream(this._mp3_fos);

            } catch (IOException e) {
                e.printStackTrace();
                try {
                    if (this._mp3_bos != null) {
                        this._mp3_bos.close();
                    }
                    if(this._mp3_fos!=null){
                        this._mp3_fos.close();
                    }
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
        }
        // Returns 0 until the decoder exists, so the first slices of a stream produce no output
        // bytes.
        int outlen_dec = funcProcessMp3Decoder(slice, slices);
        if(this._log != 0) System.out.println("[AudioProcessByteMp3toMp3] outlen_dec = " + outlen_dec);


        // Stages are chained through shared output arrays. Each call reads the previous stage's
        // array from index 0 for exactly the count it returned.
        int outlen_denoise = funcProcessDenoise(_decOutShortData, outlen_dec);
        if(this._log != 0) System.out.println("[AudioProcessByteMp3toMp3] outlen_denoise = " + outlen_denoise);


        // The encoder input is the denoised buffer, so denoise must be initialised or nothing is
        // encoded.
        int outlen_enc = funcProcessMp3Encoder(_denoiseOutShortData, outlen_denoise);
        if(this._log != 0) System.out.println("[AudioProcessByteMp3toMp3] outlen_enc = " + outlen_enc);

        // Only whole encoded frames are written. Samples still waiting in stage buffers are not
        // flushed by the finalize method.
        if(outlen_enc > 0) {
            byte[] outbytes = new byte[outlen_enc];
            System.arraycopy(this._encOutByteData, 0, outbytes, 0, outlen_enc);
            try {
                this._mp3_bos.write(outbytes);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Ends an MP3-to-MP3 stream. It closes the buffered stream, copies the temp file to the output
     * path, deletes the temp file, and resets the indexes and decoder flag.
     */
    public void AudioProcessLastByteMp3toMp3(String outputFilePathString){
        if (this._mp3_bos != null) {
            try {
                this._mp3_bos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // the next conversion opens a new temporary file
            this._mp3_bos = null;
        }
        // Finalizing is skipped when AudioProcessByteMp3toMp3 has not created a temporary file.
        if (this._tempFilePath == null) {
            // The indexes and decoder flag are still reset here, so a later stream starts from
            // empty buffers.
            System.err.println("AudioProcessingManager: skip finalizing mp3, _tempFilePath is null");
            this._idx_dec_in = 0;
            this._idx_denoise_in = 0;
            this._idx_enc_in = 0;
            this._isinit_decoder = 0;
            return;
        }
        String tempFilePath  = this._tempFilePath.toString();
        // Closing the BufferedOutputStream also closes the wrapped FileOutputStream, so the copy
        // sees all written bytes.
        if (Files.exists(this._tempFilePath)) {
            try {
                Files.copy(this._tempFilePath,new File(outputFilePathString).toPath(),StandardCopyOption.REPLACE_EXISTING);
                System.out.println("Temporary file copied to: "+ outputFilePathString);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            System.out.println("Temporary file does not exist: " + tempFilePath);
        }
        try {
            // Runs whether or not the copy succeeded, so the intermediate file is removed either
            // way.
            Files.delete(this._tempFilePath);
            System.out.println("Temporary file deleted: " + tempFilePath);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Buffered partial frames are discarded here. The next stream re-creates the decoder from
        // its own first bytes.
        this._idx_dec_in = 0;
        this._idx_denoise_in = 0;
        this._idx_enc_in = 0;
        this._isinit_decoder = 0;
    }

    /**
     * Streams raw 16-bit little-endian PCM at 16 kHz through upsampling to 48 kHz, denoise and MP3
     * encoding into a temporary file. AudioProcessLastByte16kWavtoMp3 must follow to publish it.
     */
    public void AudioProcessByte16kWavtoMp3(byte[] slice){

        if(slice.length == 0) return;

        // On the first slice of a stream, the upsample, denoise and decoder indexes are cleared
        // before a new temp file is opened.
        if( this._mp3_bos == null) {

            this._idx_upresamp_in = 0;
            this._idx_denoise_in = 0;
            this._idx_dec_in = 0;

            try {

                this._tempFilePath = Files.createTempFile("temp_16kwavtomp3", ".mp3");

                String tempFilePath  = this._tempFilePath.toString();

                this._mp3_fos = new  FileOutputStream(tempFilePath);
                this._mp3_bos    = new BufferedOutputStream(this._mp3_fos);

            } catch (IOException e) {

                e.printStackTrace();

                try {
                    if (this._mp3_bos != null) {
                        this._mp3_bos.close();
                    }
                    if(this._mp3_fos!=null){
                        this._mp3_fos.close();
                    }
                } catch (IOException e1) {
                    e1.printStackTrace();
                }

            }
        }

        // Two bytes per sample.
        short[] upresampin = new short[(int)slice.length / 2];

        // Each pair is low byte then high byte. Masking the low byte keeps a negative byte from
        // sign-extending: low 0xF0 and high 0x01 give 0x01F0, which is 496.
        for (int i = 0; i < slice.length; i += 2) {
            // 提取高8位和低8位的字节
            byte highByte = slice[i + 1];
            byte lowByte = slice[i];

            // 合并高8位和低8位字节，低字节在前，高字节在后（小端字节序）
            short value = (short) ((highByte << 8) | (lowByte & 0xFF));

            // 存入到short数组中
            upresampin[i / 2] = value;
        }

        int _upresamplen = 0;
        int outlen_upreasmp = 0;
        int outlen_denoise = 0;
        int outlen_enc = 0;

        _upresamplen = upresampin.length;

        // Example: a 3840-byte slice gives 1920 samples, 5760 upsampled samples, six 960-sample
        // denoise frames, and exactly five 1152-sample encoder frames.
        outlen_upreasmp = funcProcessUpResamp(upresampin, _upresamplen); //上采样

        // Reads the upsampler's output array for exactly the count it returned.
        outlen_denoise = funcProcessDenoise(this._upResampOutShortData, outlen_upreasmp);//降噪

        // Encoded bytes from this call sit at the start of _encOutByteData and are written next.
        outlen_enc = funcProcessMp3Encoder(this._denoiseOutShortData, outlen_denoise);//MP3 编码

        //输出 mp3数据
        if(outlen_enc > 0) {
            byte[] outbytes = new byte[outlen_enc];
            System.arraycopy(this._encOutByteData, 0, outbytes, 0, outlen_enc);
            try {
                this._mp3_bos.write(outbytes);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Ends a 16 kHz PCM stream. It closes both streams, validates the output path and temp file,
     * and copies then deletes the temp file. It also clears _tempFilePath and the indexes.
     */
    public void AudioProcessLastByte16kWavtoMp3(String outputFilePathString){

        if(this._mp3_bos != null){

            try {
                this._mp3_bos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

            this._mp3_bos = null;

        }

        // Nulling both stream fields makes the next AudioProcessByte16kWavtoMp3 call open a new
        // temp file.
        if(this._mp3_fos != null){

            try {
                this._mp3_fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

            this._mp3_fos = null;

        }


        // A null or blank path skips the copy and leaves the temp file on disk, but indexes are
        // still reset.
        if (outputFilePathString == null || outputFilePathString.trim().isEmpty()) {
            System.err.println("AudioProcessingManager: skip finalizing mp3, outputFilePathString is empty");
            resetProcessIndexes();
            return;
        }

        // Reached when no slice ever opened a temp file for this stream.
        if (this._tempFilePath == null) {
            System.err.println("AudioProcessingManager: skip finalizing mp3, _tempFilePath is null");
            resetProcessIndexes();
            return;
        }

        String tempFilePath  = this._tempFilePath.toString();
        if (Files.exists(this._tempFilePath)) {
            try {
                Files.copy(this._tempFilePath,new File(outputFilePathString).toPath(),StandardCopyOption.REPLACE_EXISTING);
                System.out.println("Temporary file copied to: "+ outputFilePathString);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            System.out.println("Temporary file does not exist: " + tempFilePath);
        }
        try {
            Files.delete(this._tempFilePath);
            System.out.println("Temporary file deleted: " + tempFilePath);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Clearing the path makes a repeated finalize call take the null-path branch instead of
        // copying a deleted file.
        this._tempFilePath = null;
        resetProcessIndexes();

    }

    /**
     * Drops all buffered partial frames for every stage except downsampling. The decoder flag is
     * left as it is.
     */
    private void resetProcessIndexes(){
        this._idx_upresamp_in = 0;
        this._idx_enc_in = 0;
        this._idx_denoise_in = 0;
        this._idx_dec_in = 0;
    }

    /**
     * Decodes a whole MP3 file and downsamples it to 16 kHz, returning the samples as
     * little-endian 16-bit bytes. On a read error, the bytes produced so far are returned.
     */
    public byte[] AudioTransFileMp3to16kByte(String filePath){
        // 创建一个新的字节数组用于存放缓冲区的数据
        byte[] buffer = new byte[960];

        //存放输出字节数据
        ByteArrayOutputStream BinByte = new ByteArrayOutputStream();

        this._idx_dec_in = 0;

        this._idx_downresamp_in = 0;

        // 通过 try-with-resources 语句在结束时自动关闭流
        try (FileInputStream fis = new FileInputStream(filePath);
             BufferedInputStream bis = new BufferedInputStream(fis)) {

            int bytesRead;

            // 循环读取数据直到文件末尾
            while ((bytesRead = bis.read(buffer)) != -1) {
                // Full reads reuse the 960-byte buffer directly. A shorter read is copied into an
                // exact-size array so stale bytes from the previous read are not decoded.
                byte[] sliceBytes = buffer;
                if(bytesRead < 960){
                    sliceBytes = new byte[bytesRead];
                }

                if(bytesRead < 960) System.arraycopy(buffer,0,sliceBytes,0, bytesRead);

                int outLen_mp3to16k = 0;
                int outlen_downres = 0;

                // The first call or calls only buffer bytes and build the decoder. Downsampling
                // then receives 0 samples and returns 0.
                outLen_mp3to16k = this.funcProcessMp3Decoder(sliceBytes, sliceBytes.length);

                // Partial downsample frames are kept between loop passes. The tail left after the
                // last read is discarded when the index is reset.
                outlen_downres = this.funcProcessDownResamp(this._decOutShortData, outLen_mp3to16k);

                // Each sample is written low byte first, then high byte, matching the order the 16
                // kHz input path reads.
                for(int i = 0; i < outlen_downres; i++) {
                    short data = _downResampOutShortData[i];
                    //压入 little endian 格式数据
                    BinByte.write(data & 0xFF);
                    BinByte.write((data >> 8) & 0xFF);
                }

            }


        } catch (IOException e) {
            // 处理文件读取错误
            e.printStackTrace();
        }finally {
            // Runs even after an IOException, so the next file gets a newly created decoder and
            // empty buffers.
            this._idx_dec_in = 0;
            this._idx_downresamp_in = 0;
            this._isinit_decoder = 0;
        }
        // Empty when the file could not be opened or produced no complete downsample frame.
        return BinByte.toByteArray();
    }

    /**
     * Passes the denoise handle to the native release. Call it only after createAndInitState and
     * once conversions are done.
     */
    public void releaseState(){
        processor.uninitState(this._instance_denoise);
    }

    /**
     * Deletes every regular file in the JVM temp directory whose name ends in .pcm, .wav or .mp3,
     * not only files this class created. Each result is printed.
     */
    public void cleanTempFiles() {
        String tempDir = System.getProperty("java.io.tmpdir");
        File directory = new File(tempDir);

        if (!directory.exists() || !directory.isDirectory()) {
            System.out.println("临时目录不存在或不是一个目录: " + tempDir);
            return;
        }

        // 查找所有后缀为 .pcm 或 .wav 或 .mp3 的文件
        File[] tempFiles = directory.listFiles((dir, name) -> name.endsWith(".pcm") || name.endsWith(".wav") || name.endsWith(".mp3"));

        // listFiles returns null when the directory cannot be read.
        if (tempFiles != null) {
            for (File file : tempFiles) {
                if (file.isFile()) {
                    System.out.println("找到临时文件: " + file.getAbsolutePath());
                    if (file.delete()) {
                        System.out.println("已删除文件: " + file.getAbsolutePath());
                    } else {
                        System.out.println("删除文件失败: " + file.getAbsolutePath());
                    }
                }
            }
        } else {
            System.out.println("没有找到 .pcm 或 .wav 或 .mp3 临时文件。");
        }
    }

    /**
     * Writes the whole array to the given path, replacing any existing file. Errors are printed,
     * not thrown.
     */
    public void  writeBytesToFile(byte[] outbytes,String outputFilePathString ){
        if (outbytes != null) {
            // 将字节数据写入文件
            try ( FileOutputStream fs = new FileOutputStream(outputFilePathString); BufferedOutputStream bs = new BufferedOutputStream(fs)){
                bs.write(outbytes);
            }catch (IOException e) {
                System.err.println("Error writing to file: " + e.getMessage());
                e.printStackTrace();
            }
        } else {
            System.err.println("Error: outbytes is null.");
        }

    }

    /**
     * Reads the input in 1152-byte chunks and passes each to AudioProcessByteMp3toMp3, so the
     * input bytes go through the MP3 decoder. It then finalizes to outPath.
     */
    public void AudioTransFileWavtoMp3Demo(String inPath, String outPath){

        try (FileInputStream fis = new FileInputStream(inPath);
             BufferedInputStream bis = new BufferedInputStream(fis)) {

            byte[] buffer = new byte[1152];

            // The loop ends at the first read returning fewer than 1152 bytes, and that short
            // chunk is not processed. The same buffer array is reused on each pass.
            while (bis.read(buffer) >= 1152) {
                AudioProcessByteMp3toMp3(buffer);
            }
            // Runs after the loop, so the temp file is copied and removed even when no chunk was
            // processed.
            AudioProcessLastByteMp3toMp3(outPath);



        } catch (IOException e) {
            // 处理文件读取错误
            e.printStackTrace();
        }
    }


    /**
     * Expects an input path in args[0] and an output path in args[1]. With fewer arguments, args
     * access throws ArrayIndexOutOfBoundsException.
     */
    public static void main(String[] args) {
        AudioProcessingManager manager = new AudioProcessingManager();
        // Without this call denoise stays uninitialised and the demo would encode nothing.
        manager.createAndInitState(null);
        manager.setAiDenoiseMode(1,1,1);
        manager.setLogMode(0);
        // Conversion must finish before releaseState frees the denoiser.
        manager.AudioTransFileWavtoMp3Demo(args[0], args[1]);
        manager.releaseState();
        // Runs last, after the output has been written. The output file is removed too if it sits
        // in the temp directory with one of the matched suffixes.
        manager.cleanTempFiles();
    }

}
