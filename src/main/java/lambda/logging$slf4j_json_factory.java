package lambda;

import clojure.lang.RestFn;

public final class logging$slf4j_json_factory extends RestFn {
    public int getRequiredArity() {
        return 0;
    }

    protected Object doInvoke(Object args) {
        throw new UnsupportedOperationException("lambda.logging/slf4j-json-factory");
    }
}
