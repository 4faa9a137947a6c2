package lambda;

import clojure.lang.RestFn;

public final class logging$log_common_attrs extends RestFn {
    public int getRequiredArity() {
        return 0;
    }

    protected Object doInvoke(Object args) {
        throw new UnsupportedOperationException("lambda.logging/log-common-attrs");
    }
}
