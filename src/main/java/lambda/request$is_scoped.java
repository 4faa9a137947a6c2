package lambda;

import clojure.lang.AFunction;
import clojure.lang.IDeref;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/** The :scoped value of the current *request*: lambda.core/start binds it true for each invocation. */
public final class request$is_scoped extends AFunction {
    static final Var requestVar = RT.var("lambda.request", "*request*");
    static final Keyword scopedKey = RT.keyword(null, "scoped");

    public Object invoke() {
        // This is two derefs: the var, then the reference it holds. A nil map yields nil.
        return RT.get(((IDeref)requestVar.deref()).deref(), scopedKey);
    }
}
