/*
 * Base for callable references: it stores the receiver, owner class, name, signature and top-level
 * flag, and builds the owner's declaration container on demand.
 */
package app.funcref;

import java.io.Serializable;

import reflect.KCallable;

public abstract class CallableReference implements KCallable, Serializable {
    public final boolean isTopLevel;
    public final String name;
    public final Class owner;
    /**
     * Filled lazily by FunctionReference and transient, so serialization skips it.
     */
    public transient KCallable reflected;
    public final Object receiver;
    public final String signature;

    public CallableReference(Object receiver, Class owner, String name, String signature, boolean isTopLevel) {
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.isTopLevel = isTopLevel;
    }

    public final DeclarationContainer computeReflection() {
        Class cls = this.owner;
        boolean topLevel = this.isTopLevel;
        Reflection.factory.getClass();
        // A top-level callable gets a PackageReference for the owner class and any other gets a
        // ClassReference; a new object is built on every call.
        return topLevel ? new PackageReference(cls) : new ClassReference(cls);
    }
}
