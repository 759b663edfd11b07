/*
 * A generated protocol-buffer message with an optional string field (number 2) and an optional
 * int32 field (number 3). Bit 2 of bitField0 marks the string as present and bit 1 marks the int.
 * Serialization, size, equality and hashing all check these bits. Size, hash and initialization
 * state are memoized in fields, and the string may be held as raw bytes until it is first read.
 */
package unnamed;

import java.io.Serializable;

public final class EditionDefaultMessage extends GeneratedMessageBase {
    public static final EditionDefaultMessage DEFAULT_INSTANCE;
    public static final MessageParser PARSER;
    public int bitField0;
    public int intValue;
    public byte memoizedIsInitialized = (byte) -1;
    /**
     * Holds either a String or a ByteStringValue; getStringValue replaces the bytes with the
     * decoded text when it can.
     */
    public volatile Serializable stringValue;

    public EditionDefaultMessage(MessageBuilderBase builder) {
        super(builder);
    }

    static {
        VersionCheck.validate(34, 0, "EditionDefault");
        EditionDefaultMessage editionDefault = new EditionDefaultMessage();
        editionDefault.intValue = 0;
        editionDefault.stringValue = "";
        editionDefault.memoizedIsInitialized = (byte) -1;
        editionDefault.intValue = 0;
        editionDefault.stringValue = "";
        DEFAULT_INSTANCE = editionDefault;
        PARSER = new MessageParser();
    }

    public EditionDefaultMessage() {
    }

    @Override
    public final FieldAccessorTable internalGetFieldAccessorTable() {
        FieldAccessorTable table = ProtoDescriptors.EDITION_DEFAULT_ACCESSOR_TABLE;
        table.ensureFieldAccessorsInitialized(EditionDefaultMessage.class, MessageBuilder.class);
        return table;
    }

    public final String getStringValue() {
        Serializable s = this.stringValue;
        if (s instanceof String) {
            return (String) s;
        }
        ByteStringValue byteStringValue = (ByteStringValue) s;
        String decoded = byteStringValue.toStringUtf8();
        // Cache the decoded form once it is known to be valid UTF-8.
        if (byteStringValue.isValidUtf8()) {
            this.stringValue = decoded;
        }
        return decoded;
    }

    public final boolean hasStringValue() {
        return (this.bitField0 & 2) != 0;
    }

    @Override
    public final boolean isInitialized() {
        byte b = this.memoizedIsInitialized;
        if (b == 1) {
            return true;
        }
        if (b == 0) {
            return false;
        }
        this.memoizedIsInitialized = (byte) 1;
        return true;
    }

    @Override
    public final void writeTo(CodedOutput output) {
        // Only fields whose presence bit is set are written, string first and then the int,
        // followed by any unknown fields.
        if ((this.bitField0 & 2) != 0) {
            GeneratedMessageBase.writeString(output, 2, this.stringValue);
        }
        if ((this.bitField0 & 1) != 0) {
            output.writeInt32(3, this.intValue);
        }
        this.unknownFields.writeTo(output);
    }

    @Override
    public final int getSerializedSize() {
        int size;
        // A value of -1 means not yet computed; after the first call the stored total is returned
        // without recomputing.
        int i = this.memoizedSize;
        if (i != -1) {
            return i;
        }
        if ((this.bitField0 & 2) != 0) {
            size = GeneratedMessageBase.computeStringSize(2, this.stringValue);
        } else {
            size = 0;
        }
        if ((this.bitField0 & 1) != 0) {
            size += CodedOutput.computeInt32Size(3, this.intValue);
        }
        int totalSize = this.unknownFields.getSerializedSize() + size;
        this.memoizedSize = totalSize;
        return totalSize;
    }

    @Override
    public final boolean equals(Object obj) {
        // Two messages are equal only if the same fields are present, present fields have equal
        // values, and the unknown fields match. An object of another type falls back to
        // super.equals.
        if (obj != this) {
            if (!(obj instanceof EditionDefaultMessage)) {
                return super.equals(obj);
            }
            EditionDefaultMessage editionDefault = (EditionDefaultMessage) obj;
            if ((this.bitField0 & 1) == (editionDefault.bitField0 & 1)) {
                if (((this.bitField0 & 1) != 0) && this.intValue != editionDefault.intValue) {
                    return false;
                }
                if (hasStringValue() != editionDefault.hasStringValue()) {
                    return false;
                }
                if (!hasStringValue() || getStringValue().equals(editionDefault.getStringValue())) {
                    return this.unknownFields.equals(editionDefault.unknownFields);
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Zero means not computed, so a hash that happens to come out as 0 is recomputed on every
        // call.
        int i = this.memoizedHashCode;
        if (i != 0) {
            return i;
        }
        int hashCode = ProtoDescriptors.EDITION_DEFAULT_DESCRIPTOR.hashCode() + 779;
        if ((this.bitField0 & 1) != 0) {
            // The field number (3 or 2) is mixed in before the value is added, so the same value
            // in different fields gives a different hash.
            hashCode = Exceptions.mixHash(hashCode, 37, 3, 53) + this.intValue;
        }
        if (hasStringValue()) {
            hashCode = Exceptions.mixHash(hashCode, 37, 2, 53) + getStringValue().hashCode();
        }
        int result = this.unknownFields.hashCode() + (hashCode * 29);
        this.memoizedHashCode = result;
        return result;
    }

    @Override
    public final ProtoMessageBuilder newBuilderForType() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    @Override
    public final ProtoMessage getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final ProtoParser getParserForType() {
        return PARSER;
    }

    @Override
    public final MessageBuilder toBuilder() {
        MessageBuilder builder;
        // The default instance has nothing to merge, so it gets a fresh builder without the
        // mergeFrom step.
        if (this == DEFAULT_INSTANCE) {
            builder = new MessageBuilder();
        } else {
            builder = new MessageBuilder();
            builder.mergeFrom(this);
        }
        return builder;
    }

    @Override
    public final ProtoMessageBuilder toMessageBuilder() {
        return toBuilder();
    }

    @Override
    public final ProtoMessageBuilder newBuilderForType(BuilderParent parent) {
        // Builders created under a parent start with the defaults: int 0 and an empty string.
        MessageBuilder builder = new MessageBuilder(parent);
        builder.intValue = 0;
        builder.stringValue = "";
        return builder;
    }

    @Override
    public final MessageDescriptor getDescriptorForType() {
        return ProtoDescriptors.EDITION_DEFAULT_DESCRIPTOR;
    }
}
