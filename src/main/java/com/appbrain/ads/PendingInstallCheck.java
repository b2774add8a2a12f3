package com.appbrain.ads;

import core.PackageManagerHolder;

/**
 * Check a package that has been clicked on.
 */
final class PendingInstallCheck implements Runnable {

  /**
   * Posted with a delay so the package check runs no sooner than the configured minimum after the
   * click.
   */
  private final String packageName;

  PendingInstallCheck(String packageName) {
    this.packageName = packageName;
  }

  @Override
  public void run() {
    PackageManagerHolder.checkPackage(packageName);
  }
}
