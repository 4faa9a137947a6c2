/*
 * Sets up the edd.view-store.elastic namespace. With Compiler.LOADER bound to this class's loader,
 * it refers clojure.core, then requires common, both implementation namespaces, the Elasticsearch
 * client, the test fixture state and malli.
 */
package edd.view_store;

import clojure.lang.AFunction;
import clojure.lang.Compiler;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

/** The ns form of edd.view-store.elastic: with its class loader bound, refers clojure.core and requires what it reads. */
public final class elastic$loading__6737__auto____13576 extends AFunction {
    static final Var referVar = RT.var("clojure.core", "refer");
    static final Var requireVar = RT.var("clojure.core", "require");

    public Object invoke() {
        // The binding makes the required namespaces load through this class loader; the finally
        // pops it even when a require throws, keeping the thread's binding stack balanced.
        Var.pushThreadBindings(RT.mapUniqueKeys(Compiler.LOADER, getClass().getClassLoader()));
        try {
            ((IFn)referVar.getRawRoot()).invoke(Symbol.intern("clojure.core"));
            ((IFn)requireVar.getRawRoot()).invoke(Symbol.intern("edd.view-store.common"), Symbol.intern("edd.view-store.impl.elastic.main"), Symbol.intern("edd.view-store.impl.elastic.mock"), Symbol.intern("lambda.elastic"), Symbol.intern("lambda.test.fixture.state"), Symbol.intern("malli.core"));
        } finally {
            Var.popThreadBindings();
        }
        return null;
    }
}
