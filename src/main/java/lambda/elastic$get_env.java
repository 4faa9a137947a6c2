package lambda;

import clojure.lang.RT;
import clojure.lang.RestFn;

/** The environment variable name, or default when it is unset. */
public final class elastic$get_env extends RestFn {
    public int getRequiredArity() {
        return 1;
    }

    protected Object doInvoke(Object name, Object rest) {
        String value = System.getenv((String)name);
        // Only the first extra argument is used. With no extra argument, an unset variable gives
        // nil.
        return value != null ? value : RT.first(rest);
    }
}
