package edd.view_store;

import clojure.lang.AFunction;
import clojure.lang.Keyword;
import clojure.lang.RT;

/** The view store implementation of ctx, on which the view store multimethods dispatch. */
public final class common$get_type extends AFunction {
    static final Keyword viewStoreKey = RT.keyword(null, "view-store");
    static final Keyword implementationKey = RT.keyword(null, "implementation");

    public Object invoke(Object ctx) {
        // Gives nil when ctx has no :view-store, so dispatch then falls to the :default method, if
        // one is defined.
        return RT.get(RT.get(ctx, viewStoreKey), implementationKey);
    }
}
