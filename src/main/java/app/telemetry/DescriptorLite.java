package app.telemetry;

public interface DescriptorLite<T extends DescriptorLite<T>> extends Comparable<T> {
    int getNumber();

    JavaType getLiteJavaType();

    WireType getLiteType();

    boolean isPacked();

    boolean isRepeated();

    MergeableMessage merge(MergeableMessage message, MergeableMessage message2);

    MessageLiteBuilder mergeFrom(MessageLiteBuilder messageLiteBuilder, MessageLite messageLite);
}
