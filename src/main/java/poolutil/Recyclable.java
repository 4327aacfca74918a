/*
 * A pooled object that carries a verifier of its released state.
 */
package poolutil;

public interface Recyclable {
    StateVerifier getVerifier();
}
