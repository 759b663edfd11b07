/*
 * Holds seventeen fields (eleven text, three boolean, one double, two int) and writes them as
 * tagged fields numbered 1 to 17, skipping any field still at its default value. writeTo and
 * getSerializedSize walk the fields in the same order under the same conditions. The size is
 * cached in memoizedSize and the hash in memoizedHashCode, so a field changed after either has
 * been read leaves that cache stale. The static block builds DEFAULT_INSTANCE with every field
 * empty, false or zero. newBuilder, toBuilder and the newBuilderForType methods hand out
 * ConfigMessage2Builder instances, either blank or seeded from this message.
 */
package unnamed;

public final class ConfigMessage2 extends GeneratedMessageBase {
    /**
     * The text fields are volatile so that a String stored back by a getter below is visible to
     * other threads.
     */
    public volatile String productId;
    public volatile String packageName;
    public volatile String versionName;
    public volatile String deviceModel;
    public volatile String osVersion;
    public volatile String appVersion;
    public boolean flagOne;
    public volatile String locale;
    public volatile String region;
    public volatile String carrier;
    public boolean flagTwo;
    /**
     * Written as fixed64 field 12 from its raw bits. equals and hashCode instead use
     * doubleToLongBits, which maps every NaN to one value.
     */
    public double ratio;
    public int count;
    /**
     * Declared Object, unlike the other text fields, so it can hold either a String or a
     * ByteStringValue until getSessionId decodes it.
     */
    public volatile Object sessionId;
    public boolean flagThree;
    public volatile String timezone;
    public int level;
    // -1: not yet checked, 0: not initialized, 1: initialized
    public byte state = -1;
    /**
     * Shared instance with every field at its default. newBuilder checks for it by identity, and
     * newBuilderForType() starts from it.
     */
    public static final ConfigMessage2 DEFAULT_INSTANCE;
    /**
     * Returned by getParserForType. It is created in the static block right after
     * DEFAULT_INSTANCE.
     */
    public static final ConfigMessage2Parser PARSER;

    /**
     * Passes the builder to the base constructor. This constructor assigns none of the fields
     * declared here.
     */
    public ConfigMessage2(GeneratedMessageBuilder builder) {
        super(builder);
    }

    /**
     * Leaves every field at its Java default, including null text fields, so a caller such as the
     * static block must assign the empty strings itself.
     */
    public ConfigMessage2() {
    }

    @Override
    public ConfigMessage2Builder newBuilder() {
        ConfigMessage2Builder result;
        // The default instance has nothing to copy, so it gets a blank builder. Any other instance
        // is merged into the new builder.
        if (this == DEFAULT_INSTANCE) {
            result = new ConfigMessage2Builder();
        } else {
            result = new ConfigMessage2Builder();
            result.mergeFrom(this);
        }

        return result;
    }

    @Override
    public MessageType getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public MessageParser getParserForType() {
        return PARSER;
    }

    @Override
    public MessageBuilderBase newBuilderForType() {
        // Starts from the default instance, so the result is always a blank builder.
        return DEFAULT_INSTANCE.newBuilder();
    }

    @Override
    public MessageBuilderBase newBuilderForType(BuilderParent parent) {
        // Sets every text field of the new builder to an empty string. Booleans, ratio, count and
        // level are left as the builder has them.
        ConfigMessage2Builder builder = new ConfigMessage2Builder(parent);
        builder.productId = "";
        builder.packageName = "";
        builder.versionName = "";
        builder.deviceModel = "";
        builder.osVersion = "";
        builder.appVersion = "";
        builder.locale = "";
        builder.region = "";
        builder.carrier = "";
        builder.sessionId = "";
        builder.timezone = "";
        return builder;
    }

    @Override
    public MessageBuilderBase toBuilder() {
        // Same as newBuilder: a builder seeded with this message's values.
        return newBuilder();
    }

    @Override
    public FieldAccessorTable internalGetFieldAccessorTable() {
        FieldAccessorTable table = ConfigMessage2Proto.fieldAccessorTable;
        // Makes sure field accessors are set up for this message and builder class pair before the
        // shared table is handed out.
        table.ensureFieldAccessorsInitialized(ConfigMessage2.class, ConfigMessage2Builder.class);
        return table;
    }

    @Override
    public final boolean isInitialized() {
        // No field is required, so an unchecked state (-1) is settled as 1 and reported true,
        // while a state of 0 still yields false. Example: a fresh instance reads -1, stores 1, and
        // every later call returns at the first test.
        byte isInitialized = this.state;
        if (isInitialized == 1) {
            return true;
        } else if (isInitialized == 0) {
            return false;
        } else {
            this.state = 1;
            return true;
        }
    }

    @Override
    public void writeTo(CodedOutput output) {
        // Each field is written only when it differs from its default, in field-number order. A
        // message with every field at its default therefore writes only its unknown fields.
        if (!GeneratedMessageBase.isDefault(this.productId)) {
            GeneratedMessageBase.writeField(output, 1, this.productId);
        }

        if (!GeneratedMessageBase.isDefault(this.packageName)) {
            GeneratedMessageBase.writeField(output, 2, this.packageName);
        }

        if (!GeneratedMessageBase.isDefault(this.versionName)) {
            GeneratedMessageBase.writeField(output, 3, this.versionName);
        }

        if (!GeneratedMessageBase.isDefault(this.deviceModel)) {
            GeneratedMessageBase.writeField(output, 4, this.deviceModel);
        }

        if (!GeneratedMessageBase.isDefault(this.osVersion)) {
            GeneratedMessageBase.writeField(output, 5, this.osVersion);
        }

        if (!GeneratedMessageBase.isDefault(this.appVersion)) {
            GeneratedMessageBase.writeField(output, 6, this.appVersion);
        }

        if (this.flagOne) {
            output.writeBool(7, this.flagOne);
        }

        if (!GeneratedMessageBase.isDefault(this.locale)) {
            GeneratedMessageBase.writeField(output, 8, this.locale);
        }

        if (!GeneratedMessageBase.isDefault(this.region)) {
            GeneratedMessageBase.writeField(output, 9, this.region);
        }

        if (!GeneratedMessageBase.isDefault(this.carrier)) {
            GeneratedMessageBase.writeField(output, 10, this.carrier);
        }

        if (this.flagTwo) {
            output.writeBool(11, this.flagTwo);
        }

        // Tests the raw bits rather than ratio != 0, so -0.0, whose sign bit is set, is written,
        // while +0.0 is skipped.
        if (Double.doubleToRawLongBits(this.ratio) != 0L) {
            double value = this.ratio;
            output.writeFixed64(12, Double.doubleToRawLongBits(value));
        }

        if (this.count != 0) {
            output.writeInt32(13, this.count);
        }

        if (!GeneratedMessageBase.isDefault(this.sessionId)) {
            GeneratedMessageBase.writeField(output, 14, this.sessionId);
        }

        if (this.flagThree) {
            output.writeBool(15, this.flagThree);
        }

        if (!GeneratedMessageBase.isDefault(this.timezone)) {
            GeneratedMessageBase.writeField(output, 16, this.timezone);
        }

        if (this.level != 0) {
            output.writeInt32(17, this.level);
        }

        // Unknown fields are appended after all known fields.
        this.unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // -1 marks the size as not yet computed. After the first call the stored value is returned
        // without walking the fields.
        int result = this.memoizedSize;
        if (result != -1) {
            return result;
        } else {
            int size = 0;
            // Every condition here must match the one in writeTo, or the reported size would
            // differ from the bytes actually written.
            if (!GeneratedMessageBase.isDefault(this.productId)) {
                size += GeneratedMessageBase.computeFieldSize(1, this.productId);
            }

            if (!GeneratedMessageBase.isDefault(this.packageName)) {
                size += GeneratedMessageBase.computeFieldSize(2, this.packageName);
            }

            if (!GeneratedMessageBase.isDefault(this.versionName)) {
                size += GeneratedMessageBase.computeFieldSize(3, this.versionName);
            }

            if (!GeneratedMessageBase.isDefault(this.deviceModel)) {
                size += GeneratedMessageBase.computeFieldSize(4, this.deviceModel);
            }

            if (!GeneratedMessageBase.isDefault(this.osVersion)) {
                size += GeneratedMessageBase.computeFieldSize(5, this.osVersion);
            }

            if (!GeneratedMessageBase.isDefault(this.appVersion)) {
                size += GeneratedMessageBase.computeFieldSize(6, this.appVersion);
            }

            if (this.flagOne) {
                // Only the field number is passed, because a bool is counted only when true and
                // its encoded size does not depend on the value.
                size += CodedOutput.computeBoolSize(7);
            }

            if (!GeneratedMessageBase.isDefault(this.locale)) {
                size += GeneratedMessageBase.computeFieldSize(8, this.locale);
            }

            if (!GeneratedMessageBase.isDefault(this.region)) {
                size += GeneratedMessageBase.computeFieldSize(9, this.region);
            }

            if (!GeneratedMessageBase.isDefault(this.carrier)) {
                size += GeneratedMessageBase.computeFieldSize(10, this.carrier);
            }

            if (this.flagTwo) {
                size += CodedOutput.computeBoolSize(11);
            }

            if (Double.doubleToRawLongBits(this.ratio) != 0L) {
                // A fixed64 value always takes 8 bytes after the tag. For field 12 with wire type
                // 1 the tag is 12 << 3 | 1 = 97, one varint byte, giving 9 bytes in all.
                size += CodedOutput.computeTagSize(12) + 8;
            }

            if (this.count != 0) {
                size += CodedOutput.computeInt32Size(13, this.count);
            }

            if (!GeneratedMessageBase.isDefault(this.sessionId)) {
                size += GeneratedMessageBase.computeFieldSize(14, this.sessionId);
            }

            if (this.flagThree) {
                size += CodedOutput.computeBoolSize(15);
            }

            if (!GeneratedMessageBase.isDefault(this.timezone)) {
                size += GeneratedMessageBase.computeFieldSize(16, this.timezone);
            }

            if (this.level != 0) {
                size += CodedOutput.computeInt32Size(17, this.level);
            }

            // Unknown fields are added to the total before it is cached.
            size += this.unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof ConfigMessage2)) {
            // An argument that is not a ConfigMessage2 goes to the base class's equals instead of
            // returning false outright.
            return super.equals(obj);
        } else {
            ConfigMessage2 other = (ConfigMessage2) obj;
            // Text fields are compared through their getters, so any stored bytes are decoded, and
            // cached, before the comparison.
            if (!this.getProductId().equals(other.getProductId())) {
                return false;
            } else if (!this.getPackageName().equals(other.getPackageName())) {
                return false;
            } else if (!this.getVersionName().equals(other.getVersionName())) {
                return false;
            } else if (!this.getDeviceModel().equals(other.getDeviceModel())) {
                return false;
            } else if (!this.getOsVersion().equals(other.getOsVersion())) {
                return false;
            } else if (!this.getAppVersion().equals(other.getAppVersion())) {
                return false;
            } else if (this.flagOne != other.flagOne) {
                return false;
            } else if (!this.getLocale().equals(other.getLocale())) {
                return false;
            } else if (!this.getRegion().equals(other.getRegion())) {
                return false;
            } else if (!this.getCarrier().equals(other.getCarrier())) {
                return false;
            } else if (this.flagTwo != other.flagTwo) {
                return false;
            } else {
                // doubleToLongBits treats NaN as equal to NaN but keeps 0.0 and -0.0 apart, unlike
                // ==.
                if (Double.doubleToLongBits(this.ratio) != Double.doubleToLongBits(other.ratio)) {
                    return false;
                } else if (this.count != other.count) {
                    return false;
                } else if (!this.getSessionId().equals(other.getSessionId())) {
                    return false;
                } else if (this.flagThree != other.flagThree) {
                    return false;
                } else if (!this.getTimezone().equals(other.getTimezone())) {
                    return false;
                } else if (this.level != other.level) {
                    return false;
                } else {
                    // The unknown fields decide the result only when every known field matches.
                    return this.unknownFields.equals(other.unknownFields);
                }
            }
        }
    }

    @Override
    public int hashCode() {
        // 0 means not yet computed, so a hash that happens to come out as 0 is recomputed on every
        // call.
        if (this.memoizedHashCode != 0) {
            return this.memoizedHashCode;
        } else {
            int hash = 41;
            // The descriptor's hash is mixed in so that messages of another type holding the same
            // values tend to hash differently.
            int hash4 = hash * 19 + ConfigMessage2Proto.descriptor.hashCode();
            hash4 = 37 * hash4 + 1;
            hash4 = 53 * hash4 + this.getProductId().hashCode();
            hash4 = 37 * hash4 + 2;
            hash4 = 53 * hash4 + this.getPackageName().hashCode();
            hash4 = 37 * hash4 + 3;
            hash4 = 53 * hash4 + this.getVersionName().hashCode();
            hash4 = 37 * hash4 + 4;
            hash4 = 53 * hash4 + this.getDeviceModel().hashCode();
            hash4 = 37 * hash4 + 5;
            hash4 = 53 * hash4 + this.getOsVersion().hashCode();
            hash4 = 37 * hash4 + 6;
            hash4 = 53 * hash4 + this.getAppVersion().hashCode();
            hash4 = 37 * hash4 + 7;
            hash4 = 53 * hash4 + HashCodes.hashBoolean(this.flagOne);
            hash4 = 37 * hash4 + 8;
            hash4 = 53 * hash4 + this.getLocale().hashCode();
            hash4 = 37 * hash4 + 9;
            hash4 = 53 * hash4 + this.getRegion().hashCode();
            hash4 = 37 * hash4 + 10;
            hash4 = 53 * hash4 + this.getCarrier().hashCode();
            hash4 = 37 * hash4 + 11;
            hash4 = 53 * hash4 + HashCodes.hashBoolean(this.flagTwo);
            hash4 = 37 * hash4 + 12;
            hash4 = 53 * hash4 + HashCodes.hashLong(Double.doubleToLongBits(this.ratio));
            // Each field adds its number with factor 37 and then its value with factor 53. For
            // example, count 5 gives hash = 53 * (37 * hash + 13) + 5, with int overflow wrapping
            // around.
            hash4 = 37 * hash4 + 13;
            hash4 = 53 * hash4 + this.count;
            hash4 = 37 * hash4 + 14;
            hash4 = 53 * hash4 + this.getSessionId().hashCode();
            hash4 = 37 * hash4 + 15;
            hash4 = 53 * hash4 + HashCodes.hashBoolean(this.flagThree);
            hash4 = 37 * hash4 + 16;
            hash4 = 53 * hash4 + this.getTimezone().hashCode();
            hash4 = 37 * hash4 + 17;
            hash4 = 53 * hash4 + this.level;
            // Unknown fields are mixed in last, with factor 29.
            hash4 = 29 * hash4 + this.unknownFields.hashCode();
            this.memoizedHashCode = hash4;
            return hash4;
        }
    }

    /**
     * Returns a stored String directly. Otherwise it decodes the ByteStringValue as UTF-8 and
     * stores the String back, so later calls skip the decoding.
     */
    public String getProductId() {
        Object ref = this.productId;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteStringValue bs = (ByteStringValue) ref;
            String s = bs.toStringUtf8();
            this.productId = s;
            return s;
        }
    }

    public String getPackageName() {
        Object ref = this.packageName;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteStringValue bs = (ByteStringValue) ref;
            String s = bs.toStringUtf8();
            this.packageName = s;
            return s;
        }
    }

    public String getVersionName() {
        Object ref = this.versionName;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteStringValue bs = (ByteStringValue) ref;
            String s = bs.toStringUtf8();
            this.versionName = s;
            return s;
        }
    }

    public String getDeviceModel() {
        Object ref = this.deviceModel;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteStringValue bs = (ByteStringValue) ref;
            String s = bs.toStringUtf8();
            this.deviceModel = s;
            return s;
        }
    }

    public String getOsVersion() {
        Object ref = this.osVersion;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteStringValue bs = (ByteStringValue) ref;
            String s = bs.toStringUtf8();
            this.osVersion = s;
            return s;
        }
    }

    public String getAppVersion() {
        Object ref = this.appVersion;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteStringValue bs = (ByteStringValue) ref;
            String s = bs.toStringUtf8();
            this.appVersion = s;
            return s;
        }
    }

    public String getLocale() {
        Object ref = this.locale;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteStringValue bs = (ByteStringValue) ref;
            String s = bs.toStringUtf8();
            this.locale = s;
            return s;
        }
    }

    public String getRegion() {
        Object ref = this.region;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteStringValue bs = (ByteStringValue) ref;
            String s = bs.toStringUtf8();
            this.region = s;
            return s;
        }
    }

    public String getCarrier() {
        Object ref = this.carrier;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteStringValue bs = (ByteStringValue) ref;
            String s = bs.toStringUtf8();
            this.carrier = s;
            return s;
        }
    }

    /**
     * Same lazy decode as getProductId, applied to the Object-typed sessionId.
     */
    public String getSessionId() {
        Object ref = this.sessionId;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteStringValue bs = (ByteStringValue) ref;
            String s = bs.toStringUtf8();
            this.sessionId = s;
            return s;
        }
    }

    public String getTimezone() {
        Object ref = this.timezone;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteStringValue bs = (ByteStringValue) ref;
            String s = bs.toStringUtf8();
            this.timezone = s;
            return s;
        }
    }

    static {
        // Runs the runtime version check before any instance is built.
        RuntimeVersionCheck.validate(31, 1, ConfigMessage2.class.getName());
        // Built by hand because the no-argument constructor leaves the text fields null.
        ConfigMessage2 config = new ConfigMessage2();
        config.productId = "";
        config.packageName = "";
        config.versionName = "";
        config.deviceModel = "";
        config.osVersion = "";
        config.appVersion = "";
        config.flagOne = false;
        config.locale = "";
        config.region = "";
        config.carrier = "";
        config.flagTwo = false;
        config.ratio = 0.0D;
        config.count = 0;
        config.sessionId = "";
        config.flagThree = false;
        config.timezone = "";
        config.level = 0;
        config.state = -1;
        config.productId = "";
        config.packageName = "";
        config.versionName = "";
        config.deviceModel = "";
        config.osVersion = "";
        config.appVersion = "";
        config.locale = "";
        config.region = "";
        config.carrier = "";
        config.sessionId = "";
        config.timezone = "";
        // Published only after every field is set, so getters on the default instance find empty
        // strings.
        DEFAULT_INSTANCE = config;
        PARSER = new ConfigMessage2Parser();
    }
}
