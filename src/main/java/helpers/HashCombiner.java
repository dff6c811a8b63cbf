/*
 * Concatenates a label and an integer with no separator added.
 */
package helpers;

/**
 * Joins a label and a count into one text, e.g. combine("ККТ: ", 3) gives "ККТ: 3".
 */
public final class HashCombiner {

    private HashCombiner() {
    }

    public static String combine(String label, int count) {
        return label + count;
    }
}
