package edd.view_store;

import clojure.lang.RestFn;

public final class common$get_type extends RestFn {
    public int getRequiredArity() {
        return 0;
    }

    protected Object doInvoke(Object args) {
        throw new UnsupportedOperationException("edd.view-store.common/get-type");
    }
}
