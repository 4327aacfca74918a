/*
 * The engine that starts image loads and keeps their jobs.
 */
package engine;

public class ResourceEngine {
}
