/*
 * A message with a text label as field 1 and a boolean flag as field 2, plus the unknown fields
 * kept by the base class. The static initializer builds the shared default instance, with an empty
 * label and the flag off, and the descriptor. Builders start empty or merge from an existing
 * message. Writing, size, equality and hashing all read the same two fields and the unknown
 * fields, and size and hash are memoized.
 */
package unnamed;

public final class SettingsMessage extends GeneratedMessageBase {
    public static final SettingsMessage DEFAULT_INSTANCE;

    static {
        VersionCheck.validate(31, 1, SettingsMessage.class.getName());
        SettingsMessage instance = new SettingsMessage();
        instance.label = "";
        instance.enabled = false;
        instance.initState = -1;
        instance.label = "";
        DEFAULT_INSTANCE = instance;
        DESCRIPTOR = new SettingsMessageDescriptor();
    }

    public volatile String label;
    public boolean enabled;
    public byte initState = -1;

    public SettingsMessage() {
    }

    /**
     * Returns the label directly when it holds a String; otherwise it converts through asString
     * and stores the result back, so later calls take the first branch.
     */
    public final String getLabel() {
        Object value = this.label;
        if (value instanceof String) {
            return (String) value;
        } else {
            value = ((ByteStringValue) value).asString();
            return this.label = (String) value;
        }
    }

    @Override
    public final SettingsMessageBuilder newBuilder() {
        SettingsMessage self = this;
        // The default instance has nothing to copy, so it gets a fresh builder with no merge.
        if (self == DEFAULT_INSTANCE) {
            SettingsMessageBuilder builder = new SettingsMessageBuilder();
            return builder;
        } else {
            SettingsMessageBuilder builder = new SettingsMessageBuilder();
            builder.mergeFrom(self);
            return builder;
        }
    }

    @Override
    public final ProtoMessage getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final void writeTo(CodedOutput output) {
        // Fields left at their default (empty label, false flag) are not written, and unknown
        // fields follow; getSerializedSize must count exactly what this writes.
        boolean labelEmpty = isStringEmpty(this.label);
        if (!labelEmpty) {
            writeString(output, 1, this.label);
        }

        boolean enabledValue = this.enabled;
        if (enabledValue) {
            output.writeBool(2, enabledValue);
        }

        unknownFields.writeTo(output);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof SettingsMessage)) {
            return super.equals(other);
        } else {
            SettingsMessage that = (SettingsMessage) other;
            boolean same;
            if (this.getLabel().equals(that.getLabel()) && this.enabled == that.enabled && this.unknownFields.equals(that.unknownFields)) {
                same = true;
            } else {
                same = false;
            }

            return same;
        }
    }

    @Override
    public final int getSerializedSize() {
        int size = this.memoizedSize;
        // -1 means not yet computed; once stored, the size is returned without recomputing.
        if (size != -1) {
            return size;
        } else {
            size = 0;
            if (!isStringEmpty(this.label)) {
                size = 0 + computeStringSize(1, this.label);
            }

            if (this.enabled) {
                size += CodedOutput.computeBoolSize(2);
            }

            size += this.unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
        }
    }

    @Override
    public final int hashCode() {
        int hash = this.memoizedHashCode;
        // 0 marks an uncomputed hash, so a message whose hash works out to 0 recomputes it on
        // every call.
        if (hash != 0) {
            return hash;
        } else {
            // The result is (((((d + 779) * 37 + 1) * 53 + L) * 37 + 2) * 53 + B) * 29 + U, with d
            // the descriptor hash, L the label hash, B the flag hash and U the unknown-field hash,
            // all in wrapping int arithmetic.
            int part = SettingsProto.descriptor.hashCode();
            hash = (part + 779) * 37;
            part = hash + 1;
            hash = part * 53;
            part = this.getLabel().hashCode();
            hash = (hash + part) * 37;
            part = hash + 2;
            hash = part * 53;
            part = HashUtil.hashBoolean(this.enabled);
            hash = (hash + part) * 29;
            part = this.unknownFields.hashCode();
            hash += part;
            this.memoizedHashCode = hash;
            return hash;
        }
    }

    @Override
    public final ProtoDescriptor getDescriptor() {
        return DESCRIPTOR;
    }

    public static final SettingsMessageDescriptor DESCRIPTOR;

    @Override
    public final boolean isInitialized() {
        byte state = this.initState;
        boolean initialized;
        // initState caches the answer: 1 is true, 0 is false, and the starting -1 resolves to true
        // and is stored as 1.
        if (state == 1) {
            initialized = true;
        } else if (state == 0) {
            initialized = false;
        } else {
            this.initState = 1;
            initialized = true;
        }

        return initialized;
    }

    @Override
    public final ProtoBuilder getDefaultInstanceForTypeCopy() {
        // newBuilder skips the merge for the default instance, so this yields an empty builder.
        return SettingsMessage.DEFAULT_INSTANCE.newBuilder();
    }

    @Override
    public final ProtoBuilder newBuilderForType(BuilderParent parent) {
        SettingsMessageBuilder builder = new SettingsMessageBuilder(parent);
        builder.label = "";
        return builder;
    }

    @Override
    public final ProtoBuilder toBuilder() {
        return newBuilder();
    }

    @Override
    public final FieldAccessorTable internalGetFieldAccessorTable() {
        FieldAccessorTable table = SettingsProto.fieldAccessorTable;
        // The accessor table is initialized for this message and builder class before it is
        // returned.
        table.ensureInitialized(SettingsMessage.class, SettingsMessageBuilder.class);
        return table;
    }

    public SettingsMessage(ProtoBuilderBase builder) {
        super(builder);
    }
}
