package lambda;

import clojure.lang.RestFn;

public final class http_client$request__GT_with_timeouts extends RestFn {
    public int getRequiredArity() {
        return 0;
    }

    protected Object doInvoke(Object args) {
        throw new UnsupportedOperationException("lambda.http-client/request->with-timeouts");
    }
}
