package edd.view_store.impl.elastic;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/** The realm of the index: the ctx's [:meta :realm] (or :default) inside an invocation, :test outside. */
public final class main$realm extends AFunction {
    static final Var isScopedVar = RT.var("lambda.request", "is-scoped");
    static final Keyword metaKey = RT.keyword(null, "meta");
    static final Keyword realmKey = RT.keyword(null, "realm");
    static final Keyword testKey = RT.keyword(null, "test");
    static final Keyword defaultKey = RT.keyword(null, "default");

    public Object invoke(Object ctx) {
        // Outside a request scope the realm is always :test, giving an index named
        // /test_<service-name>.
        if (!RT.booleanCast(((IFn)isScopedVar.getRawRoot()).invoke()))
            return testKey;
        // Inside a scope, a ctx without [:meta :realm] uses :default.
        return RT.get(RT.get(ctx, metaKey), realmKey, defaultKey);
    }
}
