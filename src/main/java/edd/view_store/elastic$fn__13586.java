package edd.view_store;

import clojure.lang.AFunction;
import clojure.lang.IDeref;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/** get-snapshot in memory: the aggregate of id in the :aggregate-store of *mock*, or nil. */
public final class elastic$fn__13586 extends AFunction {
    static final Var mockVar = RT.var("lambda.test.fixture.state", "*mock*");
    static final Keyword aggregateStoreKey = RT.keyword(null, "aggregate-store");

    public Object invoke(Object ctx, Object id) {
        // *mock* holds an atom, hence two derefs; a missing store or id gives nil.
        return RT.get(RT.get(((IDeref)mockVar.deref()).deref(), aggregateStoreKey), id);
    }
}
