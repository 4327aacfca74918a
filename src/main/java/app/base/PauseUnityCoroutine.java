/*
 * Coroutine body that pauses the activity's Unity player once and then ends. invoke builds a fresh
 * instance for the given continuation through create, runs invokeSuspend straight away and returns
 * the CoroutineSingletons marker. invokeSuspend first hands its incoming result to
 * DebugLog.throwOnFailure, then pauses the player.
 */
package app.base;

import com.galrifen.game.ui.activities.UnityPlayerActivity;
import com.unity3d.player.UnityPlayer;

import app.coroutines.Continuation2;
import app.functional.BinaryFunction;
import common.DebugLog;
import continuation.ContinuationImpl;
import runtime.CoroutineSingletons;
import scope.CoroutineScope;

public final class PauseUnityCoroutine extends ContinuationImpl implements BinaryFunction {
    public final UnityPlayerActivity activity;

    public PauseUnityCoroutine(UnityPlayerActivity baseUnityPlayerActivity, Continuation2 continuation) {
        super(continuation);
        this.activity = baseUnityPlayerActivity;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 continuation) {
        // The value argument is ignored; each run gets a new instance bound to the same activity.
        return new PauseUnityCoroutine(activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.INSTANCE;
        PauseUnityCoroutine coroutine = (PauseUnityCoroutine) create((CoroutineScope) scope, (Continuation2) continuation);
        coroutine.invokeSuspend(coroutineSingletons);
        return coroutineSingletons;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        DebugLog.throwOnFailure(result);
        UnityPlayer mUnityPlayer = this.activity.getMUnityPlayer();
        // With no player there is nothing to pause, so the body ends without error.
        if (mUnityPlayer != null) {
            mUnityPlayer.pause();
        }
        return CoroutineSingletons.INSTANCE;
    }
}
