/*
 * Answers an advanced-search query over the aggregates in the atom held by *mock*. It keeps those
 * equal on every filter entry, sorts them by one field when asked, then cuts out a page, returning
 * the same {:total :hits} shape as the Elasticsearch version.
 */
package edd.view_store;

import clojure.lang.AFunction;
import clojure.lang.IDeref;
import clojure.lang.IFn;
import clojure.lang.IMapEntry;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;

import java.util.ArrayList;

/** advanced-search in memory, over the :aggregate-store of *mock*, answering as Elasticsearch does. */
public final class elastic$fn__13600 extends AFunction {
    static final Var mockVar = RT.var("lambda.test.fixture.state", "*mock*");
    static final Var getInVar = RT.var("clojure.core", "get-in");
    static final Var nameVar = RT.var("clojure.core", "name");
    static final Keyword sortKey = RT.keyword(null, "sort");
    static final Keyword aggregateStoreKey = RT.keyword(null, "aggregate-store");
    static final Keyword filterKey = RT.keyword(null, "filter");
    static final Keyword descKey = RT.keyword(null, "desc");
    static final Keyword fromKey = RT.keyword(null, "from");
    static final Keyword sizeKey = RT.keyword(null, "size");
    static final Keyword totalKey = RT.keyword(null, "total");
    static final Keyword hitsKey = RT.keyword(null, "hits");

    /** The value at a dotted field name, :attrs.name reaching into (:attrs aggregate). */
    static Object field(Object aggregate, Object field) {
        ArrayList<Object> path = new ArrayList<>();
        // name drops any namespace, then the dots split the path; e.g. :attrs.name gives [:attrs
        // :name], and a name with no dot gives a one-step path.
        for (String part : ((String)((IFn)nameVar.getRawRoot()).invoke(field)).split("\\."))
            path.add(RT.keyword(null, part));
        return ((IFn)getInVar.getRawRoot()).invoke(aggregate, PersistentVector.create(path));
    }

    public Object invoke(Object ctx, Object query) {
        ArrayList<Object> found = new ArrayList<>();
        Object store = RT.get(((IDeref)mockVar.deref()).deref(), aggregateStoreKey);
        next:
        for (ISeq s = RT.vals(store); s != null; s = s.next()) {
            for (ISeq f = RT.seq(RT.get(query, filterKey)); f != null; f = f.next())
                if (!Util.equiv(field(s.first(), ((IMapEntry)f.first()).key()), ((IMapEntry)f.first()).val()))
                    continue next;
            found.add(s.first());
        }
        Object sort = RT.get(query, sortKey);
        if (sort != null) {
            // Any second element other than :desc sorts ascending, including a missing one.
            int order = Util.equiv(RT.second(sort), descKey) ? -1 : 1;
            // Clojure compare puts nil first and throws on values that cannot be compared with
            // each other.
            found.sort((a, b) -> order * Util.compare(field(a, RT.first(sort)), field(b, RT.first(sort))));
        }
        // from defaults to 0 and size to 10, each clamped to the match count; e.g. 25 matches with
        // from 20 and size 10 give items 20 to 24.
        int from = Math.min(found.size(), ((Number)RT.get(query, fromKey, 0L)).intValue());
        int to = Math.min(found.size(), from + ((Number)RT.get(query, sizeKey, 10L)).intValue());
        // total counts every match before paging.
        return RT.map(totalKey, (long)found.size(), hitsKey, PersistentVector.create(found.subList(from, to)));
    }
}
