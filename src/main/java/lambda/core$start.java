package lambda;

import clojure.lang.RestFn;

public final class core$start extends RestFn {
    public int getRequiredArity() {
        return 0;
    }

    protected Object doInvoke(Object args) {
        throw new UnsupportedOperationException("lambda.core/start");
    }
}
