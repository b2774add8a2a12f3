/*
 * Runs a background loop that moves encoded frames from the owner's ring buffers into its
 * writeSampleData until owner.stopRequested is set. Each pass reads the oldest frame of the chosen
 * buffer, writes it, and only then advances the read index, so the frame's bytes stay reserved
 * while they are written. When the chosen buffer is empty, the loop sleeps 5 ms.
 */
package media.encoder;

import android.media.MediaCodec;

import java.nio.ByteBuffer;

class EncoderDrainThread extends Thread {
    final EncoderMuxer owner;
    int trackIndex;
    long[] lastTimestamps = {-1, -1};

    public EncoderDrainThread(final EncoderMuxer muxer, final int trackIndex) {
        super();
        owner = muxer;
        this.trackIndex = trackIndex;
    }

    @Override
    public void run() {
        while (!owner.stopRequested) {

            int buffer;

            MediaRingBuffer second = owner.ringBuffers[1];

            // Drain the ring buffer with more pending frames first
            if (second == null)
                buffer = 0;
            else
                buffer = owner.ringBuffers[0].getPendingCount() >= owner.ringBuffers[1].getPendingCount() ? 0 : 1;

            if (!owner.ringBuffers[buffer].isEmpty()) {
                if (!owner.stopRequested) {
                    MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
                    ByteBuffer data = owner.ringBuffers[buffer].readNext(bufferInfo);
                    owner.writeSampleData(buffer, data, bufferInfo);
                    owner.ringBuffers[buffer].advanceRead();
                }
            }
            else {
                try {
                    // An interrupt is only printed; the loop ends only through stopRequested.
                    Thread.sleep(5);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
