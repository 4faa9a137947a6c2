/*
 * Loads the edd.view-store.impl.elastic.main namespace when the class is initialised. It fills the
 * var and metadata fields, switches to the namespace, runs its setup, and records it as loaded. It
 * then binds implementation to :elastic and realm to a main$realm function.
 */
package edd.view_store.impl.elastic;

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

/** Loads namespace edd.view-store.impl.elastic.main: the Elasticsearch implementation's name and realm. */
public class main__init {
static public Var inNsVar;
static public AFn nsSymbol;
static public AFn coreSymbol;
static public Var implementationVar;
static public AFn implementationMeta;
static public Var realmVar;
static public AFn realmMeta;

static
  {
    // __init0 must run first, because load reads every static field it fills.
    __init0();
    // pushNSandLoader binds the current namespace and class loader for this thread; the finally
    // pops them even if load throws, so the in-ns call inside load leaves the caller's namespace
    // unchanged.
    clojure.lang.Compiler.pushNSandLoader(RT.classForName("edd.view_store.impl.elastic.main__init").getClassLoader());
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
    (new main$loading__6737__auto____13700()).invoke();
    // The loaded-libs update is skipped only for clojure.core; it runs in a transaction because
    // commute needs one, and any exception is rethrown as it is.
    if(!nsSymbol.equals(coreSymbol))
      try { LockingTransaction.runInTransaction(new main$fn__13702()); } catch (Exception e) { throw clojure.lang.Util.sneakyThrow(e); }
    {
      Var v = implementationVar;
      v.setMeta((IPersistentMap)implementationMeta);
      v.bindRoot(RT.keyword(null, "elastic"));
    }
    {
      Var v = realmVar;
      v.setMeta((IPersistentMap)realmMeta);
      v.bindRoot(new main$realm());
    }
  }

  public static void __init0()
  {
    inNsVar = (Var)RT.var("clojure.core", "in-ns");
    nsSymbol = (AFn)Symbol.intern(null, "edd.view-store.impl.elastic.main");
    coreSymbol = (AFn)Symbol.intern(null, "clojure.core");
    implementationVar = (Var)RT.var("edd.view-store.impl.elastic.main", "implementation");
    implementationMeta = (AFn)RT.map(new Object[]{RT.keyword(null, "line"), Integer.valueOf(4), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "edd/view_store/impl/elastic/main.clj"});
    realmVar = (Var)RT.var("edd.view-store.impl.elastic.main", "realm");
    realmMeta = (AFn)RT.map(new Object[]{RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "ctx"))})), RT.keyword(null, "line"), Integer.valueOf(6), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "edd/view_store/impl/elastic/main.clj"});
  }
}
