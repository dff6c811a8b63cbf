/*
 * Lite protobuf message for one recorded event, holding a timestamp, name, label, duration, ratio
 * and score. A presence bit field lets the has methods tell an explicitly set zero or empty string
 * from an unset field. Values change only through the static setters and clearers, which the
 * Builder calls after copy-on-write. dynamicMethod gives the protobuf runtime new instances,
 * builders, the shared default instance and a lazily created parser.
 */
package app.telemetry;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
public final class EventRecord extends GeneratedMessageLite<EventRecord, EventRecord.Builder> implements MessageLiteOrBuilder {
    private static final EventRecord DEFAULT_INSTANCE;
    private static volatile Parser<EventRecord> PARSER;
    /**
     * Presence bits: 1 timestamp, 2 name, 4 label, 8 durationMicros, 32 score.
     */
    private int bitField;
    private long durationMicros;
    /**
     * Strings start non-null and the setters reject null, so getName and getLabel never return
     * null.
     */
    private String label = "";
    private String name = "";
    private float ratio;
    private double score;
    private long timestamp;

    public static final class Builder extends GeneratedMessageLite.Builder<EventRecord, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(EventRecord.getDefaultInstance());
        }

        public final Builder setTimestamp(long value) {
            // After build() the builder's instance can be shared with the built message, so it is
            // copied before the change and the built message stays unchanged.
            if (isBuilt) {
                copyOnWriteInternal();
                isBuilt = false;
            }
            EventRecord.setTimestamp(instance, value);
            return this;
        }

        public final Builder setName(String value) {
            if (isBuilt) {
                copyOnWriteInternal();
                isBuilt = false;
            }
            EventRecord.setName(instance, value);
            return this;
        }

        public final Builder setDurationMicros(long value) {
            if (isBuilt) {
                copyOnWriteInternal();
                isBuilt = false;
            }
            EventRecord.setDurationMicros(instance, value);
            return this;
        }

        /**
         * The argument is ignored; this form lets dynamicMethod create a builder by passing null.
         */
        public Builder(MethodSwitchMap switchMap) {
            this();
        }
    }

    public String getName() {
        return this.name;
    }

    public boolean hasLabel() {
        // Bit 4 is set by setLabel and cleared by clearLabel.
        if ((this.bitField & 4) != 0) {
            return true;
        }
        return false;
    }

    public String getLabel() {
        return this.label;
    }

    public boolean hasDurationMicros() {
        if ((this.bitField & 8) != 0) {
            return true;
        }
        return false;
    }

    public long getDurationMicros() {
        return this.durationMicros;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        // Case numbers come from the MethodSwitchMap table indexed by the runtime's enum ordinal,
        // so they follow that table's order.
        switch (MethodSwitchMap.cases[method.ordinal()]) {
            case 1:
                return new EventRecord();
            case 2:
                return new Builder(null);
            case 3:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", ""});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // Double-checked locking on the volatile PARSER: it is read outside the lock and
                // again inside, so racing threads still create only one parser.
                Parser<EventRecord> parser = PARSER;
                if (parser == null) {
                    synchronized (EventRecord.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case 6:
                return Byte.valueOf((byte) 1);
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public boolean hasTimestamp() {
        if ((this.bitField & 1) != 0) {
            return true;
        }
        return false;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    static {
        // The default instance is built and registered when the class loads, so newBuilder,
        // getDefaultInstance and the parser all start from the same object.
        EventRecord eventRecord = new EventRecord();
        DEFAULT_INSTANCE = eventRecord;
        GeneratedMessageLite.registerDefaultInstance(EventRecord.class, eventRecord);
    }

    public static EventRecord getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setTimestamp(EventRecord instance, long value) {
        // The presence bit is set even when the value is 0, so hasTimestamp then returns true.
        instance.bitField |= 1;
        instance.timestamp = value;
    }

    public static void setName(EventRecord instance, String value) {
        // Throws NullPointerException for null before the bit or field changes, so a failed call
        // leaves the message as it was.
        value.getClass();
        instance.bitField |= 2;
        instance.name = value;
    }

    public static void setDurationMicros(EventRecord instance, long value) {
        instance.bitField |= 8;
        instance.durationMicros = value;
    }

    public boolean hasScore() {
        if ((this.bitField & 32) != 0) {
            return true;
        }
        return false;
    }

    public double getScore() {
        return this.score;
    }

    public static void setLabel(EventRecord instance, String value) {
        value.getClass();
        instance.bitField |= 4;
        instance.label = value;
    }

    public static void clearLabel(EventRecord instance) {
        // -5 is ~4, so only the label bit is cleared, and the label returns to the default
        // instance's value.
        instance.bitField &= -5;
        instance.label = getDefaultInstance().getLabel();
    }

    public static void clearDurationMicros(EventRecord instance) {
        // -9 is ~8, clearing only the duration bit and resetting the value to 0.
        instance.bitField &= -9;
        instance.durationMicros = 0;
    }

    public static void setScore(EventRecord instance, double value) {
        // Sets bit 32; clearScore uses -33, which is ~32, to undo exactly this bit.
        instance.bitField |= 32;
        instance.score = value;
    }

    public static void clearScore(EventRecord instance) {
        instance.bitField &= -33;
        instance.score = 0.0d;
    }
}
