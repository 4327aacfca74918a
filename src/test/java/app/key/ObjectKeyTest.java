/*
 * Checks that ObjectKey feeds a digest the UTF-8 bytes of its object's string form. It also checks
 * that equality and hash code follow the wrapped object, and that null is rejected at
 * construction.
 */
package app.key;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import org.junit.Test;

public class ObjectKeyTest {

    @Test
    public void feedsTheStringFormToTheDigestAndKeepsEquality() throws Exception {
        MessageDigest fromKey = MessageDigest.getInstance("SHA-256");
        new ObjectKey(42).updateDigest(fromKey);
        MessageDigest expected = MessageDigest.getInstance("SHA-256");
        // The reference digest hashes "42", the string form of the boxed integer, so both digests
        // must match byte for byte.
        expected.update("42".getBytes(StandardCharsets.UTF_8));
        assertArrayEquals(expected.digest(), fromKey.digest());

        assertEquals(new ObjectKey("a"), new ObjectKey("a"));
        // The key's hash code is the wrapped object's own.
        assertEquals(new ObjectKey("a").hashCode(), "a".hashCode());
        assertNotEquals(new ObjectKey("a"), new ObjectKey("b"));
        assertThrows(NullPointerException.class, () -> new ObjectKey(null));
    }
}
