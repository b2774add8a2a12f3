/*
 * Declares one no-argument release() method for types to implement.
 */
package app.provider;

public interface Releasable
{
    void release();
}
