/*
 * Coroutine body that resumes the activity's Unity player once and then ends. invoke makes a new
 * instance through create, runs invokeSuspend on it directly and returns the CoroutineSingletons
 * marker. invokeSuspend passes the incoming result to ResultKt.throwOnFailure before calling
 * resume on the player.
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

public final class ResumeUnityCoroutine extends ContinuationImpl implements Function2 {
    public final UnityPlayerActivity activity;

    public ResumeUnityCoroutine(UnityPlayerActivity baseUnityPlayerActivity, Continuation continuation) {
        super(continuation);
        this.activity = baseUnityPlayerActivity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The value argument is unused; only the activity is carried over into the new instance.
        return new ResumeUnityCoroutine(activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.INSTANCE;
        ResumeUnityCoroutine coroutine = (ResumeUnityCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        coroutine.invokeSuspend(coroutineSingletons);
        return coroutineSingletons;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        UnityPlayer mUnityPlayer = this.activity.getMUnityPlayer();
        // A null player is skipped silently, so calling this before the player exists does
        // nothing.
        if (mUnityPlayer != null) {
            mUnityPlayer.resume();
        }
        return CoroutineSingletons.INSTANCE;
    }
}
