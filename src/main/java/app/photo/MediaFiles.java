/*
 * Saves captured images and videos to shared storage and returns a URI for them, builds paths for
 * new media files, and writes EXIF rotation tags. On Android 10 (Q) and later, saving inserts a
 * MediaStore row and writes through the URI the resolver returns. On older versions it writes or
 * scans the file directly and returns a FileProvider URI. newImagePath and newVideoPath share the
 * static storageDir, which ensureStorageDir creates lazily. Column names, MIME types, the provider
 * authority and EXIF tag names all come from decode calls.
 */
package app.photo;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;
import androidx.exifinterface.media.ExifInterface;

import app.strings.DecoderG;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;

public abstract class MediaFiles {
    public static File storageDir;

    /**
     * Add newly created image to gallery and get its URI
     *
     * @param filePath - path of file to add to gallery
     * @param context  - activity context
     * @return URI of the gallery image
     */
    public static Uri saveBitmapToGallery(String filePath, Bitmap bitmap, Context context) throws IOException {
        Uri uri = null;
        OutputStream out;
        File image = new File(filePath);
        // On Q and later the file at filePath is never written. The path only fills a content
        // value, and the bitmap goes into the stream opened on the inserted URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            final ContentResolver resolver = context.getContentResolver();
            ContentValues values = new ContentValues();
            values.put(DecoderG.decode(""), filePath);
            values.put(DecoderL.decode(""), DecoderG.decode(""));
            values.put(DecoderL.decode(""), Environment.DIRECTORY_PICTURES + DecoderG.decode("") + "");
            uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            out = resolver.openOutputStream(uri);
        } else {
            // The parent directories are created first so that FileOutputStream can open the file.
            File imageDirectory = image.getParentFile();
            if (!imageDirectory.exists())
                imageDirectory.mkdirs();
            out = new FileOutputStream(image);
            uri = FileProvider.getUriForFile(context, DecoderL.decode(""), image);
        }

        // The finally block closes the stream even if compress or flush throws, and the
        // IOException still reaches the caller. 100 is the highest JPEG quality.
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
        } finally {
            out.close();
        }
        return uri;
    }

    /**
     * Add newly created video to gallery and get its URI
     *
     * @param filePath - path of file to add to gallery
     * @param context  - activity context
     * @return URI of the gallery video
     */
    public static Uri addVideoToGallery(String filePath, Context context) {
        Uri uri = null;
        File videoFile = new File(filePath);
        // On Q and later the existing file's bytes are copied into the new MediaStore entry. A
        // copy failure is only printed, and the inserted URI is still returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            final ContentResolver resolver = context.getContentResolver();
            ContentValues values = new ContentValues();
            values.put(DecoderG.decode(""), videoFile.getName());
            values.put(DecoderL.decode(""), DecoderG.decode(""));
            values.put(DecoderL.decode(""), Environment.DIRECTORY_MOVIES + DecoderG.decode("") + "");
            uri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
            try (OutputStream out = resolver.openOutputStream(uri)) {
                Files.copy(videoFile.toPath(), out);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (videoFile.exists()) {
            MediaScannerConnection.scanFile(context,
                    new String[]{videoFile.getAbsolutePath()}, null, null);
            uri = FileProvider.getUriForFile( context, DecoderL.decode(""), videoFile);
        }
        return uri;
    }

    /**
     * Path-based overload. The rotation is stored as a decimal string, and an IOException is
     * printed and swallowed, so the caller gets no sign of failure.
     */
    public static void setExifRotation(Context context, String filePath, int rotation) {
        try {
            ExifInterface ei = new ExifInterface(filePath);
            ei.setAttribute(DecoderL.decode(""), Integer.toString(rotation));
            ei.saveAttributes();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * URI-based overload. It opens a file descriptor through the resolver with a decoded mode, and
     * try-with-resources closes that descriptor. Any exception, including a null descriptor, is
     * printed and swallowed.
     */
    public static void setExifRotation(Context context, Uri uri, int rotation) {
        try (ParcelFileDescriptor imgParcel = context.getContentResolver().openFileDescriptor(uri, DecoderL.decode(""))) {
            FileDescriptor fileDescriptor = imgParcel.getFileDescriptor();
            ExifInterface ei = new ExifInterface(fileDescriptor);

            ei.setAttribute(DecoderG.decode(""), Integer.toString(rotation));
            ei.saveAttributes();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // XORs the characters from the end, alternating between two keys
    public static String decode(Object obj) {
        // Same reverse-alternating scheme as the other decoders, with keys 86 for the last index
        // and 114 for the one before it.
        char[] arr = ((String) obj).toCharArray();
        int b = arr.length;
        int i = b - 1;
        while (i >= 0) {
            arr[i] = (char) (arr[i] ^ 86);
            if (i - 1 < 0) {
                break;
            }
            arr[i - 1] = (char) (arr[i - 1] ^ 114);
            i -= 2;
        }
        return new String(arr);
    }

    /**
     * Create the image file
     */
    public static File createImageFile(Context context) throws IOException {
        // The SimpleDateFormat uses the default locale.
        String timeStamp = new SimpleDateFormat(DecoderL.decode("")).format(new Date());
        String imageFileName = DecoderG.decode("") + timeStamp + DecoderL.decode("");
        // This local storageDir shadows the static field and points at the app-specific pictures
        // directory. If it is null, createTempFile falls back to the system temp directory.
        File storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // createTempFile inserts random characters between prefix and suffix, so two calls with
        // the same timestamp still give distinct files. A prefix shorter than 3 characters throws
        // IllegalArgumentException.
        File image = File.createTempFile(imageFileName, DecoderG.decode(""), storageDir);
        return image;
    }

    /**
     * Create video file name
     */
    public static String newVideoPath() {
        // The directory check runs on every call, so a directory deleted since the last call is
        // recreated. Two calls in the same millisecond return the same path.
        if (storageDir == null || !storageDir.exists())
            ensureStorageDir();
        return new File(storageDir, "" + System.currentTimeMillis() + DecoderL.decode("")).getAbsolutePath();
    }

    public static void ensureStorageDir() {
        // When the public pictures directory is null, the external storage root is used instead.
        File path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        if (path == null)
            path = Environment.getExternalStorageDirectory();
        storageDir = new File(path, "");
        if (!storageDir.exists())
            storageDir.mkdirs();

    }

    public static String newImagePath() {
        if (storageDir == null || !storageDir.exists())
            ensureStorageDir();
        return new File(storageDir, "" + System.currentTimeMillis() + DecoderG.decode("")).getAbsolutePath();
    }

    public static void saveBitmap(Bitmap mBitmap, String filePath) throws IOException {
        File mFile = new File(filePath);
        // Parent directories are created only when the file is absent, and FileOutputStream
        // truncates an existing file.
        if (!mFile.exists())
            mFile.getParentFile().mkdirs();
        FileOutputStream fos = new FileOutputStream(mFile);
        try {
            mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
        } finally {
            fos.close();
        }
    }
}
