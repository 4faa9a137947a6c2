/*
 * Loads the lambda.core namespace when the class is initialised. The static block first fills the
 * static fields with the resolved vars, symbols and metadata map. It then runs load with the
 * namespace and class loader pushed as thread bindings, and pops them afterwards. load switches to
 * lambda.core and runs the loading function, then attaches metadata to the start var and binds its
 * root to a new start function.
 */
package lambda;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.LockingTransaction;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;

import java.util.Arrays;

public class core__init {
    public static Var const__0;
    public static AFn const__1;
    public static AFn const__2;

    public static void load() {
        ((IFn)const__0.getRawRoot()).invoke(const__1);
        (new lambda.core$loading__6737__auto____13953()).invoke();
        // Register the namespace unless it is clojure.core itself
        if (!const__1.equals(const__2)) {
            // Checked exceptions thrown inside the transaction are rethrown unchanged through
            // sneakyThrow instead of being wrapped.
            try { LockingTransaction.runInTransaction(new lambda.core$fn__13976()); } catch (Exception e) { throw clojure.lang.Util.sneakyThrow(e); }
        }
        Var startVar = const__3;
        startVar.setMeta((IPersistentMap)const__11);
        startVar.bindRoot(new lambda.core$start());
    }


    public static Var const__3;
    public static AFn const__11;

    public static void __init0() {
        const__0 = (Var) RT.var("clojure.core", "in-ns");
        const__1 = (AFn)Symbol.intern(null, "lambda.core");
        const__2 = (AFn)Symbol.intern(null, "clojure.core");
        const__3 = (Var) RT.var("lambda.core", "start");
        const__11 = (AFn)RT.map(new Object[]{RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "&"), Symbol.intern(null, "params")))), RT.keyword(null, "line"), 9, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "lambda/core.clj"});
    }

    static {
        __init0();
        // These bindings are undone by popThreadBindings in the finally block, so they are removed
        // even when load throws.
        clojure.lang.Compiler.pushNSandLoader(RT.classForName("lambda.core__init").getClassLoader());
        try {
            load();
        } finally {
            Var.popThreadBindings();
        }
    }
}
