/*
 * Loads the Clojure namespace lambda.logging and binds six function Vars: four private helpers and
 * two public ones. __init0 interns each Var and builds a metadata map holding its arglists, source
 * file, line and column. The static initializer wraps load in namespace and class-loader bindings
 * and pops them afterwards, even on failure. load enters the namespace, runs its setup, and sets
 * each Var's metadata before its root. slf4j-json-factory is the only Var here with a doc string.
 */
package lambda;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IObj;
import clojure.lang.IPersistentMap;
import clojure.lang.LockingTransaction;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;

import java.util.Arrays;

public class logging__init {
static public Var inNsVar;
static public AFn nsSymbol;
static public AFn coreSymbol;
static public Var stacktraceAsStrVar;
static public AFn stacktraceAsStrMeta;
static public Var logCommonAttrsVar;
static public AFn logCommonAttrsMeta;
static public Var logStructureVar;
static public AFn logStructureMeta;
static public Var wrappedJsonForAwsVar;
static public AFn wrappedJsonForAwsMeta;
static public Var asJsonVar;
static public AFn asJsonMeta;
static public Var slf4jJsonFactoryVar;
static public AFn slf4jJsonFactoryMeta;

static
  {
    __init0();
    // Pushes thread bindings for the current namespace and the class loader; the matching pop sits
    // in the finally, so the binding stack stays balanced.
    clojure.lang.Compiler.pushNSandLoader(RT.classForName("lambda.logging__init").getClassLoader());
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
    (new logging$loading__6737__auto____14180()).invoke();
    // runInTransaction runs the setup function inside a Clojure STM transaction. Any exception it
    // throws is rethrown as-is through sneakyThrow instead of being wrapped.
    if(!nsSymbol.equals(coreSymbol))
      try { LockingTransaction.runInTransaction(new logging$fn__14182()); } catch (Exception e) { throw clojure.lang.Util.sneakyThrow(e); }
    {
      // Each block reads a field filled in by __init0 and would throw NullPointerException if
      // __init0 had not run first.
      Var v = stacktraceAsStrVar;
      v.setMeta((IPersistentMap)stacktraceAsStrMeta);
      v.bindRoot(new logging$stacktrace_as_str());
    }
    {
      Var v = logCommonAttrsVar;
      v.setMeta((IPersistentMap)logCommonAttrsMeta);
      v.bindRoot(new logging$log_common_attrs());
    }
    {
      Var v = logStructureVar;
      v.setMeta((IPersistentMap)logStructureMeta);
      v.bindRoot(new logging$log_structure());
    }
    {
      Var v = wrappedJsonForAwsVar;
      v.setMeta((IPersistentMap)wrappedJsonForAwsMeta);
      v.bindRoot(new logging$wrapped_json_for_aws());
    }
    {
      Var v = asJsonVar;
      v.setMeta((IPersistentMap)asJsonMeta);
      v.bindRoot(new logging$as_json());
    }
    {
      Var v = slf4jJsonFactoryVar;
      v.setMeta((IPersistentMap)slf4jJsonFactoryMeta);
      v.bindRoot(new logging$slf4j_json_factory());
    }
  }

  public static void __init0()
  {
    inNsVar = (Var)RT.var("clojure.core", "in-ns");
    nsSymbol = (AFn)Symbol.intern(null, "lambda.logging");
    coreSymbol = (AFn)Symbol.intern(null, "clojure.core");
    stacktraceAsStrVar = (Var)RT.var("lambda.logging", "stacktrace-as-str");
    // :private true stops other namespaces from referring to stacktrace-as-str by its plain name;
    // it takes a single argument, e.
    stacktraceAsStrMeta = (AFn)RT.map(new Object[]{RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "e"))})), RT.keyword(null, "line"), Integer.valueOf(10), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "lambda/logging.clj"});
    logCommonAttrsVar = (Var)RT.var("lambda.logging", "log-common-attrs");
    // Also private; it takes level and msg.
    logCommonAttrsMeta = (AFn)RT.map(new Object[]{RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "level"), Symbol.intern(null, "msg"))})), RT.keyword(null, "line"), Integer.valueOf(16), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "lambda/logging.clj"});
    logStructureVar = (Var)RT.var("lambda.logging", "log-structure");
    // Two arities are recorded: one taking level and msg, and one taking level, msg and e.
    logStructureMeta = (AFn)RT.map(new Object[]{RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "level"), Symbol.intern(null, "msg")), Tuple.create(Symbol.intern(null, "level"), Symbol.intern(null, "msg"), Symbol.intern(null, "e"))})), RT.keyword(null, "line"), Integer.valueOf(26), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "lambda/logging.clj"});
    wrappedJsonForAwsVar = (Var)RT.var("lambda.logging", "wrapped-json-for-aws");
    // Private; it takes a single object, obj.
    wrappedJsonForAwsMeta = (AFn)RT.map(new Object[]{RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "obj"))})), RT.keyword(null, "line"), Integer.valueOf(32), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "lambda/logging.clj"});
    asJsonVar = (Var)RT.var("lambda.logging", "as-json");
    // Both arities of as-json carry a :tag of java.lang.String, a return type hint that lets
    // callers use the result as a String without reflection.
    asJsonMeta = (AFn)RT.map(new Object[]{RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{((IObj)Tuple.create(Symbol.intern(null, "level"), Symbol.intern(null, "msg"))).withMeta((IPersistentMap)RT.map(new Object[]{RT.keyword(null, "tag"), Symbol.intern(null, "java.lang.String")})), ((IObj)Tuple.create(Symbol.intern(null, "level"), Symbol.intern(null, "msg"), Symbol.intern(null, "e"))).withMeta((IPersistentMap)RT.map(new Object[]{RT.keyword(null, "tag"), Symbol.intern(null, "java.lang.String")}))})), RT.keyword(null, "line"), Integer.valueOf(36), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "lambda/logging.clj"});
    slf4jJsonFactoryVar = (Var)RT.var("lambda.logging", "slf4j-json-factory");
    // Takes no arguments, recorded as a single empty arglist; the doc string says it may return
    // nil.
    slf4jJsonFactoryMeta = (AFn)RT.map(new Object[]{RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create()})), RT.keyword(null, "doc"), "Returns a SLF4J-based implementation of the LoggerFactory protocol, or nil if\n  not available.", RT.keyword(null, "line"), Integer.valueOf(42), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "lambda/logging.clj"});
  }
}
