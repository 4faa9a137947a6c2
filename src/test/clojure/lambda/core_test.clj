(ns lambda.core-test
  (:require [clojure.test :refer [deftest is]]
            [lambda.core :as core]
            [lambda.elastic :as elastic]
            [lambda.request :as request]
            [lambda.test.fixture.client :refer [mock-http verify-traffic-edn]]))

(def url "http://runtime/2018-06-01/runtime/invocation/")

(defn handler [ctx {:keys [n]}]
  (when (= n 2) (throw (IllegalStateException. "bad event")))
  {:n n :ctx ctx :scoped (request/is-scoped)})

(deftest start-answers-each-invocation-until-next-fails
  (with-redefs [elastic/get-env {"AWS_LAMBDA_RUNTIME_API" "runtime"}]
    (mock-http [{:method :get :url (str url "next") :headers {:lambda-runtime-aws-request-id "r1"} :body {:n 1}}
                {:method :get :url (str url "next") :headers {:lambda-runtime-aws-request-id "r2"} :body {:n 2}}
                {:method :post :url (str url "r1/response")}
                {:method :post :url (str url "r2/error")}]
      (is (nil? (core/start {:x 1} handler)))
      (verify-traffic-edn
       [{:method :get :url (str url "next")}
        {:method :post :url (str url "r1/response") :body {:n 1 :ctx {:x 1} :scoped true}}
        {:method :get :url (str url "next")}
        {:method :post :url (str url "r2/error") :body {:errorMessage "bad event" :errorType "java.lang.IllegalStateException"}}
        {:method :get :url (str url "next")}]))))
