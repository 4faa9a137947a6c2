package edd.view_store;

import clojure.lang.AFunction;
import clojure.lang.RT;

/** get-snapshot on Elasticsearch: the stored aggregate of id, or nil. */
public final class elastic$fn__13584 extends AFunction {
    public Object invoke(Object ctx, Object id) {
        return RT.get(elastic$fn__13580.query(ctx, "get", elastic$fn__13580.path(ctx, "/_doc/" + id), null, 404L), RT.keyword(null, "_source"));
    }
}
