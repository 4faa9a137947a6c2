;; Stand-in for an Elasticsearch server, which can't be had here: the index, document and search
;; calls of the view store, on indices held in memory. Run: clojure.main -m stub.elastic PORT
(ns stub.elastic
  (:require [clojure.data.json :as json]
            [clojure.string :as string])
  (:import (com.sun.net.httpserver HttpExchange HttpHandler HttpServer)
           (java.net InetSocketAddress)))

(def indices (atom {}))

(defn- field-value
  "The value at a dotted field name; a .keyword suffix is dropped."
  [doc field]
  (get-in doc (map keyword (string/split (string/replace (name field) #"\.keyword$" "") #"\."))))

(defn- search [docs {:keys [query sort from size] :or {from 0 size 10}}]
  (let [terms (map (comp first :term) (get-in query [:bool :filter]))
        found (filter (fn [[_ doc]] (every? (fn [[f v]] (= v (field-value doc f))) terms)) docs)
        [[field order]] (map first sort)
        found (if field
                (sort-by #(field-value (second %) field) (if (= "desc" order) #(compare %2 %1) compare) found)
                found)]
    {:hits {:total {:value (count found)}
            :hits (for [[id doc] (take size (drop from found))] {:_id id :_source doc})}}))

(defn- answer [method [index op id] body]
  (cond
    (and (= method "PUT") (nil? op))
    (if (contains? @indices index)
      [400 {:error {:type "resource_already_exists_exception"}}]
      (do (swap! indices assoc index {}) [200 {:acknowledged true :index index}]))
    (and (= method "PUT") (= op "_doc") id)
    (do (swap! indices assoc-in [index id] body) [201 {:_id id :result "created"}])
    (and (= method "GET") (= op "_doc") id)
    (if-let [doc (get-in @indices [index id])] [200 {:_id id :found true :_source doc}] [404 {:_id id :found false}])
    (and (= method "POST") (= op "_search"))
    [200 (search (get @indices index) body)]
    :else [400 {:error {:type "unsupported_request"}}]))

(defn -main [port]
  (doto (HttpServer/create (InetSocketAddress. "127.0.0.1" (Integer/parseInt port)) 0)
    (.createContext "/" (reify HttpHandler
                          (handle [_ exchange]
                            (let [^HttpExchange ex exchange
                                  body (slurp (.getRequestBody ex))
                                  [status resp] (answer (.getRequestMethod ex)
                                                        (rest (string/split (.getPath (.getRequestURI ex)) #"/"))
                                                        (when-not (string/blank? body) (json/read-str body :key-fn keyword)))
                                  bytes (.getBytes (json/write-str resp) "UTF-8")]
                              (.add (.getResponseHeaders ex) "Content-Type" "application/json")
                              (.sendResponseHeaders ex status (alength bytes))
                              (with-open [out (.getResponseBody ex)] (.write out bytes))))))
    (.start)))
