/*
 * The metadata of the emoji at one index of a repository's metadata list.
 */
package P;

import java.nio.ByteBuffer;

import Q.c_2;
import app.billing2.InAppBillingHandler;

public final class o_2 {
    public final InAppBillingHandler repo;
    public final int index;

    public o_2(InAppBillingHandler repo, int index) {
        this.repo = repo;
        this.index = index;
    }

    // the metadata item of this emoji
    public c_2 c() {
        Q.b_2 list = (Q.b_2) repo.context;
        return new c_2((ByteBuffer) list.d, list.vectorTable(6, index));
    }

    // number of code points
    public int b() {
        return c().codepointsLength();
    }

    // code point at position i
    public int a(int i) {
        return c().codepoint(i);
    }
}
