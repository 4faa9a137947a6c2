(ns edd.view-store.elastic-test
  (:require [clojure.test :refer [deftest is]]
            [edd.view-store.elastic :as elastic]
            [lambda.request :as request]))

(deftest realm-is-test-outside-an-invocation
  (is (= :test (elastic/realm {:meta {:realm :r1}})))
  (binding [request/*request* (atom {:scoped true})]
    (is (= :r1 (elastic/realm {:meta {:realm :r1}})))
    (is (= :default (elastic/realm {})))))
