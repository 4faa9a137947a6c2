(ns edd.view-store.elastic-test
  (:require [clojure.test :refer [deftest is]]
            [edd.view-store.common :as common]
            [edd.view-store.elastic :as elastic]
            [lambda.request :as request]
            [lambda.test.fixture.client :refer [mock-http verify-traffic-edn]]
            [lambda.test.fixture.state :refer [with-state]]))

(deftest realm-is-test-outside-an-invocation
  (is (= :test (elastic/realm {:meta {:realm :r1}})))
  (binding [request/*request* (atom {:scoped true})]
    (is (= :r1 (elastic/realm {:meta {:realm :r1}})))
    (is (= :default (elastic/realm {})))))

(def index "http://127.0.0.1:9200/test_svc")
(def a {:id "a" :attrs {:name "x" :n 1}})
(def b {:id "b" :attrs {:name "y" :n 2}})

(deftest main-methods-query-the-index-of-the-realm
  (let [ctx (elastic/register {:service-name "svc"})]
    (mock-http [{:method :put :url index :status 400}
                {:method :put :url (str index "/_doc/a?refresh=wait_for") :body {:result "created"}}
                {:method :get :url (str index "/_doc/a") :body {:_source a}}
                {:method :get :url (str index "/_doc/c") :status 404}
                {:method :post :url (str index "/_search") :body {:hits {:total {:value 2} :hits [{:_source b}]}}}]
      (is (= :done (common/with-init ctx (constantly :done))))
      (is (= a (common/update-snapshot ctx a)))
      (is (= a (common/get-snapshot ctx "a")))
      (is (nil? (common/get-snapshot ctx "c")))
      (is (= {:total 2 :hits [b]}
             (elastic/advanced-search ctx {:filter {:attrs.name "y" :attrs.n 2} :sort [:attrs.n :desc] :size 1})))
      (verify-traffic-edn
       [{:method :put :url index}
        {:method :put :url (str index "/_doc/a?refresh=wait_for") :body a}
        {:method :get :url (str index "/_doc/a")}
        {:method :get :url (str index "/_doc/c")}
        {:method :post :url (str index "/_search")
         :body {:query {:bool {:filter [{:term {:attrs.name.keyword "y"}} {:term {:attrs.n 2}}]}}
                :sort [{:attrs.n "desc"}] :size 1}}]))))

(deftest mock-methods-keep-aggregates-in-memory
  (with-state
    (let [ctx (elastic/register {:service-name "svc"} :implementation :elastic-mock)]
      (is (= :done (common/with-init ctx (constantly :done))))
      (common/update-snapshot ctx a)
      (common/update-snapshot ctx b)
      (is (= a (common/get-snapshot ctx "a")))
      (is (nil? (common/get-snapshot ctx "c")))
      (is (= [a] (elastic/simple-search ctx {:attrs.name "x"})))
      (is (= {:total 2 :hits [b]} (elastic/advanced-search ctx {:filter {} :sort [:attrs.n :desc] :size 1}))))))

(deftest register-refuses-unknown-implementations-and-invalid-config
  (is (thrown? clojure.lang.ExceptionInfo (elastic/register {} :implementation :other)))
  (is (thrown? clojure.lang.ExceptionInfo (elastic/register {} :config {:url 1}))))
