/*
 * Holds a named request: a ParamsBundle, an origin string and a start and end range of longs, all
 * final. A copy constructor keeps the first three fields and replaces only the range. Parceling is
 * handed to RequestParcelHelper.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class RequestSpec extends ParcelableBase {

    public static final Parcelable.Creator<RequestSpec> CREATOR = new RequestParcelHelper(5);
    public final String name;
    public final ParamsBundle params;
    public final String origin;
    public final long rangeStart;
    public final long rangeEnd;

    /**
     * The params reference is shared with the source rather than copied, so both specs point at
     * the same bundle.
     */
    public RequestSpec(RequestSpec source, long rangeStart, long rangeEnd) {
        NullChecks.k(source);
        this.name = source.name;
        this.params = source.params;
        this.origin = source.origin;
        this.rangeStart = rangeStart;
        this.rangeEnd = rangeEnd;
    }

    @Override
    public final String toString() {
        String paramsText = String.valueOf(this.params);
        String origin = this.origin;
        int originLength = String.valueOf(origin).length();
        String name = this.name;
        int nameLength = String.valueOf(name).length();
        int paramsLength = paramsText.length();
        // Capacity example: 13 is the length of "origin=" (7) plus ",name=" (6), and 8 is
        // ",params="; a null field counts as the 4 characters of "null".
        StringBuilder builder = new StringBuilder(originLength + 13 + nameLength + 8 + paramsLength);
        StringBuilderAppend.v(builder, "origin=", origin, ",name=", name);
        return StringBuilderUtil.l(builder, ",params=", paramsText);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        RequestParcelHelper.b(this, parcel, flags);
    }

    public RequestSpec(String name, ParamsBundle params, String origin, long rangeStart, long rangeEnd) {
        this.name = name;
        this.params = params;
        this.origin = origin;
        this.rangeStart = rangeStart;
        this.rangeEnd = rangeEnd;
    }
}
