/*
 * One running image load that a load status refers to.
 */
package engine;

public class LoadJob {
}
