/*
 * Turns one log event into the line written out: log-structure builds the map and
 * wrapped-json-for-aws renders it.
 */
package lambda;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/** The log structure of level, msg (and e) as a one-line JSON string. */
public final class logging$as_json extends AFunction {
    static final Var logStructureVar = RT.var("lambda.logging", "log-structure");
    static final Var wrappedJsonForAwsVar = RT.var("lambda.logging", "wrapped-json-for-aws");

    public Object invoke(Object level, Object msg) {
        return ((IFn)wrappedJsonForAwsVar.getRawRoot()).invoke(((IFn)logStructureVar.getRawRoot()).invoke(level, msg));
    }

    /**
     * Used when a throwable accompanies the message; the map then also carries its stack trace.
     */
    public Object invoke(Object level, Object msg, Object e) {
        return ((IFn)wrappedJsonForAwsVar.getRawRoot()).invoke(((IFn)logStructureVar.getRawRoot()).invoke(level, msg, e));
    }
}
