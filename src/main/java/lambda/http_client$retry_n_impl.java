package lambda;

import clojure.lang.RestFn;

public final class http_client$retry_n_impl extends RestFn {
    public int getRequiredArity() {
        return 0;
    }

    protected Object doInvoke(Object args) {
        throw new UnsupportedOperationException("lambda.http-client/retry-n-impl");
    }
}
