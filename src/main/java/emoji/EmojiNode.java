/*
 * A node of the emoji look-up tree: children by code point, and the emoji that ends here.
 */
package emoji;

import android.util.SparseArray;

public final class EmojiNode {
    public final SparseArray<EmojiNode> children;
    public EmojiMetadata data;

    public EmojiNode(int capacity) {
        children = new SparseArray<>(capacity);
    }

    // adds the emoji's code points from start to end under this node
    public void put(EmojiMetadata metadata, int start, int end) {
        int codepoint = metadata.getCodepointAt(start);
        EmojiNode node = children.get(codepoint);
        if (node == null) {
            node = new EmojiNode(1);
            children.put(codepoint, node);
        }
        if (end > start) {
            node.put(metadata, start + 1, end);
        } else {
            node.data = metadata;
        }
    }
}
