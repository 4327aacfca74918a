/*
 * Told the value to show on the print screen.
 */
package print;

public interface ShowValueListener {
    void onShowValue(int value);
}
