/*
 * Adds the symbol lambda.jwt to the loaded-libs set. commute suits this because the ref is shared
 * by every namespace load and the order of conj calls does not matter.
 */
package lambda;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

/** Adds lambda.jwt to clojure.core/*loaded-libs*; load runs it in a transaction. */
public final class jwt$fn__14149 extends AFunction {
    static final Var commuteVar = RT.var("clojure.core", "commute");
    static final Var loadedLibsVar = RT.var("clojure.core", "*loaded-libs*");
    static final Var conjVar = RT.var("clojure.core", "conj");

    public Object invoke() {
        return ((IFn)commuteVar.getRawRoot()).invoke(loadedLibsVar.deref(), conjVar.getRawRoot(), Symbol.intern("lambda.jwt"));
    }
}
