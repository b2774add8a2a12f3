/*
 * Access-ordered LinkedHashMap that evicts its least recently used entry once it holds more than
 * 100 entries.
 */
package app.core2;

import java.util.LinkedHashMap;
import java.util.Map;

final class SizeLimitedMap extends LinkedHashMap {

  final LruCache owner;
  final int maxSize;

  SizeLimitedMap(LruCache o, int cap) {
    super(cap, 0.75f, true);
    owner = o;
    maxSize = 100;
  }

  protected boolean removeEldestEntry(Map.Entry eldest) {
    return size() > maxSize;
  }
}
