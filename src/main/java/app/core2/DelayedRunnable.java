/*
 * Fires after a TaskQueue delay: it drops its pending entry, appends the task to the queue, then
 * drains the queue, posting the drain as work when the queue is serial.
 */
package app.core2;

final class DelayedRunnable implements Runnable {
  final TaskQueue taskQueue;
  final Runnable task;

  DelayedRunnable(TaskQueue taskQueue, Runnable task) {
    this.taskQueue = taskQueue;
    this.task = task;
  }

  public void run() {
    taskQueue.pendingDelayed.remove(this.task);
    this.taskQueue.queue.add(task);
    if (this.taskQueue.serial) {
      AppServices.get().postWork(this.taskQueue.drainRunnable);
    } else {
      this.taskQueue.drainQueue();
    }
  }
}
