/*
 * Maps event type keys to colour resources. eventTypes lists the ten known keys in a fixed order,
 * and colorsByType, filled once in the static initializer, gives each of those keys its colour
 * wrapped in a ColorEntry.
 */
package ui.events;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import ofd.first.businesshelper.R;

public class EventColors {
    public static final List<String> eventTypes = Arrays.asList(
            "kkm.registration",
            "kkm.activation",
            "kkm.change",
            "kkm.lock",
            "organisation.lock",
            "agentMessage.added",
            "agentMessage.received",
            "agentMessage.inProgress",
            "agentMessage.closed",
            "no events"
    );

    /**
     * Lookups use the exact key strings from eventTypes; a key with no put below returns null from
     * this map.
     */
    public static final Map<String, ColorEntry> colorsByType = new androidx.collection.ArrayMap<>();

    public static class ColorEntry {
        public int colorRes;

        public ColorEntry(int colorRes) {
            this.colorRes = colorRes;
        }
    }

    static {
        // Several types share a colour: registration and activation are both green, while the two
        // lock types and agentMessage.added are red.
        colorsByType.put("kkm.registration", new ColorEntry(R.color.green));
        colorsByType.put("kkm.activation", new ColorEntry(R.color.green));
        colorsByType.put("kkm.change", new ColorEntry(R.color.yellow));
        colorsByType.put("kkm.lock", new ColorEntry(R.color.custom_red));
        colorsByType.put("organisation.lock", new ColorEntry(R.color.custom_red));
        colorsByType.put("agentMessage.added", new ColorEntry(R.color.custom_red));
        colorsByType.put("agentMessage.received", new ColorEntry(R.color.graphite));
        colorsByType.put("agentMessage.inProgress", new ColorEntry(R.color.yellow));
        colorsByType.put("agentMessage.closed", new ColorEntry(R.color.cerulean));
        colorsByType.put("no events", new ColorEntry(R.color.darker_gray));
    }
}
