/*
 * Shared empty byte array of the HTTP client.
 */
package l3;

public final class b_2 {
    public static final byte[] a = new byte[0];

    private b_2() {
    }
}
