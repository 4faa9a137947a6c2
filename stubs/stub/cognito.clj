;; Stand-in for the Cognito sign-in service, which is not rebuilt here: an RSA key of its own, its
;; public JWK at any path ending /.well-known/jwks.json, and POST /token, which signs the posted JSON
;; claims (RS256) and answers the token. Run: clojure.main -m stub.cognito PORT
(ns stub.cognito
  (:import (com.nimbusds.jose JWSAlgorithm JWSHeader$Builder)
           (com.nimbusds.jose.crypto RSASSASigner)
           (com.nimbusds.jose.jwk JWKSet)
           (com.nimbusds.jose.jwk.gen RSAKeyGenerator)
           (com.nimbusds.jwt JWTClaimsSet SignedJWT)
           (com.sun.net.httpserver HttpExchange HttpHandler HttpServer)
           (java.net InetSocketAddress)))

(def rsa-key (.generate (.keyID (RSAKeyGenerator. 2048) "stub-key")))

(defn- token [^String claims]
  (let [header (.build (.keyID (JWSHeader$Builder. JWSAlgorithm/RS256) (.getKeyID rsa-key)))]
    (.serialize (doto (SignedJWT. header (JWTClaimsSet/parse claims)) (.sign (RSASSASigner. rsa-key))))))

(defn -main [port]
  (doto (HttpServer/create (InetSocketAddress. "127.0.0.1" (Integer/parseInt port)) 0)
    (.createContext "/" (reify HttpHandler
                          (handle [_ exchange]
                            (let [^HttpExchange ex exchange
                                  path (.getPath (.getRequestURI ex))
                                  [status ^String body] (cond
                                                          (.endsWith path "/.well-known/jwks.json")
                                                          [200 (str (JWKSet. (.toPublicJWK rsa-key)))]
                                                          (and (= "POST" (.getRequestMethod ex)) (= "/token" path))
                                                          [200 (token (slurp (.getRequestBody ex)))]
                                                          :else [404 ""])
                                  bytes (.getBytes body "UTF-8")]
                              (.sendResponseHeaders ex status (if (pos? (alength bytes)) (alength bytes) -1))
                              (with-open [out (.getResponseBody ex)] (.write out bytes))))))
    (.start)))
