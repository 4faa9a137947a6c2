/*
 * Turns a search map into an Elasticsearch query body, posts it to the index's _search path, and
 * reduces the response to the total count and the stored documents of the hits.
 */
package edd.view_store;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IMapEntry;
import clojure.lang.IPersistentMap;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Var;

import java.util.ArrayList;

/**
 * advanced-search on Elasticsearch: {:filter {field value} :sort [field :asc|:desc] :from n :size n}
 * as a bool filter of terms (on field.keyword for strings); answers {:total n :hits [aggregates]}.
 */
public final class elastic$fn__13598 extends AFunction {
    static final Var nameVar = RT.var("clojure.core", "name");
    static final Keyword hitsKey = RT.keyword(null, "hits");
    static final Keyword sortKey = RT.keyword(null, "sort");
    static final Keyword fromKey = RT.keyword(null, "from");
    static final Keyword sizeKey = RT.keyword(null, "size");
    static final Keyword filterKey = RT.keyword(null, "filter");
    static final Keyword termKey = RT.keyword(null, "term");
    static final Keyword queryKey = RT.keyword(null, "query");
    static final Keyword boolKey = RT.keyword(null, "bool");
    static final Keyword sourceKey = RT.keyword(null, "_source");
    static final Keyword totalKey = RT.keyword(null, "total");
    static final Keyword valueKey = RT.keyword(null, "value");

    public Object invoke(Object ctx, Object query) {
        IFn name = (IFn)nameVar.getRawRoot();
        ArrayList<Object> terms = new ArrayList<>();
        // Each filter entry becomes one term clause; e.g. {:status "open" :count 3} yields {:term
        // {"status.keyword" "open"}} and {:term {"count" 3}}, strings matching on the keyword
        // sub-field.
        for (ISeq s = RT.seq(RT.get(query, filterKey)); s != null; s = s.next()) {
            IMapEntry e = (IMapEntry)s.first();
            String field = name.invoke(e.key()) + (e.val() instanceof String ? ".keyword" : "");
            terms.add(RT.map(termKey, RT.map(field, e.val())));
        }
        // A missing or empty filter still sends a bool query whose filter vector is empty.
        IPersistentMap body = (IPersistentMap)RT.map(queryKey,
                RT.map(boolKey, RT.map(filterKey, PersistentVector.create(terms))));
        Object sort = RT.get(query, sortKey);
        // sort is read as a pair; [:created :desc] becomes [{"created" "desc"}], and a nil sort
        // leaves the key out.
        if (sort != null)
            body = body.assoc(sortKey, RT.vector(RT.map(name.invoke(RT.first(sort)), name.invoke(RT.second(sort)))));
        // from and size are copied only when present; otherwise the body has no such keys.
        for (Keyword k : new Keyword[]{fromKey, sizeKey})
            if (RT.get(query, k) != null)
                body = body.assoc(k, RT.get(query, k));
        // The response's outer :hits holds both the total and the inner list of hits.
        Object hits = RT.get(elastic$fn__13580.query(ctx, elastic$fn__13580.postKey, elastic$fn__13580.path(ctx, "/_search"), body, null), hitsKey);
        ArrayList<Object> sources = new ArrayList<>();
        for (ISeq s = RT.seq(RT.get(hits, hitsKey)); s != null; s = s.next())
            sources.add(RT.get(s.first(), sourceKey));
        // The total is taken from its :value field, and each hit is reduced to its _source
        // document.
        return RT.map(totalKey, RT.get(RT.get(hits, totalKey), valueKey), hitsKey, PersistentVector.create(sources));
    }
}
