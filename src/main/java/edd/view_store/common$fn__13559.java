package edd.view_store;

import clojure.lang.AFunction;
import clojure.lang.RT;
import clojure.lang.Var;

/** (defmulti get-snapshot ...), dispatching on get-type of the ctx. */
public final class common$fn__13559 extends AFunction {
    static final Var multiVar = RT.var("edd.view-store.common", "get-snapshot");

    public Object invoke() {
        // Shares the guard, so reloading keeps the methods already registered.
        return common$fn__13549.defmulti(multiVar);
    }
}
