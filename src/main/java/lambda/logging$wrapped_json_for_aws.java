package lambda;

import clojure.lang.RestFn;

public final class logging$wrapped_json_for_aws extends RestFn {
    public int getRequiredArity() {
        return 0;
    }

    protected Object doInvoke(Object args) {
        throw new UnsupportedOperationException("lambda.logging/wrapped-json-for-aws");
    }
}
