/*
 * Registers the Elasticsearch view store by handing register-fn the elastic settings: the config
 * schema, a default config of the http scheme plus the default endpoint, the main and mock
 * implementations as the only choices, and main as the fallback.
 */
package edd.view_store;

import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.PersistentHashMap;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.RestFn;
import clojure.lang.Var;

/** Registers the Elasticsearch view store (main by default, or the in-memory mock) in ctx. */
public final class elastic$register extends RestFn {
    static final Var registerFnVar = RT.var("edd.view-store.common", "register-fn");
    static final Var configSchemaVar = RT.var("edd.view-store.elastic", "ElasticConfigSchema");
    static final Var defaultEndpointVar = RT.var("edd.view-store.elastic", "default-endpoint");
    static final Var mainVar = RT.var("edd.view-store.impl.elastic.main", "implementation");
    static final Var mockVar = RT.var("edd.view-store.impl.elastic.mock", "implementation");
    static final Keyword configKey = RT.keyword(null, "config");
    static final Keyword implementationKey = RT.keyword(null, "implementation");
    static final Keyword schemeKey = RT.keyword(null, "scheme");
    static final Keyword urlKey = RT.keyword(null, "url");
    static final Keyword configSchemaKey = RT.keyword(null, "config-schema");
    static final Keyword defaultConfigKey = RT.keyword(null, "default-config");
    static final Keyword availableImplementationsKey = RT.keyword(null, "available-implementations");
    static final Keyword defaultImplementationKey = RT.keyword(null, "default-implementation");

    public int getRequiredArity() {
        return 1;
    }

    /**
     * Only :config and :implementation are read from the caller's options; any other key is
     * ignored.
     */
    protected Object doInvoke(Object ctx, Object opts) {
        Object o = PersistentHashMap.create((ISeq)opts);
        // register-fn merges the caller's :config over this map, so e.g. {:url u} keeps the scheme
        // "http" but replaces the endpoint.
        Object defaultConfig = RT.map(schemeKey, "http", urlKey, defaultEndpointVar.getRawRoot());
        // The keys and values are passed flat because register-fn is variadic and builds its own
        // map; a nil :implementation makes it fall back to main.
        return ((IFn)registerFnVar.getRawRoot()).invoke(ctx,
                configSchemaKey, configSchemaVar.getRawRoot(),
                configKey, RT.get(o, configKey),
                defaultConfigKey, defaultConfig,
                availableImplementationsKey, PersistentVector.create(mainVar.getRawRoot(), mockVar.getRawRoot()),
                defaultImplementationKey, mainVar.getRawRoot(),
                implementationKey, RT.get(o, implementationKey));
    }
}
