/*
 * Stores encoded frames in one direct ByteBuffer used as a circular byte region, with per-slot
 * arrays holding each frame's flags, timestamp, offset and size. writeFrame asks reserveSpace for
 * contiguous room ahead of the oldest unread frame, copies the bytes in and advances writeIndex.
 * readNext returns a view of the frame at readIndex, and advanceRead frees that frame. Free space
 * is measured from the oldest unread frame's offset, so a frame's bytes stay intact until
 * advanceRead. The public methods are synchronized so a producer and a consumer thread can share
 * an instance, and the private helpers assume the lock is already held.
 */
package media.encoder;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.util.Log;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import g3.StringTableDecoder;
import t7.StringDecoder;

public class MediaRingBuffer {

    private boolean logging = false;
    /**
     * With one chunk, capacity equals chunkSize and every chunk-boundary check below reduces to
     * wrapping at the end of the single buffer.
     */
    int chunkCount = 1;

    private ByteOrder byteOrder;
    private int chunkSize;
    private int capacity;

    private ByteBuffer[] buffers = new ByteBuffer[chunkCount];

    private int maxSlots;
    private int readIndex;
    private int writeIndex;
    /**
     * The buffer is empty when readIndex equals writeIndex and full when writeIndex is one behind
     * readIndex, so at most slotCount - 1 frames are held at once.
     */
    private int slotCount;
    private int[] bufferFlags;
    private int[] bufferOffsets;
    private int[] bufferSizes;
    private long[] presentationTimes;
    private double msPerSample;
    private int sampleRate;
    private int durationMs;
    private int totalDurationMs;

    public MediaRingBuffer(MediaFormat format, int durationMs) {

        this.sampleRate = format.getInteger(StringTableDecoder.decode(""));

        // Treats sampleRate as bits per second: rate / 8 bytes per second times durationMs / 1000.
        // For example, 8,000,000 and 1000 ms give 1,000,000 bytes; the long cast keeps the product
        // from overflowing int.
        chunkSize = (int) (sampleRate * (long) durationMs / 8000);

        final int oneSecondBytes = sampleRate / 8;

        buffers[0] = ByteBuffer.allocateDirect(chunkSize);
        this.chunkSize = buffers[0].capacity();
        capacity = chunkSize;

        // Recomputes the duration from the allocated capacity by inverting the formula above.
        this.durationMs = (int) (capacity * 8000L / sampleRate);
        this.totalDurationMs = this.durationMs;

        final String keyFormat = format.getString(StringDecoder.decode(""));
        double samplesPerSecond;

        // Frames per second come either directly from a format integer or from another integer
        // divided by 1024; any other format string throws.
        if (keyFormat.equals(""))
            samplesPerSecond = format.getInteger(StringTableDecoder.decode(""));
        else if (keyFormat.equals(""))
            samplesPerSecond = format.getInteger(StringDecoder.decode("")) / 1024.0;
        else
            throw new RuntimeException(StringTableDecoder.decode(""));

       msPerSample = 1000 / samplesPerSecond;
       final double bytesPerPacket = sampleRate / samplesPerSecond / 8.0;
       // Allows one more slot than the number of average-size frames that fit, then doubles it;
       // the cast truncates before the doubling. For example, 8,000,000 at 25 frames per second
       // gives 40,000 bytes per frame, and 1,000,000 / 40,000 + 1 = 26, so there are 52 slots.
       slotCount = (int) ((double) chunkSize / bytesPerPacket + 1) * 2;

        maxSlots = slotCount;
        bufferFlags = new int[maxSlots];
        this.presentationTimes = new long[maxSlots];
        bufferOffsets = new int[maxSlots];
        bufferSizes = new int[maxSlots];

        Log.d("", StringDecoder.decode("") + sampleRate + StringTableDecoder.decode("") +
                String.format(StringDecoder.decode(""), this.durationMs) +
                StringTableDecoder.decode("") +
                String.format(StringDecoder.decode(""), chunkSize / 1000) +
                StringTableDecoder.decode("") + slotCount);
    }

    public synchronized int getReadIndex() {
        // Returns -1 when empty, and readFrame must never receive that value as an index.
        return isEmpty() ? -1 : readIndex;
    }

    public synchronized void advanceRead() {
        if (logging) Log.d("", StringDecoder.decode("") + readIndex + StringTableDecoder.decode("") + presentationTimes[readIndex]);

        if (isEmpty())
            throw new RuntimeException(StringDecoder.decode(""));

        // Wraps to 0 after the last slot; the freed bytes become writable because reserveSpace
        // measures from the new readIndex's offset.
        readIndex = ++readIndex % slotCount;

        if (logging) logState();
    }

    public synchronized int getPendingCount() {
        // Adding slotCount keeps the result non-negative after wrap-around: with 52 slots,
        // writeIndex 3 and readIndex 50 give 5 pending frames.
        return (writeIndex + slotCount - readIndex) % slotCount;
    }

    public synchronized int getLastWriteIndex() {
        return isEmpty() ? -1 : (writeIndex + slotCount - 1) % slotCount;
    }

    private int remainingBytes() {
        // Capacity minus free bytes, which is the share held by unread frames; only logState uses
        // it.
        return isEmpty() ? 0 : capacity - bytesBetween(writeOffset());
    }

    private int writeOffset() {
        if (isEmpty())
            return 0;

        final int lastWriteIndex = getLastWriteIndex();
        // The byte after the newest frame, wrapped to the buffer start. When the buffer is empty,
        // writing restarts at 0 wherever earlier frames lay.
        return (bufferOffsets[lastWriteIndex] + bufferSizes[lastWriteIndex]) % capacity;
    }

    private int bytesBetween(final int offset) {
        // Free bytes from offset forward to the start of the oldest unread frame, wrapping at
        // capacity. With capacity 1000, the oldest frame at 200 and offset 700, the result is 500;
        // an offset equal to the read offset gives 0.
        return isEmpty() ? capacity : (bufferOffsets[readIndex] + capacity - offset) % capacity;
    }

    // Decodes a string by XOR-ing its characters from the end, alternating keys 0x68 and 0x59.
    public static String decode(Object encoded) {
        String source = (String) encoded;
        int length = source.length();
        char[] chars = new char[length];
        int index = length - 1;
        while (index >= 0) {
            chars[index] = (char) (source.charAt(index) ^ 0x68);
            int next = index - 1;
            if (next < 0)
                break;
            index = next - 1;
            chars[next] = (char) (source.charAt(next) ^ 0x59);
        }
        return new String(chars);
    }

    /**
     * Returns the slot index written, or -1 when there is no room, in which case the frame is not
     * stored. The source buffer's position and limit are changed to span the frame.
     */
    public synchronized int writeFrame(final ByteBuffer data, final MediaCodec.BufferInfo info) {
        final int dataSize = info.size;

        if (logging) Log.d("", StringDecoder.decode("") + dataSize + StringTableDecoder.decode("") + Integer.toHexString(info.flags) + StringDecoder.decode("") + info.presentationTimeUs);

        if (byteOrder == null) {
            // The first frame fixes the byte order of the storage buffer; a later frame in another
            // order throws.
            byteOrder = data.order();

            for (int bufferIndex = 0; bufferIndex < buffers.length; bufferIndex++)
                buffers[bufferIndex].order(byteOrder);
        }

        if (byteOrder != data.order())
            throw new RuntimeException(StringTableDecoder.decode(""));

        if (!reserveSpace(dataSize))
            return -1;

        int insertOffset = writeOffset();
        // Uses the same boundary rule as reserveSpace, so the offset checked there is the one
        // written here. With capacity 1000, a 200-byte frame at offset 900 moves to 0.
        int chunkStart = (insertOffset / chunkSize) * chunkSize;

        // A frame never spans two chunks: move it to the start of the next one
        if (insertOffset + dataSize - 1 > chunkStart + chunkSize - 1) {
            insertOffset = (chunkStart + chunkSize) % capacity;
        }

        int offset = insertOffset % chunkSize;
        int bufIndex = insertOffset / chunkSize;

        ((Buffer) data).limit(info.offset + info.size);
        ((Buffer) data).position(info.offset);

        ((Buffer) buffers[bufIndex]).limit(info.size + offset);
        ((Buffer) buffers[bufIndex]).position(offset);

        buffers[bufIndex].put(data);

        // The local copy keeps the index before the increment, for the metadata and the return
        // value.
        int writeIndex = this.writeIndex;

        bufferFlags[writeIndex] = info.flags;
        presentationTimes[writeIndex] = info.presentationTimeUs;
        bufferOffsets[writeIndex] = insertOffset;
        bufferSizes[writeIndex] = dataSize;

        this.writeIndex = (this.writeIndex + 1) % slotCount;

        if (logging) logState();

        return writeIndex;
    }

    /**
     * Decides whether requiredBytes fit as one contiguous run, without changing any state. A frame
     * larger than a chunk could never fit, so it throws instead of returning false.
     */
    private boolean reserveSpace(final int requiredBytes) {
        if (requiredBytes > chunkSize)
            throw new RuntimeException(StringDecoder.decode("") + requiredBytes + StringTableDecoder.decode("") + chunkSize);

        // An empty buffer accepts any frame that passes the size check, because writing then
        // restarts at 0.
        if (isEmpty()) {
            if (logging) {
                final int offset = writeOffset();
                final int remaining = bytesBetween(offset);

                Log.v("", StringDecoder.decode("") + String.format(StringTableDecoder.decode(""), offset) + StringDecoder.decode("") + requiredBytes + StringTableDecoder.decode("") + remaining + StringDecoder.decode(""));
            }

            return true;
        }

        // All slots but one are in use; the last slot stays unused so that full and empty can be
        // told apart.
        if ((writeIndex + 1) % slotCount == readIndex) {
            if (logging)
                Log.v("", StringTableDecoder.decode("") + writeIndex + StringDecoder.decode("") + readIndex + StringTableDecoder.decode(""));

            return false;
        }

        int offset = writeOffset();
        int remaining = bytesBetween(offset);

        if (requiredBytes > remaining) {
            if (logging) {
                final int readOffset = bufferOffsets[readIndex];
                Log.v("", StringDecoder.decode("") + readOffset + StringTableDecoder.decode("") + offset + StringDecoder.decode("") + requiredBytes + StringTableDecoder.decode("") + remaining + StringDecoder.decode(""));
            }

            return false;
        }

        int chunkStart = (offset / chunkSize) * chunkSize;

        // The frame would cross a chunk boundary, so check the space from the next chunk on
        if (offset + requiredBytes - 1 > chunkStart + chunkSize - 1) {
            offset = (chunkStart + chunkSize) % capacity;
            remaining = bytesBetween(offset);

            if (requiredBytes > remaining) {
                if (logging) {
                    final int readOffset = bufferOffsets[readIndex];
                    Log.v("", StringTableDecoder.decode("") + String.format(StringDecoder.decode(""), readOffset) + StringTableDecoder.decode("") + String.format(StringDecoder.decode(""), offset) + StringTableDecoder.decode("") + requiredBytes + StringDecoder.decode("") + remaining + StringTableDecoder.decode(""));
                }

                return false;
            }
        }

        if (logging) {
            final int readOffset = bufferOffsets[readIndex];
            Log.v("", StringDecoder.decode("") + String.format(StringTableDecoder.decode(""), readOffset) + StringDecoder.decode("") + String.format(StringTableDecoder.decode(""), offset) + StringDecoder.decode("") + requiredBytes + StringTableDecoder.decode("") + remaining + StringDecoder.decode(""));
        }

        return true;
    }

    private void logState() {
        // Logs remainingBytes as a percentage of capacity, and the pending count against the
        // slotCount - 1 usable slots.
        final double remainingPercent = 100.0 * remainingBytes() / capacity;
        final String remainingPercentStr = String.format(StringDecoder.decode(""), remainingPercent);
        final int pendingCount = getPendingCount();

        Log.v("", StringTableDecoder.decode("") + remainingPercentStr + StringDecoder.decode("") + String.format(StringTableDecoder.decode(""), capacity / 1000) + StringDecoder.decode("") + pendingCount + StringTableDecoder.decode("") + (slotCount - 1));
    }

    /**
     * Fills info from the slot's stored metadata, with info.offset measured within the chunk.
     * Returns a duplicate whose position and limit span the frame; it shares content with the
     * storage buffer. Any exception, such as an out-of-range index, is swallowed and null is
     * returned.
     */
    public synchronized ByteBuffer readFrame(final int readIndex, final MediaCodec.BufferInfo info) {
        if (isEmpty())
            throw new RuntimeException(StringDecoder.decode(""));

        ByteBuffer result = null;

        try {
            final int offset = bufferOffsets[readIndex];
            final int offsetInChunk = offset % chunkSize;
            final int bufferIndex = offset / chunkSize;
            info.flags = bufferFlags[readIndex];
            info.presentationTimeUs = presentationTimes[readIndex];
            info.offset = offsetInChunk;
            info.size = bufferSizes[readIndex];

            result = buffers[bufferIndex].duplicate();

            // A duplicate does not keep the source's byte order, so the order is set again.
            result.order(byteOrder);
            ((Buffer) result).limit(info.offset + info.size);
            ((Buffer) result).position(info.offset);

        } catch (final Exception e) {
            if (logging) Log.d("",StringTableDecoder.decode("") + e.getMessage());
        }

        return result;
    }

    public synchronized ByteBuffer readNext(final MediaCodec.BufferInfo info) {
        // readFrame's emptiness check throws before the -1 from getReadIndex can be used as an
        // index.
        return readFrame(getReadIndex(), info);
    }

    public synchronized boolean isEmpty() {
        return writeIndex == readIndex;
    }
}
