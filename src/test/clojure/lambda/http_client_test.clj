(ns lambda.http-client-test
  (:require [clojure.test :refer [deftest is]]
            [lambda.http-client :as http-client]))

(deftest timeouts-grow-with-the-square-of-the-attempt
  (is (= {:url "u" :connect-timeout 700 :idle-timeout 21000}
         (http-client/request->with-timeouts 2 {:url "u"}))))

(deftest retry-n-retries-errors-and-server-failures
  (let [calls (atom [])
        f (fn [attempt] (swap! calls conj attempt) (get [{:error "refused"} {:status 503} {:status 200}] attempt))]
    (is (= {:status 200} (http-client/retry-n f)))
    (is (= [0 1 2] @calls))))

(deftest retry-n-stops-after-the-retries-and-answers-the-last-failure
  (let [calls (atom 0)]
    (is (= {:status 500 :attempt 4}
           (http-client/retry-n (fn [attempt] (swap! calls inc) {:status 500 :attempt attempt}))))
    (is (= 5 @calls))))
