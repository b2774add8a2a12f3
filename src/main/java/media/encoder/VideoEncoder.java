/*
 * Configures an AVC encoder fed through an input Surface, and pairs it with an EglRenderer that
 * draws into that surface. The constructor snaps the requested size to a preset chosen by aspect
 * ratio. prepare finds an encoder, configures and starts the codec, notifies the listener and
 * creates the ring buffer. initRender must follow prepare because it needs the input surface, and
 * start launches the renderer only if the base class starts recording. onStop ends input through
 * the codec, and release frees the surface and renderer before the base class resources.
 */
package media.encoder;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.opengl.EGLContext;
import android.util.Log;
import android.view.Surface;

import java.io.IOException;

import g3.StringTableDecoder;
import t7.EglRenderer;
import t7.StringDecoder;
import wf.ErrorListener;

public class VideoEncoder extends MediaEncoder {
    private String trackType = "VIDEO";

    private int width;
    private int height;
    private Surface inputSurface;
    /**
     * Only surface input is listed, so findEncoder rejects codecs that do not offer it.
     */
    protected static int[] colorFormats = {MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface};
    private EglRenderer recorder;

    public VideoEncoder(final EncoderMuxer muxer, final EncoderListener listener, final int width, final int height,
            boolean bVertical) {
        super(muxer, listener);
        if (bVertical) {
            // The flag selects the larger presets.
            setHighResolution(width, height);
        } else {
            setLowResolution(width, height);
        }
        this.recorder = EglRenderer.create("MediaVideoEncoder");
    }

    private void setLowResolution(float width, float height) {
        float ratio = width / height;
        // Ratios within 0.1 of 4:3, 3:4, 16:9 or 9:16 snap to a preset, and these targets are far
        // enough apart that at most one matches. For example, 1920x1080 becomes 854x480 here; any
        // other ratio keeps the requested size, truncated.
        if (Math.abs(ratio - 4f / 3) < 0.1f) {
            this.width  = 640;
            this.height = 480;
        } else if (Math.abs(ratio - 3f / 4) < 0.1f) {
            this.width  = 480;
            this.height = 640;
        } else if (Math.abs(ratio - 16f / 9) < 0.1f) {
            this.width  = 854;
            this.height = 480;
        } else if (Math.abs(ratio - 9f / 16) < 0.1f) {
            this.width  = 480;
            this.height = 854;
        } else {
            this.width  = (int) width;
            this.height = (int) height;
        }
    }

    private int computeBitRate() {
        // Five times the pixel count: 1280x720 gives 4,608,000, which is logged as about 4.39
        // after dividing by 1024 twice.
        int bit_rate = (int) (5f * width * height);
        Log.i("MediaVideoEncoder", String.format(StringDecoder.decode(""), bit_rate / 1024f / 1024f));
        return bit_rate;
    }

    protected static final int selectColorFormat(final MediaCodecInfo codecInfo, final String mimeType) {
        MediaCodecInfo.CodecCapabilities capabilities;
        try {
            // Priority is raised only around the capabilities query, and afterwards it is set to
            // NORM_PRIORITY rather than to the thread's earlier value.
            Thread.currentThread().setPriority(Thread.MAX_PRIORITY);
            capabilities = codecInfo.getCapabilitiesForType(mimeType);
        } finally {
            Thread.currentThread().setPriority(Thread.NORM_PRIORITY);
        }
        // Returns the first format in the codec's own list that colorFormats contains, or 0 if
        // there is none.
        int result = 0;
        for (int i = 0; i < capabilities.colorFormats.length; i++) {
            int colorFormat = capabilities.colorFormats[i];
            if (isSupportedColorFormat(colorFormat)) {
                result = colorFormat;
                break;
            }
        }
        if (result == 0)
            Log.e("MediaVideoEncoder", StringTableDecoder.decode("") + codecInfo.getName() + StringDecoder.decode("") + mimeType);
        return result;
    }

    private static final boolean isSupportedColorFormat(final int colorFormat) {
        // A null colorFormats matches nothing.
        final int n1 = colorFormats != null ? colorFormats.length : 0;
        for (int i = 0; i < n1; i++) {
            if (colorFormats[i] == colorFormat) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the first encoder in list order that names mimeType, ignoring case, and offers a
     * supported color format; returns null if there is none.
     */
    protected static final MediaCodecInfo findEncoder(final String mimeType) {
        int n = MediaCodecList.getCodecCount();
        for (int i = 0; i < n; i++) {
            MediaCodecInfo info = MediaCodecList.getCodecInfoAt(i);
            if (!info.isEncoder()) continue;
            String[] types = info.getSupportedTypes();
            for (int j = 0; j < types.length; j++) {
                if (types[j].equalsIgnoreCase(mimeType)) {
                    int format = selectColorFormat(info, mimeType);
                    if (format > 0) {
                        return info;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Uses the same matching as setLowResolution with larger presets, so 1920x1080 becomes
     * 1280x720.
     */
    private void setHighResolution(float width, float height) {
        float ratio = width / height;
        if (Math.abs(ratio - 4f / 3) < 0.1f) {
            this.width  = 960;
            this.height = 720;
        } else if (Math.abs(ratio - 3f / 4) < 0.1f) {
            this.width  = 720;
            this.height = 960;
        } else if (Math.abs(ratio - 16f / 9) < 0.1f) {
            this.width  = 1280;
            this.height = 720;
        } else if (Math.abs(ratio - 9f / 16) < 0.1f) {
            this.width  = 720;
            this.height = 1280;
        } else {
            this.width  = (int) width;
            this.height = (int) height;
        }
    }

    @Override
    protected void prepare() throws IOException {
        // Resets state so that each prepare begins with no track and no end of stream.
        trackIndex = -1;
        isEOS = false;
        started = false;

        final MediaCodecInfo videoCodecInfo = findEncoder("video/avc");
        if (videoCodecInfo == null) {
            Log.e("MediaVideoEncoder", StringTableDecoder.decode(""));
            // Without an encoder this returns with neither mediaCodec nor ringBuffer assigned
            // here.
            return;
        }

        final MediaFormat format = MediaFormat.createVideoFormat("video/avc", width, height);
        format.setInteger(StringDecoder.decode(""), MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
        format.setInteger(StringTableDecoder.decode(""), computeBitRate());
        format.setInteger(StringDecoder.decode(""), 25);
        format.setInteger(StringTableDecoder.decode(""), 10);
        format.setInteger(StringDecoder.decode(""), 0);

        mediaCodec = MediaCodec.createEncoderByType("video/avc");
        mediaCodec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        // MediaCodec requires the input surface to be created after configure and before start.
        inputSurface = mediaCodec.createInputSurface();
        mediaCodec.start();

        if (listener != null) {
          // A failing listener is only logged, so the ring buffer is still created.
          try {
             listener.onPrepared(this);
          } catch (Exception e) {
             Log.e("MediaVideoEncoder", StringTableDecoder.decode(""), e);
          }
        }

        // MediaRingBuffer reads integer entries from this format to size itself, so it is built
        // after they are set.
        ringBuffer = new MediaRingBuffer(format, MediaEncoder.bufferDurationMs);
    }

    @Override
    protected void release() {
        // Clearing each reference makes a repeated release skip it.
        if (inputSurface != null) {
            inputSurface.release();
            inputSurface = null;
        }

        if (recorder != null) {
            recorder.release();
            recorder = null;
        }

        super.release();

    }

    @Override
    protected void onStop() {
        // With surface input, end of stream is signalled to the codec instead of by queuing an
        // empty buffer.
        mediaCodec.signalEndOfInputStream();
        isEOS = true;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public void setFrameRate(int frameRate) {
        recorder.frameRate = frameRate;
    }

    public void initRender(EGLContext sharedEGL, int textureId) {
        // Needs inputSurface from prepare; the renderer draws the shared texture into it.
        recorder.setup(sharedEGL, textureId, inputSurface, true);
    }

    public boolean start(ErrorListener listener) {
        // The listener is attached even if recording fails to start, and the renderer starts only
        // on success.
        recorder.errorListener = listener;
        Log.e("MediaVideoEncoder", StringDecoder.decode(""));
        boolean ret = super.startRecording();
        if (ret) {
            recorder.start();
        }
        return ret;
    }
}
