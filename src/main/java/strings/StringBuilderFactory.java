/*
 * Non-instantiable holder. Each helper seeds a StringBuilder with its first argument through
 * create and appends the second, so build, join and concat all return the first text followed by
 * the second. For example, concat("1 000", " ₽") gives "1 000 ₽".
 */
package strings;

/**
 * String concatenation helpers the bindings use to build their texts, such as "Дата: " + date.
 * A null part is written as "null", as with the + operator.
 */
public final class StringBuilderFactory {

    /**
     * A private constructor allows static use only.
     */
    private StringBuilderFactory() {
    }

    /**
     * A builder that already holds the given start text.
     */
    public static StringBuilder create(String start) {
        return new StringBuilder(start);
    }

    /**
     * A label and its value, e.g. build("Смена: ", "12") gives "Смена: 12".
     */
    public static String build(String prefix, String value) {
        return create(prefix).append(value).toString();
    }

    /**
     * The separator followed by the text, e.g. join(" - ", "details") gives " - details".
     */
    public static String join(String separator, String text) {
        return create(separator).append(text).toString();
    }

    /**
     * The two texts one after the other, e.g. concat("1 000", " ₽").
     */
    public static String concat(String first, String second) {
        return create(first).append(second).toString();
    }
}
