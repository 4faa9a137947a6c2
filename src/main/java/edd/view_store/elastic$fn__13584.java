package edd.view_store;

import clojure.lang.AFunction;
import clojure.lang.Keyword;
import clojure.lang.RT;

/** get-snapshot on Elasticsearch: the stored aggregate of id, or nil. */
public final class elastic$fn__13584 extends AFunction {
    static final Keyword sourceKey = RT.keyword(null, "_source");

    public Object invoke(Object ctx, Object id) {
        // A 404 for a missing id is ignored, giving a nil response and so a nil _source.
        return RT.get(elastic$fn__13580.query(ctx, elastic$fn__13580.getKey, elastic$fn__13580.path(ctx, "/_doc/" + id), null, 404L), sourceKey);
    }
}
