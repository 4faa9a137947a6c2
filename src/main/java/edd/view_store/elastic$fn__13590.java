/*
 * Writes an aggregate into the in-memory store kept under :aggregate-store in the atom held by
 * *mock*, and returns the aggregate unchanged.
 */
package edd.view_store;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Var;

/** update-snapshot in memory: stores the aggregate under its :id in the :aggregate-store of *mock*. */
public final class elastic$fn__13590 extends AFunction {
    static final Var mockVar = RT.var("lambda.test.fixture.state", "*mock*");
    static final Var swapVar = RT.var("clojure.core", "swap!");
    static final Var assocInVar = RT.var("clojure.core", "assoc-in");
    static final Keyword aggregateStoreKey = RT.keyword(null, "aggregate-store");
    static final Keyword idKey = RT.keyword(null, "id");

    public Object invoke(Object ctx, Object aggregate) {
        // The key is the aggregate's :id; a missing :id stores it under nil, and a second
        // aggregate with the same id replaces the first.
        Object path = PersistentVector.create(aggregateStoreKey, RT.get(aggregate, idKey));
        ((IFn)swapVar.getRawRoot()).invoke(mockVar.deref(), assocInVar.getRawRoot(), path, aggregate);
        return aggregate;
    }
}
