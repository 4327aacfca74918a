/*
 * Key-value extras handed to a view-model factory when it creates a model; the map keeps the
 * order in which the values were put.
 */
package app.extras;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class Extras {
    public final Map values = new LinkedHashMap();
}
