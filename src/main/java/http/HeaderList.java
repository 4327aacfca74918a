/*
 * Name-value pairs of a request, in order: checkNameAndValue checks a pair, removeAll removes
 * every pair of a name, addLenient adds a pair.
 */
package http;

import java.util.ArrayList;

public final class HeaderList {
    public final ArrayList<String> namesAndValues;

    public HeaderList(int capacity) {
        namesAndValues = new ArrayList<>(capacity);
    }

    public static void checkNameAndValue(String name, String value) {
        if (name == null || name.isEmpty()) {
            throw new IllegalArgumentException("name is empty");
        }
        if (value == null) {
            throw new NullPointerException("value for name " + name + " == null");
        }
    }

    public void removeAll(String name) {
        for (int index = 0; index < namesAndValues.size(); index += 2) {
            if (name.equalsIgnoreCase(namesAndValues.get(index))) {
                namesAndValues.remove(index);
                namesAndValues.remove(index);
                index -= 2;
            }
        }
    }

    public void addLenient(String name, String value) {
        namesAndValues.add(name);
        namesAndValues.add(value.trim());
    }
}
