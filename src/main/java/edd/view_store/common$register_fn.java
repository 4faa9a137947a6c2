/*
 * Builds the :view-store entry of a ctx from keyword options. It picks the implementation, checks
 * it against the available list, merges the default and given configs, validates the result with
 * malli, and attaches the implementation and config together.
 */
package edd.view_store;

import clojure.lang.ExceptionInfo;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.PersistentHashMap;
import clojure.lang.RT;
import clojure.lang.RestFn;
import clojure.lang.Var;

/**
 * ctx with :view-store {:implementation :config}: the implementation given, or the default, among the
 * available ones; the config merged over the default one and valid against config-schema.
 */
public final class common$register_fn extends RestFn {
    static final Var validateImplVar = RT.var("edd.view-store.common", "validate-impl");
    static final Var validateVar = RT.var("malli.core", "validate");
    static final Var mergeVar = RT.var("clojure.core", "merge");
    static final Keyword implementationKey = RT.keyword(null, "implementation");
    static final Keyword configKey = RT.keyword(null, "config");
    static final Keyword defaultImplementationKey = RT.keyword(null, "default-implementation");
    static final Keyword availableImplementationsKey = RT.keyword(null, "available-implementations");
    static final Keyword defaultConfigKey = RT.keyword(null, "default-config");
    static final Keyword configSchemaKey = RT.keyword(null, "config-schema");
    static final Keyword viewStoreKey = RT.keyword(null, "view-store");

    /**
     * Only ctx is required; every later argument is gathered into opts.
     */
    public int getRequiredArity() {
        return 1;
    }

    protected Object doInvoke(Object ctx, Object opts) {
        // opts is the flat rest sequence of keys and values, e.g. (register-fn ctx :implementation
        // :x :config {}); with no options it is nil, giving an empty map.
        Object o = PersistentHashMap.create((ISeq)opts);
        Object impl = RT.get(o, implementationKey);
        // Only nil falls back to the default, so an explicit false is kept and then checked like
        // any other value.
        if (impl == null)
            impl = RT.get(o, defaultImplementationKey);
        impl = ((IFn)validateImplVar.getRawRoot()).invoke(impl, RT.get(o, availableImplementationsKey));
        // Keys in :config win over :default-config; e.g. default {:scheme "http" :url u} with
        // config {:url v} gives {:scheme "http" :url v}.
        Object config = ((IFn)mergeVar.getRawRoot()).invoke(RT.get(o, defaultConfigKey), RT.get(o, configKey));
        // Validation runs on the merged map, so a key the schema needs may come from either
        // source; the thrown data carries that merged config.
        if (!RT.booleanCast(((IFn)validateVar.getRawRoot()).invoke(RT.get(o, configSchemaKey), config)))
            throw new ExceptionInfo("Invalid view store config", (IPersistentMap)RT.map(configKey, config));
        // Any earlier :view-store in ctx is replaced whole, not merged.
        return RT.assoc(ctx, viewStoreKey, RT.map(implementationKey, impl, configKey, config));
    }
}
