/*
 * Name-value pairs of a request, in order: k checks a pair, u removes every pair of a name, i adds
 * a pair.
 */
package O0;

import java.util.ArrayList;

public final class c_2 {
    public final ArrayList<String> namesAndValues;

    public c_2(int capacity) {
        namesAndValues = new ArrayList<>(capacity);
    }

    public static void k(String name, String value) {
        if (name == null || name.isEmpty()) {
            throw new IllegalArgumentException("name is empty");
        }
        if (value == null) {
            throw new NullPointerException("value for name " + name + " == null");
        }
    }

    public void u(String name) {
        for (int index = 0; index < namesAndValues.size(); index += 2) {
            if (name.equalsIgnoreCase(namesAndValues.get(index))) {
                namesAndValues.remove(index);
                namesAndValues.remove(index);
                index -= 2;
            }
        }
    }

    public void i(String name, String value) {
        namesAndValues.add(name);
        namesAndValues.add(value.trim());
    }
}
