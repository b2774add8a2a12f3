package app.core2;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Queue;

/**
 * Keeps a serial queue of background tasks so that, for example, they don't conflict with each
 * other.
 */
public final class TaskQueue {

  /**
   * Only one task from this queue runs at a time. currentTask stays non-null from execute() until
   * onPostExecute clears it on the main thread.
   */
  final Queue queue = new LinkedList();

  private BackgroundTask currentTask;

  private final Handler handler = new Handler(Looper.getMainLooper());

  final Map pendingDelayed = new HashMap();

  final boolean serial = true;

  final Runnable drainRunnable = new Runnable() {
    public void run() {
      drainQueue();
    }
  };

  final void drainQueue() {
    // A drain request while a task is running is ignored. The running task's onPostExecute drains
    // again when it finishes.
    if (currentTask != null) {
      return;
    }

    final Runnable next = (Runnable) queue.poll();
    if (next == null) {
      return;
    }

    currentTask = new BackgroundTask() {
      protected Object doInBackground() {
        next.run();
        return null;
      }

      protected void onPostExecute(Object result) {
        // Cleared before draining again so the next queued runnable can start.
        currentTask = null;
        drainQueue();
      }
    };
    currentTask.execute();
  }

  /**
   * The queue is changed on the main thread, through runOnMainThread.
   */
  public void enqueue(final Runnable task) {
    ActivityUtils.runOnMainThread(new Runnable() {
      @Override
      public void run() {
        queue.add(task);
        if (serial) {
          AppServices.get().postWork(drainRunnable);
        } else {
          drainQueue();
        }
      }
    });
  }

  /**
   * Enqueues the passed Runnable after some delay. If the runnable was already waiting for its
   * delay, the previous one gets cancelled.
   */
  public void enqueueDelayed(final Runnable task, final long delayMillis) {
    ActivityUtils.runOnMainThread(new Runnable() {
      @SuppressWarnings("unchecked")
      @Override
      public void run() {
        // Remove pending delayed tasks for the same runnable.
        Runnable previous = (Runnable) pendingDelayed.remove(task);
        if (previous != null) {
          handler.removeCallbacks(previous);
        }
        DelayedRunnable delayed = new DelayedRunnable(TaskQueue.this, task);
        pendingDelayed.put(task, delayed);
        handler.postDelayed(delayed, delayMillis);
      }
    });
  }
}
