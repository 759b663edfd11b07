/*
 * Protocol-buffer message for a configuration record with string, float, enum, int, bool,
 * nested-message and packed int-list fields. String getters treat non-String content as encoded
 * bytes, decode it to UTF-8 and store the text back. Presence of the six nested messages is kept
 * as bits in bitField, and their getters substitute each type's default instance when the field is
 * null. getSerializedSize memoizes the total size and also caches the byte length of each packed
 * list, which writeTo reads, so writeTo calls it first. equals, hashCode and the wire writer cover
 * the same fields, and all three skip unset nested messages.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class ConfigMessage extends GeneratedMessageBase {
    /**
     * Shared empty message built in the static block; newBuilderForType starts from it through
     * toBuilder.
     */
    public static final ConfigMessage DEFAULT_INSTANCE;
    public static final ConfigParser PARSER;
    public boolean visible;
    /**
     * Cached initialization answer read and set by isInitialized: -1 not yet computed, 1
     * initialized, 0 not initialized.
     */
    public byte memoizedIsInitialized = -1;
    /**
     * Presence bits for nested messages: 1 icon, 2 bounds, 4 layout, 8 color, 16 border, 32 frame.
     * Scalar fields have no bit and count as set when they differ from their zero value.
     */
    public int bitField;
    public volatile String name;
    public volatile String description;
    public volatile String label;
    public IconInfo icon;
    public float scale;
    public ConfigMessage2 bounds;
    public volatile String tag;
    public AutoProto layout;
    public int source;
    public volatile String url;
    /**
     * Packed int list for field 11; itemsSerializedSize holds its data bytes without the tag and
     * length prefix, is filled by getSerializedSize and is -1 in the default instance until then.
     */
    public IntList items;
    public int itemsSerializedSize;
    public int count;
    /**
     * Packed int list for field 13, with its data byte count cached in valuesSerializedSize the
     * same way.
     */
    public IntList values;
    public int valuesSerializedSize;
    public ColorValue color;
    public SettingsMessage border;
    public DriverSettingsSource frame;
    public int order;
    public boolean enabled;
    public boolean pinned;

    public ConfigMessage() {
    }

    public ConfigMessage(GeneratedBuilder builder) {
        super(builder);
    }

    /**
     * Parses one complete message from the stream, then requires that parsing stopped at the end
     * of input and that the result is initialized.
     */
    public static ConfigMessage parseFrom(InputStream stream) throws IOException {
        ConfigParser parser = PARSER;

        try {
            CodedInputStream input;
            // A null stream is read as zero bytes rather than failing here.
            if (stream == null) {
                byte[] emptyBytes = Internal.EMPTY_BYTE_ARRAY;
                int length = emptyBytes.length;
                input = CodedInputStream.newInstance(emptyBytes, 0, length, false);
            } else {
                input = new StreamInput(stream);
            }

            ParsedMessage message = (ParsedMessage) parser.parsePartialFrom(input, ProtoUtil.extensionRegistry);
            // Tag 0 means the input ended normally; stopping on an end-group tag makes this throw
            // InvalidProtocolBufferException.
            input.checkLastTagWas(0);
            ProtoUtil.checkMessageInitialized(message);
            MessageLite result = (MessageLite) message;
            return (ConfigMessage) result;
        } catch (InvalidProtocolBufferException e) {
            // A parse error that wraps an underlying IOException is rethrown as that IOException;
            // otherwise the protocol exception itself is thrown.
            throw e.unwrapIOException();
        }
    }

    /**
     * Nested-message getters never return null: an unset field yields the type's DEFAULT_INSTANCE,
     * so callers need the matching has method to tell unset from an empty value.
     */
    public final DriverSettingsSource getFrame() {
        DriverSettingsSource current = this.frame;
        DriverSettingsSource result = current;
        if (current == null) {
            result = DriverSettingsSource.DEFAULT_INSTANCE;
        }

        return result;
    }

    public final IconInfo getIcon() {
        IconInfo current = this.icon;
        IconInfo result = current;
        if (current == null) {
            result = IconInfo.DEFAULT_INSTANCE;
        }

        return result;
    }

    public final SettingsMessage getBorder() {
        SettingsMessage current = this.border;
        SettingsMessage result = current;
        if (current == null) {
            result = SettingsMessage.DEFAULT_INSTANCE;
        }

        return result;
    }

    public final ConfigMessage2 getBounds() {
        ConfigMessage2 current = this.bounds;
        ConfigMessage2 result = current;
        if (current == null) {
            result = ConfigMessage2.DEFAULT_INSTANCE;
        }

        return result;
    }

    /**
     * Lazy decoding: a String is returned as is; anything else is cast to ByteStringValue, decoded
     * as UTF-8 and written back so the next call takes the fast path. Description, url, name and
     * tag repeat this pattern.
     */
    public final String getLabel() {
        Object current = this.label;
        if (current instanceof String) {
            return (String) current;
        } else {
            ByteStringValue bytes = (ByteStringValue) current;
            String text = bytes.toStringUtf8();
            this.label = text;
            return text;
        }
    }

    public final String getDescription() {
        Object current = this.description;
        if (current instanceof String) {
            return (String) current;
        } else {
            ByteStringValue bytes = (ByteStringValue) current;
            String text = bytes.toStringUtf8();
            this.description = text;
            return text;
        }
    }

    public final ColorValue getColor() {
        ColorValue current = this.color;
        ColorValue result = current;
        if (current == null) {
            result = ColorValue.DEFAULT_INSTANCE;
        }

        return result;
    }

    public final String getUrl() {
        Object current = this.url;
        if (current instanceof String) {
            return (String) current;
        } else {
            ByteStringValue bytes = (ByteStringValue) current;
            String text = bytes.toStringUtf8();
            this.url = text;
            return text;
        }
    }

    public final String getName() {
        Object current = this.name;
        if (current instanceof String) {
            return (String) current;
        } else {
            ByteStringValue bytes = (ByteStringValue) current;
            String text = bytes.toStringUtf8();
            this.name = text;
            return text;
        }
    }

    public final String getTag() {
        Object current = this.tag;
        if (current instanceof String) {
            return (String) current;
        } else {
            ByteStringValue bytes = (ByteStringValue) current;
            String text = bytes.toStringUtf8();
            this.tag = text;
            return text;
        }
    }

    public final AutoProto getLayout() {
        AutoProto current = this.layout;
        AutoProto result = current;
        if (current == null) {
            result = AutoProto.DEFAULT_INSTANCE;
        }

        return result;
    }

    /**
     * Each has method tests one presence bit; frame is bit 32, the same bit writeTo and
     * getSerializedSize check before emitting field 18.
     */
    public final boolean hasFrame() {
        boolean result;
        if ((this.bitField & 32) != 0) {
            result = true;
        } else {
            result = false;
        }

        return result;
    }

    public final boolean hasIcon() {
        boolean result;
        if ((this.bitField & 1) != 0) {
            result = true;
        } else {
            result = false;
        }

        return result;
    }

    public final boolean hasBorder() {
        boolean result;
        if ((this.bitField & 16) != 0) {
            result = true;
        } else {
            result = false;
        }

        return result;
    }

    public final boolean hasBounds() {
        boolean result;
        if ((this.bitField & 2) != 0) {
            result = true;
        } else {
            result = false;
        }

        return result;
    }

    public final boolean hasColor() {
        boolean result;
        if ((this.bitField & 8) != 0) {
            result = true;
        } else {
            result = false;
        }

        return result;
    }

    public final boolean hasLayout() {
        boolean result;
        if ((this.bitField & 4) != 0) {
            result = true;
        } else {
            result = false;
        }

        return result;
    }

    @Override
    public final ConfigBuilder toBuilder() {
        // The default instance has nothing to copy, so an empty builder is returned without a
        // merge.
        if (this == DEFAULT_INSTANCE) {
            return new ConfigBuilder();
        }
        ConfigBuilder builder = new ConfigBuilder();
        builder.mergeFrom(this);
        return builder;
    }

    @Override
    public final MessageLite getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final void writeTo(CodedOutputStream output) {
        // Called first for its side effect of filling itemsSerializedSize and
        // valuesSerializedSize, which the packed-list length prefixes below write; without it
        // those prefixes could be -1 or out of date.
        this.getSerializedSize();
        // Fields are written in ascending field number, and a field equal to its zero value (empty
        // string, 0, false) is left out.
        if (!GeneratedMessageBase.isStringEmpty(this.name)) {
            GeneratedMessageBase.writeString(output, 1, this.name);
        }

        if (!GeneratedMessageBase.isStringEmpty(this.description)) {
            GeneratedMessageBase.writeString(output, 2, this.description);
        }

        if (!GeneratedMessageBase.isStringEmpty(this.label)) {
            GeneratedMessageBase.writeString(output, 3, this.label);
        }

        if ((this.bitField & 1) != 0) {
            output.writeMessage(4, this.getIcon());
        }

        // Raw bits are tested, so 0.0F is skipped but -0.0F, whose bits are nonzero, is written as
        // a 4-byte fixed value.
        if (Float.floatToRawIntBits(this.scale) != 0) {
            float scale = this.scale;
            output.writeFixed32(5, Float.floatToRawIntBits(scale));
        }

        if ((this.bitField & 2) != 0) {
            output.writeMessage(6, this.getBounds());
        }

        if (!GeneratedMessageBase.isStringEmpty(this.tag)) {
            GeneratedMessageBase.writeString(output, 7, this.tag);
        }

        if ((this.bitField & 4) != 0) {
            output.writeMessage(8, this.getLayout());
        }

        // The enum is written only when it differs from LoadingSystemMode.SYSTEM's number, which
        // makes that value the implicit default.
        if (this.source != LoadingSystemMode.SYSTEM.getNumber()) {
            output.writeInt32(9, this.source);
        }

        if (!GeneratedMessageBase.isStringEmpty(this.url)) {
            GeneratedMessageBase.writeString(output, 10, this.url);
        }

        // Packed lists: tag, then the data size cached by getSerializedSize()
        if (this.items.size > 0) {
            // 90 is field 11 with wire type 2 (11 << 3 | 2 = 90); because this tag fits in one
            // byte, getSerializedSize adds exactly 1 for it.
            output.writeUInt32NoTag(90);
            output.writeUInt32NoTag(this.itemsSerializedSize);
        }

        // Elements follow the prefix without tags; for an empty list the loop does nothing and
        // neither tag nor length is written.
        for (int index = 0; index < this.items.size; ++index) {
            output.writeInt32NoTag(this.items.getInt(index));
        }

        int count = this.count;
        if (count != 0) {
            output.writeInt32(12, count);
        }

        if (this.values.size > 0) {
            // 106 is field 13 with wire type 2 (13 << 3 | 2 = 106), again a one-byte tag.
            output.writeUInt32NoTag(106);
            output.writeUInt32NoTag(this.valuesSerializedSize);
        }

        for (int index = 0; index < this.values.size; ++index) {
            output.writeInt32NoTag(this.values.getInt(index));
        }

        if ((this.bitField & 8) != 0) {
            output.writeMessage(16, this.getColor());
        }

        if ((this.bitField & 16) != 0) {
            output.writeMessage(17, this.getBorder());
        }

        if ((this.bitField & 32) != 0) {
            output.writeMessage(18, this.getFrame());
        }

        int order = this.order;
        if (order != 0) {
            output.writeInt32(21, order);
        }

        boolean flag = this.enabled;
        if (flag) {
            output.writeBool(22, flag);
        }

        flag = this.pinned;
        if (flag) {
            output.writeBool(23, flag);
        }

        boolean visible = this.visible;
        if (visible) {
            output.writeBool(24, visible);
        }

        // Unknown fields kept from parsing are written last, so data this class does not read
        // survives a parse and rewrite.
        this.unknownFields.writeTo(output);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof ConfigMessage)) {
            // Other message types go to the base class comparison instead of returning false
            // directly.
            return super.equals(other);
        } else {
            ConfigMessage message = (ConfigMessage) other;
            boolean headerMatches;
            // Strings are compared through their getters, so byte-backed values are decoded before
            // comparison.
            if (this.getName().equals(message.getName()) && this.getDescription().equals(message.getDescription()) && this.getLabel().equals(message.getLabel()) && this.hasIcon() == message.hasIcon()) {
                headerMatches = true;
            } else {
                headerMatches = false;
            }

            boolean iconMatches;
            // Presence flags must agree first; nested values are compared only when both sides
            // have them set.
            if (headerMatches && (!this.hasIcon() || this.getIcon().equals(message.getIcon()))) {
                iconMatches = true;
            } else {
                iconMatches = false;
            }

            boolean result;
            // floatToIntBits makes NaN equal to NaN and keeps 0.0F and -0.0F apart, the same bits
            // hashCode uses.
            if (iconMatches && Float.floatToIntBits(this.scale) == Float.floatToIntBits(message.scale) && this.hasBounds() == message.hasBounds()) {
                result = true;
            } else {
                result = false;
            }

            if (result && (!this.hasBounds() || this.getBounds().equals(message.getBounds()))) {
                result = true;
            } else {
                result = false;
            }

            if (result && this.getTag().equals(message.getTag()) && this.hasLayout() == message.hasLayout()) {
                result = true;
            } else {
                result = false;
            }

            if (result && (!this.hasLayout() || this.getLayout().equals(message.getLayout()))) {
                result = true;
            } else {
                result = false;
            }

            // Packed lists are compared as whole lists, so element order and duplicates matter.
            if (result && this.source == message.source && this.getUrl().equals(message.getUrl()) && this.items.equals(message.items) && this.count == message.count && this.values.equals(message.values) && this.hasColor() == message.hasColor()) {
                result = true;
            } else {
                result = false;
            }

            if (result && (!this.hasColor() || this.getColor().equals(message.getColor()))) {
                result = true;
            } else {
                result = false;
            }

            if (result && this.hasBorder() == message.hasBorder()) {
                result = true;
            } else {
                result = false;
            }

            if (result && (!this.hasBorder() || this.getBorder().equals(message.getBorder()))) {
                result = true;
            } else {
                result = false;
            }

            if (result && this.hasFrame() == message.hasFrame()) {
                result = true;
            } else {
                result = false;
            }

            if (result && (!this.hasFrame() || this.getFrame().equals(message.getFrame()))) {
                result = true;
            } else {
                result = false;
            }

            if (result && this.order == message.order && this.enabled == message.enabled && this.pinned == message.pinned && this.visible == message.visible) {
                result = true;
            } else {
                result = false;
            }

            // Unknown fields take part, so two messages that differ only in unparsed data are not
            // equal.
            if (result && this.unknownFields.equals(message.unknownFields)) {
                result = true;
            } else {
                result = false;
            }

            return result;
        }
    }

    @Override
    public final int getSerializedSize() {
        // -1 marks a size not yet computed; once stored, later calls return it without reading the
        // fields, so changes made afterwards are not reflected.
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        if (!GeneratedMessageBase.isStringEmpty(this.name)) {
            size += GeneratedMessageBase.computeStringSize(1, this.name);
        }

        if (!GeneratedMessageBase.isStringEmpty(this.description)) {
            size += GeneratedMessageBase.computeStringSize(2, this.description);
        }

        if (!GeneratedMessageBase.isStringEmpty(this.label)) {
            size += GeneratedMessageBase.computeStringSize(3, this.label);
        }

        if ((this.bitField & 1) != 0) {
            size += CodedOutputStream.computeMessageSize(4, this.getIcon());
        }

        // A fixed32 float costs its tag plus 4 bytes; the tag for field 5 is one byte, so the
        // field takes 5 bytes.
        if (Float.floatToRawIntBits(this.scale) != 0) {
            size += CodedOutputStream.computeTagSize(5) + 4;
        }

        if ((this.bitField & 2) != 0) {
            size += CodedOutputStream.computeMessageSize(6, this.getBounds());
        }

        if (!GeneratedMessageBase.isStringEmpty(this.tag)) {
            size += GeneratedMessageBase.computeStringSize(7, this.tag);
        }

        if ((this.bitField & 4) != 0) {
            size += CodedOutputStream.computeMessageSize(8, this.getLayout());
        }

        if (this.source != LoadingSystemMode.SYSTEM.getNumber()) {
            size += CodedOutputStream.computeEnumSize(9, this.source);
        }

        if (!GeneratedMessageBase.isStringEmpty(this.url)) {
            size += GeneratedMessageBase.computeStringSize(10, this.url);
        }

        // Data size is the sum of each element's varint length: for items [1, 300] that is 1 + 2 =
        // 3, and with one tag byte and a one-byte length the field takes 5 bytes. A negative
        // element takes 10 bytes.
        int itemsDataSize = 0;
        for (int index = 0; index < this.items.size; ++index) {
            itemsDataSize += CodedOutputStream.computeInt32SizeNoTag(this.items.getInt(index));
        }

        size += itemsDataSize;
        // Tag and length prefix are counted only for a non-empty list, matching when writeTo emits
        // them.
        if (!this.items.isEmpty()) {
            size += 1;
            size += CodedOutputStream.computeInt32SizeNoTag(itemsDataSize);
        }

        // Stored even for an empty list (as 0), so writeTo reads a value computed from the current
        // list.
        this.itemsSerializedSize = itemsDataSize;
        int count = this.count;
        if (count != 0) {
            size += CodedOutputStream.computeInt32Size(12, count);
        }

        int valuesDataSize = 0;
        for (int index = 0; index < this.values.size; ++index) {
            valuesDataSize += CodedOutputStream.computeInt32SizeNoTag(this.values.getInt(index));
        }

        size += valuesDataSize;
        if (!this.values.isEmpty()) {
            size += 1;
            size += CodedOutputStream.computeInt32SizeNoTag(valuesDataSize);
        }

        this.valuesSerializedSize = valuesDataSize;
        if ((this.bitField & 8) != 0) {
            size += CodedOutputStream.computeMessageSize(16, this.getColor());
        }

        if ((this.bitField & 16) != 0) {
            size += CodedOutputStream.computeMessageSize(17, this.getBorder());
        }

        if ((this.bitField & 32) != 0) {
            size += CodedOutputStream.computeMessageSize(18, this.getFrame());
        }

        int order = this.order;
        if (order != 0) {
            size += CodedOutputStream.computeInt32Size(21, order);
        }

        // Each true bool costs its tag plus one byte; false is omitted entirely.
        if (this.enabled) {
            size += CodedOutputStream.computeBoolSize(22);
        }

        if (this.pinned) {
            size += CodedOutputStream.computeBoolSize(23);
        }

        if (this.visible) {
            size += CodedOutputStream.computeBoolSize(24);
        }

        size += this.unknownFields.getSerializedSize();
        // Memoized so later size and writeTo calls skip this pass; the packed-list sizes cached
        // above come from this same pass.
        this.memoizedSize = size;
        return size;
    }

    @Override
    public final int hashCode() {
        // 0 means not yet computed, so a message whose hash really is 0 is recomputed on every
        // call, with the same result.
        int hash = this.memoizedHashCode;
        if (hash != 0) {
            return hash;
        } else {
            // Each field adds (hash * 37 + fieldNumber) * 53 + fieldHash, written inline for
            // fields 1 to 3; later steps pass the same 37, field number and 53 to
            // StringFormat.hashStep before adding the field's hash.
            hash = ((ConfigProto.descriptor.hashCode() + 779) * 37 + 1) * 53 + this.getName().hashCode();
            hash = (hash * 37 + 2) * 53 + this.getDescription().hashCode();
            hash = (hash * 37 + 3) * 53 + this.getLabel().hashCode();
            if (this.hasIcon()) {
                hash = StringFormat.hashStep(hash, 37, 4, 53) + this.getIcon().hashCode();
            }

            hash = StringFormat.hashStep(hash, 37, 5, 53) + Float.floatToIntBits(this.scale);
            if (this.hasBounds()) {
                hash = StringFormat.hashStep(hash, 37, 6, 53) + this.getBounds().hashCode();
            }

            hash = StringFormat.hashStep(hash, 37, 7, 53) + this.getTag().hashCode();
            if (this.hasLayout()) {
                hash = StringFormat.hashStep(hash, 37, 8, 53) + this.getLayout().hashCode();
            }

            hash = ((StringFormat.hashStep(hash, 37, 9, 53) + this.source) * 37 + 10) * 53 + this.getUrl().hashCode();
            // Empty lists and unset nested messages add nothing, so they hash the same as when
            // absent, in line with equals.
            if (this.items.size > 0) {
                hash = StringFormat.hashStep(hash, 37, 11, 53) + this.items.hashCode();
            }

            hash = StringFormat.hashStep(hash, 37, 12, 53) + this.count;
            if (this.values.size > 0) {
                hash = StringFormat.hashStep(hash, 37, 13, 53) + this.values.hashCode();
            }

            if (this.hasColor()) {
                hash = StringFormat.hashStep(hash, 37, 16, 53) + this.getColor().hashCode();
            }

            if (this.hasBorder()) {
                hash = StringFormat.hashStep(hash, 37, 17, 53) + this.getBorder().hashCode();
            }

            if (this.hasFrame()) {
                hash = StringFormat.hashStep(hash, 37, 18, 53) + this.getFrame().hashCode();
            }

            hash = StringFormat.hashStep(hash, 37, 21, 53);
            int order = this.order;
            hash = ((((hash + order) * 37 + 22) * 53 + Internal.hashBoolean(this.enabled)) * 37 + 23) * 53;
            boolean pinned = this.pinned;
            hash = ((hash + Internal.hashBoolean(pinned)) * 37 + 24) * 53;
            boolean visible = this.visible;
            // The last step multiplies by 29 and adds the unknown fields' hash before the result
            // is cached.
            hash = (hash + Internal.hashBoolean(visible)) * 29 + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
        }
    }

    @Override
    public final ProtoUtil getParserForType() {
        return PARSER;
    }

    @Override
    public final boolean isInitialized() {
        // The cached state short-circuits; when it is -1 no field is checked, so the first call
        // records 1 and returns true.
        byte state = this.memoizedIsInitialized;
        boolean result;
        if (state == 1) {
            result = true;
        } else if (state == 0) {
            result = false;
        } else {
            this.memoizedIsInitialized = 1;
            result = true;
        }

        return result;
    }

    @Override
    public final MessageBuilder newBuilderForType() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    @Override
    public final MessageBuilder newBuilderForParent(BuilderParent parent) {
        // A builder attached to a parent starts from empty strings, source 0 and the shared empty
        // lists instead of copying this message.
        ConfigBuilder builder = new ConfigBuilder(parent);
        builder.name = "";
        builder.description = "";
        builder.label = "";
        builder.tag = "";
        builder.source = 0;
        builder.url = "";
        builder.items = IntList.EMPTY;
        builder.values = IntList.EMPTY;
        return builder;
    }

    @Override
    public final MessageBuilder toMessageBuilder() {
        return this.toBuilder();
    }

    @Override
    public final FieldAccessTable internalGetFieldAccessorTable() {
        FieldAccessTable table = ConfigProto.fieldAccessorTable;
        // The shared accessor table is bound to this message and builder class on first use, and
        // every call passes through that check before the table is returned.
        table.ensureFieldAccessorsInitialized(ConfigMessage.class, ConfigBuilder.class);
        return table;
    }

    static {
        VersionCheck.validate(31, 1, ConfigMessage.class.getName());
        // The default instance gets each scalar at its zero value and both lists set to the shared
        // empty IntList; no presence bit is set, so every nested getter returns its own type's
        // default.
        ConfigMessage instance = new ConfigMessage();
        instance.name = "";
        instance.description = "";
        instance.label = "";
        instance.scale = 0.0F;
        instance.tag = "";
        instance.source = 0;
        instance.url = "";
        IntList emptyList = IntList.EMPTY;
        instance.items = emptyList;
        // -1 marks the packed-list sizes as not yet computed until getSerializedSize runs.
        instance.itemsSerializedSize = -1;
        instance.count = 0;
        instance.values = emptyList;
        instance.valuesSerializedSize = -1;
        instance.order = 0;
        instance.enabled = false;
        instance.pinned = false;
        instance.visible = false;
        instance.memoizedIsInitialized = (byte)-1;
        instance.name = "";
        instance.description = "";
        instance.label = "";
        instance.tag = "";
        instance.source = 0;
        instance.url = "";
        instance.items = emptyList;
        instance.values = emptyList;
        DEFAULT_INSTANCE = instance;
        PARSER = new ConfigParser();
    }
}
