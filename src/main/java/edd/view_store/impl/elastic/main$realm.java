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

    public Object invoke(Object ctx) {
        if (!RT.booleanCast(((IFn)isScopedVar.getRawRoot()).invoke()))
            return RT.keyword(null, "test");
        return RT.get(RT.get(ctx, metaKey), realmKey, RT.keyword(null, "default"));
    }
}
