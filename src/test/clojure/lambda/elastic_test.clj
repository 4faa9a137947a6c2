(ns lambda.elastic-test
  (:require [clojure.string :as string]
            [clojure.test :refer [deftest is]]
            [lambda.elastic :as elastic]
            [lambda.test.fixture.client :refer [mock-http responses verify-traffic-edn]]
            [org.httpkit.client :as http]))

(def ctx {:view-store {:config {:scheme "http" :url "127.0.0.1:9200"}}})
(def url "http://127.0.0.1:9200/i")

(deftest query-sends-json-and-reads-json
  (mock-http [{:method :post :url (str url "/_search") :body {:hits {:hits []}}}]
    (is (= {:hits {:hits []}}
           (elastic/query (assoc ctx :method :post :path "/i/_search" :body {:size 1}))))
    (verify-traffic-edn [{:method :post :url (str url "/_search") :body {:size 1}}])
    (is (empty? (responses)))))

(deftest query-retries-ignores-and-throws-by-status
  (mock-http [{:method :get :url url :status 503}
              {:method :get :url url :body {:ok true}}
              {:method :get :url url :status 404}
              {:method :get :url url :status 400 :body "bad"}]
    (is (= {:ok true} (elastic/query (assoc ctx :method :get :path "/i"))))
    (is (nil? (elastic/query (assoc ctx :method :get :path "/i") :ignored-status 404)))
    (is (= {:status 400 :body "bad"}
           (try (elastic/query (assoc ctx :method :get :path "/i") :ignored-status 404)
                (catch clojure.lang.ExceptionInfo e (ex-data e)))))))

(deftest query-signs-with-aws-keys
  (let [sent (atom nil)]
    (with-redefs [http/request (fn [req] (reset! sent req) (doto (promise) (deliver {:status 200 :body "{}"})))]
      (elastic/query (assoc ctx :method :get :path "/i"
                                :aws {:region "eu-west-1" :aws-access-key-id "AKID" :aws-secret-access-key "s"})))
    (is (string/starts-with? (get-in @sent [:headers "Authorization"]) "AWS4-HMAC-SHA256 Credential=AKID/"))))
