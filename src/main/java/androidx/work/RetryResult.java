/*
 * The worker result that asks for the work to be run again later.
 */
package androidx.work;

public final class RetryResult {
    @Override
    public boolean equals(Object o) {
        return o instanceof RetryResult;
    }

    @Override
    public int hashCode() {
        return RetryResult.class.hashCode();
    }

    @Override
    public String toString() {
        return "Retry";
    }
}
