package edd.view_store;

import clojure.lang.AFunction;
import clojure.lang.RT;
import clojure.lang.Var;

/** (defmulti simple-search ...), dispatching on get-type of the ctx. */
public final class elastic$fn__13602 extends AFunction {
    static final Var multiVar = RT.var("edd.view-store.elastic", "simple-search");

    public Object invoke() {
        // Shares the guard, so reloading keeps the methods already registered.
        return common$fn__13549.defmulti(multiVar);
    }
}
