/*
 * Loads the Clojure namespace lambda.http-client into the runtime when the class is initialized.
 * The static block first fills the public static fields with interned Vars, symbols and metadata
 * maps through __init0. It then pushes namespace and class-loader bindings, runs load, and pops
 * those bindings. load switches into the namespace, runs its setup functions, and then gives each
 * of the four Vars its metadata and its root value in source order. The retry-n arglist names
 * retry-count as the default for retries, so that Var is bound before the retry functions.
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

public class http_client__init {
static public Var inNsVar;
static public AFn nsSymbol;
static public AFn coreSymbol;
static public Var retryCountVar;
static public AFn retryCountMeta;
static public Object retryCountValue;
static public Var requestWithTimeoutsVar;
static public AFn requestWithTimeoutsMeta;
static public Var retryNImplVar;
static public AFn retryNImplMeta;
static public Var retryNVar;
static public AFn retryNMeta;

/**
 * __init0 must run before load because load dereferences every field; a field still null at that
 * point would throw NullPointerException and fail class initialization.
 */
static
  {
    __init0();
    clojure.lang.Compiler.pushNSandLoader(RT.classForName("lambda.http_client__init").getClassLoader());
    try
    {
      load();
    }
    finally
    {
      // Runs even when load throws, so the bindings pushed above never stay on the loading thread.
      Var.popThreadBindings();
    }
  }

  public static void load()
  {
    ((IFn)inNsVar.getRawRoot()).invoke(nsSymbol);
    (new http_client$loading__6737__auto____14132()).invoke();
    // The if governs only the transaction call, and the four Var blocks below run regardless. A
    // checked exception from the transaction is rethrown unchanged through sneakyThrow rather than
    // wrapped.
    if(!nsSymbol.equals(coreSymbol))
      try { LockingTransaction.runInTransaction(new http_client$fn__14134()); } catch (Exception e) { throw clojure.lang.Util.sneakyThrow(e); }
    {
      Var v = retryCountVar;
      // Metadata is set before the root is bound, so once the Var has a value it already carries
      // its source position and arglists.
      v.setMeta((IPersistentMap)retryCountMeta);
      // The root is the Long 5 built in __init0, and it is the value the retry-n arglist names as
      // its default retry count.
      v.bindRoot(retryCountValue);
    }
    {
      Var v = requestWithTimeoutsVar;
      v.setMeta((IPersistentMap)requestWithTimeoutsMeta);
      // Each function Var gets a fresh instance of its function class as its root, replacing any
      // earlier root when the namespace is loaded again.
      v.bindRoot(new http_client$request__GT_with_timeouts());
    }
    {
      Var v = retryNImplVar;
      v.setMeta((IPersistentMap)retryNImplMeta);
      v.bindRoot(new http_client$retry_n_impl());
    }
    {
      Var v = retryNVar;
      v.setMeta((IPersistentMap)retryNMeta);
      v.bindRoot(new http_client$retry_n());
    }
  }

  public static void __init0()
  {
    inNsVar = (Var)RT.var("clojure.core", "in-ns");
    nsSymbol = (AFn)Symbol.intern(null, "lambda.http-client");
    coreSymbol = (AFn)Symbol.intern(null, "clojure.core");
    // RT.var interns the Var in lambda.http-client and creates it if absent, so repeated loads get
    // the same Var object back.
    retryCountVar = (Var)RT.var("lambda.http-client", "retry-count");
    retryCountMeta = (AFn)RT.map(new Object[]{RT.keyword(null, "line"), Integer.valueOf(5), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "lambda/http_client.clj"});
    retryCountValue = Long.valueOf(5L);
    requestWithTimeoutsVar = (Var)RT.var("lambda.http-client", "request->with-timeouts");
    // The arglist records that request->with-timeouts takes n and req plus optional keyword
    // options with defaults of 300 for connect-timeout, 100 for connect-timeout-step, 5000 for
    // idle-timeout and 4000 for idle-timeout-step.
    requestWithTimeoutsMeta = (AFn)RT.map(new Object[]{RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "n"), Symbol.intern(null, "req"), Symbol.intern(null, "&"), RT.map(new Object[]{RT.keyword(null, "keys"), Tuple.create(Symbol.intern(null, "connect-timeout"), Symbol.intern(null, "connect-timeout-step"), Symbol.intern(null, "idle-timeout"), Symbol.intern(null, "idle-timeout-step")), RT.keyword(null, "or"), RT.map(new Object[]{Symbol.intern(null, "connect-timeout"), Long.valueOf(300L), Symbol.intern(null, "connect-timeout-step"), Long.valueOf(100L), Symbol.intern(null, "idle-timeout"), Long.valueOf(5000L), Symbol.intern(null, "idle-timeout-step"), Long.valueOf(4000L)})}))})), RT.keyword(null, "doc"), "Assign timeouts based on retry attempt\n  We take squre function of attempt and multiply", RT.keyword(null, "line"), Integer.valueOf(6), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "lambda/http_client.clj"});
    retryNImplVar = (Var)RT.var("lambda.http-client", "retry-n-impl");
    retryNImplMeta = (AFn)RT.map(new Object[]{RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "f"), Symbol.intern(null, "attempt"), Symbol.intern(null, "total"), Symbol.intern(null, "resp"), Symbol.intern(null, "meta"))})), RT.keyword(null, "doc"), "Retry function with 1 that accepts retry count", RT.keyword(null, "line"), Integer.valueOf(30), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "lambda/http_client.clj"});
    retryNVar = (Var)RT.var("lambda.http-client", "retry-n");
    // Defaults recorded in this arglist: retries falls back to the value of retry-count, which is
    // 5 after load, and meta falls back to an empty map.
    retryNMeta = (AFn)RT.map(new Object[]{RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "function-to-retry"), Symbol.intern(null, "&"), RT.map(new Object[]{RT.keyword(null, "keys"), Tuple.create(Symbol.intern(null, "retries"), Symbol.intern(null, "meta")), RT.keyword(null, "or"), RT.map(new Object[]{Symbol.intern(null, "retries"), Symbol.intern(null, "retry-count"), Symbol.intern(null, "meta"), RT.map(new Object[]{})})}))})), RT.keyword(null, "doc"), "Retry function with 1 that accepts retry count", RT.keyword(null, "line"), Integer.valueOf(51), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "lambda/http_client.clj"});
  }
}
