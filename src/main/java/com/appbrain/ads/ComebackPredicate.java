/*
 * Accepts a comeback event only when the measured away time reaches the session's minimum
 * duration, floored at 5000 ms. For example, a 2000 ms minimum still needs 5000 ms.
 */
package com.appbrain.ads;

import proto.ActionEvent;

final class ComebackPredicate implements ActionTracker.ActionFilter {
  final long durationMs;
  final UserComebackTracker owner;

  ComebackPredicate(UserComebackTracker owner, long duration) {
    this.owner = owner;
    durationMs = duration;
  }

  @Override
  public final boolean accept(ActionEvent event) {
    long minTimeMs = event.getSession().getMinDurationMs();
    return durationMs >= Math.max(minTimeMs, 5000);
  }
}
