/*
 * Downloads the key set used to check token signatures. It goes through retry-n, so 5xx responses
 * and transport errors are retried the default number of times, then reads the JSON with keyword
 * keys.
 */
package lambda;

import clojure.lang.AFunction;
import clojure.lang.ExceptionInfo;
import clojure.lang.IDeref;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;

/** The :keys of the user pool's JWKS, or of ctx's [:auth :jwks-url]; throws ex-info without a 200. */
public final class jwt$fetch_jwks_keys extends AFunction {
    static final Var requestVar = RT.var("org.httpkit.client", "request");
    static final Var retryNVar = RT.var("lambda.http-client", "retry-n");
    static final Var readStrVar = RT.var("clojure.data.json", "read-str");
    static final Var keywordVar = RT.var("clojure.core", "keyword");
    static final Keyword urlKey = RT.keyword(null, "url");
    static final Keyword statusKey = RT.keyword(null, "status");
    static final Keyword bodyKey = RT.keyword(null, "body");
    static final Keyword authKey = RT.keyword(null, "auth");
    static final Keyword jwksUrlKey = RT.keyword(null, "jwks-url");
    static final Keyword methodKey = RT.keyword(null, "method");
    static final Keyword getKey = RT.keyword(null, "get");
    static final Keyword keyFnKey = RT.keyword(null, "key-fn");
    static final Keyword keysKey = RT.keyword(null, "keys");

    public Object invoke(Object ctx) {
        Object url = RT.get(RT.get(ctx, authKey), jwksUrlKey);
        Object request = RT.map(methodKey, getKey,
                urlKey, url != null ? url : jwt$validate_token_attributes.issuer(ctx) + "/.well-known/jwks.json");
        // Every attempt sends the identical request; unlike query, no timeouts are set from the
        // attempt number.
        Object resp = ((IFn)retryNVar.getRawRoot()).invoke(new AFunction() {
            public Object invoke(Object attempt) {
                return ((IDeref)((IFn)requestVar.getRawRoot()).invoke(request)).deref();
            }
        });
        // A final non-200, including a nil status once retries are spent, throws with url, status
        // and body in the ex-data.
        if (!Util.equiv(RT.get(resp, statusKey), 200L))
            throw new ExceptionInfo("Could not fetch JWKS keys", (IPersistentMap)RT.map(urlKey, RT.get(request, urlKey),
                    statusKey, RT.get(resp, statusKey), bodyKey, RT.get(resp, bodyKey)));
        Object jwks = ((IFn)readStrVar.getRawRoot()).invoke(RT.get(resp, bodyKey), keyFnKey, keywordVar.getRawRoot());
        // Each entry stays a keyword map with fields such as :kid, which parse-token matches
        // against the token header. A body without keys gives nil.
        return RT.get(jwks, keysKey);
    }
}
