package app.core2;

import java.util.LinkedList;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Utility wrapper class to perform asynchronous tasks on the Android framework.
 * The task runs doInBackground() in a background thread, then executes
 * onPostExecute() in the main thread.
 * <p>
 *
 * Important: onPostExecute() will be called on the main thread.
 */
public abstract class BackgroundTask {

  /**
   * Indicates the current status of the task. Each status will be set only once
   * during the lifetime of a task.
   */
  public enum Status {
    /**
     * Indicates that the task has not been executed yet.
     */
    PENDING,
    /**
     * Indicates that the task is running.
     */
    RUNNING,
    /**
     * Indicates that onPostExecute(Object) has finished.
     */
    FINISHED
  }

  private static final ThreadFactory threadFactory = new ThreadFactory() {
    private final AtomicInteger count = new AtomicInteger(1);

    public Thread newThread(Runnable r) {
      return new Thread(r, "_AsyncTask #" + count.getAndIncrement());
    }
  };

  /**
   * The pool holds twice the importance value, clamped to 4..16 threads. For example, importance 3
   * gives 6 threads and importance 10 gives 16.
   */
  public static final ExecutorService threadPool = Executors.newFixedThreadPool(
      Math.min(16, Math.max(4, PlatformCompat.getInstance().getImportance() * 2)), threadFactory);

  public static final Executor serialExecutor = new SerialExecutor();

  public static void executeOnPool(Runnable runnable) {
    defaultExecutor.execute(runnable);
  }

  /**
   * Runs submitted tasks one at a time, in order, on defaultExecutor.
   */
  private static final class SerialExecutor implements Executor {
    final LinkedList tasks = new LinkedList();
    Runnable active;

    public synchronized void execute(final Runnable r) {
      tasks.offer(new Runnable() {
        public void run() {
          try {
            r.run();
          } finally {
            // This sits in finally so that a task which throws still lets the next one start.
            scheduleNext();
          }
        }
      });
      // Starts draining only when nothing is active. Otherwise the running task's finally block
      // picks up the next one.
      if (active == null) {
        scheduleNext();
      }
    }

    protected synchronized void scheduleNext() {
      if ((active = (Runnable) tasks.poll()) != null) {
        defaultExecutor.execute(active);
      }
    }
  }

  private volatile Status status = Status.PENDING;

  private static volatile ExecutorService defaultExecutor = threadPool;

  private final AtomicBoolean taskCancelled = new AtomicBoolean();

  private final AtomicBoolean taskInvoked = new AtomicBoolean();

  private static abstract class ParamsCallable implements Callable {
    Object[] params;
  }

  private final ParamsCallable worker = new ParamsCallable() {
    public Object call() {
      taskInvoked.set(true);

      android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
      Object result = doInBackground();

      return postResult(result);
    }
  };

  private final FutureTask future = new FutureTask(worker) {
    @Override
    protected void done() {
      try {
        Object result = get();
        if (!taskInvoked.get()) {
          postResult(result);
        }
      } catch (InterruptedException e) {
        // We don't consume interruption requests
      } catch (ExecutionException e) {
        // Rethrown on the pool thread with the original cause attached.
        throw new RuntimeException(
          "An error occurred while executing doInBackground()", e.getCause());

      } catch (CancellationException e) {
        if (!taskInvoked.get()) {
          postResult(null);
        }
      }
    }
  };

  /**
   * Delivery always goes through the main handler, so onPostExecute and the FINISHED status change
   * happen on the UI thread.
   */
  private Object postResult(final Object result) {
    ActivityUtils.mainHandler.post(new Runnable() {
      public void run() {
        if (!taskCancelled.get()) {
          onPostExecute(result);
        }
        status = Status.FINISHED;
      }
    });
    return result;
  }

  /**
   * Executes the task with the specified parameters on the default executor.
   * The task returns a reference to itself so that you can use:
   * <p>
   *
   * <pre>
   * BackgroundTask task = new TestTask().execute();
   * </pre>
   *
   * @param params The parameters of the task.
   * @return A reference to this instance of BackgroundTask.
   * @throws IllegalStateException If the task is already running or has
   *         already been executed.
   */
  public final BackgroundTask execute(Object... params) {
    Executor exec = defaultExecutor;
    // A task runs at most once. Any status other than PENDING makes this throw.
    if (status != Status.PENDING) {
      switch (status) {
        case RUNNING:
          throw new IllegalStateException("Cannot execute task:"
              + " the task is already running.");
        case FINISHED:
          throw new IllegalStateException("Cannot execute task:"
              + " the task has already been executed (a task can be executed only once)");
        default:
          break;
      }
    }

    // This is set before submitting, so a second execute() call throws even if the work hasn't
    // started yet.
    status = Status.RUNNING;
    worker.params = params;
    exec.execute(future);
    return this;
  }

  /**
   * Override this method to perform a computation on a background thread.
   *
   * @return A result, defined by the subclass of this task.
   * @see BackgroundTask#onPostExecute(Object)
   */
  protected abstract Object doInBackground();

  /**
   * Runs on the UI thread after {@link #doInBackground()}. The
   * specified result is the value returned by {@link #doInBackground()}.
   *
   * @param result The result of the operation computed by
   *        {@link #doInBackground()}.
   * @see #doInBackground()
   */
  protected abstract void onPostExecute(Object result);
}
