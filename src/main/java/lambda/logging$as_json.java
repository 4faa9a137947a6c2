package lambda;

import clojure.lang.RestFn;

public final class logging$as_json extends RestFn {
    public int getRequiredArity() {
        return 0;
    }

    protected Object doInvoke(Object args) {
        throw new UnsupportedOperationException("lambda.logging/as-json");
    }
}
