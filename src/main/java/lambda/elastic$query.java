/*
 * Sends one request to the endpoint in the view store's config and turns the response into data or
 * an exception. The request map is built once, given signed headers when credentials are present,
 * and handed to retry-n. On each attempt, request->with-timeouts sets timeouts from the attempt
 * number before http-kit sends the request. Only the response retry-n finally returns is
 * inspected.
 */
package lambda;

import clojure.lang.AFunction;
import clojure.lang.ExceptionInfo;
import clojure.lang.IDeref;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.PersistentArrayMap;
import clojure.lang.PersistentHashMap;
import clojure.lang.RT;
import clojure.lang.RestFn;
import clojure.lang.Util;
import clojure.lang.Var;

import java.net.URI;

import software.amazon.awssdk.http.ContentStreamProvider;
import software.amazon.awssdk.http.SdkHttpMethod;
import software.amazon.awssdk.http.SdkHttpRequest;
import software.amazon.awssdk.http.auth.aws.signer.AwsV4HttpSigner;
import software.amazon.awssdk.identity.spi.AwsCredentialsIdentity;
import software.amazon.awssdk.identity.spi.AwsSessionCredentialsIdentity;

/**
 * Sends method to scheme://url path of the view store's config, body as JSON, under retry-n with
 * growing timeouts; signed with AWS Signature V4 when aws holds an access key. Answers the JSON body
 * as data on 2xx, nil on ignored-status, and throws ex-info with status and body otherwise.
 */
public final class elastic$query extends RestFn {
    static final Var requestVar = RT.var("org.httpkit.client", "request");
    static final Var retryNVar = RT.var("lambda.http-client", "retry-n");
    static final Var withTimeoutsVar = RT.var("lambda.http-client", "request->with-timeouts");
    static final Var writeStrVar = RT.var("clojure.data.json", "write-str");
    static final Var readStrVar = RT.var("clojure.data.json", "read-str");
    static final Var keywordVar = RT.var("clojure.core", "keyword");
    static final Keyword methodKey = RT.keyword(null, "method");
    static final Keyword urlKey = RT.keyword(null, "url");
    static final Keyword pathKey = RT.keyword(null, "path");
    static final Keyword bodyKey = RT.keyword(null, "body");
    static final Keyword headersKey = RT.keyword(null, "headers");
    static final Keyword statusKey = RT.keyword(null, "status");
    static final Keyword viewStoreKey = RT.keyword(null, "view-store");
    static final Keyword configKey = RT.keyword(null, "config");
    static final Keyword schemeKey = RT.keyword(null, "scheme");
    static final Keyword awsKey = RT.keyword(null, "aws");
    static final Keyword accessKeyIdKey = RT.keyword(null, "aws-access-key-id");
    static final Keyword secretAccessKeyKey = RT.keyword(null, "aws-secret-access-key");
    static final Keyword sessionTokenKey = RT.keyword(null, "aws-session-token");
    static final Keyword regionKey = RT.keyword(null, "region");
    static final Keyword ignoredStatusKey = RT.keyword(null, "ignored-status");
    static final Keyword keyFnKey = RT.keyword(null, "key-fn");

    public int getRequiredArity() {
        return 1;
    }

    protected Object doInvoke(Object ctx, Object opts) {
        Object config = RT.get(RT.get(ctx, viewStoreKey), configKey);
        String url = RT.get(config, schemeKey) + "://" + RT.get(config, urlKey) + RT.get(ctx, pathKey);
        Object method = RT.get(ctx, methodKey);
        Object body = RT.get(ctx, bodyKey);
        // A nil body sends no payload rather than the JSON text null. The JSON string is kept so
        // that signing and sending use the same text.
        String json = body == null ? null : (String)((IFn)writeStrVar.getRawRoot()).invoke(body);
        Object aws = RT.get(ctx, awsKey);
        // method must be a keyword such as :post, since its name is passed to sign. Without an
        // access key id, the only header is Content-Type.
        Object headers = RT.get(aws, accessKeyIdKey) == null
                ? RT.map("Content-Type", "application/json")
                : sign(((Keyword)method).getName(), url, json, aws);
        IPersistentMap req = (IPersistentMap)RT.map(methodKey, method, urlKey, url, headersKey, headers);
        if (json != null)
            req = req.assoc(bodyKey, json);
        // req is reassigned above, so it is copied to a variable the closure can capture; each
        // attempt sends the same headers and body.
        Object request = req;
        Object resp = ((IFn)retryNVar.getRawRoot()).invoke(new AFunction() {
            public Object invoke(Object attempt) {
                Object timed = ((IFn)withTimeoutsVar.getRawRoot()).invoke(attempt, request);
                return ((IDeref)((IFn)requestVar.getRawRoot()).invoke(timed)).deref();
            }
        });
        Object status = RT.get(resp, statusKey);
        // Integer division maps 200 to 299 to 2, for example 204 / 100 = 2. A nil status from a
        // transport error is not a Number and falls through.
        if (status instanceof Number && ((Number)status).longValue() / 100 == 2)
            return ((IFn)readStrVar.getRawRoot()).invoke(RT.get(resp, bodyKey), keyFnKey, keywordVar.getRawRoot());
        // opts is the seq of trailing arguments read as a map, so (query ctx :ignored-status 404)
        // returns nil on a 404. equiv lets a long match an int status.
        Object ignoredStatus = RT.get(PersistentHashMap.create((ISeq)opts), ignoredStatusKey);
        if (ignoredStatus != null && Util.equiv(ignoredStatus, status))
            return null;
        // Reached for any other status: a 4xx, a 5xx still failing after the last retry, or nil.
        // The ex-data holds the status and raw body.
        throw new ExceptionInfo("Elasticsearch request failed: " + method + " " + url,
                (IPersistentMap)RT.map(statusKey, status, bodyKey, RT.get(resp, bodyKey)));
    }

    /** The request's headers, Content-Type included, signed for service es in aws's region. */
    static Object sign(String method, String url, String json, Object aws) {
        String id = (String)RT.get(aws, accessKeyIdKey);
        String secret = (String)RT.get(aws, secretAccessKeyKey);
        String token = (String)RT.get(aws, sessionTokenKey);
        // A nil token gives plain key credentials. With a token the session form is used, so the
        // signed headers also carry that token.
        AwsCredentialsIdentity identity = token == null
                ? AwsCredentialsIdentity.create(id, secret)
                : AwsSessionCredentialsIdentity.create(id, secret, token);
        // The signer sees a separate SDK request with only method, URI and Content-Type. fromValue
        // needs upper case, so :post becomes POST.
        SdkHttpRequest request = SdkHttpRequest.builder().method(SdkHttpMethod.fromValue(method.toUpperCase()))
                .uri(URI.create(url)).putHeader("Content-Type", "application/json").build();
        // Service name es and the :region of aws go into the signature scope; a bodiless request
        // passes no payload.
        SdkHttpRequest signed = AwsV4HttpSigner.create().sign(r -> r.identity(identity).request(request)
                .payload(json == null ? null : ContentStreamProvider.fromUtf8String(json))
                .putProperty(AwsV4HttpSigner.SERVICE_SIGNING_NAME, "es")
                .putProperty(AwsV4HttpSigner.REGION_NAME, (String)RT.get(aws, regionKey))).request();
        // Copies every header of the signed request into a map with string keys, Content-Type and
        // the added signature headers included. A header with several values becomes one
        // comma-joined string.
        IPersistentMap headers = PersistentArrayMap.EMPTY;
        for (var header : signed.headers().entrySet())
            headers = headers.assoc(header.getKey(), String.join(",", header.getValue()));
        return headers;
    }
}
