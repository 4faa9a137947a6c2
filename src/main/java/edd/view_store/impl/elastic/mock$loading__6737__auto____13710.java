/*
 * Runs the setup of edd.view-store.impl.elastic.mock, binding Compiler.LOADER to this class's
 * loader while it refers clojure.core and requires no other namespace.
 */
package edd.view_store.impl.elastic;

import clojure.lang.AFunction;
import clojure.lang.Compiler;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

/** The ns form of edd.view-store.impl.elastic.mock: with its class loader bound, refers clojure.core. */
public final class mock$loading__6737__auto____13710 extends AFunction {
    static final Var referVar = RT.var("clojure.core", "refer");

    public Object invoke() {
        // The finally pops the binding even if refer throws, keeping the thread's binding stack
        // balanced.
        Var.pushThreadBindings(RT.mapUniqueKeys(Compiler.LOADER, getClass().getClassLoader()));
        try {
            ((IFn)referVar.getRawRoot()).invoke(Symbol.intern("clojure.core"));
        } finally {
            Var.popThreadBindings();
        }
        return null;
    }
}
