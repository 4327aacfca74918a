/*
 * Coroutine body that resumes the activity's Unity player once and then ends. invoke makes a new
 * instance through create, runs invokeSuspend on it directly and returns the CoroutineSingletons
 * marker. invokeSuspend passes the incoming result to DebugLog.throwOnFailure before calling
 * resume on the player.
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

public final class ResumeUnityCoroutine extends ContinuationImpl implements BinaryFunction {
    public final UnityPlayerActivity activity;

    public ResumeUnityCoroutine(UnityPlayerActivity baseUnityPlayerActivity, Continuation2 continuation) {
        super(continuation);
        this.activity = baseUnityPlayerActivity;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 continuation) {
        // The value argument is unused; only the activity is carried over into the new instance.
        return new ResumeUnityCoroutine(activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.INSTANCE;
        ResumeUnityCoroutine coroutine = (ResumeUnityCoroutine) create((CoroutineScope) scope, (Continuation2) continuation);
        coroutine.invokeSuspend(coroutineSingletons);
        return coroutineSingletons;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        DebugLog.throwOnFailure(result);
        UnityPlayer mUnityPlayer = this.activity.getMUnityPlayer();
        // A null player is skipped silently, so calling this before the player exists does
        // nothing.
        if (mUnityPlayer != null) {
            mUnityPlayer.resume();
        }
        return CoroutineSingletons.INSTANCE;
    }
}
