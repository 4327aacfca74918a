/*
 * Does the same steps as ResumeUnityCoroutine: create builds a new instance for the continuation,
 * and invoke runs invokeSuspend immediately and returns the CoroutineSingletons marker.
 * invokeSuspend hands the result to ResultKt.throwOnFailure first, then resumes the activity's
 * Unity player.
 */
package app.base;

import com.galrifen.game.ui.activities.UnityPlayerActivity;
import com.unity3d.player.UnityPlayer;

import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import runtime.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;

public final class ResumeUnityAltCoroutine extends ContinuationImpl implements Function2 {
    public final UnityPlayerActivity activity;

    public ResumeUnityAltCoroutine(UnityPlayerActivity activity, Continuation continuation) {
        super(continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The incoming value is dropped; the new instance keeps the same activity.
        return new ResumeUnityAltCoroutine(activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.INSTANCE;
        ResumeUnityAltCoroutine coroutine = (ResumeUnityAltCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        coroutine.invokeSuspend(coroutineSingletons);
        return coroutineSingletons;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        UnityPlayer mUnityPlayer = this.activity.getMUnityPlayer();
        // When the activity has no player yet, the resume call is skipped without error.
        if (mUnityPlayer != null) {
            mUnityPlayer.resume();
        }
        return CoroutineSingletons.INSTANCE;
    }
}
