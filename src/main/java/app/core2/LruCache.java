/*
 * Caches up to 100 entries in access order and holds values through soft references, so the
 * garbage collector may reclaim them; get drops any entry whose value was cleared.
 */
package app.core2;

import java.lang.ref.SoftReference;
import java.util.LinkedHashMap;

/** LRU cache that holds its values through soft references */
public final class LruCache implements Cache {

  private final LinkedHashMap entries;

  public LruCache() {
    int maxSize = 100;
    // ceil(100 / 0.75) + 1 = 135, which keeps 100 entries under the 0.75 load factor.
    int cap = (int) Math.ceil(maxSize / 0.75f) + 1;
    entries = new SizeLimitedMap(this, cap);
  }

  public Object get(Object key) {
    SoftReference ref = (SoftReference) entries.get(key);
    if (ref == null) return null;
    Object val = ref.get();
    if (val == null) {
      entries.remove(key);
    }
    return val;
  }

  public void put(Object key, Object value) {
    if (value == null) {
      entries.put(key, null);
    } else {
      entries.put(key, new SoftReference(value));
    }
  }
}
