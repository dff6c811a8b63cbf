/*
 * Lite protobuf message holding a count and a repeated list of long samples. Bit 1 of bitField
 * records whether the count was set; the list has no presence bit and is empty by default. The
 * list starts as a shared, unmodifiable empty list and is replaced by a mutable copy before the
 * first append. dynamicMethod gives the runtime new instances, builders, the default instance and
 * a lazily created parser.
 */
package app.telemetry;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.Internal;
import com.google.protobuf.Internal.ProtobufList;
import com.google.protobuf.AbstractMessageLite;
import java.util.List;

public final class SampleSet extends GeneratedMessageLite<SampleSet, SampleSet.Builder> implements MessageLiteOrBuilder {
    private static final SampleSet DEFAULT_INSTANCE;
    private static volatile Parser<SampleSet> PARSER;
    private int bitField;
    private int count;
    /**
     * Starts as the shared empty long list; addAllValues swaps in a mutable copy before adding to
     * it.
     */
    private ProtobufList values = emptyLongList();

    public static final class Builder extends GeneratedMessageLite.Builder<SampleSet, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(SampleSet.getDefaultInstance());
        }

        /**
         * The argument is ignored; dynamicMethod passes null to create a builder.
         */
        public Builder(MethodSwitchMap switchMap) {
            this();
        }
    }

    public long getValue(int i) {
        // The field is a raw ProtobufList, so it is cast to a LongList to read a primitive long;
        // an index outside 0 to size-1 throws.
        Internal.LongList list = (Internal.LongList) this.values;
        return list.getLong(i);
    }

    public boolean hasCount() {
        if ((this.bitField & 1) != 0) {
            return true;
        }
        return false;
    }

    public int getCount() {
        return this.count;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (MethodSwitchMap.cases[method.ordinal()]) {
            case 1:
                return new SampleSet();
            case 2:
                return new Builder(null);
            case 3:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                Parser<SampleSet> parser = PARSER;
                if (parser == null) {
                    // Double-checked locking on the volatile PARSER ensures only one parser is
                    // created when threads race.
                    synchronized (SampleSet.class) {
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

    public static void addAllValues(SampleSet instance, Iterable<? extends Long> values) {
        ProtobufList protobufList = instance.values;
        // Copies whenever the current list is not modifiable, such as the shared empty default, so
        // that list is never changed in place.
        if (!protobufList.isModifiable()) {
            instance.values = GeneratedMessageLite.mutableCopy(protobufList);
        }
        // Appends each element of values in order to the now-modifiable list.
        AbstractMessageLite.addAll(values, instance.values);
    }

    public List<Long> getValuesList() {
        // Returns the stored list itself, not a copy.
        return this.values;
    }

    public int getValuesCount() {
        return this.values.size();
    }

    static {
        // The default instance is created and registered when the class loads; newBuilder and the
        // parser both start from it.
        SampleSet sampleSet = new SampleSet();
        DEFAULT_INSTANCE = sampleSet;
        GeneratedMessageLite.registerDefaultInstance(SampleSet.class, sampleSet);
    }

    public static SampleSet getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setCount(SampleSet instance, int value) {
        // Sets the count's presence bit, so hasCount is true even for 0.
        instance.bitField |= 1;
        instance.count = value;
    }
}
