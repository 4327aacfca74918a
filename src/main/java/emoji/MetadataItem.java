/*
 * One emoji's metadata table: its id (field 4) and its code points (field 16).
 */
package emoji;

import java.nio.ByteBuffer;

/**
 * Reads field 16 as a vector of ints. The vector starts at the field's location plus the offset
 * stored there. Its first int is the length, and the entries follow four bytes apart, so
 * codepoint(2) reads start + 4 + 8. An absent field gives a length of 0.
 */
public class MetadataItem extends FlatTable {
    public MetadataItem(ByteBuffer buffer, int position) {
        super(buffer, position);
    }

    public int codepointsLength() {
        int offset = offset(16);
        if (offset == 0) {
            return 0;
        }
        int vectorStart = offset + position;
        return buffer.getInt(buffer.getInt(vectorStart) + vectorStart);
    }

    public int codepoint(int index) {
        int vectorStart = offset(16) + position;
        return buffer.getInt(buffer.getInt(vectorStart) + vectorStart + 4 + index * 4);
    }
}
