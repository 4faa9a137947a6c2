/*
 * Plugs JSON output into clojure.tools.logging through SLF4J. Factory's get-logger wraps an SLF4J
 * logger per namespace name in a JsonLogger, whose enabled? and write! consult and feed that
 * logger. Each call repeats both extend calls and returns a new Factory.
 */
package lambda;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.slf4j.event.Level;

/**
 * A clojure.tools.logging.impl/LoggerFactory over SLF4J whose loggers write as-json lines, or nil
 * when SLF4J is not on the classpath. Factory and JsonLogger are extended to the protocols.
 */
public final class logging$slf4j_json_factory extends AFunction {
    static final Var extendVar = RT.var("clojure.core", "extend");
    static final Var asJsonVar = RT.var("lambda.logging", "as-json");
    static final Keyword nameKey = RT.keyword(null, "name");
    static final Keyword getLoggerKey = RT.keyword(null, "get-logger");
    static final Keyword enabledKey = RT.keyword(null, "enabled?");
    static final Keyword writeKey = RT.keyword(null, "write!");

    /**
     * A stateless marker type; the protocol functions ignore the factory argument.
     */
    public static final class Factory {
    }

    /**
     * Holds one SLF4J logger, which enabled? and write! reach through the field.
     */
    public static final class JsonLogger {
        final Logger logger;

        JsonLogger(Logger logger) {
            this.logger = logger;
        }
    }

    /** SLF4J has no fatal level: it logs as error. */
    static Level level(Object level) {
        // For example, :warn gives WARN and :fatal gives ERROR. A name SLF4J lacks, such as :foo,
        // makes valueOf throw IllegalArgumentException.
        String name = ((Keyword)level).getName();
        return Level.valueOf("fatal".equals(name) ? "ERROR" : name.toUpperCase());
    }

    public Object invoke() {
        try {
            // When the class cannot be loaded, nil is returned and nothing is extended.
            Class.forName("org.slf4j.LoggerFactory");
        } catch (ClassNotFoundException e) {
            return null;
        }
        IFn extend = (IFn)extendVar.getRawRoot();
        // The protocol values are read from the vars at call time, which relies on the namespace
        // setup having required clojure.tools.logging.impl. The map keys name the protocol
        // methods.
        extend.invoke(Factory.class, RT.var("clojure.tools.logging.impl", "LoggerFactory").getRawRoot(), RT.map(
                nameKey, new AFunction() {
                    public Object invoke(Object factory) {
                        return "org.slf4j.json";
                    }
                },
                getLoggerKey, new AFunction() {
                    public Object invoke(Object factory, Object loggerNs) {
                        // A new wrapper per call; a string such as "lambda.http-client" becomes
                        // the SLF4J logger name as is.
                        return new JsonLogger(LoggerFactory.getLogger(String.valueOf(loggerNs)));
                    }
                }));
        extend.invoke(JsonLogger.class, RT.var("clojure.tools.logging.impl", "Logger").getRawRoot(), RT.map(
                enabledKey, new AFunction() {
                    public Object invoke(Object logger, Object level) {
                        // Lets tools.logging skip building a message for a level SLF4J has
                        // disabled.
                        return ((JsonLogger)logger).logger.isEnabledForLevel(level(level));
                    }
                },
                writeKey, new AFunction() {
                    public Object invoke(Object logger, Object level, Object e, Object msg) {
                        IFn asJson = (IFn)asJsonVar.getRawRoot();
                        // A nil e selects the two-argument as-json, so no :exception key appears.
                        // The throwable reaches SLF4J only as text inside the JSON line, never as
                        // a separate argument.
                        Object line = e == null ? asJson.invoke(level, msg) : asJson.invoke(level, msg, e);
                        ((JsonLogger)logger).logger.atLevel(level(level)).log((String)line);
                        return null;
                    }
                }));
        return new Factory();
    }
}
