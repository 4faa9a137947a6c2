/*
 * Gives later retry attempts longer timeouts than earlier ones, growing quadratically with the
 * attempt number; trailing key/value options override any base or step.
 */
package lambda;

import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.Numbers;
import clojure.lang.PersistentHashMap;
import clojure.lang.RT;
import clojure.lang.RestFn;

/** req with the timeouts of attempt n: each base timeout plus n*n times its step. */
public final class http_client$request__GT_with_timeouts extends RestFn {
    static final Keyword connectTimeout = RT.keyword(null, "connect-timeout");
    static final Keyword connectTimeoutStep = RT.keyword(null, "connect-timeout-step");
    static final Keyword idleTimeout = RT.keyword(null, "idle-timeout");
    static final Keyword idleTimeoutStep = RT.keyword(null, "idle-timeout-step");

    public int getRequiredArity() {
        return 2;
    }

    protected Object doInvoke(Object n, Object req, Object opts) {
        Object o = PersistentHashMap.create((ISeq)opts);
        Object square = Numbers.multiply(n, n);
        // Attempt 0 keeps the base values. With the defaults, attempt 2 gives connect 300 + 4*100
        // = 700 and idle 5000 + 4*4000 = 21000.
        Object connect = Numbers.add(RT.get(o, connectTimeout, 300L), Numbers.multiply(square, RT.get(o, connectTimeoutStep, 100L)));
        Object idle = Numbers.add(RT.get(o, idleTimeout, 5000L), Numbers.multiply(square, RT.get(o, idleTimeoutStep, 4000L)));
        // Any timeouts already in req are replaced; its other keys are kept.
        return RT.assoc(RT.assoc(req, connectTimeout, connect), idleTimeout, idle);
    }
}
