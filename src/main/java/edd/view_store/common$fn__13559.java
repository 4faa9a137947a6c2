package edd.view_store;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.MultiFn;
import clojure.lang.RT;
import clojure.lang.Var;

/** (defmulti get-snapshot ...) dispatching on get-type of the ctx, its first argument; kept when already defined. */
public final class common$fn__13559 extends AFunction {
    static final Var multiVar = RT.var("edd.view-store.common", "get-snapshot");
    static final Var getTypeVar = RT.var("edd.view-store.common", "get-type");
    static final Var compVar = RT.var("clojure.core", "comp");

    public Object invoke() {
        if (multiVar.getRawRoot() instanceof MultiFn)
            return null;
        // (comp get-type first list) takes any number of arguments and dispatches on the first.
        Object dispatch = ((IFn)compVar.getRawRoot()).invoke(getTypeVar, RT.var("clojure.core", "first").getRawRoot(), RT.var("clojure.core", "list").getRawRoot());
        multiVar.bindRoot(new MultiFn("get-snapshot", (IFn)dispatch, RT.keyword(null, "default"), RT.var("clojure.core", "global-hierarchy")));
        return null;
    }
}
