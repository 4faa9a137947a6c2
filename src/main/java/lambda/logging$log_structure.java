/*
 * Builds the map for one log line. The three-argument form reuses the two-argument result, so both
 * carry the same :level and :message.
 */
package lambda;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/** The common attributes, and with e also :exception, its stack trace. */
public final class logging$log_structure extends AFunction {
    static final Var logCommonAttrsVar = RT.var("lambda.logging", "log-common-attrs");
    static final Var stacktraceAsStrVar = RT.var("lambda.logging", "stacktrace-as-str");
    static final Keyword exceptionKey = RT.keyword(null, "exception");

    public Object invoke(Object level, Object msg) {
        return ((IFn)logCommonAttrsVar.getRawRoot()).invoke(level, msg);
    }

    public Object invoke(Object level, Object msg, Object e) {
        // assoc adds only the :exception key; the level and message keys stay as built.
        return RT.assoc(invoke(level, msg), exceptionKey, ((IFn)stacktraceAsStrVar.getRawRoot()).invoke(e));
    }
}
