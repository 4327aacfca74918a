/*
 * Value a coroutine body returns when it has run to its end (not a suspension marker).
 */
package runtime;

public enum CoroutineSingletons {
    INSTANCE
}
