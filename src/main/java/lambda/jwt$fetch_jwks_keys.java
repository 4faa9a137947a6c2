package lambda;

import clojure.lang.RestFn;

public final class jwt$fetch_jwks_keys extends RestFn {
    public int getRequiredArity() {
        return 0;
    }

    protected Object doInvoke(Object args) {
        throw new UnsupportedOperationException("lambda.jwt/fetch-jwks-keys");
    }
}
