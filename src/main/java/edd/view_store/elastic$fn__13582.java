package edd.view_store;

import clojure.lang.AFunction;
import clojure.lang.IFn;

/** with-init in memory: there is nothing to create, so just (body-fn ctx). */
public final class elastic$fn__13582 extends AFunction {
    public Object invoke(Object ctx, Object bodyFn) {
        // Takes the same arguments as the Elasticsearch method, so callers need not know which one
        // runs.
        return ((IFn)bodyFn).invoke(ctx);
    }
}
