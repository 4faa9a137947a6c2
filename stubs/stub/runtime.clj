;; Stand-in for the AWS Lambda Runtime API, which is not rebuilt here: hands out the events given
;; after the port (JSON), one for each GET .../invocation/next and then 404, and prints the id and
;; body of each POST .../invocation/ID/response and .../ID/error. Run: clojure.main -m stub.runtime PORT EVENT...
(ns stub.runtime
  (:import (com.sun.net.httpserver HttpExchange HttpHandler HttpServer)
           (java.net InetSocketAddress)))

(defn -main [port & events]
  (let [queue (atom (map-indexed (fn [i event] [(str "request-" (inc i)) event]) events))]
    (doto (HttpServer/create (InetSocketAddress. "127.0.0.1" (Integer/parseInt port)) 0)
      (.createContext "/2018-06-01/runtime/invocation/"
                      (reify HttpHandler
                        (handle [_ exchange]
                          (let [^HttpExchange ex exchange
                                [_ id kind] (re-find #"invocation/([^/]+)/?(.*)$" (.getPath (.getRequestURI ex)))
                                [status ^String body] (if (= id "next")
                                                        (if-let [[next-id event] (first (first (swap-vals! queue rest)))]
                                                          (do (.add (.getResponseHeaders ex) "Lambda-Runtime-Aws-Request-Id" next-id)
                                                              [200 event])
                                                          [404 "{}"])
                                                        (do (println kind id (slurp (.getRequestBody ex)))
                                                            [202 "{}"]))
                                bytes (.getBytes body "UTF-8")]
                            (.sendResponseHeaders ex status (alength bytes))
                            (with-open [out (.getResponseBody ex)] (.write out bytes))))))
      (.start))))
