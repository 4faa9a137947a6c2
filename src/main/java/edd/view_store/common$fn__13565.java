package edd.view_store;

import clojure.lang.AFunction;
import clojure.lang.RT;
import clojure.lang.Var;

/** (defmulti update-snapshot ...), dispatching on get-type of the ctx. */
public final class common$fn__13565 extends AFunction {
    static final Var multiVar = RT.var("edd.view-store.common", "update-snapshot");

    public Object invoke() {
        // Shares the guard, so reloading keeps the methods already registered.
        return common$fn__13549.defmulti(multiVar);
    }
}
