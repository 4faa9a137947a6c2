package edd.view_store;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.MultiFn;
import clojure.lang.RT;
import clojure.lang.Var;

/** (defmulti simple-search ...) dispatching on get-type of the ctx, its first argument; kept when already defined. */
public final class elastic$fn__13602 extends AFunction {
    static final Var multiVar = RT.var("edd.view-store.elastic", "simple-search");
    static final Var getTypeVar = RT.var("edd.view-store.common", "get-type");
    static final Var compVar = RT.var("clojure.core", "comp");

    public Object invoke() {
        if (multiVar.getRawRoot() instanceof MultiFn)
            return null;
        // (comp get-type first list) takes any number of arguments and dispatches on the first.
        Object dispatch = ((IFn)compVar.getRawRoot()).invoke(getTypeVar, RT.var("clojure.core", "first").getRawRoot(), RT.var("clojure.core", "list").getRawRoot());
        multiVar.bindRoot(new MultiFn("simple-search", (IFn)dispatch, RT.keyword(null, "default"), RT.var("clojure.core", "global-hierarchy")));
        return null;
    }
}
