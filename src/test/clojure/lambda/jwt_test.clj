(ns lambda.jwt-test
  (:require [clojure.data.json :as json]
            [clojure.string :as string]
            [clojure.test :refer [deftest is]]
            [lambda.jwt :as jwt]
            [lambda.test.fixture.client :refer [mock-http]])
  (:import (com.nimbusds.jose JWSAlgorithm JWSHeader$Builder)
           (com.nimbusds.jose.crypto RSASSASigner)
           (com.nimbusds.jose.jwk.gen RSAKeyGenerator)
           (com.nimbusds.jwt JWTClaimsSet SignedJWT)
           (java.util Base64)))

(def rsa-key (.generate (.keyID (RSAKeyGenerator. 2048) "k1")))
(def jwks [(json/read-str (.toJSONString (.toPublicJWK rsa-key)) :key-fn keyword)])
(def ctx {:env {:region "eu-west-1"} :auth {:user-pool-id "pool" :client-id "app"}})
(def issuer "https://cognito-idp.eu-west-1.amazonaws.com/pool")
(def claims {:iss issuer :aud "app" :token_use "id" :sub "u" :exp (+ 3600 (quot (System/currentTimeMillis) 1000))})

(defn token [claims]
  (let [header (.build (.keyID (JWSHeader$Builder. JWSAlgorithm/RS256) "k1"))]
    (.serialize (doto (SignedJWT. header (JWTClaimsSet/parse (json/write-str claims))) (.sign (RSASSASigner. rsa-key))))))

(deftest a-good-token-parses-to-its-claims
  (mock-http [{:method :get :url (str issuer "/.well-known/jwks.json") :body {:keys jwks}}]
    (is (= claims (jwt/parse-token (assoc ctx :jwks-all (jwt/fetch-jwks-keys ctx)) (token claims))))))

(deftest bad-tokens-give-errors
  (let [ctx (assoc ctx :jwks-all jwks)
        [header _ signature] (string/split (token claims) #"\.")
        payload (.encodeToString (.withoutPadding (Base64/getUrlEncoder)) (.getBytes (json/write-str (assoc claims :sub "admin"))))]
    (is (= [{:error "Token expired"} {:error "Invalid audience"} {:error "Invalid issuer"} {:error "Invalid signature"} {:error "Unknown key"}]
           [(jwt/parse-token ctx (token (assoc claims :exp 1)))
            (jwt/parse-token ctx (token (assoc claims :aud "other")))
            (jwt/parse-token ctx (token (assoc claims :iss "https://elsewhere")))
            (jwt/parse-token ctx (str header "." payload "." signature))
            (jwt/parse-token (assoc ctx :jwks-all []) (token claims))]))
    (is (:error (jwt/parse-token ctx "abc")))))
