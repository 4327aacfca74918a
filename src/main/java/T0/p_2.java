/*
 * Request checks: I tells whether an HTTP method may carry a request body (all but GET and HEAD),
 * h throws IllegalArgumentException with the message when a condition fails.
 */
package T0;

public final class p_2 {
    private p_2() {
    }

    public static boolean I(String method) {
        return !(method.equals("GET") || method.equals("HEAD"));
    }

    public static void h(boolean condition, String message) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }
}
