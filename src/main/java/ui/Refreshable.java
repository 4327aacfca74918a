/*
 * Something that can bring itself up to date again; MainApplication calls refresh(true, true) on
 * every live InstanceRegistry entry once per process.
 */
package ui;

public interface Refreshable {
    void refresh(boolean recreate, boolean apply);
}
