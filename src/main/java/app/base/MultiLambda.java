/*
 * One object that can stand in for many single-method callback interfaces of the media, Material
 * and Firebase libraries and of the activity result path. Each method forwards to a static helper,
 * and the methods that switch on kind use it to choose the helper. The kind must match the
 * interface the instance is used as, because the methods without a switch ignore it.
 */
package app.base;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;

import com.google.android.datatransport.Transformer;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.shape.ClampedCornerSize;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.send.DataTransportCrashlyticsReportSender;
import com.google.firebase.messaging.FcmBroadcastProcessor;
import com.google.firebase.messaging.reporting.MessagingClientEventExtension;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.galrifen.game.ui.activities.MainActivity;

import result.ResultCallback;
import result.ResultData;

public final class MultiLambda implements ResultCallback, com.applovin.exoplayer2.g_2.a_2, com.applovin.exoplayer2.l.p_2.b_2,
        com.applovin.exoplayer2.g.e.g_2.a_2, ShapeAppearanceModel.CornerSizeUnaryOperator,
        TextInputLayout.LengthCounter, LibraryVersionComponent.VersionExtractor, Transformer, Continuation {
    // selects which body runs in the methods that switch on it
    public final int kind;

    public MultiLambda(int i) {
        this.kind = i;
    }

    /**
     * Ignores kind; an absolute corner size is clamped the way MaskableFrameLayout clamps it, any
     * other size is kept.
     */
    @Override // com.google.android.material.shape.ShapeAppearanceModel.CornerSizeUnaryOperator
    public CornerSize apply(CornerSize cornerSize) {
        return cornerSize instanceof AbsoluteCornerSize ? ClampedCornerSize.createFromCornerSize((AbsoluteCornerSize) cornerSize) : cornerSize;
    }

    /**
     * Ignores kind; counts the text's length the way TextInputLayout does, 0 for no text.
     */
    @Override // com.google.android.material.textfield.TextInputLayout.LengthCounter
    public int countLength(Editable editable) {
        return editable == null ? 0 : editable.length();
    }

    /**
     * Ignores kind and casts the result to ResultData before passing it to MainActivity.
     */
    @Override
    public void onResult(Object obj) {
        MainActivity.handleActivityResult((ResultData) obj);
    }

    @Override // com.applovin.exoplayer2.g.e.g_2.a_2
    public boolean evaluate(int i, int i2, int i3, int i4, int i5) {
        // Kind 6 uses the helper from the e.f extractor package and every other kind uses g_2.c;
        // all five ints are passed on unchanged.
        switch (this.kind) {
            case 6:
                return com.applovin.exoplayer2.e.f.d_2.f(i, i2, i3, i4, i5);
            default:
                return com.applovin.exoplayer2.g.e.g_2.c(i, i2, i3, i4, i5);
        }
    }

    @Override // com.google.firebase.platforminfo.LibraryVersionComponent.VersionExtractor
    public String extract(Object obj) {
        // Kinds 16, 17 and 18 select FirebaseCommonRegistrar.c, b and d, and any other kind uses
        // a; the argument must be a Context or the cast throws.
        switch (this.kind) {
            case 16:
                return FirebaseCommonRegistrar.c((Context) obj);
            case 17:
                return FirebaseCommonRegistrar.b((Context) obj);
            case 18:
                return FirebaseCommonRegistrar.d((Context) obj);
            default:
                return FirebaseCommonRegistrar.a((Context) obj);
        }
    }

    @Override // com.applovin.exoplayer2.g_2.a_2
    public com.applovin.exoplayer2.g_2 fromBundle(Bundle bundle) {
        // Kinds 1, 2, 5 and 8 through 12 each restore a different type from the bundle; all other
        // kinds fall back to m.o_2.b.
        switch (this.kind) {
            case 1:
                return com.applovin.exoplayer2.h.a.a_2.b(bundle);
            case 2:
                return com.applovin.exoplayer2.h.a.a_2.a_3.b(bundle);
            case 5:
                return com.applovin.exoplayer2.b.d_2.b(bundle);
            case 8:
                return com.applovin.exoplayer2.i.a_2.b(bundle);
            case 9:
                return com.applovin.exoplayer2.j.c_2.c_3.d(bundle);
            case 10:
                return com.applovin.exoplayer2.j.c_2.e_2.b(bundle);
            case 11:
                return com.applovin.exoplayer2.j.i_2.b(bundle);
            case 12:
                return com.applovin.exoplayer2.m.b_2.b(bundle);
            default:
                return com.applovin.exoplayer2.m.o_2.b(bundle);
        }
    }

    /**
     * Ignores kind; the first argument must be an a.b_2 instance or the cast throws.
     */
    @Override // com.applovin.exoplayer2.l.p_2.b_2
    public void invoke(Object obj, com.applovin.exoplayer2.l.m_2 m_2Var) {
        com.applovin.exoplayer2.a.a_2.s((com.applovin.exoplayer2.a.b_2) obj, m_2Var);
    }

    /**
     * Ignores kind and passes the task to FcmBroadcastProcessor.c.
     */
    @Override // com.google.android.gms.tasks.Continuation
    public Object then(Task task) {
        return FcmBroadcastProcessor.c(task);
    }

    @Override // com.google.android.datatransport.Transformer
    public Object apply(Object obj) {
        // Kind 20 converts a CrashlyticsReport through the Crashlytics sender; any other kind
        // expects a MessagingClientEventExtension and returns its serialized bytes.
        switch (this.kind) {
            case 20:
                return DataTransportCrashlyticsReportSender.a((CrashlyticsReport) obj);
            default:
                return ((MessagingClientEventExtension) obj).toByteArray();
        }
    }
}
