package edd.view_store;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.MultiFn;
import clojure.lang.RT;
import clojure.lang.Var;

/** (defmulti with-init ...); defmulti serves all the view store multimethods. */
public final class common$fn__13549 extends AFunction {
    static final Var multiVar = RT.var("edd.view-store.common", "with-init");
    static final Var getTypeVar = RT.var("edd.view-store.common", "get-type");
    static final Var compVar = RT.var("clojure.core", "comp");
    static final Var firstVar = RT.var("clojure.core", "first");
    static final Var listVar = RT.var("clojure.core", "list");
    static final Var globalHierarchyVar = RT.var("clojure.core", "global-hierarchy");
    static final Keyword defaultKey = RT.keyword(null, "default");

    /** Binds v to a MultiFn dispatching on get-type of the ctx, its first argument, unless it holds one. */
    static Object defmulti(Var v) {
        // An existing MultiFn is kept, so reloading the namespace keeps the methods already
        // registered on it.
        if (v.getRawRoot() instanceof MultiFn)
            return null;
        // (comp get-type first list) takes any number of arguments and dispatches on the first.
        Object dispatch = ((IFn)compVar.getRawRoot()).invoke(getTypeVar, firstVar.getRawRoot(), listVar.getRawRoot());
        // The get-type Var itself goes into comp, not its root, so a redefined get-type takes
        // effect on the next dispatch; :default is the fallback dispatch value.
        v.bindRoot(new MultiFn(v.sym.getName(), (IFn)dispatch, defaultKey, globalHierarchyVar));
        return null;
    }

    public Object invoke() {
        return defmulti(multiVar);
    }
}
