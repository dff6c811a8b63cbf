/*
 * Describes one field of a lite protobuf message: its number, Java and wire types, and whether it
 * repeats or packs. It also says how two values are merged. Descriptors compare to each other, so
 * sorted maps such as FrozenSmallMap can use them as keys.
 */
package app.telemetry;

import com.google.protobuf.MessageLite;
import com.google.protobuf.WireFormat;
import com.google.protobuf.WireFormat.JavaType;

public interface DescriptorLite<T extends DescriptorLite<T>> extends Comparable<T> {
    int getNumber();

    JavaType getLiteJavaType();

    WireFormat.FieldType getLiteType();

    boolean isPacked();

    boolean isRepeated();

    MergeableMessage merge(MergeableMessage message, MergeableMessage message2);

    MessageLite.Builder mergeFrom(MessageLite.Builder messageLiteBuilder, MessageLite messageLite);
}
