/*
 * Builds the two fields shared by every JSON log line.
 */
package lambda;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/** {:level "INFO" :message msg}, the level upper-cased. */
public final class logging$log_common_attrs extends AFunction {
    static final Var nameVar = RT.var("clojure.core", "name");
    static final Keyword levelKey = RT.keyword(null, "level");
    static final Keyword messageKey = RT.keyword(null, "message");

    public Object invoke(Object level, Object msg) {
        // name drops a keyword's colon, so :warn gives "WARN". level must be a keyword, symbol or
        // string for name and the String cast to succeed.
        String levelName = ((String)((IFn)nameVar.getRawRoot()).invoke(level)).toUpperCase();
        return RT.map(levelKey, levelName, messageKey, msg);
    }
}
