package app.core2;

/**
 * Holds a counter starting at 1 and a fixed limit.
 */
public final class Backoff {

  /**
   * The argument becomes the limit, and the counter starts at 1.
   */
  public Backoff(int limit) {
    this.limit = limit;
    this.current = 1;
  }

  private int current;
  private final int version = 1;
  private final int limit;

}
