/*
 * Editor whose second type argument is fixed to PrefsEditor; it adds no members.
 */
package app.storage;

public interface GenericEditor<T> extends Editor<T, PrefsEditor> {
}
