package edd.view_store;

import clojure.lang.RestFn;

public final class elastic$fn__13598 extends RestFn {
    public int getRequiredArity() {
        return 0;
    }

    protected Object doInvoke(Object args) {
        throw new UnsupportedOperationException("edd.view-store.elastic/method");
    }
}
