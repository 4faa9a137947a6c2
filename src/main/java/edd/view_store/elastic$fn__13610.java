/*
 * In-memory simple-search, with the same body as the Elasticsearch one: the query map becomes an
 * advanced-search filter, dispatch on the same ctx picks which advanced-search runs, and only
 * :hits is returned.
 */
package edd.view_store;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/** simple-search in memory: the :hits of advanced-search with query as its filter. */
public final class elastic$fn__13610 extends AFunction {
    static final Var advancedSearchVar = RT.var("edd.view-store.elastic", "advanced-search");
    static final Keyword filterKey = RT.keyword(null, "filter");
    static final Keyword hitsKey = RT.keyword(null, "hits");

    public Object invoke(Object ctx, Object query) {
        return RT.get(((IFn)advancedSearchVar.getRawRoot()).invoke(ctx, RT.map(filterKey, query)), hitsKey);
    }
}
