package lambda;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/** {:level "INFO" :message msg}, the level upper-cased. */
public final class logging$log_common_attrs extends AFunction {
    static final Var nameVar = RT.var("clojure.core", "name");

    public Object invoke(Object level, Object msg) {
        String levelName = ((String)((IFn)nameVar.getRawRoot()).invoke(level)).toUpperCase();
        return RT.map(RT.keyword(null, "level"), levelName, RT.keyword(null, "message"), msg);
    }
}
