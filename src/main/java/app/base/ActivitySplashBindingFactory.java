/*
 * Function reference that inflates the splash layout with the given LayoutInflater and binds the
 * result to ActivitySplashBinding; INFLATER is the shared object.
 */
package app.base;

import android.view.LayoutInflater;

import databinding.ActivitySplashBinding;

import app.funcref.FunctionReference;

import app.funcref.Intrinsics;

import app.functional.UnaryFunction;
import com.galrifen.game.R;

public final class ActivitySplashBindingFactory extends FunctionReference implements UnaryFunction {
    public static final ActivitySplashBindingFactory INFLATER = new ActivitySplashBindingFactory(ActivitySplashBinding.class,
            "inflate(Landroid/view/LayoutInflater;)Lcom/ball/rollinggame/databinding/ActivitySplashBinding;");

    @Override
    public final Object invoke(Object obj) {
        LayoutInflater p0 = (LayoutInflater) obj;
        Intrinsics.checkNotNullParameter(p0, "p0");
        // Inflates with no parent and without attaching, so the caller must place the root of the
        // returned binding.
        return ActivitySplashBinding.bind(p0.inflate(R.layout.activity_splash, null, false));
    }

    public ActivitySplashBindingFactory(Class c, String s) {
        super(c, s);
    }
}
