(ns lambda.logging-test
  (:require [clojure.data.json :as json]
            [clojure.string :as string]
            [clojure.test :refer [deftest is]]
            [clojure.tools.logging :as log]
            [lambda.logging :as logging]))

(deftest log-lines-are-one-line-json
  (is (= "{\"level\":\"INFO\",\"message\":\"hi\"}" (logging/as-json :info "hi")))
  (let [line (logging/as-json :error "failed" (Exception. "boom"))]
    (is (not (string/includes? line "\n")))
    (is (string/starts-with? (:exception (json/read-str line :key-fn keyword)) "java.lang.Exception: boom"))))

(deftest slf4j-json-factory-writes-json-lines
  (let [err (java.io.ByteArrayOutputStream.)
        old System/err]
    (System/setErr (java.io.PrintStream. err true))
    (try
      (binding [log/*logger-factory* (logging/slf4j-json-factory)]
        (log/info "x"))
      (finally (System/setErr old)))
    (is (string/includes? (str err) "{\"level\":\"INFO\",\"message\":\"x\"}"))))
