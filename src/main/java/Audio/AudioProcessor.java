/*
 * Java bindings to functions in the native library "AudioProcessor", covering MP3 decoding and
 * encoding, frame processing on a state object, and resampling. The create methods return a long.
 * Every other method except the two instance-size queries takes a long handle as its first
 * argument. None of the methods holds any Java-side state.
 */
package Audio;

public class AudioProcessor
{
    /**
     * Runs once when the class is initialised. If the library cannot be found or linked,
     * loadLibrary throws UnsatisfiedLinkError, class initialisation fails, and every later use of
     * the class also fails.
     */
    static
    {
        System.loadLibrary("AudioProcessor");
    }

    /**
     * All bindings are instance methods rather than static ones, so callers need an AudioProcessor
     * object even though it has no fields.
     */
    public native int getMp3DecoderInstanceSize
            (
            );

    public native long createMp3Decoder
            (
                    byte[]  p_data
            ,       int     p_size
            );

    public native int initMp3Decoder
            (
                          long    p_handle
            ,       final byte[]  p_data
            ,             int     p_size
            );

    public native int getMp3DecoderInputLength
            (
                    long    p_handle
            );

    public native int getMp3DecoderOutputLength
            (
                    long    p_handle
            );

    /**
     * The caller allocates the short output array, and the native side writes into it.
     */
    public native int processMp3Decoder
            (
                          long    p_handle
            ,       final byte[]  p_data
            ,             short[] p_output
            );

    public native int getMp3EncoderInstanceSize
            (
            );

    public native long createMp3Encoder
            (
            );

    /**
     * Unlike the decoder, which fills an array the caller supplies, this returns a new byte array.
     */
    public native byte[] processMp3Encoder(long handle, short[] inputBuffer);

    public native int initState
    (
            long handle,
            String provider
    );

    public native int uninitState
    (
            long handle
    );

    public native long createState
            (
            );

    public native int processFrameNs
            (
                    long    p_handle
                    , short[] inputBuffer
                    , short[] outputBuffer
            );

    public native int processFrameAgc
            (
                    long    p_handle
                    , short[] inputBuffer
                    , short[] outputBuffer
            );

    public native int processFrame
            (
                    long    p_handle
                    , short[] inputBuffer
                    , short[] outputBuffer
            );

    /**
     * Sample rate, channel count and delay are passed as plain ints on each call.
     */
    public native int processFrameSet
            (
                    long    p_handle
                    , short[] rin
                    , short[] rout
                    , int fs
                    , int channels
                    , int delay_time_arg
            );

    public native void glResampleProcess
            (
                    long    p_handle
                    , float[] inProc
                    , float[] outProc
                    , int frameCount
            );

    public native void glResampleShortProcess
            (
                    long    p_handle
                    , short[] inProc
                    , short[] outProc
                    , int frameCount
            );

    /**
     * The information argument is an untyped Object, so the compiler checks nothing about its
     * class; the native side decides what it must be.
     */
    public native void glResampleGetInformation
            (
                    long    p_handle
                    , int   frames
                    , Object information
            );

    public native void glResampleSetAttribute
            (
                    long    p_handle
                    , int   frames
                    , Object information
            );

    public native long glResampleCreate
            (
                    Object  information
            );
}
