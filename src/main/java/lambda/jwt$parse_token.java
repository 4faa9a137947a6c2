/*
 * Checks a compact JWT in stages, signature first and claims second. It reports a failed check as
 * an {:error ...} map instead of throwing, so callers branch on :error.
 */
package lambda;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;

import com.nimbusds.jose.JOSEException;
import com.nimbusds.jose.JWSAlgorithm;
import com.nimbusds.jose.crypto.RSASSAVerifier;
import com.nimbusds.jose.jwk.RSAKey;
import com.nimbusds.jwt.SignedJWT;

import java.text.ParseException;

/**
 * The claims of token when its RS256 signature checks out against the key of its kid in :jwks-all
 * and validate-token-attributes passes them; otherwise {:error "..."}.
 */
public final class jwt$parse_token extends AFunction {
    static final Var validateVar = RT.var("lambda.jwt", "validate-token-attributes");
    static final Var writeStrVar = RT.var("clojure.data.json", "write-str");
    static final Var readStrVar = RT.var("clojure.data.json", "read-str");
    static final Var keywordVar = RT.var("clojure.core", "keyword");
    static final Keyword jwksAllKey = RT.keyword(null, "jwks-all");
    static final Keyword kidKey = RT.keyword(null, "kid");
    static final Keyword errorKey = RT.keyword(null, "error");
    static final Keyword keyFnKey = RT.keyword(null, "key-fn");

    public Object invoke(Object ctx, Object token) {
        try {
            SignedJWT jwt = SignedJWT.parse((String)token);
            Object key = null;
            // Stops at the first key whose :kid equals the header's key id; a header without kid
            // cannot match a key that has one.
            for (ISeq s = RT.seq(RT.get(ctx, jwksAllKey)); s != null && key == null; s = s.next())
                if (Util.equiv(RT.get(s.first(), kidKey), jwt.getHeader().getKeyID()))
                    key = s.first();
            if (key == null)
                return RT.map(errorKey, "Unknown key");
            // The key map is written back to JSON for Nimbus. A key that is not RSA fails with
            // ParseException and becomes a malformed-token error.
            RSAKey rsaKey = RSAKey.parse((String)((IFn)writeStrVar.getRawRoot()).invoke(key));
            // The algorithm is checked before verify, so a token declaring another algorithm, for
            // example HS256, is rejected without verifying.
            if (!JWSAlgorithm.RS256.equals(jwt.getHeader().getAlgorithm()) || !jwt.verify(new RSASSAVerifier(rsaKey)))
                return RT.map(errorKey, "Invalid signature");
            // Claims are decoded with keyword keys so validation can read :exp, :iss and the
            // others.
            Object claims = ((IFn)readStrVar.getRawRoot()).invoke(jwt.getPayload().toString(), keyFnKey, keywordVar.getRawRoot());
            return ((IFn)validateVar.getRawRoot()).invoke(ctx, claims);
        } catch (ParseException | JOSEException e) {
            // ParseException covers text that is not a JWT and bad key JSON; JOSEException covers
            // verifier failures.
            return RT.map(errorKey, "Malformed token: " + e.getMessage());
        }
    }
}
