package edd.view_store;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/** with-init on Elasticsearch: creates the index (400, when it exists, is ignored), then (body-fn ctx). */
public final class elastic$fn__13580 extends AFunction {
    static final Var queryVar = RT.var("lambda.elastic", "query");
    static final Var realmVar = RT.var("edd.view-store.elastic", "realm");
    static final Var nameVar = RT.var("clojure.core", "name");
    static final Keyword methodKey = RT.keyword(null, "method");
    static final Keyword pathKey = RT.keyword(null, "path");
    static final Keyword bodyKey = RT.keyword(null, "body");
    static final Keyword ignoredStatusKey = RT.keyword(null, "ignored-status");
    static final Keyword serviceNameKey = RT.keyword(null, "service-name");
    static final Keyword getKey = RT.keyword(null, "get");
    static final Keyword putKey = RT.keyword(null, "put");
    static final Keyword postKey = RT.keyword(null, "post");

    /** The path of the view store's index, /<realm>_<service-name>, and what follows it. */
    static String path(Object ctx, String rest) {
        // name turns a keyword realm into text, e.g. realm :test and service-name svc give
        // /test_svc, and /test_svc/_doc/42 with a rest.
        return "/" + ((IFn)nameVar.getRawRoot()).invoke(((IFn)realmVar.getRawRoot()).invoke(ctx)) + "_" + RT.get(ctx, serviceNameKey) + rest;
    }

    /** lambda.elastic/query of method and path with body, nil answering for ignoredStatus. */
    static Object query(Object ctx, Keyword method, String path, Object body, Object ignoredStatus) {
        // Method, path and body are assoc'd onto ctx itself, so the request keeps everything else
        // ctx holds.
        Object request = RT.assoc(RT.assoc(RT.assoc(ctx, methodKey, method), pathKey, path), bodyKey, body);
        return ((IFn)queryVar.getRawRoot()).invoke(request, ignoredStatusKey, ignoredStatus);
    }

    public Object invoke(Object ctx, Object bodyFn) {
        // Status 400 is ignored so an index that already exists does not fail; body-fn runs only
        // after this request.
        query(ctx, putKey, path(ctx, ""), null, 400L);
        return ((IFn)bodyFn).invoke(ctx);
    }
}
