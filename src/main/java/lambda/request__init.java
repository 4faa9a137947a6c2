/*
 * Loads the Clojure namespace lambda.request, which holds the dynamic Var *request* and a
 * zero-argument function, is-scoped. __init0 resolves the Vars, including clojure.core/atom. load
 * marks *request* dynamic, sets its metadata and binds its root to a new atom holding an empty
 * map. The static block wraps load in namespace and loader bindings that are popped in a finally.
 */
package lambda;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.LockingTransaction;
import clojure.lang.PersistentArrayMap;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;

import java.util.Arrays;

public class request__init {
static public Var inNsVar;
static public AFn nsSymbol;
static public AFn coreSymbol;
static public Var requestVar;
static public AFn requestMeta;
static public Var atomVar;
static public Var isScopedVar;
static public AFn isScopedMeta;

static
  {
    __init0();
    clojure.lang.Compiler.pushNSandLoader(RT.classForName("lambda.request__init").getClassLoader());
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
    (new request$loading__6737__auto____14201()).invoke();
    if(!nsSymbol.equals(coreSymbol))
      try { LockingTransaction.runInTransaction(new request$fn__14203()); } catch (Exception e) { throw clojure.lang.Util.sneakyThrow(e); }
    {
      // setDynamic(true) lets callers rebind *request* per thread with binding; without it, such a
      // rebinding fails with an IllegalStateException.
      Var v = requestVar.setDynamic(true);
      v.setMeta((IPersistentMap)requestMeta);
      // Looks up clojure.core/atom at load time and calls it with an empty map, so the root is a
      // mutable atom that starts as {}. Every thread without its own binding shares this one atom.
      v.bindRoot(((IFn)atomVar.getRawRoot()).invoke(PersistentArrayMap.EMPTY));
    }
    {
      Var v = isScopedVar;
      v.setMeta((IPersistentMap)isScopedMeta);
      v.bindRoot(new request$is_scoped());
    }
  }

  public static void __init0()
  {
    inNsVar = (Var)RT.var("clojure.core", "in-ns");
    nsSymbol = (AFn)Symbol.intern(null, "lambda.request");
    coreSymbol = (AFn)Symbol.intern(null, "clojure.core");
    requestVar = (Var)RT.var("lambda.request", "*request*");
    requestMeta = (AFn)RT.map(new Object[]{RT.keyword(null, "dynamic"), Boolean.TRUE, RT.keyword(null, "line"), Integer.valueOf(3), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "lambda/request.clj"});
    // Resolved here but dereferenced only in load, so clojure.core must already define atom when
    // load runs.
    atomVar = (Var)RT.var("clojure.core", "atom");
    isScopedVar = (Var)RT.var("lambda.request", "is-scoped");
    isScopedMeta = (AFn)RT.map(new Object[]{RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create()})), RT.keyword(null, "doc"), "Used for example when there is multiple realms or\n  tenant implemented. Mostly to distinguish when running tests.", RT.keyword(null, "line"), Integer.valueOf(5), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "lambda/request.clj"});
  }
}
