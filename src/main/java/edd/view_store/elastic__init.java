/*
 * Loads the Clojure namespace edd.view-store.elastic and attaches the elastic main and mock
 * implementations to several multimethods. __init0 resolves the needed Vars, keywords and metadata
 * into static fields. load then switches namespace, copies realm from
 * edd.view-store.impl.elastic.main, and adds methods under both implementations' dispatch values
 * to with-init, get-snapshot and update-snapshot from edd.view-store.common and to this
 * namespace's advanced-search and simple-search. It finishes by defining ElasticConfigSchema,
 * default-endpoint and register. The static initializer runs __init0, then load inside a pushed
 * namespace and loader binding that a finally block pops.
 */
package edd.view_store;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.LockingTransaction;
import clojure.lang.MultiFn;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;

import java.util.Arrays;

public class elastic__init
{

    /**
     * Casting the roots to MultiFn requires the common multimethods to exist already; an unbound
     * Var's root is not a MultiFn, so the cast would throw ClassCastException.
     */
    public static void load()
    {
        ((IFn)inNsVar.getRawRoot()).invoke(nsSymbol);
        (new elastic$loading__6737__auto____13576()).invoke();
        // Skipped only for clojure.core, so it always runs here; checked exceptions are rethrown
        // unchecked.
        if(!nsSymbol.equals(clojureCoreSymbol))
            try { LockingTransaction.runInTransaction(new elastic$fn__13578()); } catch (Exception e) { throw clojure.lang.Util.sneakyThrow(e); }
        // realm gets no function of its own: its root is copied once at load, so a later rebinding
        // of the root of edd.view-store.impl.elastic.main/realm is not seen here.
        Var realm = realmVar;
        realm.setMeta((IPersistentMap)realmMeta);
        realm.bindRoot(implRealmVar.getRawRoot());
        // Multimethod implementations for the main and mock elastic backends
        ((MultiFn)withInitVar.getRawRoot()).addMethod(mainImplementationVar.getRawRoot(), new elastic$fn__13580());
        ((MultiFn)withInitVar.getRawRoot()).addMethod(mockImplementationVar.getRawRoot(), new elastic$fn__13582());
        ((MultiFn)getSnapshotVar.getRawRoot()).addMethod(mainImplementationVar.getRawRoot(), new elastic$fn__13584());
        ((MultiFn)getSnapshotVar.getRawRoot()).addMethod(mockImplementationVar.getRawRoot(), new elastic$fn__13586());
        ((MultiFn)updateSnapshotVar.getRawRoot()).addMethod(mainImplementationVar.getRawRoot(), new elastic$fn__13588());
        ((MultiFn)updateSnapshotVar.getRawRoot()).addMethod(mockImplementationVar.getRawRoot(), new elastic$fn__13590());
        (new elastic$fn__13592()).invoke();
        ((MultiFn)advancedSearchVar.getRawRoot()).addMethod(mainImplementationVar.getRawRoot(), new elastic$fn__13598());
        ((MultiFn)advancedSearchVar.getRawRoot()).addMethod(mockImplementationVar.getRawRoot(), new elastic$fn__13600());
        (new elastic$fn__13602()).invoke();
        ((MultiFn)simpleSearchVar.getRawRoot()).addMethod(mainImplementationVar.getRawRoot(), new elastic$fn__13608());
        ((MultiFn)simpleSearchVar.getRawRoot()).addMethod(mockImplementationVar.getRawRoot(), new elastic$fn__13610());
        // The schema is built once at load from [:map [:scheme string?] [:url string?]]; malli map
        // keys are required by default, so {:scheme "https"} fails for a missing :url and a
        // numeric :url fails the string? check.
        Var elasticConfigSchema = elasticConfigSchemaVar;
        elasticConfigSchema.setMeta((IPersistentMap)elasticConfigSchemaMeta);
        elasticConfigSchema.bindRoot(((IFn)schemaVar.getRawRoot()).invoke(Tuple.create(mapKeyword, Tuple.create(schemeKeyword, stringPredVar.getRawRoot()), Tuple.create(urlKeyword, stringPredVar.getRawRoot()))));
        // default-endpoint holds a host and port only, with no scheme part.
        Var defaultEndpoint = defaultEndpointVar;
        defaultEndpoint.setMeta((IPersistentMap)defaultEndpointMeta);
        defaultEndpoint.bindRoot("127.0.0.1:9200");
        // register takes ctx followed by keyword options config and implementation.
        Var register = registerVar;
        register.setMeta((IPersistentMap)registerMeta);
        register.bindRoot(new elastic$register());
    }

    // Loads the namespace when the class is initialised
    static 
    {
        __init0();
        // Uses this class's own class loader for code loaded while load runs.
        clojure.lang.Compiler.pushNSandLoader(RT.classForName("edd.view_store.elastic__init").getClassLoader());
        try
        {
            load();
        }
        finally
        {
            // Runs even when load throws, restoring the calling thread's bindings.
            Var.popThreadBindings();
        }
    }

    public static void __init0()
    {
        inNsVar = (Var)RT.var("clojure.core", "in-ns");
        nsSymbol = (AFn)Symbol.intern(null, "edd.view-store.elastic");
        clojureCoreSymbol = (AFn)Symbol.intern(null, "clojure.core");
        // realm's metadata carries only its source position, without arglists.
        realmVar = (Var)RT.var("edd.view-store.elastic", "realm");
        realmMeta = (AFn)RT.map(new Object[] {
            RT.keyword(null, "line"), Integer.valueOf(12), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "edd/view_store/elastic.clj"
        });
        // RT.var interns a Var that is absent, so a namespace that has not been loaded is not
        // detected here; load then reads an unbound root.
        implRealmVar = (Var)RT.var("edd.view-store.impl.elastic.main", "realm");
        withInitVar = (Var)RT.var("edd.view-store.common", "with-init");
        // The roots of these two implementation Vars serve as dispatch values, so each backend's
        // methods are keyed by whatever its namespace bound to implementation.
        mainImplementationVar = (Var)RT.var("edd.view-store.impl.elastic.main", "implementation");
        mockImplementationVar = (Var)RT.var("edd.view-store.impl.elastic.mock", "implementation");
        getSnapshotVar = (Var)RT.var("edd.view-store.common", "get-snapshot");
        updateSnapshotVar = (Var)RT.var("edd.view-store.common", "update-snapshot");
        advancedSearchVar = (Var)RT.var("edd.view-store.elastic", "advanced-search");
        simpleSearchVar = (Var)RT.var("edd.view-store.elastic", "simple-search");
        elasticConfigSchemaVar = (Var)RT.var("edd.view-store.elastic", "ElasticConfigSchema");
        elasticConfigSchemaMeta = (AFn)RT.map(new Object[] {
            RT.keyword(null, "line"), Integer.valueOf(37), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "edd/view_store/elastic.clj"
        });
        // malli.core/schema, the :map, :scheme and :url keywords and string? together build
        // ElasticConfigSchema in load.
        schemaVar = (Var)RT.var("malli.core", "schema");
        mapKeyword = (Keyword)RT.keyword(null, "map");
        schemeKeyword = (Keyword)RT.keyword(null, "scheme");
        stringPredVar = (Var)RT.var("clojure.core", "string?");
        urlKeyword = (Keyword)RT.keyword(null, "url");
        defaultEndpointVar = (Var)RT.var("edd.view-store.elastic", "default-endpoint");
        defaultEndpointMeta = (AFn)RT.map(new Object[] {
            RT.keyword(null, "line"), Integer.valueOf(43), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "edd/view_store/elastic.clj"
        });
        registerVar = (Var)RT.var("edd.view-store.elastic", "register");
        registerMeta = (AFn)RT.map(new Object[] {
            RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {
                Tuple.create(Symbol.intern(null, "ctx"), Symbol.intern(null, "&"), RT.map(new Object[] {
                    RT.keyword(null, "keys"), Tuple.create(Symbol.intern(null, "config"), Symbol.intern(null, "implementation"))
                }))
            })), RT.keyword(null, "line"), Integer.valueOf(45), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "edd/view_store/elastic.clj"
        });
    }

    /**
     * Filled once by __init0 and read by load; they remain null until the static initializer has
     * run.
     */
    public static Var inNsVar;
    public static AFn nsSymbol;
    public static AFn clojureCoreSymbol;
    public static Var realmVar;
    public static AFn realmMeta;
    public static Var implRealmVar;
    public static Var withInitVar;
    public static Var mainImplementationVar;
    public static Var mockImplementationVar;
    public static Var getSnapshotVar;
    public static Var updateSnapshotVar;
    public static Var advancedSearchVar;
    public static Var simpleSearchVar;
    public static Var elasticConfigSchemaVar;
    public static AFn elasticConfigSchemaMeta;
    public static Var schemaVar;
    public static Keyword mapKeyword;
    public static Keyword schemeKeyword;
    public static Var stringPredVar;
    public static Keyword urlKeyword;
    public static Var defaultEndpointVar;
    public static AFn defaultEndpointMeta;
    public static Var registerVar;
    public static AFn registerMeta;
}
