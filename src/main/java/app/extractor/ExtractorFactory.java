/*
 * Implements the media library's extractor factory interface for one fixed choice. The type given
 * at construction selects which static factory supplies the array of extractors each time
 * createExtractors is called.
 */
package app.extractor;

import com.applovin.exoplayer2.e.b.b_2;
import com.applovin.exoplayer2.e.e.d_2;
import com.applovin.exoplayer2.e.g.e_2;
import com.applovin.exoplayer2.e.g.g_2;
import com.applovin.exoplayer2.e.h.c_2;
import com.applovin.exoplayer2.e.h_2;
import com.applovin.exoplayer2.e.i.ac;
import com.applovin.exoplayer2.e.i.w_2;
import com.applovin.exoplayer2.e.l_2;

public final class ExtractorFactory implements l_2 {
    // selects which set of extractors is created
    public final int type;

    /**
     * The type cannot change after construction because the field is final.
     */
    public ExtractorFactory(int i) {
        this.type = i;
    }

    @Override // com.applovin.exoplayer2.e.l_2
    public final h_2[] createExtractors() {
        // Types 0 through 13 each map to a factory of their own; any other value, including a
        // negative one, falls back to l_2.b.
        switch (this.type) {
            case 0:
                return com.applovin.exoplayer2.e.a.a_2.e();
            case 1:
                return b_2.d();
            case 2:
                return com.applovin.exoplayer2.e.c.b_2.e();
            case 3:
                return d_2.i();
            case 4:
                return com.applovin.exoplayer2.e.f.d_2.e();
            case 5:
                return e_2.e();
            case 6:
                return g_2.g();
            case 7:
                return c_2.b();
            case 8:
                return com.applovin.exoplayer2.e.i.a_2.b();
            case 9:
                return ac.e();
            case 10:
                return com.applovin.exoplayer2.e.i.c_2.b();
            case 11:
                return com.applovin.exoplayer2.e.i.e_2.b();
            case 12:
                return w_2.b();
            case 13:
                return com.applovin.exoplayer2.e.j.a_2.d();
            default:
                return l_2.b();
        }
    }
}
