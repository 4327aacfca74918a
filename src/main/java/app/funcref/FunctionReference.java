/*
 * Function reference identified by its name, signature, arity, receiver and owner container.
 * equals and hashCode are built from those values. toString falls back to plain text whenever
 * reflectSelf returns the reference itself. The reflected field caches reflectSelf's result the
 * first time equals or toString needs it.
 */
package app.funcref;

import kotlin.Function;

import reflect.KCallable;
import common.ErrorCodes;

public abstract class FunctionReference extends CallableReference implements ArityFunction, KCallable, Function {
    public final int arity;
    public final int extraFlags;

    // Reference to a one-argument "inflate" function of the given class
    public FunctionReference(Class cls, String signature) {
        // The receiver is the shared NoReceiver.INSTANCE, so two such references compare equal on
        // receiver.
        this(1, NoReceiver.INSTANCE, cls, "inflate", signature);
    }

    public FunctionReference(int arity, Object receiver, Class owner, String name, String signature) {
        super(receiver, owner, name, signature, false);
        this.arity = arity;
        // extraFlags is always 0 here, so it never separates two references built by these
        // constructors.
        this.extraFlags = 0;
    }

    @Override
    public final int getArity() {
        return arity;
    }

    /**
     * Returns this very instance, so the reflected cache ends up holding the reference itself.
     */
    public final KCallable reflectSelf() {
        Reflection.factory.getClass();
        return this;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof FunctionReference)) {
            if (obj instanceof FunctionReference) {
                KCallable kCallable = this.reflected;
                if (kCallable == null) {
                    kCallable = reflectSelf();
                    this.reflected = kCallable;
                }
                return obj.equals(kCallable);
            }
            return false;
        }
        FunctionReference functionReference = (FunctionReference) obj;
        // Equal only when name, signature, flags, arity, receiver and owner container all match;
        // the container part relies on the PackageReference or ClassReference equals.
        return this.name.equals(functionReference.name) && this.signature.equals(functionReference.signature) && this.extraFlags == functionReference.extraFlags && this.arity == functionReference.arity && Intrinsics.areEqual(this.receiver, functionReference.receiver) && computeReflection().equals(functionReference.computeReflection());
    }

    @Override
    public final int hashCode() {
        computeReflection();
        // Adds the signature hash to ErrorCodes.combineHash of the name, 31 times the container
        // hash, and 31, so references equal by those fields hash alike.
        return this.signature.hashCode() + ((ErrorCodes.combineHash(this.name, computeReflection().hashCode() * 31, 31)));
    }

    @Override
    public final String toString() {
        KCallable kCallable = this.reflected;
        if (kCallable == null) {
            kCallable = reflectSelf();
            this.reflected = kCallable;
        }
        // reflectSelf returns this, so this branch is not taken with the shown code and the text
        // below is used instead.
        if (kCallable != this) {
            return kCallable.toString();
        }
        String str = this.name;
        // The name <init> marks a constructor, which gets fixed text without the name.
        if ("<init>".equals(str)) {
            return "constructor (Kotlin reflection is not available)";
        }
        // Joins "function ", the name and the suffix through ErrorCodes.concat.
        return ErrorCodes.concat("function ", str, " (Kotlin reflection is not available)");
    }
}
