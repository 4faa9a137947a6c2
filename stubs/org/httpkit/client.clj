;; Stand-in for the http-kit HTTP client (org.httpkit.client), which the package registries here do
;; not serve. It has the one call the library makes, `request`, and sends for real with the JDK's
;; java.net.http.HttpClient.
(ns org.httpkit.client
  (:import (java.net URI)
           (java.net.http HttpClient HttpClient$Version HttpRequest HttpRequest$BodyPublishers
                          HttpResponse HttpResponse$BodyHandlers)
           (java.time Duration)
           (java.util.function BiConsumer)))

;; Headers that the JDK client sets itself and refuses from the caller.
(def ^:private restricted-headers #{"host" "connection" "content-length" "expect" "upgrade"})

(defn request
  "Sends opts (:method :url :headers :body :connect-timeout :idle-timeout, in ms) and returns a
  promise of {:status :headers :body :opts}, header names as lower-case keywords and body a string,
  or of {:error throwable :opts}. A callback, when given, gets the same map."
  [{:keys [method url headers body connect-timeout idle-timeout] :as opts} & [callback]]
  (let [result (promise)
        finish (fn [resp] (deliver result resp) (when callback (callback resp)))]
    (try
      (let [client (cond-> (.version (HttpClient/newBuilder) HttpClient$Version/HTTP_1_1)
                     connect-timeout (.connectTimeout (Duration/ofMillis connect-timeout)))
            builder (.method (HttpRequest/newBuilder (URI. url))
                             (.toUpperCase (name (or method :get)))
                             (if body
                               (HttpRequest$BodyPublishers/ofString body)
                               (HttpRequest$BodyPublishers/noBody)))]
        (when idle-timeout (.timeout builder (Duration/ofMillis idle-timeout)))
        (doseq [[k v] headers
                :let [header (name k)]
                :when (not (restricted-headers (.toLowerCase header)))]
          (.header builder header (str v)))
        (.whenComplete
         (.sendAsync (.build client) (.build builder) (HttpResponse$BodyHandlers/ofString))
         (reify BiConsumer
           (accept [_ resp e]
             (finish (if e
                       {:error e :opts opts}
                       {:status (.statusCode ^HttpResponse resp)
                        :headers (into {} (for [[k v] (.map (.headers ^HttpResponse resp))]
                                            [(keyword (.toLowerCase ^String k)) (first v)]))
                        :body (.body ^HttpResponse resp)
                        :opts opts}))))))
      (catch Exception e
        (finish {:error e :opts opts})))
    result))
