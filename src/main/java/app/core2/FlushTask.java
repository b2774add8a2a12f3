package app.core2;

/**
 * Task to flush prefs
 */
final class FlushTask implements Runnable {

  final FilePrefs prefs;

  FlushTask(FilePrefs prefs) {
    this.prefs = prefs;
  }

  @Override
  public void run() {
    // The flag is cleared before the write starts, so an apply() during the write schedules
    // another flush.
    prefs.flushing.set(false);
    // write the data if that hasn't been done
    BackgroundTask.executeOnPool(prefs.flushTask);
  }
}
