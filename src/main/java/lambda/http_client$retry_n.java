/*
 * Starts the retry loop, with keyword options read from the trailing arguments.
 */
package lambda;

import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.PersistentArrayMap;
import clojure.lang.PersistentHashMap;
import clojure.lang.RT;
import clojure.lang.RestFn;
import clojure.lang.Var;

/** (retry-n-impl f 0 retries nil meta), retries defaulting to retry-count and meta to {}. */
public final class http_client$retry_n extends RestFn {
    static final Var retryNImplVar = RT.var("lambda.http-client", "retry-n-impl");
    static final Var retryCountVar = RT.var("lambda.http-client", "retry-count");
    static final Keyword retriesKey = RT.keyword(null, "retries");
    static final Keyword metaKey = RT.keyword(null, "meta");

    public int getRequiredArity() {
        return 1;
    }

    protected Object doInvoke(Object functionToRetry, Object opts) {
        Object o = PersistentHashMap.create((ISeq)opts);
        // The total comes from :retries, else from the root of retry-count. With :retries 3, f
        // gets attempts 0, 1 and 2 at most; with 0 it is never called and nil comes back. :meta is
        // passed through only for the retry warning.
        return ((IFn)retryNImplVar.getRawRoot()).invoke(functionToRetry, 0L,
                RT.get(o, retriesKey, retryCountVar.getRawRoot()), null,
                RT.get(o, metaKey, PersistentArrayMap.EMPTY));
    }
}
