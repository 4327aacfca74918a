/*
 * Function reference that inflates the splash layout with the given LayoutInflater and binds the
 * result to ActivitySplashBinding; INSTANCE is the shared object.
 */
package app.base;

import android.view.LayoutInflater;

import databinding.ActivitySplashBinding;

import funcref.FunctionRef;

import funcref.RuntimeChecks;

import app.functional.UnaryFunction;

public final class ActivitySplashBindingFactory extends FunctionRef implements UnaryFunction {
    public static final ActivitySplashBindingFactory INSTANCE = new ActivitySplashBindingFactory(ActivitySplashBinding.class,
            "inflate(Landroid/view/LayoutInflater;)Lcom/ball/rollinggame/databinding/ActivitySplashBinding;");

    @Override
    public final Object invoke(Object obj) {
        LayoutInflater p0 = (LayoutInflater) obj;
        RuntimeChecks.checkParameterNotNull(p0, "p0");
        // Inflates with no parent and without attaching, so the caller must place the root of the
        // returned binding.
        return ActivitySplashBinding.bind(p0.inflate(2131558432, null, false));
    }

    public ActivitySplashBindingFactory(Class c, String s) {
        super(c, s);
    }
}
