package ui.events;

/**
 * View model of the events list's date range row; the row's clicks open the date pickers.
 */
public interface DateRangeListener {
}
