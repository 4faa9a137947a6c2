/*
 * Polls the runtime endpoint in a loop on the calling thread. Each pass blocks on a GET for the
 * next invocation, runs the handler on the decoded event, then blocks on the POST that reports the
 * outcome under that invocation's request id. Every http-kit call is dereferenced at once, so only
 * one request is in flight at a time.
 */
package lambda;

import clojure.lang.IDeref;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.RestFn;
import clojure.lang.Util;
import clojure.lang.Var;

/**
 * The Lambda runtime loop (params: ctx and handler): takes each invocation from the Runtime API at
 * AWS_LAMBDA_RUNTIME_API, calls (handler ctx event) with a scoped *request*, and posts its result,
 * or its error. Returns nil once next answers anything but 200.
 */
public final class core$start extends RestFn {
    static final Var getEnvVar = RT.var("lambda.elastic", "get-env");
    static final Var requestVar = RT.var("org.httpkit.client", "request");
    static final Var requestStateVar = RT.var("lambda.request", "*request*");
    static final Var atomVar = RT.var("clojure.core", "atom");
    static final Var writeStrVar = RT.var("clojure.data.json", "write-str");
    static final Var readStrVar = RT.var("clojure.data.json", "read-str");
    static final Var keywordVar = RT.var("clojure.core", "keyword");
    static final Keyword methodKey = RT.keyword(null, "method");
    static final Keyword urlKey = RT.keyword(null, "url");
    static final Keyword bodyKey = RT.keyword(null, "body");
    static final Keyword statusKey = RT.keyword(null, "status");
    static final Keyword headersKey = RT.keyword(null, "headers");
    static final Keyword requestIdKey = RT.keyword(null, "lambda-runtime-aws-request-id");
    static final Keyword scopedKey = RT.keyword(null, "scoped");
    static final Keyword postKey = RT.keyword(null, "post");
    static final Keyword getKey = RT.keyword(null, "get");
    static final Keyword keyFnKey = RT.keyword(null, "key-fn");

    public int getRequiredArity() {
        return 0;
    }

    static Object post(String url, Object data) {
        Object req = RT.map(methodKey, postKey, urlKey, url, bodyKey, ((IFn)writeStrVar.getRawRoot()).invoke(data));
        return ((IDeref)((IFn)requestVar.getRawRoot()).invoke(req)).deref();
    }

    protected Object doInvoke(Object params) {
        Object ctx = RT.first(params);
        IFn handler = (IFn)RT.second(params);
        String base = "http://" + ((IFn)getEnvVar.getRawRoot()).invoke("AWS_LAMBDA_RUNTIME_API") + "/2018-06-01/runtime/invocation/";
        while (true) {
            Object next = ((IDeref)((IFn)requestVar.getRawRoot()).invoke(RT.map(methodKey, getKey, urlKey, base + "next"))).deref();
            // equiv compares numerically, so any 200 matches. A non-200, or a nil status after a
            // transport error, returns from start and ends polling.
            if (!Util.equiv(RT.get(next, statusKey), 200L))
                return null;
            Object id = RT.get(RT.get(next, headersKey), requestIdKey);
            // Keys become keywords, so a body {"a":1} reaches the handler as {:a 1}.
            Object event = ((IFn)readStrVar.getRawRoot()).invoke(RT.get(next, bodyKey), keyFnKey, keywordVar.getRawRoot());
            // A fresh atom per invocation, starting at {:scoped true}, so state the handler keeps
            // there cannot carry over to the next event.
            Var.pushThreadBindings(RT.map(requestStateVar, ((IFn)atomVar.getRawRoot()).invoke(RT.map(scopedKey, true))));
            try {
                post(base + id + "/response", handler.invoke(ctx, event));
            } catch (Exception e) {
                post(base + id + "/error", RT.map("errorMessage", e.getMessage(), "errorType", e.getClass().getName()));
            } finally {
                Var.popThreadBindings();
            }
        }
    }
}
