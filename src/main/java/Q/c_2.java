/*
 * One emoji's metadata table: its id (field 4) and its code points (field 16).
 */
package Q;

import java.nio.ByteBuffer;

public class c_2 extends b_2 {
    public c_2(ByteBuffer buffer, int position) {
        super(buffer, position);
    }

    public int codepointsLength() {
        int offset = a(16);
        if (offset == 0) {
            return 0;
        }
        ByteBuffer buffer = (ByteBuffer) d;
        int vectorStart = offset + a;
        return buffer.getInt(buffer.getInt(vectorStart) + vectorStart);
    }

    public int codepoint(int index) {
        ByteBuffer buffer = (ByteBuffer) d;
        int vectorStart = a(16) + a;
        return buffer.getInt(buffer.getInt(vectorStart) + vectorStart + 4 + index * 4);
    }
}
