/*
 * A table in a flat binary buffer (d) at position a; a(vtableOffset) gives a field's offset from
 * the table start, or 0 when the field is absent.
 */
package Q;

import java.nio.ByteBuffer;

public class b_2 {
    public int a;
    public Object d;

    public b_2(ByteBuffer buffer, int position) {
        this.d = buffer;
        this.a = position;
    }

    public int a(int vtableOffset) {
        ByteBuffer buffer = (ByteBuffer) d;
        int vtable = a - buffer.getInt(a);
        return vtableOffset < buffer.getShort(vtable) ? buffer.getShort(vtable + vtableOffset) : 0;
    }

    /**
     * The table that the vector at field vtableOffset holds at index.
     */
    public int vectorTable(int vtableOffset, int index) {
        ByteBuffer buffer = (ByteBuffer) d;
        int vectorStart = a(vtableOffset) + a;
        int vector = buffer.getInt(vectorStart) + vectorStart + 4 + index * 4;
        return vector + buffer.getInt(vector);
    }
}
