package lambda;

import clojure.lang.RestFn;

public final class jwt$validate_token_attributes extends RestFn {
    public int getRequiredArity() {
        return 0;
    }

    protected Object doInvoke(Object args) {
        throw new UnsupportedOperationException("lambda.jwt/validate-token-attributes");
    }
}
