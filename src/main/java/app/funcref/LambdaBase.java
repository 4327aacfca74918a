/*
 * Base for lambda objects that stores a fixed arity and renders itself from its first generic
 * interface.
 */
package app.funcref;

import java.io.Serializable;

public abstract class LambdaBase implements ArityFunction, Serializable {
    public final int arity;

    public LambdaBase(int i) {
        this.arity = i;
    }

    @Override
    public final int getArity() {
        return this.arity;
    }

    @Override
    public final String toString() {
        Reflection.factory.getClass();
        String str = getClass().getGenericInterfaces()[0].toString();
        if (str.startsWith("kotlin.jvm.functions.")) {
            // Cuts the 21-character prefix kotlin.jvm.functions., so
            // kotlin.jvm.functions.Function1<...> is shown as Function1<...>.
            str = str.substring(21);
        }
        Intrinsics.checkNotNullExpressionValue(str, "renderLambdaToString(this)");
        return str;
    }
}
