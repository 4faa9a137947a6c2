/*
 * Loads the lambda.elastic namespace when the class is initialised. The static block fills the
 * static fields through __init0, pushes namespace and loader bindings, runs load and pops the
 * bindings in a finally block. load switches to lambda.elastic, runs the loading function, and
 * registers the namespace in a transaction unless it equals clojure.core. It then gives the
 * get-env and query vars their metadata and binds each root to a new function object.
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

public class elastic__init {
    public static Var const__0;
    public static AFn const__1;
    public static AFn const__2;

    public static void load() {
        ((IFn)const__0.getRawRoot()).invoke(const__1);
        (new lambda.elastic$loading__6737__auto____13992()).invoke();
        // Register the namespace unless it is clojure.core itself
        if (!const__1.equals(const__2)) {
            // Checked exceptions from the transaction pass through sneakyThrow unchanged rather
            // than being wrapped.
            try { LockingTransaction.runInTransaction(new lambda.elastic$fn__13994()); } catch (Exception e) { throw clojure.lang.Util.sneakyThrow(e); }
        }
        Var getEnvVar = const__3;
        getEnvVar.setMeta((IPersistentMap)const__11);
        // The root is bound only after the metadata is set, so the var carries its arglist once it
        // becomes callable.
        getEnvVar.bindRoot(new lambda.elastic$get_env());
        Var queryVar = const__12;
        queryVar.setMeta((IPersistentMap)const__15);
        queryVar.bindRoot(new lambda.elastic$query());
    }


    public static Var const__3;
    public static AFn const__11;
    public static Var const__12;
    public static AFn const__15;

    public static void __init0() {
        // Every field read by load is assigned here, which is why the static block calls __init0
        // before load.
        const__0 = (Var) RT.var("clojure.core", "in-ns");
        const__1 = (AFn)Symbol.intern(null, "lambda.elastic");
        const__2 = (AFn)Symbol.intern(null, "clojure.core");
        const__3 = (Var) RT.var("lambda.elastic", "get-env");
        const__11 = (AFn)RT.map(new Object[]{RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "name"), Symbol.intern(null, "&"), Tuple.create(Symbol.intern(null, "default"))))), RT.keyword(null, "line"), 9, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "lambda/elastic.clj"});
        const__12 = (Var) RT.var("lambda.elastic", "query");
        const__15 = (AFn)RT.map(new Object[]{RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(RT.map(new Object[]{RT.keyword(null, "keys"), Tuple.create(Symbol.intern(null, "method"), Symbol.intern(null, "path"), Symbol.intern(null, "body"), Symbol.intern(null, "view-store"), Symbol.intern(null, "aws"))}), Symbol.intern(null, "&"), RT.map(new Object[]{RT.keyword(null, "keys"), Tuple.create(Symbol.intern(null, "ignored-status"))})))), RT.keyword(null, "line"), 13, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "lambda/elastic.clj"});
    }

    static {
        __init0();
        // Pushes thread bindings that the finally block pops again, even if load fails.
        clojure.lang.Compiler.pushNSandLoader(RT.classForName("lambda.elastic__init").getClassLoader());
        try {
            load();
        } finally {
            Var.popThreadBindings();
        }
    }
}
