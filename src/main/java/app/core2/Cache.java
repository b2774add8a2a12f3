/*
 * Key-based lookup and store, implemented by LruCache with soft-referenced values.
 */
package app.core2;

/**
 * Key-value cache.
 */
public interface Cache {
  Object get(Object key);
  void put(Object key, Object value);
}
