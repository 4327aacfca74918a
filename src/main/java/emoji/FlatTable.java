/*
 * A table in a flat binary buffer at a position; offset(vtableOffset) gives a field's offset
 * from the table start, or 0 when the field is absent.
 */
package emoji;

import java.nio.ByteBuffer;

public class FlatTable {
    public int position;
    public ByteBuffer buffer;

    public FlatTable(ByteBuffer buffer, int position) {
        this.buffer = buffer;
        this.position = position;
    }

    public int offset(int vtableOffset) {
        int vtable = position - buffer.getInt(position);
        return vtableOffset < buffer.getShort(vtable) ? buffer.getShort(vtable + vtableOffset) : 0;
    }

    /**
     * The table that the vector at field vtableOffset holds at index.
     */
    public int vectorTable(int vtableOffset, int index) {
        int vectorStart = offset(vtableOffset) + position;
        int vector = buffer.getInt(vectorStart) + vectorStart + 4 + index * 4;
        return vector + buffer.getInt(vector);
    }
}
