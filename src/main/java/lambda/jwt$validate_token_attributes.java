package lambda;

import clojure.lang.AFunction;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Util;

/**
 * The claims when exp is ahead, iss is the user pool, token_use is id or access, and aud (id token)
 * or client_id (access token) is the client id; otherwise {:error "..."} naming the failed check.
 */
public final class jwt$validate_token_attributes extends AFunction {
    static final Keyword envKey = RT.keyword(null, "env");
    static final Keyword regionKey = RT.keyword(null, "region");
    static final Keyword authKey = RT.keyword(null, "auth");
    static final Keyword userPoolIdKey = RT.keyword(null, "user-pool-id");
    static final Keyword clientIdKey = RT.keyword(null, "client-id");
    static final Keyword expKey = RT.keyword(null, "exp");
    static final Keyword issKey = RT.keyword(null, "iss");
    static final Keyword tokenUseKey = RT.keyword(null, "token_use");
    static final Keyword audKey = RT.keyword(null, "aud");
    static final Keyword clientIdClaimKey = RT.keyword(null, "client_id");
    static final Keyword errorKey = RT.keyword(null, "error");

    /** The issuer of the user pool's tokens. */
    static String issuer(Object ctx) {
        return "https://cognito-idp." + RT.get(RT.get(ctx, envKey), regionKey) + ".amazonaws.com/" + RT.get(RT.get(ctx, authKey), userPoolIdKey);
    }

    public Object invoke(Object ctx, Object claims) {
        Object exp = RT.get(claims, expKey);
        Object use = RT.get(claims, tokenUseKey);
        // exp is in seconds and the clock in milliseconds. A missing or non-numeric exp counts as
        // expired.
        if (!(exp instanceof Number) || ((Number)exp).longValue() * 1000 <= System.currentTimeMillis())
            return RT.map(errorKey, "Token expired");
        // iss must match exactly, including no trailing slash.
        if (!issuer(ctx).equals(RT.get(claims, issKey)))
            return RT.map(errorKey, "Invalid issuer");
        if (!"id".equals(use) && !"access".equals(use))
            return RT.map(errorKey, "Invalid token_use");
        // An id token names the client in aud, and an access token names it in client_id. The
        // first failing check is the one reported.
        if (!Util.equiv(RT.get(RT.get(ctx, authKey), clientIdKey), RT.get(claims, "id".equals(use) ? audKey : clientIdClaimKey)))
            return RT.map(errorKey, "Invalid audience");
        return claims;
    }
}
