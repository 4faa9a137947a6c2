/*
 * Loads the Clojure namespace edd.view-store.common into the runtime. __init0 resolves the Vars,
 * symbols and metadata maps it needs into static fields, and load then switches to the namespace,
 * runs its setup function objects and binds the roots of get-type, validate-impl and register-fn.
 * The static initializer runs __init0 before load because load reads those fields. Class
 * initialisation happens once per class loader, so the namespace loads the first time the class is
 * touched.
 */
package edd.view_store;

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

public class common__init
{

    /**
     * Must run after __init0, since every field it dereferences is null until then.
     */
    public static void load()
    {
        ((IFn)inNsVar.getRawRoot()).invoke(nsSymbol);
        (new common$loading__6737__auto____13540()).invoke();
        // The transaction step is skipped only when the namespace symbol is clojure.core, so here
        // it always runs; any checked exception it throws is rethrown unchecked through
        // sneakyThrow.
        if(!nsSymbol.equals(clojureCoreSymbol))
            try { LockingTransaction.runInTransaction(new common$fn__13542()); } catch (Exception e) { throw clojure.lang.Util.sneakyThrow(e); }
        // Each Var gets its metadata map from __init0 before a new function object becomes its
        // root.
        Var getType = getTypeVar;
        getType.setMeta((IPersistentMap)getTypeMeta);
        getType.bindRoot(new common$get_type());
        Var validateImpl = validateImplVar;
        validateImpl.setMeta((IPersistentMap)validateImplMeta);
        validateImpl.bindRoot(new common$validate_impl());
        (new common$fn__13549()).invoke();
        (new common$fn__13559()).invoke();
        (new common$fn__13565()).invoke();
        // register-fn is bound last, after the three unnamed function objects above have run.
        Var registerFn = registerFnVar;
        registerFn.setMeta((IPersistentMap)registerFnMeta);
        registerFn.bindRoot(new common$register_fn());
    }

    // Loads the namespace when the class is initialised
    static 
    {
        // __init0 comes first so load finds every Var and metadata map it reads already set.
        __init0();
        // Pushes thread bindings for the current namespace and loader, using this class's own
        // class loader.
        clojure.lang.Compiler.pushNSandLoader(RT.classForName("edd.view_store.common__init").getClassLoader());
        try
        {
            load();
        }
        finally
        {
            // Pops the bindings pushed above even when load throws, so the calling thread's
            // bindings are restored.
            Var.popThreadBindings();
        }
    }

    public static void __init0()
    {
        // in-ns is resolved here so load can switch the current namespace before anything else.
        inNsVar = (Var)RT.var("clojure.core", "in-ns");
        nsSymbol = (AFn)Symbol.intern(null, "edd.view-store.common");
        clojureCoreSymbol = (AFn)Symbol.intern(null, "clojure.core");
        getTypeVar = (Var)RT.var("edd.view-store.common", "get-type");
        // The metadata maps record each function's arglists and its source line, column and file;
        // get-type takes a single ctx argument.
        getTypeMeta = (AFn)RT.map(new Object[] {
            RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {
                Tuple.create(Symbol.intern(null, "ctx"))
            })), RT.keyword(null, "line"), Integer.valueOf(5), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "edd/view_store/common.clj"
        });
        validateImplVar = (Var)RT.var("edd.view-store.common", "validate-impl");
        // validate-impl takes two positional arguments, impl and supported.
        validateImplMeta = (AFn)RT.map(new Object[] {
            RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {
                Tuple.create(Symbol.intern(null, "impl"), Symbol.intern(null, "supported"))
            })), RT.keyword(null, "line"), Integer.valueOf(9), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "edd/view_store/common.clj"
        });
        registerFnVar = (Var)RT.var("edd.view-store.common", "register-fn");
        // register-fn takes ctx followed by keyword options destructured with :keys.
        registerFnMeta = (AFn)RT.map(new Object[] {
            RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {
                Tuple.create(Symbol.intern(null, "ctx"), Symbol.intern(null, "&"), RT.map(new Object[] {
                    RT.keyword(null, "keys"), Tuple.create(Symbol.intern(null, "config-schema"), Symbol.intern(null, "config"), Symbol.intern(null, "default-config"), Symbol.intern(null, "available-implementations"), Symbol.intern(null, "default-implementation"), Symbol.intern(null, "implementation"))
                }))
            })), RT.keyword(null, "line"), Integer.valueOf(30), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "edd/view_store/common.clj"
        });
    }

    /**
     * Filled once by __init0 and read by load; they stay null until the static initializer has
     * run.
     */
    public static Var inNsVar;
    public static AFn nsSymbol;
    public static AFn clojureCoreSymbol;
    public static Var getTypeVar;
    public static AFn getTypeMeta;
    public static Var validateImplVar;
    public static AFn validateImplMeta;
    public static Var registerFnVar;
    public static AFn registerFnMeta;
}
