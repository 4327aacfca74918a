/*
 * Implements several unrelated orderings behind one Comparator, picking the one for kind on every
 * compare call. The casts assume both arguments have the type that kind expects, and mixing types
 * throws ClassCastException. File orderings and the media and mediation orderings are delegated to
 * static helpers, while byte arrays, strings and doubles are compared here.
 */
package app.compare;

import com.applovin.exoplayer2.g.f.c_2;
import com.applovin.exoplayer2.v_2;
import com.applovin.impl.mediation.MediationServiceImpl;
import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence;

import java.io.File;
import java.util.Comparator;

public final class MultiComparator implements Comparator {

    // Selects which ordering this comparator applies
    public final int kind;

    /**
     * Kind is fixed at construction; values 0 to 8 have their own branch and any other value falls
     * through to the Double ordering.
     */
    public MultiComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object left, Object right) {
        switch (kind) {
            case 0:
                return CrashlyticsReportPersistence.d((File) left, (File) right);
            case 1:
                return CrashlyticsReportPersistence.c((File) left, (File) right);
            case 2:
                // Shorter arrays sort first; equal lengths compare byte by byte
                byte[] leftBytes = (byte[]) left;
                byte[] rightBytes = (byte[]) right;
                if (leftBytes.length == rightBytes.length) {
                    for (int i = 0; i < leftBytes.length; i++) {
                        byte b = leftBytes[i];
                        byte b2 = rightBytes[i];
                        if (b != b2) {
                            // Bytes are signed, so 0x80 (-128) sorts before 0x01; the difference
                            // stays within -255..255 and cannot overflow int.
                            return b - b2;
                        }
                    }
                    return 0;
                }
                // For {1, 2, 3} against {9} the result is 2, whatever the contents.
                return leftBytes.length - rightBytes.length;
            case 3:
                c_2.a_2 leftEntry = (c_2.a_2) left;
                c_2.a_2 rightEntry = (c_2.a_2) right;
                return c_2.a_2.c(leftEntry, rightEntry);
            case 4:
                v_2 leftItem = (v_2) left;
                v_2 rightItem = (v_2) right;
                return com.applovin.exoplayer2.j.b_2.b(leftItem, rightItem);
            case 5:
                Integer leftInt = (Integer) left;
                Integer rightInt = (Integer) right;
                return com.applovin.exoplayer2.j.c_2.c(leftInt, rightInt);
            case 6:
                Integer leftValue = (Integer) left;
                Integer rightValue = (Integer) right;
                return com.applovin.exoplayer2.j.c_2.e(leftValue, rightValue);
            case 7:
                return MediationServiceImpl.b((String) left, (String) right);
            case 8:
                // Case is ignored, so "abc" and "ABC" compare as equal.
                return ((String) left).compareToIgnoreCase((String) right);
            default:
                return ((Double) left).compareTo((Double) right);
        }
    }
}
