/*
 * Namespace setup for lambda.elastic. clojure.core is referred first, then lambda.http-client, the
 * http-kit client and data.json are required; query uses these for retries, requests and JSON.
 */
package lambda;

import clojure.lang.AFunction;
import clojure.lang.Compiler;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

/** The ns form of lambda.elastic: with its class loader bound, refers clojure.core and requires what it reads. */
public final class elastic$loading__6737__auto____13992 extends AFunction {
    static final Var referVar = RT.var("clojure.core", "refer");
    static final Var requireVar = RT.var("clojure.core", "require");

    public Object invoke() {
        // The loader binding is thread-local and covers only the refer and require calls.
        Var.pushThreadBindings(RT.mapUniqueKeys(Compiler.LOADER, getClass().getClassLoader()));
        try {
            ((IFn)referVar.getRawRoot()).invoke(Symbol.intern("clojure.core"));
            ((IFn)requireVar.getRawRoot()).invoke(Symbol.intern("lambda.http-client"), Symbol.intern("org.httpkit.client"), Symbol.intern("clojure.data.json"));
        } finally {
            // Popped in finally so an exception during require leaves no stale binding.
            Var.popThreadBindings();
        }
        return null;
    }
}
