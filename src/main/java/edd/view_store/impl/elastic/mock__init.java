/*
 * Loads the edd.view-store.impl.elastic.mock namespace during class initialisation. After filling
 * its static fields it switches to the namespace, runs its setup, records it as loaded, and binds
 * implementation to :elastic-mock.
 */
package edd.view_store.impl.elastic;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.LockingTransaction;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

/** Loads namespace edd.view-store.impl.elastic.mock: the in-memory implementation's name. */
public class mock__init {
static public Var inNsVar;
static public AFn nsSymbol;
static public AFn coreSymbol;
static public Var implementationVar;
static public AFn implementationMeta;

static
  {
    // __init0 fills every static field that load then reads, so it must run first.
    __init0();
    // The namespace and loader bindings pushed here are popped in finally, so the in-ns call in
    // load leaves the caller's namespace unchanged even on failure.
    clojure.lang.Compiler.pushNSandLoader(RT.classForName("edd.view_store.impl.elastic.mock__init").getClassLoader());
    try
    {
      load();
    }
    finally
    {
      Var.popThreadBindings();
    }
  }

  public static void load()
  {
    ((IFn)inNsVar.getRawRoot()).invoke(nsSymbol);
    (new mock$loading__6737__auto____13710()).invoke();
    if(!nsSymbol.equals(coreSymbol))
      try { LockingTransaction.runInTransaction(new mock$fn__13712()); } catch (Exception e) { throw clojure.lang.Util.sneakyThrow(e); }
    {
      Var v = implementationVar;
      v.setMeta((IPersistentMap)implementationMeta);
      // elastic/register lists this keyword as the mock choice; once registered, it is the value
      // get-type reads from ctx for multimethod dispatch.
      v.bindRoot(RT.keyword(null, "elastic-mock"));
    }
  }

  public static void __init0()
  {
    inNsVar = (Var)RT.var("clojure.core", "in-ns");
    nsSymbol = (AFn)Symbol.intern(null, "edd.view-store.impl.elastic.mock");
    coreSymbol = (AFn)Symbol.intern(null, "clojure.core");
    implementationVar = (Var)RT.var("edd.view-store.impl.elastic.mock", "implementation");
    implementationMeta = (AFn)RT.map(new Object[]{RT.keyword(null, "line"), Integer.valueOf(3), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "edd/view_store/impl/elastic/mock.clj"});
  }
}
