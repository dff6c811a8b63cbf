/*
 * Holds only the Callback interface. The private constructor prevents instances.
 */
package app.ui.adapter;

/**
 * Item click callback of the map's bottom sheet list.
 */
public final class ItemAdapter {

    private ItemAdapter() {
    }

    /** Receives the clicked item. */
    public interface Callback {
        void call(Object item);
    }
}
