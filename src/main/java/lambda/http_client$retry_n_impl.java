/*
 * Runs f for successive attempt numbers, keeping the latest response in resp, and stops at the
 * first acceptable one; nothing waits between attempts.
 */
package lambda;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.Numbers;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * Calls (f attempt) and retries, with a warning, a response that has :error or a status of 500 or
 * more; once attempt reaches total it answers the last response.
 */
public final class http_client$retry_n_impl extends AFunction {
    static final Keyword errorKey = RT.keyword(null, "error");
    static final Keyword statusKey = RT.keyword(null, "status");
    static final Var loggerFactoryVar = RT.var("clojure.tools.logging", "*logger-factory*");
    static final Var getLoggerVar = RT.var("clojure.tools.logging.impl", "get-logger");
    static final Var logVar = RT.var("clojure.tools.logging", "log*");
    static final Var printStrVar = RT.var("clojure.core", "print-str");
    static final Keyword warnKey = RT.keyword(null, "warn");

    public Object invoke(Object f, Object attempt, Object total, Object resp, Object meta) {
        while (!Numbers.gte(attempt, total)) {
            resp = ((IFn)f).invoke(attempt);
            Object status = RT.get(resp, statusKey);
            // A 404 returns at once, while a 503 or a transport failure reported under :error is
            // retried.
            if (RT.get(resp, errorKey) == null && !(status instanceof Number && Numbers.gte(status, 500L)))
                return resp;
            // The logger is looked up on each failure from the current *logger-factory*, under the
            // name lambda.http-client. The warning text joins the attempt number and meta.
            Object logger = ((IFn)getLoggerVar.getRawRoot()).invoke(loggerFactoryVar.deref(), "lambda.http-client");
            ((IFn)logVar.getRawRoot()).invoke(logger, warnKey, null,
                    ((IFn)printStrVar.getRawRoot()).invoke("Retrying failed attempt", attempt, meta));
            attempt = Numbers.inc(attempt);
        }
        // When attempts run out, the last failing response is returned, not thrown, so callers
        // must check its status. If attempt started at or above total, the resp passed in comes
        // back.
        return resp;
    }
}
