package edd.view_store;

import clojure.lang.AFunction;
import clojure.lang.Keyword;
import clojure.lang.RT;

/** update-snapshot on Elasticsearch: stores the aggregate under its :id, visible to search on return. */
public final class elastic$fn__13588 extends AFunction {
    static final Keyword idKey = RT.keyword(null, "id");

    public Object invoke(Object ctx, Object aggregate) {
        // refresh=wait_for makes the PUT return only once the document is searchable, so a
        // following search sees it.
        String path = elastic$fn__13580.path(ctx, "/_doc/" + RT.get(aggregate, idKey) + "?refresh=wait_for");
        elastic$fn__13580.query(ctx, elastic$fn__13580.putKey, path, aggregate, null);
        // Returns the aggregate given, not the response.
        return aggregate;
    }
}
