/*
 * Keeps one pending wake-up of the SDK's background service. On API 24 and above it uses
 * JobScheduler unless the "forcealm" setting forces AlarmManager; below that it always uses
 * AlarmManager. Each path cancels the existing schedule before adding a new one, so repeated calls
 * replace the schedule instead of stacking it. A negative delay only cancels. Job scheduling
 * retries with fewer options when the scheduler rejects a request, and logs the error only after
 * every fallback has failed.
 */
package com.appbrain.ads;

import android.Manifest;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import com.appbrain.AppBrainJobService;
import com.appbrain.AppBrainService;

import core.AppContext;
import app.core2.AppServices;
import app.core2.Log2;
import core.PackageManagerHolder;

/**
 * Schedules the recurring service, either with an alarm or with a job.
 */
public abstract class AlarmScheduler {

  /**
   * Used only when SdkConfig holds no stored job id, or holds 0.
   */
  private static final int JOB_ID = 1205629301;

  /**
   * Runs ensureJobScheduled on the AppServices executor, so the caller does not block on
   * system-service queries.
   */
  static void checkJobAsync() {
    AppServices.getInstance().execute(new Runnable() {
      @Override
      public void run() {
        ensureJobScheduled();
      }
    });
  }

  /**
   * Schedules the service to start after a certain number of milliseconds.
   *
   * @param millis Milliseconds delay
   */
  public static void schedule(long millis) {
    if (shouldUseAlarm()) {
      scheduleAlarm(millis);
    } else {
      scheduleJob(millis);
    }
  }

  /**
   * Cancels any scheduled events for the intent.
   */
  public static void cancelIntent(Intent intent) {
    // The PendingIntent uses the same request code 0 and flags as scheduleAlarm, so an alarm set
    // for an equal intent is matched and cancelled.
    try {
      PendingIntent pendingIntent = PendingIntent.getService(AppContext.get(), 0, intent,
          PendingIntent.FLAG_IMMUTABLE);
      AlarmManager am = (AlarmManager) AppContext.get().getSystemService(
          Context.ALARM_SERVICE);
      am.cancel(pendingIntent);
    } catch (Exception ex) {
      Log2.warn("Exception cancelling intent " + intent + " " + ex);
    }
  }

  /**
   * The alarm path always reschedules with zero delay and replaces any existing alarm. The job
   * path schedules an immediate job only when no pending job targets AppBrainJobService.
   */
  static void ensureJobScheduled() {
    if (shouldUseAlarm()) {
      scheduleAlarm(0);
    } else {
      Context context = AppContext.get();
      JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
      boolean found = false;
      for (JobInfo jobInfo : jobScheduler.getAllPendingJobs()) {
        String className = jobInfo.getService().getClassName();
        if (TextUtils.equals(className, AppBrainJobService.class.getName())) {
          found = true;
          break;
        }
      }
      if (!found) {
        scheduleJob(0);
      }
    }
  }

  /**
   * Cancelling first keeps at most one alarm; a negative delay leaves none. ELAPSED_REALTIME does
   * not wake a sleeping device, so the alarm fires at the next wake after the delay.
   */
  private static void scheduleAlarm(long millis) {
    Context context = AppContext.get();
    PendingIntent pendingIntent = PendingIntent.getService(context, 0,
        new Intent(context, AppBrainService.class), PendingIntent.FLAG_IMMUTABLE);
    AlarmManager am = (AlarmManager) context.getSystemService(
        Context.ALARM_SERVICE);
    am.cancel(pendingIntent);
    if (millis >= 0) {
      am.set(AlarmManager.ELAPSED_REALTIME,
          SystemClock.elapsedRealtime() + millis,
          pendingIntent);
    }
  }

  private static void scheduleJob(long millis) {
    Context context = AppContext.get();
    JobScheduler scheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
    // Removes every pending job for the service, whatever its id, so a changed stored id cannot
    // leave a duplicate behind.
    for (JobInfo jobInfo : scheduler.getAllPendingJobs()) {
      String className = jobInfo.getService().getClassName();
      if (TextUtils.equals(className, AppBrainJobService.class.getName())) {
        scheduler.cancel(jobInfo.getId());
      }
    }
    if (millis < 0) {
      return;
    }
    // JobScheduler rejects persisted jobs unless the app holds RECEIVE_BOOT_COMPLETED, so
    // persistence is requested only when that permission is granted.
    boolean persist = PackageManagerHolder.get()
        .checkPermission(Manifest.permission.RECEIVE_BOOT_COMPLETED,
            context.getPackageName()) == PackageManager.PERMISSION_GRANTED;
    Exception exception = trySchedule(scheduler, millis, persist);
    if (exception == null) return;
    // Try again without persisting the job
    if (persist) {
      exception = trySchedule(scheduler, millis, false);
      if (exception == null) return;
    }
    // The fallback applies only to a zero delay or one over a week (604,800,000 ms). Zero becomes
    // 1 ms and anything larger becomes one week; each is tried persisted first when allowed, then
    // unpersisted.
    if (millis == 0 || millis > 7 * 24 * 60 * 60 * 1000) {
      long fallback = 7 * 24 * 60 * 60 * 1000;
      if (millis == 0) {
        fallback = 1;
      }
      // Retry with an interval of one week, or of 1 ms for a zero delay
      exception = trySchedule(scheduler, fallback, persist);
      if (exception == null) {
        Log2.warn("Scheduling job succeeded, but interval had to be changed to " + fallback);
        return;
      }
      if (persist) {
        exception = trySchedule(scheduler, fallback, false);
        if (exception == null) {
          Log2.warn("Scheduling job succeeded, but interval had to be changed to " + fallback);
          return;
        }
      }
    }
    Log2.error("scheduleJob", exception);
  }

  // Alarms are used below API 24, or when forced by a setting
  private static boolean shouldUseAlarm() {
    // Build.VERSION_CODES.N is API 24.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      ServerSettings settings = ServerSettings.Holder.INSTANCE;
      return ServerSettings.getInt("forcealm", 0) == 1;
    } else {
      return true;
    }
  }

  /**
   * Returns null on success, or the exception that explains the failure, so scheduleJob can chain
   * retries without nested try blocks.
   */
  private static Exception trySchedule(JobScheduler scheduler, long millis, boolean persisted) {
    Context context = AppContext.get();
    try {
      // Use the stored job id if there is one, else the fixed one
      Integer storedId = SdkConfig.getInstance().getJobId();
      JobInfo.Builder builder = new JobInfo.Builder(
          storedId != null && storedId != 0 ? storedId : JOB_ID, new ComponentName(context,
          AppBrainJobService.class));
      builder.setPersisted(persisted);

      builder.setMinimumLatency(millis);
      // The deadline is 10% past the minimum latency plus one second, e.g. 60,000 ms gives a
      // 67,000 ms deadline.
      builder.setOverrideDeadline((long) (millis * 1.1 + 1000));
      int result = scheduler.schedule(builder.build());
      if (result == JobScheduler.RESULT_SUCCESS) {
        return null;
      }
      // A non-success result is turned into an exception, so the caller handles it the same way as
      // a thrown error.
      throw new IllegalStateException("JobScheduler failed: " + result);
    } catch (Exception ex) {
      ex.getMessage();
      return ex;
    }

  }
}
