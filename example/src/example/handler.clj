;; An example Lambda function on the library: it stores each event as a snapshot in the Elasticsearch
;; view store, and answers the snapshot it then reads and what a search by its name finds.
(ns example.handler
  (:require [edd.view-store.common :as view-store]
            [edd.view-store.elastic :as elastic]
            [lambda.core :as core]
            [lambda.elastic :refer [get-env]]))

(defn handler [ctx event]
  (when-not (:id event)
    (throw (ex-info "The event has no :id" {:event event})))
  (view-store/update-snapshot ctx event)
  {:snapshot (view-store/get-snapshot ctx (:id event))
   :found (elastic/simple-search ctx {:attrs.name (get-in event [:attrs :name])})})

(defn -main [& _]
  (let [ctx (elastic/register {:service-name "example"}
                              :config {:url (get-env "ELASTIC_URL" elastic/default-endpoint)})]
    (view-store/with-init ctx #(core/start % handler))))
