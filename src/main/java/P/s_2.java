/*
 * A node of the emoji look-up tree: children by code point, and the emoji that ends here.
 */
package P;

import android.util.SparseArray;

public final class s_2 {
    public final SparseArray<s_2> children;
    public o_2 data;

    public s_2(int capacity) {
        children = new SparseArray<>(capacity);
    }

    // adds the emoji's code points from start to end under this node
    public void a(o_2 metadata, int start, int end) {
        int codepoint = metadata.a(start);
        s_2 node = children.get(codepoint);
        if (node == null) {
            node = new s_2(1);
            children.put(codepoint, node);
        }
        if (end > start) {
            node.a(metadata, start + 1, end);
        } else {
            node.data = metadata;
        }
    }
}
