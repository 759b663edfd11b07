/*
 * Renders one row of a ride order's detail list, chosen by index, from the fields of an
 * OrderDetailDto. The three-argument a receives an item scope, a composer and an int of flags.
 * Each case first asks composer.O whether to run and otherwise calls R. Indices 0, 4 and 10 build
 * their own row or column groups with the composer, 1 to 3 and 5 to 9 hand a label and value to
 * DialogBox.labeledValue, and 11 and the default case use DialogBox.labeledPair.
 */
package unnamed;

import java.util.ArrayList;

public final class RideInfoContent implements h42 {
    /**
     * Chooses the case in a: 0 through 11 each draw one specific row, and any other value,
     * including 12 or a negative one, falls to the default finish-place row.
     */
    public final int index;
    /**
     * Every case reads from this object; case 11 also dereferences startPoint, so it must be
     * non-null when index is 11.
     */
    public final OrderDetailDto rideInfo;

    public RideInfoContent(OrderDetailDto details, int i) {
        index = i;
        rideInfo = details;
    }

    @Override
    public final Object a(Object obj, Object obj2, Object obj3) {
        switch (index) {
            case 0:
                // The casts fix the argument types; a ClassCastException follows if the caller
                // passes another scope type, composer type or a non-Integer flag.
                ju2 item = (ju2) obj;
                h52 composer = (h52) obj2;
                int intValue = ((Integer) obj3).intValue();
                // Serves only as a null check on the scope: a null item throws
                // NullPointerException, and the value is not otherwise used.
                item.getClass();
                // The second argument is false only when flags & 17 equals 16: flags 16 gives
                // false, flags 17 or 0 gives true. When O declines, R is called instead of
                // building the row.
                if (composer.O(intValue & 1, (intValue & 17) != 16)) {
                    // Mask 7 sets bits 0 to 2 and leaves bit 3 clear, matching the only padding
                    // supplied, the fourth value 16; the top-padding calls use 13, clearing bit 1
                    // for their second value 16.
                    cb3 paddingBottom = v26.z(u05.b(za3.b, 1.0F), 0.0F, 0.0F, 0.0F, 16.0F, 7);
                    li4 rowMeasurePolicy = ki4.a(fp.a, rm1.l, composer, 48);
                    // The group's key hash comes from composer.T, read before a0 opens the group.
                    int hash = Long.hashCode(composer.T);
                    hx3 currentCompositionLocalMap = composer.l();
                    cb3 materializeModifier = ei2.z(composer, paddingBottom);
                    um0.E.getClass();
                    nn0 nodeFactory = tm0.b;
                    // Each a0 in this case is matched by a later p(true); the row opened here
                    // closes with the last one.
                    composer.a0();
                    // S picks the branch: with S set, the group is created through nodeFactory by
                    // k, otherwise j0 runs instead.
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.j0();
                    }
                    // The setters are applied in a fixed order: measure policy, locals, key hash,
                    // modifier hash, then modifier. The inner groups below repeat that order.
                    li setMeasurePolicy = tm0.f;
                    nq2.w(setMeasurePolicy, composer, rowMeasurePolicy);
                    li setResolvedCompositionLocals = tm0.e;
                    nq2.w(setResolvedCompositionLocals, composer, currentCompositionLocalMap);
                    li setCompositeKeyHash = tm0.g;
                    nq2.q(composer, Integer.valueOf(hash), setCompositeKeyHash);
                    vc applyModifierHash = tm0.h;
                    nq2.s(composer, applyModifierHash);
                    li setModifier = tm0.d;
                    nq2.w(setModifier, composer, materializeModifier);
                    yt2 weight = new yt2(1.0F, true);
                    yi0 columnMeasurePolicy = wi0.a(new dp(8.0F, new zo(0)), rm1.n, composer, 6);
                    int hash2 = Long.hashCode(composer.T);
                    hx3 currentCompositionLocalMap2 = composer.l();
                    cb3 materializeModifier2 = ei2.z(composer, weight);
                    composer.a0();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.j0();
                    }
                    // The inner column reuses nodeFactory and the same setters, with its own
                    // policy, locals and modifier.
                    nq2.w(setMeasurePolicy, composer, columnMeasurePolicy);
                    nq2.w(setResolvedCompositionLocals, composer, currentCompositionLocalMap2);
                    // pt0.r receives the same hash, key-hash setter and modifier-hash setter that
                    // the outer group passes to nq2.q and nq2.s.
                    pt0.r(hash2, composer, setCompositeKeyHash, composer, applyModifierHash);
                    nq2.w(setModifier, composer, materializeModifier2);
                    String orderTitle = vl1.i(rideInfo.orderNumber, "Заказ №");
                    // ln5.a is read through composer.j for each text, and the jn5 fields h, i and
                    // l pick the title, subtitle and badge styles.
                    w55 localTypography = ln5.a;
                    TextBlockStyle: {
                    }
                    // The mask 131070 goes with a null second argument. Where a modifier is
                    // passed, as for the badge below, the mask is 131068, which differs only by
                    // bit value 2.
                    yf5.b(orderTitle, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((jn5) composer.j(localTypography)).h, composer, 0, 0, 131070);
                    yf5.b(rideInfo.orderSubtitle, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((jn5) composer.j(localTypography)).i, composer, 0, 0, 131070);
                    // Closes the inner column, so the badge that follows is a sibling of the
                    // column inside the row.
                    composer.p(true);
                    String badgeText = rideInfo.badgeText;
                    tg5 badgeStyle = ((jn5) composer.j(localTypography)).l;
                    // The badge modifier is built by xw2.f from pi0.a's field D and bi4.a(8), then
                    // given 12 and 8 through v26.x.
                    yf5.b(badgeText, v26.x(xw2.f(za3.b, ((ni0) composer.j(pi0.a)).D, bi4.a(8.0F)), 12.0F, 8.0F), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, badgeStyle, composer, 0, 0, 131068);
                    composer.p(true);
                } else {
                    composer.R();
                }
                return hp5.a;
            case 1:
                ju2 item2 = (ju2) obj;
                h52 composer2 = (h52) obj2;
                int intValue2 = ((Integer) obj3).intValue();
                item2.getClass();
                if (composer2.O(intValue2 & 1, (intValue2 & 17) != 16)) {
                    // Mask 17 goes with a null fifth argument; the commission rows pass a hint
                    // there and use 1, which differs only by bit value 16.
                    DialogBox.labeledValue(null, false, "Общее время в пути", rideInfo.totalTravelTime, null, composer2, 432, 17);
                } else {
                    composer2.R();
                }
                return hp5.a;
            case 2:
                ju2 item3 = (ju2) obj;
                h52 composer3 = (h52) obj2;
                int intValue3 = ((Integer) obj3).intValue();
                item3.getClass();
                if (composer3.O(intValue3 & 1, (intValue3 & 17) != 16)) {
                    DialogBox.labeledValue(null, false, "Время прибытия по адресу", rideInfo.arrivalTime, null, composer3, 432, 17);
                } else {
                    composer3.R();
                }
                return hp5.a;
            case 3:
                ju2 item4 = (ju2) obj;
                h52 composer4 = (h52) obj2;
                int intValue4 = ((Integer) obj3).intValue();
                item4.getClass();
                if (composer4.O(intValue4 & 1, (intValue4 & 17) != 16)) {
                    DialogBox.labeledValue(null, false, "Коэффициент", String.valueOf(rideInfo.coefficient), null, composer4, 432, 17);
                } else {
                    composer4.R();
                }
                return hp5.a;
            case 4:
                ju2 item5 = (ju2) obj;
                h52 composer5 = (h52) obj2;
                int intValue5 = ((Integer) obj3).intValue();
                item5.getClass();
                if (composer5.O(intValue5 & 1, (intValue5 & 17) != 16)) {
                    // Payment section: a column holds the heading and a row of icon plus method
                    // text, and both are closed by the two p(true) calls at the end of the case.
                    cb3 paddingTop = v26.z(za3.b, 0.0F, 16.0F, 0.0F, 0.0F, 13);
                    yi0 columnMeasurePolicy = wi0.a(fp.c, rm1.n, composer5, 0);
                    int hash = Long.hashCode(composer5.T);
                    hx3 currentCompositionLocalMap = composer5.l();
                    cb3 materializeModifier = ei2.z(composer5, paddingTop);
                    um0.E.getClass();
                    nn0 nodeFactory = tm0.b;
                    composer5.a0();
                    if (composer5.S) {
                        composer5.k(nodeFactory);
                    } else {
                        composer5.j0();
                    }
                    li setMeasurePolicy = tm0.f;
                    nq2.w(setMeasurePolicy, composer5, columnMeasurePolicy);
                    li setResolvedCompositionLocals = tm0.e;
                    nq2.w(setResolvedCompositionLocals, composer5, currentCompositionLocalMap);
                    li setCompositeKeyHash = tm0.g;
                    nq2.q(composer5, Integer.valueOf(hash), setCompositeKeyHash);
                    vc applyModifierHash = tm0.h;
                    nq2.s(composer5, applyModifierHash);
                    li setModifier = tm0.d;
                    nq2.w(setModifier, composer5, materializeModifier);
                    w55 localTypography = ln5.a;
                    yf5.b("Оплата", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((jn5) composer5.j(localTypography)).h, composer5, 6, 0, 131070);
                    cb3 rowModifier = u05.e(v26.y(u05.b(za3.b, 1.0F), 8.0F, 0.0F, 2), 48.0F, 0.0F, 2);
                    li4 rowMeasurePolicy = ki4.a(fp.a, rm1.l, composer5, 48);
                    int hash2 = Long.hashCode(composer5.T);
                    hx3 currentCompositionLocalMap2 = composer5.l();
                    cb3 materializeModifier2 = ei2.z(composer5, rowModifier);
                    composer5.a0();
                    if (composer5.S) {
                        composer5.k(nodeFactory);
                    } else {
                        composer5.j0();
                    }
                    nq2.w(setMeasurePolicy, composer5, rowMeasurePolicy);
                    nq2.w(setResolvedCompositionLocals, composer5, currentCompositionLocalMap2);
                    pt0.r(hash2, composer5, setCompositeKeyHash, composer5, applyModifierHash);
                    nq2.w(setModifier, composer5, materializeModifier2);
                    // paymentType 1 selects the wallet vector, 5 the one from xp2.o, and any other
                    // value the card vector.
                    int paymentType = rideInfo.paymentType;
                    ge2 imageVector;
                    if (paymentType != 1) {
                        if (paymentType != 5) {
                            // Card icon, built once and cached
                            imageVector = iq2.d;
                            if (imageVector == null) {
                                // Coordinates below are relative to the 24 by 24 viewport given to
                                // the builder, and the path commands are used as given.
                                fe2 builder = new fe2("Outlined.CreditCard", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                                int fillType = hs5.a;
                                k35 fill = new k35(hi0.b);
                                qv5 path = new qv5(2);
                                path.j(20.0F, 4.0F);
                                path.h(4.0F, 4.0F);
                                path.d(-1.11F, 0.0F, -1.99F, 0.89F, -1.99F, 2.0F);
                                path.h(2.0F, 18.0F);
                                path.d(0.0F, 1.11F, 0.89F, 2.0F, 2.0F, 2.0F);
                                path.g(16.0F);
                                path.d(1.11F, 0.0F, 2.0F, -0.89F, 2.0F, -2.0F);
                                path.h(22.0F, 6.0F);
                                path.d(0.0F, -1.11F, -0.89F, -2.0F, -2.0F, -2.0F);
                                path.b();
                                path.j(20.0F, 18.0F);
                                path.h(4.0F, 18.0F);
                                path.n(-6.0F);
                                path.g(16.0F);
                                path.n(6.0F);
                                path.b();
                                path.j(20.0F, 8.0F);
                                path.h(4.0F, 8.0F);
                                path.h(4.0F, 6.0F);
                                path.g(16.0F);
                                path.n(2.0F);
                                path.b();
                                // fe2.a adds the finished path with its fill to the builder; b
                                // then produces the vector that is cached.
                                fe2.a(builder, path.a, fill);
                                imageVector = builder.b();
                                iq2.d = imageVector;
                            }
                        } else {
                            // Type 5 takes whatever xp2.o returns; this case does no caching of
                            // its own.
                            imageVector = xp2.o();
                        }
                    } else {
                        // Wallet icon, built once and cached
                        imageVector = lp2.c;
                        if (imageVector == null) {
                            fe2 builder = new fe2("Outlined.AccountBalanceWallet", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                            int fillType = hs5.a;
                            long black = hi0.b;
                            k35 fill = new k35(black);
                            qv5 path = new qv5(2);
                            path.j(21.0F, 7.28F);
                            path.m(5.0F);
                            path.d(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
                            path.f(5.0F);
                            path.d(-1.11F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                            path.n(14.0F);
                            path.d(0.0F, 1.1F, 0.89F, 2.0F, 2.0F, 2.0F);
                            path.g(14.0F);
                            path.d(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                            path.n(-2.28F);
                            path.d(0.59F, -0.35F, 1.0F, -0.98F, 1.0F, -1.72F);
                            path.m(9.0F);
                            path.d(0.0F, -0.74F, -0.41F, -1.37F, -1.0F, -1.72F);
                            path.b();
                            path.j(20.0F, 9.0F);
                            path.n(6.0F);
                            path.g(-7.0F);
                            path.m(9.0F);
                            path.g(7.0F);
                            path.b();
                            path.j(5.0F, 19.0F);
                            path.m(5.0F);
                            path.g(14.0F);
                            path.n(2.0F);
                            path.g(-6.0F);
                            path.d(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                            path.n(6.0F);
                            path.d(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                            path.g(6.0F);
                            path.n(2.0F);
                            path.f(5.0F);
                            path.b();
                            fe2.a(builder, path.a, fill);
                            // The wallet vector adds a second path made from hw3, pw3 and lw3
                            // nodes, with its own fill of the same hi0.b value, before b builds
                            // it.
                            k35 circleFill = new k35(black);
                            ArrayList list = new ArrayList<>(32);
                            list.add(new hw3(16.0F, 12.0F));
                            list.add(new pw3(-1.5F, 0.0F));
                            list.add(new lw3(1.5F, 1.5F, 0.0F, true, true, 3.0F, 0.0F));
                            list.add(new lw3(1.5F, 1.5F, 0.0F, true, true, -3.0F, 0.0F));
                            fe2.a(builder, list, circleFill);
                            imageVector = builder.b();
                            lp2.c = imageVector;
                        }
                    }
                    // Draws the chosen vector at size 24 through u05.k, ahead of the method text
                    // in the same row.
                    gd2.a(imageVector, null, u05.k(za3.b, 24.0F), 0L, composer5, 432, 8);
                    String paymentMethod = rideInfo.paymentMethod;
                    tg5 paymentStyle = ((jn5) composer5.j(localTypography)).m;
                    // As with v26.z, mask 2 leaves bit 0 clear for the supplied 16 and marks the
                    // second value as default.
                    yf5.b(paymentMethod, v26.y(za3.b, 16.0F, 0.0F, 2), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, paymentStyle, composer5, 48, 0, 131068);
                    // Closes the row first, then the column, matching the order they were opened
                    // in reverse.
                    composer5.p(true);
                    composer5.p(true);
                } else {
                    composer5.R();
                }
                return hp5.a;
            case 5:
                ju2 item6 = (ju2) obj;
                h52 composer6 = (h52) obj2;
                int intValue6 = ((Integer) obj3).intValue();
                item6.getClass();
                if (composer6.O(intValue6 & 1, (intValue6 & 17) != 16)) {
                    DialogBox.labeledValue(null, false, "Поездка", rideInfo.rideCost, null, composer6, 432, 17);
                } else {
                    composer6.R();
                }
                return hp5.a;
            case 6:
                ju2 item7 = (ju2) obj;
                h52 composer7 = (h52) obj2;
                int intValue7 = ((Integer) obj3).intValue();
                item7.getClass();
                if (composer7.O(intValue7 & 1, (intValue7 & 17) != 16)) {
                    DialogBox.labeledValue(null, false, "Платное ожидание", rideInfo.paidWaiting, null, composer7, 432, 17);
                } else {
                    composer7.R();
                }
                return hp5.a;
            case 7:
                ju2 item8 = (ju2) obj;
                h52 composer8 = (h52) obj2;
                int intValue8 = ((Integer) obj3).intValue();
                item8.getClass();
                if (composer8.O(intValue8 & 1, (intValue8 & 17) != 16)) {
                    // The commission is prefixed with "- " and passed through t65.g0 before
                    // display. Its hint goes in the fifth argument, which is why the mask here is
                    // 1.
                    DialogBox.labeledValue(null, false, "Комиссия Acme", t65.g0("- " + rideInfo.platformCommission).toString(), rideInfo.platformCommissionHint, composer8, 432, 1);
                } else {
                    composer8.R();
                }
                return hp5.a;
            case 8:
                ju2 item9 = (ju2) obj;
                h52 composer9 = (h52) obj2;
                int intValue9 = ((Integer) obj3).intValue();
                item9.getClass();
                if (composer9.O(intValue9 & 1, (intValue9 & 17) != 16)) {
                    // Same layout as the row above, using partnerCommission and its own hint.
                    DialogBox.labeledValue(null, false, "Комиссия партнера", t65.g0("- " + rideInfo.partnerCommission).toString(), rideInfo.partnerCommissionHint, composer9, 432, 1);
                } else {
                    composer9.R();
                }
                return hp5.a;
            case 9:
                ju2 item10 = (ju2) obj;
                h52 composer10 = (h52) obj2;
                int intValue10 = ((Integer) obj3).intValue();
                item10.getClass();
                if (composer10.O(intValue10 & 1, (intValue10 & 17) != 16)) {
                    DialogBox.labeledValue(null, false, "Заработано", rideInfo.earned, null, composer10, 432, 17);
                } else {
                    composer10.R();
                }
                return hp5.a;
            case 10:
                ju2 item11 = (ju2) obj;
                h52 composer11 = (h52) obj2;
                int intValue11 = ((Integer) obj3).intValue();
                item11.getClass();
                if (composer11.O(intValue11 & 1, (intValue11 & 17) != 16)) {
                    // Two summary items share this row, both sized by yt2(1, true), with a 16-unit
                    // gap from kq2.e between them.
                    cb3 paddingTop4 = v26.z(u05.b(za3.b, 1.0F), 0.0F, 16.0F, 0.0F, 0.0F, 13);
                    li4 rowMeasurePolicy3 = ki4.a(fp.a, rm1.k, composer11, 0);
                    int hash5 = Long.hashCode(composer11.T);
                    hx3 currentCompositionLocalMap5 = composer11.l();
                    cb3 materializeModifier5 = ei2.z(composer11, paddingTop4);
                    um0.E.getClass();
                    nn0 nodeFactory3 = tm0.b;
                    composer11.a0();
                    if (composer11.S) {
                        composer11.k(nodeFactory3);
                    } else {
                        composer11.j0();
                    }
                    nq2.w(tm0.f, composer11, rowMeasurePolicy3);
                    nq2.w(tm0.e, composer11, currentCompositionLocalMap5);
                    nq2.q(composer11, Integer.valueOf(hash5), tm0.g);
                    nq2.s(composer11, tm0.h);
                    nq2.w(tm0.d, composer11, materializeModifier5);
                    String inCity = rideInfo.inCity;
                    if (1.0f <= 0.0d) {
                        ug2.a("invalid weight; must be greater than zero");
                    }
                    ComposeComponents.summaryItem(new yt2(1.0f > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0f, true), null, "В городе", inCity, composer11, 384);
                    kq2.e(composer11, u05.o(za3.b, 16.0F));
                    String outOfCity = rideInfo.outOfCity;
                    if (1.0f <= 0.0d) {
                        ug2.a("invalid weight; must be greater than zero");
                    }
                    ComposeComponents.summaryItem(new yt2(1.0f > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0f, true), null, "За городом", outOfCity, composer11, 384);
                    composer11.p(true);
                } else {
                    composer11.R();
                }
                return hp5.a;
            case 11:
                ju2 item12 = (ju2) obj;
                h52 composer12 = (h52) obj2;
                int intValue12 = ((Integer) obj3).intValue();
                item12.getClass();
                if (composer12.O(intValue12 & 1, (intValue12 & 17) != 16)) {
                    OrderCoordinates orderCoordinates = rideInfo.startPoint;
                    // The pair shows startPoint's address and time; a null startPoint throws
                    // NullPointerException here.
                    DialogBox.labeledPair(null, false, "Откуда", "Начало поездки", orderCoordinates.address, orderCoordinates.time, 0L, composer12, 3504, 65);
                } else {
                    composer12.R();
                }
                return hp5.a;
            // Reached for index 12 and any other value outside 0 to 11.
            default:
                ju2 item13 = (ju2) obj;
                h52 composer13 = (h52) obj2;
                int intValue13 = ((Integer) obj3).intValue();
                item13.getClass();
                if (composer13.O(intValue13 & 1, (intValue13 & 17) != 16)) {
                    // The title is built by pt0.i from the two literals around finishPlaceDetail.
                    String finishTitle = pt0.i("Фактическое место завершения (", rideInfo.finishPlaceDetail, ")");
                    String addressOfFinishing = rideInfo.finishAddress;
                    // rideStatus feeds both the shown status text and the color choice.
                    String rideStatus = rideInfo.status;
                    // The status picks the color: when t65.G matches it against the paid label,
                    // with true as third argument, wc6.c of the packed constant is used, otherwise
                    // hi0.g.
                    DialogBox.labeledPair(null, false, finishTitle, "Статус", addressOfFinishing, rideStatus, t65.G(rideStatus, "Оплачен", true) ? wc6.c(4278944002L) : hi0.g, composer13, 3120, 1);
                } else {
                    composer13.R();
                }
                // Every case returns hp5.a, whether it drew the row or skipped it.
                return hp5.a;
        }
    }
}
