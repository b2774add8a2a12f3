package com.welvenor.cartoon;

import android.graphics.Bitmap;
import android.net.Uri;

/**
 * Access to the meta data of an image saved on the SD card.
 */
public interface IImage {
    final static boolean ROTATE_AS_NEEDED = true;
    final static boolean NO_ROTATE = false;

    /**
     * Negative, so it cannot collide with a real size.
     */
    public final static int UNCONSTRAINED = -1;

    public final static int THUMBNAIL_TARGET_SIZE = 320;
    /**
     * 512 * 384 = 196,608 pixels. The mini limit below is 128 * 128 = 16,384.
     */
    public final static int THUMBNAIL_MAX_NUM_PIXELS = 512 * 384;

    public final static int MINI_THUMB_TARGET_SIZE = 96;
    public final static int MINI_THUMB_MAX_NUM_PIXELS = 128 * 128;

    /** Returns the uri of the full size image */
    Uri fullSizeImageUri();

    /**
     * Gets the date this image is taken.
     */
    long getDateTaken();

    /**
     * Gets the Bitmap of the mini-thumbnail.
     */
    Bitmap miniThumbBitmap();
}
