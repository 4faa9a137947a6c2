package lambda;

import clojure.lang.RestFn;

public final class jwt$parse_token extends RestFn {
    public int getRequiredArity() {
        return 0;
    }

    protected Object doInvoke(Object args) {
        throw new UnsupportedOperationException("lambda.jwt/parse-token");
    }
}
