/*
 * Coroutine body that pauses the activity's Unity player once and then ends. invoke builds a fresh
 * instance for the given continuation through create, runs invokeSuspend straight away and returns
 * the CoroutineSingletons marker. invokeSuspend first hands its incoming result to
 * ResultKt.throwOnFailure, then pauses the player.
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

public final class PauseUnityCoroutine extends ContinuationImpl implements Function2 {
    public final UnityPlayerActivity activity;

    public PauseUnityCoroutine(UnityPlayerActivity baseUnityPlayerActivity, Continuation continuation) {
        super(continuation);
        this.activity = baseUnityPlayerActivity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The value argument is ignored; each run gets a new instance bound to the same activity.
        return new PauseUnityCoroutine(activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.INSTANCE;
        PauseUnityCoroutine coroutine = (PauseUnityCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        coroutine.invokeSuspend(coroutineSingletons);
        return coroutineSingletons;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        UnityPlayer mUnityPlayer = this.activity.getMUnityPlayer();
        // With no player there is nothing to pause, so the body ends without error.
        if (mUnityPlayer != null) {
            mUnityPlayer.pause();
        }
        return CoroutineSingletons.INSTANCE;
    }
}
