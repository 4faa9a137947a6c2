package lambda;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/** obj as JSON on a single line, as CloudWatch takes one event a line. */
public final class logging$wrapped_json_for_aws extends AFunction {
    static final Var writeStrVar = RT.var("clojure.data.json", "write-str");

    public Object invoke(Object obj) {
        // The root is read on every call, so a redefined write-str applies, but thread bindings
        // are not seen.
        return ((IFn)writeStrVar.getRawRoot()).invoke(obj);
    }
}
