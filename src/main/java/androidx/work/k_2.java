/*
 * The worker result that asks for the work to be run again later.
 */
package androidx.work;

public final class k_2 {
    @Override
    public boolean equals(Object o) {
        return o instanceof k_2;
    }

    @Override
    public int hashCode() {
        return k_2.class.hashCode();
    }

    @Override
    public String toString() {
        return "Retry";
    }
}
