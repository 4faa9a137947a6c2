package lambda;

import clojure.lang.RestFn;

public final class elastic$get_env extends RestFn {
    public int getRequiredArity() {
        return 0;
    }

    protected Object doInvoke(Object args) {
        throw new UnsupportedOperationException("lambda.elastic/get-env");
    }
}
