/*
 * What a dialog's buttons act for: the game screen's permission dialog hands one to its button
 * handlers, which read the screen and the permissions back out of it.
 */
package base;

public interface DialogListener {
}
