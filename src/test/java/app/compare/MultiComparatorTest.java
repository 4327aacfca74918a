/*
 * Checks MultiComparator on byte arrays, strings and doubles. Each comparator gets a different
 * constructor argument, and all three orderings still hold.
 */
package app.compare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class MultiComparatorTest {

    @Test
    public void ordersByteArraysStringsAndDoubles() {
        MultiComparator bytes = new MultiComparator(2);
        // Arrays of unequal length compare by length. The expected 2 is 3 minus 1, even though the
        // first byte of the left array, 1, is below 9.
        assertEquals(2, bytes.compare(new byte[]{1, 2, 3}, new byte[]{9}));
        // Equal lengths compare element by element as signed Java bytes. So 0x80 is -128 and comes
        // before 1.
        assertTrue(bytes.compare(new byte[]{(byte) 0x80}, new byte[]{1}) < 0);
        assertEquals(0, bytes.compare(new byte[]{4, 5}, new byte[]{4, 5}));

        List<String> names = new ArrayList<>(Arrays.asList("beta", "Alpha", "ALPHA", "gamma"));
        names.sort(new MultiComparator(8));
        // Case is ignored and List.sort is stable. "Alpha" and "ALPHA" tie and keep their input
        // order.
        assertEquals(Arrays.asList("Alpha", "ALPHA", "beta", "gamma"), names);

        List<Double> values = new ArrayList<>(Arrays.asList(2.5, -1.0, 0.0));
        values.sort(new MultiComparator(42));
        assertEquals(Arrays.asList(-1.0, 0.0, 2.5), values);
    }
}
