package app.core2;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import serial.BinaryReader;
import serial.BinaryWriter;
import serial.CorruptDataException;

/**
 * SharedPreferences-like store backed by a single binary file per name.
 *
 * Strings and numbers are kept in memory and the whole file is rewritten on each flush.
 * apply() and commit() do not write directly; they schedule a flush 100 ms later
 * so that further edits get written together.
 */
public final class FilePrefs {
  /**
   * Guarded by the FilePrefs monitor. Booleans, ints, floats and longs all live in longs, so one
   * key holds one number whatever type put it there.
   */
  private final Map strings = new HashMap();
  private final Map longs = new HashMap();

  private final File file;
  // true while a flush is scheduled
  final AtomicBoolean flushing = new AtomicBoolean();
  // write count for checking what's been saved
  private final AtomicInteger writeCount = new AtomicInteger(0);
  /**
   * Starts at -1 so that a write count of 0 still counts as unsaved. It is read and set only while
   * holding its own lock inside flushTask.
   */
  private final AtomicInteger savedCount = new AtomicInteger(-1);

  private FilePrefs(File file) {
    this.file = file;
  }

  /**
   * One FilePrefs per name, so every caller of a name shares the same maps and file.
   */
  private static final HashMap instances = new HashMap();

  /** @param name equivalent backing of SharedPreferences name. */
  public static FilePrefs open(String name, Context context) {
    // Creating and loading happen under this lock, so two callers never build two instances for
    // one name.
    synchronized (instances) {
      FilePrefs prefs = (FilePrefs) instances.get(name);
      if (prefs == null) {
        File base = context.getFilesDir();
        File dir = new File(base, "ab");
        // probably already exists
        dir.mkdirs();
        // For example, the name "main" maps to files/ab/main.dat.
        File file = new File(dir, name + ".dat");
        prefs = new FilePrefs(file);
        // An existing .dat file always wins. The legacy xml is read only when no .dat file exists
        // yet.
        if (file.exists()) {
          prefs.load();
        } else {
          // migrate from the old xml if we need to.
          File prefDir = new File(context.getFilesDir().getParent(), "shared_prefs");
          // The xml sits in shared_prefs, a sibling of the files dir.
          File xml = new File(prefDir, name + ".xml");
          if (xml.exists()) {
            SharedPreferences pref = context.getSharedPreferences(name, 0);
            prefs.importLegacy(pref);
          }
        }
        instances.put(name, prefs);
      }
      return prefs;
    }
  }

  /**
   * Strings are kept. Integer, Long and Boolean go into longs, with true as 1 and false as 0. Any
   * other type is logged and skipped. The commit schedules a flush, so the next open finds the
   * .dat file.
   */
  private synchronized void importLegacy(final SharedPreferences pref) {
    final Map<String, ?> all = pref.getAll();
    for (final Map.Entry<String, ?> entry : all.entrySet()) {
      final Object obj = entry.getValue();
      if (obj instanceof String) {
        strings.put(entry.getKey(), (String) obj);
      } else if (obj instanceof Integer) {
        longs.put(entry.getKey(), ((Integer) obj).longValue());
      } else if (obj instanceof Long) {
        longs.put(entry.getKey(), (Long) obj);
      } else if (obj instanceof Boolean) {
        longs.put(entry.getKey(), ((Boolean) obj) ? 1L : 0L);
      } else {
        Log2.warn("Unhandled value type:  " + entry.getKey() + " " + obj + " " + obj.getClass());
        continue;
      }
    }
    edit().commit();
  }

  private static void makeWritable(File f) {
    // make sure we can write it
    if (f.exists() && !f.canWrite()) {
      Log2.warn("making file " + f + " writable.");
      f.setWritable(true);
    }
  }

  /**
   * Truncates and rewrites the whole file.
   */
  private static void writeBytes(File f, byte[] datum) throws IOException {
    makeWritable(f);
    FileOutputStream out = null;
    try {
      out = new FileOutputStream(f);
      out.write(datum);
    } finally {
      IoUtils.closeQuietly(out);
    }
  }

  /**
   * File layout: key/string pairs up to the sentinel key, then key/long pairs up to a second
   * sentinel. A key equal to the sentinel text ends its section on read.
   */
  private void load() {
    InputStream in = null;
    try {
      in = new BufferedInputStream(new FileInputStream(file), 32768);
      BinaryReader r = BinaryReader.create(in);
      // If reading fails partway, the pairs read before the error stay in the maps.
      synchronized (FilePrefs.this) {
        while (true) {
          String key = r.readString();
          if ("~~%%!!".equals(key)) break;
          String val = r.readString();
          strings.put(key, val);
        }
        while (true) {
          String key = r.readString();
          if ("~~%%!!".equals(key)) break;
          long val = r.readLong();
          longs.put(key, val);
        }
      }
      in.close();
    } catch (Exception ex) {
      Log2.error("Error reading from " + file, ex);
      // Only corrupt data deletes the file. Other read errors leave it on disk.
      if (ex instanceof CorruptDataException) {
        try {
          file.delete();
        } catch (Exception e) {
          // ignore
        }
      }
    } finally {
      IoUtils.closeQuietly(in);
    }

  }

  /**
   * Narrows the stored long. A key set by putFloat returns its raw float bits here.
   */
  public synchronized int getInt(String key, int defVal) {
    Long v = (Long) longs.get(key);
    return v == null ? defVal : v.intValue();
  }

  public synchronized long getLong(String key, long defValue) {
    Long v = (Long) longs.get(key);
    return v == null ? defValue : v;
  }

  /**
   * Puts change the shared maps at once, under the lock. Readers see them before apply(), which
   * only schedules the disk write.
   */
  public SharedPreferences.Editor edit() {
    return new SharedPreferences.Editor() {
      public void apply() {
        // atomic change the count
        writeCount.incrementAndGet();
        // if a flush is already scheduled don't do anything,
        // otherwise schedule one in 100 ms so that later writes get batched
        if (flushing.compareAndSet(false, true)) {
          ActivityUtils.postDelayedToMain(new FlushTask(FilePrefs.this), 100);
        }
      }

      // Always returns true and does not wait for the disk write.
      public boolean commit() {
        apply();
        return true;
      }

      public SharedPreferences.Editor clear() {
        synchronized (FilePrefs.this) {
          strings.clear();
          longs.clear();
        }
        return this;
      }

      public SharedPreferences.Editor putBoolean(String key, boolean value) {
        synchronized (FilePrefs.this) {
          longs.put(key, value ? 1L : 0L);
        }
        return this;
      }

      public SharedPreferences.Editor putFloat(String key, float value) {
        synchronized (FilePrefs.this) {
          // Stores the float's bit pattern. For example, 1.0f is stored as 1065353216.
          longs.put(key, (long) Float.floatToIntBits(value));
        }
        return this;
      }

      public SharedPreferences.Editor putInt(String key, int value) {
        synchronized (FilePrefs.this) {
          longs.put(key, (long) value);
        }
        return this;
      }

      public SharedPreferences.Editor putLong(String key, long value) {
        synchronized (FilePrefs.this) {
          longs.put(key, value);
        }
        return this;
      }

      public SharedPreferences.Editor putString(String key, String value) {
        synchronized (FilePrefs.this) {
          strings.put(key, value);
        }
        return this;
      }

      public SharedPreferences.Editor putStringSet(String key, Set<String> values) {
        throw new UnsupportedOperationException();
      }

      public SharedPreferences.Editor remove(String key) {
        synchronized (FilePrefs.this) {
          strings.remove(key);
          longs.remove(key);
        }
        return this;
      }
    };
  }

  Runnable flushTask = new Runnable() {
    @Override
    public void run() {
      try {
        final File dest = file;
        // only one flush writes to disk at a time
        synchronized (savedCount) {
          // the number of writes covered by this save;
          // nothing to do if those are already saved
          final int preSaveCount = writeCount.get();
          // The count is read before the maps are copied. An edit made after this line raises
          // writeCount, so a later flush writes again.
          if (preSaveCount <= savedCount.get()) return;

          // save off a copy to write after our calls and hold lock
          ByteArrayOutputStream baos = new ByteArrayOutputStream(32 << 10);
          BinaryWriter w = BinaryWriter.create(baos, 128);
          // now do all the saves;
          Map<String, String> strings;
          Map<String, Long> integers;
          synchronized (FilePrefs.this) {
            // Copies are taken under the lock. Serializing and disk IO then run without blocking
            // edits.
            strings = new HashMap<String, String>(FilePrefs.this.strings);
            integers = new HashMap<String, Long>(FilePrefs.this.longs);
          }
          for (Map.Entry<String, String> e : strings.entrySet()) {
            w.writeString(e.getKey());
            w.writeString(e.getValue());
          }
          // Sentinel
          w.writeString("~~%%!!");
          for (Map.Entry<String, Long> s : integers.entrySet()) {
            w.writeString(s.getKey());
            w.writeLong(s.getValue());
          }
          w.writeString("~~%%!!");
          w.flush();
          baos.close();

          byte[] datum = baos.toByteArray();

          // clear to a new file
          File tempFile = new File(file.getPath() + ".tmp");
          // write to the temp file.
          writeBytes(tempFile, datum);

          // make sure the target can be overwritten.
          makeWritable(dest);
          // move temp file to target file.
          if (!tempFile.renameTo(dest)) {
            // Fallback order: delete dest and retry the rename, and as a last resort write dest in
            // place.
            Log2.warn("rename " + tempFile + " to " + dest + " failed.");
            // try to delete the dest file
            if (!dest.delete()) {
              Log2.warn("unable to delete file " + dest);
            }
            boolean success;
            if (!tempFile.exists()) {
              Log2.warn("temp file is gone after failed rename " + tempFile);
              success = false;
            } else if (tempFile.renameTo(dest)) {
              Log2.warn("rename succeeded after deleting target file");
              success = true;
            } else {
              success = false;
            }
            if (!success) {
              // can't recover, write the file directly
              Log2.warn("writing file directly");
              writeBytes(dest, datum);
            }
          }
          // Set only after a successful write. An exception leaves the count, so the next flush
          // retries.
          savedCount.set(preSaveCount);
        }
      } catch (Exception e) {
        Log2.error("Couldn't write to " + FilePrefs.this.file, e);
      }
    }
  };

  public synchronized String getString(String key, String defValue) {
    String val = (String) strings.get(key);
    return val == null ? defValue : val;
  }

  public synchronized boolean contains(String key) {
    return strings.containsKey(key) || longs.containsKey(key);
  }
}
