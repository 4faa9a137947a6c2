package edd.view_store;

import clojure.lang.AFunction;
import clojure.lang.RT;

/** update-snapshot on Elasticsearch: stores the aggregate under its :id, visible to search on return. */
public final class elastic$fn__13588 extends AFunction {
    public Object invoke(Object ctx, Object aggregate) {
        String path = elastic$fn__13580.path(ctx, "/_doc/" + RT.get(aggregate, RT.keyword(null, "id")) + "?refresh=wait_for");
        elastic$fn__13580.query(ctx, "put", path, aggregate, null);
        return aggregate;
    }
}
