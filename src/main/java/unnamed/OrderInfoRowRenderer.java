/*
 * Renders one order-detail row from an OrderDetails, chosen by the type set at construction. Types
 * 0 to 6 give runtime with distance, pickup address with time, options comment with icon, client
 * contact code, client comment, order heading with price, and travel time; any other value gives
 * distance alone. Each branch casts its arguments to a scope, a composer and an int of flags, and
 * calls composer.R instead of building when composer.O returns false. Three vector icons are built
 * on first use and kept in static fields of other classes for reuse.
 */
package unnamed;

import com.alrato.drive.R;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public final class OrderInfoRowRenderer implements h42 {
    /**
     * type selects the branch in a; any value above 6, and any negative value, takes the default
     * distance row.
     */
    public final int type;
    public final OrderDetails order;

    public OrderInfoRowRenderer(OrderDetails orderDetails, int i) {
        this.type = i;
        this.order = orderDetails;
    }

    @Override
    public final Object a(Object obj, Object obj2, Object obj3) {
        hp5 unit = hp5.a;
        boolean z = false;
        final OrderDetails orderDetails = this.order;
        switch (this.type) {
            case 0:
                ju2 scope2 = (ju2) obj;
                h52 composer = (h52) obj2;
                int intValue = ((Integer) obj3).intValue();
                scope2.getClass();
                // Only bits 0 and 4 are compared, so flags of 16 make the second argument false,
                // while 17 or 0 make it true.
                if (composer.O(intValue & 1, (intValue & 0x11) != 16)) {
                    // Runtime is shown as stored, with only a minutes suffix added; it is neither
                    // formatted nor rounded.
                    String str = orderDetails.runtime + " мин";
                    float f = orderDetails.totalDistanceInKm;
                    // The formatter uses the default locale and NumberFormat's half-even rounding
                    // with no fraction digits, so 2.5 shows as "2" and 3.6 as "4".
                    NumberFormat numberFormatValueOf = NumberFormat.getNumberInstance();
                    numberFormatValueOf.setMaximumFractionDigits(0);
                    numberFormatValueOf.setMinimumFractionDigits(0);
                    String str2;
                    // Under one kilometre the value is passed in metres, truncated toward zero, so
                    // 0.75 passes 750. From one kilometre up the value is passed through the number
                    // formatter with no fraction digits, so 3.0 shows as "3".
                    if (f < 1.0d) {
                        composer.X(868385008);
                        // Negative distances also take this branch, so -0.5 passes -500, and
                        // 0.9996 passes 999.
                        str2 = xq2.y(R.string.distance_in_meters, new Object[]{Integer.valueOf((int) (f * 1000.0f))}, composer);
                        composer.p(false);
                    } else {
                        composer.X(868556500);
                        str2 = xq2.y(R.string.distance_in_kilometers, new Object[]{numberFormatValueOf.format(f)}, composer);
                        composer.p(false);
                    }
                    // The runtime text and the chosen distance text go to one labeled row.
                    LabeledRows.labeledRow(str, str2, composer, 384);
                } else {
                    composer.R();
                }
                return unit;
            case 1:
                ju2 scope22 = (ju2) obj;
                h52 composer2 = (h52) obj2;
                int intValue2 = ((Integer) obj3).intValue();
                scope22.getClass();
                // The timestamp becomes a Date after multiplying by 1000 and is formatted as HH:mm
                // in the default locale and time zone. So 3600 shows 01:00 under UTC. A new
                // formatter is created on each call.
                if (composer2.O(intValue2 & 1, (intValue2 & 0x11) != 16)) {
                    // The timestamp is in seconds; zero means no time is known yet.
                    AddressRows.addressRow(orderDetails.addressFrom.address,
                            orderDetails.timeClientInCarTimestamp != 0L
                                    ? new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(orderDetails.timeClientInCarTimestamp * 1000L))
                                    : "00:00",
                            composer2, 0);
                } else {
                    composer2.R();
                }
                return unit;
            case 2:
                ju2 scope23 = (ju2) obj;
                h52 composer3 = (h52) obj2;
                int intValue3 = ((Integer) obj3).intValue();
                scope23.getClass();
                if (composer3.O(intValue3 & 1, (intValue3 & 0x11) != 16)) {
                    ru3 rememberVectorPainter;
                    // The result of t65.Q on the options comment picks the icon: true uses the
                    // cached three-dot vector, false uses the child_seat drawable. Both paths show
                    // the same comment text.
                    if (t65.Q(orderDetails.optionsComment)) {
                        composer3.X(1177180706);
                        // Builds the "more" icon once and caches it.
                        ge2 moreHorizIcon = lc4.l;
                        // The icon lives in the static field lc4.l, so it is built on the first
                        // call from any instance and reused afterwards.
                        if (moreHorizIcon == null) {
                            fe2 builder = new fe2("Outlined.MoreHoriz", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                            int defaultFillType = hs5.a;
                            k35 fill = new k35(hi0.b);
                            qv5 path = new qv5(2);
                            // The three subpaths start at x 6, 18 and 12 on y 10 and repeat the
                            // same relative commands, so they are one shape shifted along x.
                            path.j(6.0f, 10.0f);
                            path.d(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                            path.l(0.9f, 2.0f, 2.0f, 2.0f);
                            path.l(2.0f, -0.9f, 2.0f, -2.0f);
                            path.l(-0.9f, -2.0f, -2.0f, -2.0f);
                            path.b();
                            path.j(18.0f, 10.0f);
                            path.d(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                            path.l(0.9f, 2.0f, 2.0f, 2.0f);
                            path.l(2.0f, -0.9f, 2.0f, -2.0f);
                            path.l(-0.9f, -2.0f, -2.0f, -2.0f);
                            path.b();
                            path.j(12.0f, 10.0f);
                            path.d(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                            path.l(0.9f, 2.0f, 2.0f, 2.0f);
                            path.l(2.0f, -0.9f, 2.0f, -2.0f);
                            path.l(-0.9f, -2.0f, -2.0f, -2.0f);
                            path.b();
                            // The recorded nodes are attached to the builder only after all three
                            // subpaths are complete, and the result is cached before use.
                            fe2.a(builder, path.a, fill);
                            moreHorizIcon = builder.b();
                            lc4.l = moreHorizIcon;
                        }
                        // The cached vector is passed to y96.n with the composer to get the
                        // painter used for the row.
                        rememberVectorPainter = y96.n(moreHorizIcon, composer3);
                        composer3.p(false);
                    } else {
                        composer3.X(1177178393);
                        rememberVectorPainter = tq2.l(R.drawable.child_seat, composer3);
                        composer3.p(false);
                    }
                    // Painter and options comment go to one icon row with flag 56.
                    IconRows.iconPainterRow(rememberVectorPainter, orderDetails.optionsComment, composer3, 56);
                } else {
                    composer3.R();
                }
                return unit;
            case 3:
                ju2 scope24 = (ju2) obj;
                h52 composer4 = (h52) obj2;
                int intValue4 = ((Integer) obj3).intValue();
                scope24.getClass();
                // Here and in cases 4, 6 and the default, "? true : z" adds nothing, since z is
                // never changed from false.
                if (composer4.O(intValue4 & 1, (intValue4 & 0x11) != 16 ? true : z)) {
                    // Builds the "call end" icon once and caches it.
                    ge2 callEndIcon = gq2.e;
                    // Cached in the static gq2.e, so it is built once and shared by later calls
                    // and instances.
                    if (callEndIcon == null) {
                        fe2 builder = new fe2("Outlined.CallEnd", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int defaultFillType = hs5.a;
                        k35 fill = new k35(hi0.b);
                        qv5 path = new qv5(2);
                        // nodes aliases path.a because one node is added to the list directly
                        // further down; that same list is handed to fe2.a at the end.
                        ArrayList nodes = path.a;
                        path.j(18.59f, 10.52f);
                        path.d(1.05f, 0.51f, 2.04f, 1.15f, 2.96f, 1.91f);
                        path.i(-1.07f, 1.07f);
                        path.d(-0.58f, -0.47f, -1.21f, -0.89f, -1.88f, -1.27f);
                        path.n(-1.71f);
                        nodes.add(new pw3(-13.2f, 0.0f));
                        path.n(1.7f);
                        path.d(-0.65f, 0.37f, -1.28f, 0.79f, -1.87f, 1.27f);
                        path.i(-1.07f, -1.07f);
                        path.d(0.91f, -0.75f, 1.9f, -1.38f, 2.94f, -1.9f);
                        path.j(12.0f, 7.0f);
                        path.c(7.46f, 7.0f, 3.34f, 8.78f, 0.29f, 11.67f);
                        path.d(-0.18f, 0.18f, -0.29f, 0.43f, -0.29f, 0.71f);
                        path.l(0.11f, 0.53f, 0.29f, 0.7f);
                        path.i(2.48f, 2.48f);
                        path.d(0.18f, 0.18f, 0.43f, 0.29f, 0.71f, 0.29f);
                        path.d(0.27f, 0.0f, 0.52f, -0.1f, 0.7f, -0.28f);
                        path.d(0.79f, -0.73f, 1.68f, -1.36f, 2.66f, -1.85f);
                        path.d(0.33f, -0.16f, 0.56f, -0.51f, 0.56f, -0.9f);
                        path.n(-3.1f);
                        path.c(8.85f, 9.25f, 10.4f, 9.0f, 12.0f, 9.0f);
                        path.l(3.15f, 0.25f, 4.59f, 0.73f);
                        path.n(3.1f);
                        path.d(0.0f, 0.4f, 0.23f, 0.74f, 0.56f, 0.9f);
                        path.d(0.98f, 0.49f, 1.88f, 1.11f, 2.67f, 1.85f);
                        path.d(0.18f, 0.17f, 0.43f, 0.28f, 0.7f, 0.28f);
                        path.d(0.28f, 0.0f, 0.53f, -0.11f, 0.71f, -0.29f);
                        path.i(2.48f, -2.48f);
                        path.d(0.18f, -0.18f, 0.29f, -0.43f, 0.29f, -0.71f);
                        path.l(-0.11f, -0.53f, -0.29f, -0.71f);
                        path.c(20.66f, 8.78f, 16.54f, 7.0f, 12.0f, 7.0f);
                        path.b();
                        fe2.a(builder, nodes, fill);
                        callEndIcon = builder.b();
                        gq2.e = callEndIcon;
                    }
                    // The row has an empty title and a text made of a fixed label for the client
                    // contact code followed by the client's phone.
                    IconRows.iconTextRow(callEndIcon, "", StringUtil.withPrefix("Код для связи с клиентом: ", orderDetails.client.phone), composer4, 48);
                } else {
                    composer4.R();
                }
                return unit;
            case 4:
                ju2 scope25 = (ju2) obj;
                h52 composer5 = (h52) obj2;
                int intValue5 = ((Integer) obj3).intValue();
                scope25.getClass();
                if (composer5.O(intValue5 & 1, (intValue5 & 0x11) != 16 ? true : z)) {
                    // Builds the "mail" icon once and caches it.
                    ge2 mailIcon = eq2.e;
                    // Cached in eq2.e like the other icons; the path holds three subpaths, each
                    // closed by b.
                    if (mailIcon == null) {
                        fe2 builder = new fe2("Outlined.Mail", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int defaultFillType = hs5.a;
                        k35 fill = new k35(hi0.b);
                        qv5 path = new qv5(2);
                        path.j(22.0f, 6.0f);
                        path.d(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
                        path.h(4.0f, 4.0f);
                        path.d(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                        path.n(12.0f);
                        path.d(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                        path.g(16.0f);
                        path.d(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                        path.h(22.0f, 6.0f);
                        path.b();
                        path.j(20.0f, 6.0f);
                        path.i(-8.0f, 4.99f);
                        path.h(4.0f, 6.0f);
                        path.g(16.0f);
                        path.b();
                        path.j(20.0f, 18.0f);
                        path.h(4.0f, 18.0f);
                        path.h(4.0f, 8.0f);
                        path.i(8.0f, 5.0f);
                        path.i(8.0f, -5.0f);
                        path.n(10.0f);
                        path.b();
                        fe2.a(builder, path.a, fill);
                        mailIcon = builder.b();
                        eq2.e = mailIcon;
                    }
                    // Shows orderDetails.comment under a fixed client-comment label, with no empty
                    // check here.
                    IconRows.iconTextRow(mailIcon, "Комментарий клиента к заказу", orderDetails.comment, composer5, 48);
                } else {
                    composer5.R();
                }
                return unit;
            case 5:
                ju2 scope26 = (ju2) obj;
                h52 composer6 = (h52) obj2;
                int intValue6 = ((Integer) obj3).intValue();
                scope26.getClass();
                if (composer6.O(intValue6 & 1, (intValue6 & 0x11) != 16)) {
                    // Opens a full-width layout node. composer6.S chooses between k with the node
                    // constructor and j0. ComposerUpdater then stores the measure policy, the
                    // locals map, the hash of composer6.T, an update block and the materialized
                    // modifier. The title and price rows are emitted after this setup and before
                    // p(true).
                    za3 modifierCompanion = za3.b;
                    cb3 modifierFill = u05.b(modifierCompanion, 1.0f);
                    yi0 measurePolicy = wi0.a(fp.c, rm1.n, composer6, 0);
                    int iHashCode = Long.hashCode(composer6.T);
                    hx3 localMap = composer6.l();
                    cb3 modifierMaterialize = ei2.z(composer6, modifierFill);
                    um0.E.getClass();
                    nn0 nodeConstructor = tm0.b;
                    composer6.a0();
                    if (composer6.S) {
                        composer6.k(nodeConstructor);
                    } else {
                        composer6.j0();
                    }
                    ComposerUpdater.set(tm0.f, composer6, measurePolicy);
                    ComposerUpdater.set(tm0.e, composer6, localMap);
                    ComposerUpdater.setInt(composer6, iHashCode, tm0.g);
                    ComposerUpdater.updateBlock(composer6, tm0.h);
                    ComposerUpdater.set(tm0.d, composer6, modifierMaterialize);
                    // The title joins the order number with a fixed order-number label.
                    // PrefixConcat.withPrefix takes the value first and the label second, the
                    // reverse of the StringUtil.withPrefix call above.
                    String title = PrefixConcat.withPrefix(orderDetails.orderNumber, "Заказ №");
                    tg5 textStyle = ((jn5) composer6.j(ln5.a)).g;
                    d22 fontWeight = d22.d;
                    // The title text uses the style read through composer6.j(ln5.a) with weight
                    // d22.d, full width and a 16 value passed to v26.y.
                    yf5.b(title, v26.y(u05.b(modifierCompanion, 1.0f), 0.0f, 16.0f, 1), 0L, 0L, fontWeight, 0L, new dc5(3), 0L, 0, false, 0, 0, textStyle, composer6, 1572912, 0, 129980);
                    // The additional-info price goes through PriceFormatter.formatPrice and gets a
                    // ruble suffix; price details and tariff are passed unchanged.
                    PriceRows.priceRow(SuffixConcat.withSuffix(PriceFormatter.formatPrice(orderDetails.addInfoPrice), " ₽"), orderDetails.priceDetails, orderDetails.tariff, composer6, 0);
                    composer6.p(true);
                } else {
                    composer6.R();
                }
                return unit;
            case 6:
                ju2 scope27 = (ju2) obj;
                h52 composer7 = (h52) obj2;
                int intValue7 = ((Integer) obj3).intValue();
                scope27.getClass();
                if (composer7.O(intValue7 & 1, (intValue7 & 0x11) != 16 ? true : z)) {
                    dc2 timeFormatter = fl1.b;
                    // totalTime is read as milliseconds through hk2.L and split into hours,
                    // minutes and seconds fields.
                    ElapsedTime elapsedTimeFormatAsSeconds = ComposerUpdater.toElapsedTime(hk2.L(orderDetails.totalTime, jl1.MILLISECONDS));
                    int i4 = elapsedTimeFormatAsSeconds.seconds;
                    int i5 = elapsedTimeFormatAsSeconds.minutes;
                    int i6 = elapsedTimeFormatAsSeconds.hours;
                    String str2;
                    // The hours part appears only when hours is above zero. Hours 1, minutes 2 and
                    // seconds 3 show all three through twoDigits with hour, minute and second
                    // labels, while hours 0 leaves only minutes and seconds.
                    if (i6 > 0) {
                        str2 = ComposerUpdater.twoDigits(i6) + " ч " + ComposerUpdater.twoDigits(i5) + " мин " + ComposerUpdater.twoDigits(i4) + " сек";
                    } else {
                        str2 = ComposerUpdater.twoDigits(i5) + " мин " + ComposerUpdater.twoDigits(i4) + " сек";
                    }
                    // The time string goes to an info row under a fixed total-travel-time label
                    // with flag 54.
                    InfoRows.infoRow("Общее время в пути", str2, composer7, 54);
                } else {
                    composer7.R();
                }
                return unit;
            default:
                ju2 scope28 = (ju2) obj;
                h52 composer8 = (h52) obj2;
                int intValue8 = ((Integer) obj3).intValue();
                scope28.getClass();
                if (composer8.O(intValue8 & 1, (intValue8 & 0x11) != 16 ? true : z)) {
                    float f2 = orderDetails.totalDistanceInKm;
                    String str2;
                    // The value is in kilometres. 2.5 is formatted with a km suffix, while 0.75
                    // is shown in whole metres as "750 м".
                    if (f2 >= 1.0f) {
                        str2 = SuffixConcat.withSuffix(PriceFormatter.formatPrice(f2), " км");
                    } else {
                        // The cast truncates, so 0.9996 gives 999; exactly 1.0 goes to the
                        // kilometre branch, and negative values show as negative metres.
                        str2 = (int) (f2 * 1000.0f) + " м";
                    }
                    // Unlike case 0, this row formats through PriceFormatter rather than a
                    // zero-digit NumberFormat, and uses fixed labels rather than string resources.
                    InfoRows.infoRow("Расстояние", str2, composer8, 54);
                } else {
                    composer8.R();
                }
                return unit;
        }
    }
}
