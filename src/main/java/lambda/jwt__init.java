/*
 * Loads the Clojure namespace lambda.jwt in the same sequence as the other namespace loaders.
 * __init0 interns the Vars and builds their metadata, and the static block pushes namespace and
 * loader bindings around load. load then enters the namespace and binds three function Vars. Each
 * Var gets its metadata before its root function object, so its arglists are present as soon as
 * the function is.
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

public class jwt__init {
static public Var inNsVar;
static public AFn nsSymbol;
static public AFn coreSymbol;
static public Var validateTokenAttributesVar;
static public AFn validateTokenAttributesMeta;
static public Var fetchJwksKeysVar;
static public AFn fetchJwksKeysMeta;
static public Var parseTokenVar;
static public AFn parseTokenMeta;

static
  {
    __init0();
    clojure.lang.Compiler.pushNSandLoader(RT.classForName("lambda.jwt__init").getClassLoader());
    try
    {
      // If load throws, class initialization fails, but the finally below still pops the bindings.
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
    (new jwt$loading__6737__auto____14147()).invoke();
    // The transaction is skipped only when the namespace is clojure.core itself; with the symbols
    // set in __init0 the two differ, so it runs on each load.
    if(!nsSymbol.equals(coreSymbol))
      try { LockingTransaction.runInTransaction(new jwt$fn__14149()); } catch (Exception e) { throw clojure.lang.Util.sneakyThrow(e); }
    {
      Var v = validateTokenAttributesVar;
      v.setMeta((IPersistentMap)validateTokenAttributesMeta);
      v.bindRoot(new jwt$validate_token_attributes());
    }
    {
      Var v = fetchJwksKeysVar;
      v.setMeta((IPersistentMap)fetchJwksKeysMeta);
      v.bindRoot(new jwt$fetch_jwks_keys());
    }
    {
      Var v = parseTokenVar;
      v.setMeta((IPersistentMap)parseTokenMeta);
      v.bindRoot(new jwt$parse_token());
    }
  }

  public static void __init0()
  {
    inNsVar = (Var)RT.var("clojure.core", "in-ns");
    nsSymbol = (AFn)Symbol.intern(null, "lambda.jwt");
    coreSymbol = (AFn)Symbol.intern(null, "clojure.core");
    validateTokenAttributesVar = (Var)RT.var("lambda.jwt", "validate-token-attributes");
    // The first argument is destructured on two levels: region comes from the :region key of the
    // map under :env, and user-pool-id and client-id come from the map under :auth. The token is
    // the second argument.
    validateTokenAttributesMeta = (AFn)RT.map(new Object[]{RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(RT.map(new Object[]{RT.map(new Object[]{Symbol.intern(null, "region"), RT.keyword(null, "region")}), RT.keyword(null, "env"), RT.map(new Object[]{Symbol.intern(null, "user-pool-id"), RT.keyword(null, "user-pool-id"), Symbol.intern(null, "client-id"), RT.keyword(null, "client-id")}), RT.keyword(null, "auth")}), Symbol.intern(null, "token"))})), RT.keyword(null, "line"), Integer.valueOf(11), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "lambda/jwt.clj"});
    fetchJwksKeysVar = (Var)RT.var("lambda.jwt", "fetch-jwks-keys");
    // fetch-jwks-keys takes a single context argument, ctx.
    fetchJwksKeysMeta = (AFn)RT.map(new Object[]{RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "ctx"))})), RT.keyword(null, "line"), Integer.valueOf(32), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "lambda/jwt.clj"});
    parseTokenVar = (Var)RT.var("lambda.jwt", "parse-token");
    // parse-token takes a context map, pulls jwks-all out of it while keeping the whole map as
    // ctx, and takes the token as its second argument.
    parseTokenMeta = (AFn)RT.map(new Object[]{RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(RT.map(new Object[]{RT.keyword(null, "keys"), Tuple.create(Symbol.intern(null, "jwks-all")), RT.keyword(null, "as"), Symbol.intern(null, "ctx")}), Symbol.intern(null, "token"))})), RT.keyword(null, "line"), Integer.valueOf(41), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "lambda/jwt.clj"});
  }
}
