/*
 * Maps integer ids to ScreenListener callbacks and turns screen lifecycle events into listener
 * calls. register hands out an id, and dispatch later delivers events for that id. All map reads
 * and writes happen in runnables passed to runOnMainThread. A DISMISSED or CREATION_FAILED event
 * removes the entry, so later events for that id are only logged.
 */
package com.appbrain.ads;

import android.util.SparseArray;

import java.util.concurrent.atomic.AtomicInteger;

import api.ScreenListener;
import app.core2.ActivityUtils;
import app.core2.Log2;

/**
 * Sparse array collection of listeners to be notified of important screen-life-cycle events.
 */
public abstract class ListenerRegistry {
  public enum EventType {CREATED, CREATION_FAILED, DISMISSED, AD_CLICKED}
  private static final String TAG = "ListenerRegistry";
  /**
   * Holds each listener with its clicked and created state, keyed by the registered id.
   */
  private static final SparseArray<Entry> listeners = new SparseArray<>();
  private static final AtomicInteger nextId = new AtomicInteger();

  /**
   * Returns -1 for a null listener; dispatch ignores that id.
   */
  public static int register(final ScreenListener listener) {
    if (listener == null) {
      return -1;
    }
    int id = -1;
    // -1 is reserved as "no listener", so if the counter ever wraps to it, that value is skipped.
    do {
      id = nextId.incrementAndGet();
    }
    while (id == -1);
    final int idC = id;
    // The entry is stored through runOnMainThread, not directly in this method.
    ActivityUtils.runOnMainThread(new Runnable() {
      @Override
      public void run() {
        listeners.put(idC, new Entry(listener));
      }
    });
    return id;
  }

  public static void dispatch(final int id, final EventType eventType) {
    if (id == -1) {
      return;
    }
    ActivityUtils.runOnMainThread(new Runnable() {
      @Override
      public void run() {
        Entry entry = listeners.get(id);
        if (entry == null) {
          Log2.info("Event listener ID unknown: " + eventType + " id " + id);
          return;
        }
        try {
          switch (eventType) {
            case AD_CLICKED:
              // Only the first click reaches onClick; the flag is also passed to onDismissed
              // later.
              if (!entry.clicked) {
                entry.clicked = true;
                entry.listener.onClick();
              }
              break;
            case DISMISSED:
              try {
                entry.listener.onDismissed(entry.clicked);
              } finally {
                // The entry is removed even if the listener throws, so a faulty listener cannot
                // stay registered.
                listeners.remove(id);
              }
              break;
            case CREATED:
              // Repeated CREATED events call onPresented only once.
              if (!entry.created) {
                entry.created = true;
                entry.listener.onPresented();
              }
              break;
            case CREATION_FAILED:
              try {
                // A failure after the screen was presented is reported as a dismissal; before
                // that, it is reported as an error.
                if (entry.created) {
                  entry.listener.onDismissed(entry.clicked);
                } else {
                  entry.listener.onError(ScreenListener.ErrorType.ERROR);
                }
              } finally {
                listeners.remove(id);
              }
              break;
          }
        } catch (Throwable e) {
          e.printStackTrace();
        }
      }
    });
  }

  private static final class Entry {
    final ScreenListener listener;
    boolean clicked, created;

    Entry(ScreenListener listener) {
      this.listener = listener;
    }
  }
}
