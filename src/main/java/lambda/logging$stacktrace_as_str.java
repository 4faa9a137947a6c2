package lambda;

import clojure.lang.RestFn;

public final class logging$stacktrace_as_str extends RestFn {
    public int getRequiredArity() {
        return 0;
    }

    protected Object doInvoke(Object args) {
        throw new UnsupportedOperationException("lambda.logging/stacktrace-as-str");
    }
}
