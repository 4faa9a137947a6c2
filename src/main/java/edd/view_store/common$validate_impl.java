/*
 * Checks that an implementation value is in a collection of supported ones and returns it
 * unchanged.
 */
package edd.view_store;

import clojure.lang.AFunction;
import clojure.lang.ExceptionInfo;
import clojure.lang.IPersistentMap;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Util;

/** impl when supported holds it; otherwise throws ex-info. */
public final class common$validate_impl extends AFunction {
    static final Keyword implementationKey = RT.keyword(null, "implementation");
    static final Keyword supportedKey = RT.keyword(null, "supported");

    public Object invoke(Object impl, Object supported) {
        // Membership uses Clojure equality; an empty or nil supported collection rejects every
        // impl.
        for (ISeq s = RT.seq(supported); s != null; s = s.next())
            if (Util.equiv(s.first(), impl))
                return impl;
        // The ex-info data holds both the rejected value and the whole supported collection.
        throw new ExceptionInfo("Unsupported view store implementation: " + impl,
                (IPersistentMap)RT.map(implementationKey, impl, supportedKey, supported));
    }
}
