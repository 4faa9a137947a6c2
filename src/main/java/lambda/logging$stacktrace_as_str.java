package lambda;

import clojure.lang.AFunction;

import java.io.PrintWriter;
import java.io.StringWriter;

/** The stack trace of e as a string. */
public final class logging$stacktrace_as_str extends AFunction {
    /**
     * e must be a Throwable; any other value, or null, throws.
     */
    public Object invoke(Object e) {
        StringWriter out = new StringWriter();
        ((Throwable)e).printStackTrace(new PrintWriter(out));
        return out.toString();
    }
}
