;; Stand-in for malli (malli.core), which the package registries here do not serve. It has the two
;; calls the library makes, for map schemas of the form [:map [:key pred] ...].
(ns malli.core)

(defn schema
  "The schema [:map [:key pred] ...], ready for validate."
  [form]
  form)

(defn validate
  "True when value is a map holding each key of the schema with a value that satisfies its pred."
  [schema value]
  (and (map? value)
       (every? (fn [[k pred]] (and (contains? value k) (boolean (pred (get value k)))))
               (rest schema))))
