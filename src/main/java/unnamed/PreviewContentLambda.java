/*
 * Runs one of many small two-argument bodies, chosen by the id fixed at construction, behind the
 * SuspendFunction2 invoke entry point. Ids 0 and 1 compute a value from their arguments: a size
 * scaled by direction, and a comma-joined string. Every other id treats the first argument as a
 * composer (h52) and the second as an Integer of flags. Those ids mostly emit fixed content built
 * from literals, theme lookups, remembered callbacks and cached icons, or call composer.R instead,
 * and then return hp5.a, apart from one failure path. Several branches open nested blocks with
 * composer.a0 and close them with composer.p(true) in strict order, and two branches keep their
 * icons in static fields that are built on first use.
 */
package unnamed;

import com.alrato.api.data.BaseRespond;
import com.alrato.api.data.orders.OrderLong;
import com.alrato.api.mock.MockData$MOCK_ORDER$type$1;
import com.alrato.drive.R;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.List;

/**
 * The int chosen at construction is the only state this class holds, so one instance runs the same
 * branch on every call; the cases share nothing except the marker read at the start of invoke.
 */
public final class PreviewContentLambda implements SuspendFunction2 {
    /**
     * This value is read on every invoke. Ids 0 through 28 select their own case, and any other
     * value, including a negative one, falls to the default branch.
     */
    public final int id;

    /**
     * The id is stored as given with no range check, so an out-of-range id only shows up when
     * invoke runs the default branch.
     */
    public PreviewContentLambda(int id) {
        this.id = id;
    }

    /**
     * Both arguments arrive untyped and each case casts them itself. Wrong argument kinds
     * therefore fail inside the chosen case as a ClassCastException, or as a NullPointerException
     * when a null Integer is unboxed, rather than at the call site.
     */
    @Override
    public final Object invoke(Object first, Object second) {
        // The marker is read once per call and compared by identity in every case that keeps a
        // remembered callback. A stored value identical to it counts as nothing stored yet.
        Object emptyMarker = EmptyMarker.a;
        // Each id selects one lambda body.
        switch (this.id) {
            case 0: {
                // The first argument is unboxed to a size, and the second is compared by identity
                // with Direction.Ltr.
                int size = (Integer) first;
                // The factor is 0 for Ltr and 2 for any other direction, so the result is either 0
                // or the size itself. For example, size 101 gives 0 for Ltr, and round(2 * 50.5) =
                // 101 otherwise. Halving in float and doubling again keeps odd sizes exact.
                return Integer.valueOf(Math.round((1.0f + (((Direction) second) != Direction.Ltr ? 1.0f : -1.0f)) * (size / 2.0f)));
            }
            case 1: {
                // This joins an accumulated text with the next element. An empty accumulator
                // yields only the element's text, so joining A and then B gives "A" and then "A,
                // B", with no leading separator.
                String str = (String) first;
                CoroutineElement element = (CoroutineElement) second;
                return str.length() == 0 ? element.toString() : str + ", " + element;
            }
            case 2: {
                // The second argument packs flags into its low bits. Bit 0 becomes the first
                // argument to composer.O, and the second argument is true unless the two low bits
                // equal 2. For example, 2 gives (0, false), 3 gives (1, true) and 0 gives (0,
                // true). Every later case repeats this decoding.
                int flags = ((Integer) second).intValue() & 1;
                h52 composer = (h52) first;
                // When composer.O returns true, the content below is emitted. When it returns
                // false, only composer.R is called. Either way the case returns hp5.a, the same
                // shape used by cases 3 through 28 and the default.
                if (composer.O(flags, (((Integer) second).intValue() & 3) != 2)) {
                    // A new OrderCallback(17) is made only when composer.L() yields the marker,
                    // and it is then handed to composer.g0. Any other value from L is reused as it
                    // is and cast to s32, so an object of another type stored there would fail
                    // that cast.
                    Object cached = composer.L();
                    if (cached == emptyMarker) {
                        cached = new OrderCallback(17);
                        composer.g0(cached);
                    }
                    // Only the remembered callback and the composer carry real values here; every
                    // other argument is null or false, and the two trailing ints are fixed
                    // literals.
                    y42.a(null, null, null, null, null, null, false, null, (s32) cached, composer, 805306368, 511);
                } else {
                    composer.R();
                }
                return hp5.a;
            }
            case 3: {
                int flags = ((Integer) second).intValue() & 1;
                h52 composer = (h52) first;
                if (composer.O(flags, (((Integer) second).intValue() & 3) != 2)) {
                    // The text colour is field l of the ThemeColors value found through
                    // composer.j(LocalTheme.a), so it follows whatever that lookup returns on each
                    // pass.
                    TextBlock.b("Все", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((ThemeColors) composer.j(LocalTheme.a)).l, composer, 6, 0, 131070);
                } else {
                    composer.R();
                }
                return hp5.a;
            }
            case 4: {
                int flags = ((Integer) second).intValue() & 1;
                h52 composer = (h52) first;
                if (composer.O(flags, (((Integer) second).intValue() & 3) != 2)) {
                    // This is the same text call as case 3, but its style argument is null and its
                    // last int literal is 262142 rather than 131070.
                    TextBlock.b("Начните вводить", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.R();
                }
                return hp5.a;
            }
            case 5: {
                int flags = ((Integer) second).intValue() & 1;
                h52 composer = (h52) first;
                if (composer.O(flags, (((Integer) second).intValue() & 3) != 2)) {
                    // The remembered-callback pattern from case 2 is reused here with a
                    // Dispatch(13) object, later cast to q32 instead of s32.
                    Object cached = composer.L();
                    if (cached == emptyMarker) {
                        cached = new Dispatch(13);
                        composer.g0(cached);
                    }
                    q32 callback = (q32) cached;
                    // Four ColorItem entries, each with 0 as its second value, are wrapped by
                    // Defaults.b.c before they reach the field. Arrays.asList gives a fixed-size
                    // list backed by its array, so adding or removing entries from it throws
                    // UnsupportedOperationException.
                    List colors = Arrays.asList(new ColorItem("Yellow", 0), new ColorItem("Green", 0), new ColorItem("Gray", 0), new ColorItem("Abc", 0));
                    colors.getClass();
                    TextFieldWithState.a("Добавить цвет", callback, Defaults.b.c(colors), FieldDefaults.b, composer, 3126);
                } else {
                    composer.R();
                }
                return hp5.a;
            }
            case 6: {
                int flags = ((Integer) second).intValue() & 1;
                h52 composer = (h52) first;
                if (composer.O(flags, (((Integer) second).intValue() & 3) != 2)) {
                    // Cases 6, 7, 8 and 10 all pass an image and the composer to DialogBox.a. Case
                    // 7 alone adds a modifier and uses 432 and 8 instead of 48 and 12.
                    DialogBox.a(CurrentContext.k(), null, null, 0L, composer, 48, 12);
                } else {
                    composer.R();
                }
                return hp5.a;
            }
            case 7: {
                int flags = ((Integer) second).intValue() & 1;
                h52 composer = (h52) first;
                if (composer.O(flags, (((Integer) second).intValue() & 3) != 2)) {
                    // The only extra argument compared with case 6 is a modifier from Flows.w on
                    // ComposeModifiers.b with 6.0f, which is why the two int literals change.
                    DialogBox.a(CurrentContext.k(), null, Flows.w(ComposeModifiers.b, 6.0f), 0L, composer, 432, 8);
                } else {
                    composer.R();
                }
                return hp5.a;
            }
            case 8: {
                int flags = ((Integer) second).intValue() & 1;
                h52 composer = (h52) first;
                if (composer.O(flags, (((Integer) second).intValue() & 3) != 2)) {
                    // Case 10 repeats this call exactly, so a change to one of these two cases
                    // does not carry over to the other.
                    DialogBox.a(BitmapUtils.n(), null, null, 0L, composer, 48, 12);
                } else {
                    composer.R();
                }
                return hp5.a;
            }
            case 9: {
                int flags = ((Integer) second).intValue() & 1;
                h52 composer = (h52) first;
                if (composer.O(flags, (((Integer) second).intValue() & 3) != 2)) {
                    // The drawable is resolved through PainterResources.l with the composer, and
                    // DialogBox.b is called with 56 and 12. Cases 11 and 12 are identical to this
                    // one.
                    DialogBox.b(PainterResources.l(R.drawable.outline_map_search_24, composer), null, null, 0L, composer, 56, 12);
                } else {
                    composer.R();
                }
                return hp5.a;
            }
            case 10: {
                int flags = ((Integer) second).intValue() & 1;
                h52 composer = (h52) first;
                if (composer.O(flags, (((Integer) second).intValue() & 3) != 2)) {
                    DialogBox.a(BitmapUtils.n(), null, null, 0L, composer, 48, 12);
                } else {
                    composer.R();
                }
                return hp5.a;
            }
            case 11: {
                int flags = ((Integer) second).intValue() & 1;
                h52 composer = (h52) first;
                if (composer.O(flags, (((Integer) second).intValue() & 3) != 2)) {
                    DialogBox.b(PainterResources.l(R.drawable.outline_map_search_24, composer), null, null, 0L, composer, 56, 12);
                } else {
                    composer.R();
                }
                return hp5.a;
            }
            case 12: {
                int flags = ((Integer) second).intValue() & 1;
                h52 composer = (h52) first;
                if (composer.O(flags, (((Integer) second).intValue() & 3) != 2)) {
                    DialogBox.b(PainterResources.l(R.drawable.outline_map_search_24, composer), null, null, 0L, composer, 56, 12);
                } else {
                    composer.R();
                }
                return hp5.a;
            }
            case 13: {
                int flags = ((Integer) second).intValue() & 1;
                h52 composer = (h52) first;
                if (composer.O(flags, (((Integer) second).intValue() & 3) != 2)) {
                    // The style is built by tg5.a from theme colour o and EqualityKt.w(11), with
                    // the rest of the arguments left as zeros or nulls and the last literal set to
                    // 16777213.
                    tg5 textStyle = tg5.a(((ThemeColors) composer.j(LocalTheme.a)).o, 0L, EqualityKt.w(11), null, null, 0L, 0L, null, 16777213);
                    cb3 padding = Flows.x(ComposeModifiers.b, 8.0f, 4.0f);
                    // Compared with case 3, this call also fills the modifier slot with the
                    // padding above, the decoration slot with TextDecorations.c and the style slot
                    // with the style built above, and its int literals change to match.
                    TextBlock.b("Скоро", padding, 0L, 0L, TextDecorations.c, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 1572870, 0, 131004);
                } else {
                    composer.R();
                }
                return hp5.a;
            }
            case 14: {
                int flags = ((Integer) second).intValue() & 1;
                h52 composer = (h52) first;
                if (composer.O(flags, (((Integer) second).intValue() & 3) != 2)) {
                    // The call passes only a null and the composer, together with the literals 0
                    // and 1.
                    Dividers.b(null, composer, 0, 1);
                } else {
                    composer.R();
                }
                return hp5.a;
            }
            case 15: {
                int flags = ((Integer) second).intValue() & 1;
                h52 composer = (h52) first;
                if (composer.O(flags, (((Integer) second).intValue() & 3) != 2)) {
                    // Only the second argument, from Placeholders.p(), carries a value; the rest
                    // are null, with the literals 0 and 29.
                    Scaffolds.b(null, Placeholders.p(), null, null, null, composer, 0, 29);
                } else {
                    composer.R();
                }
                return hp5.a;
            }
            case 16: {
                int flags = ((Integer) second).intValue() & 1;
                h52 composer = (h52) first;
                if (composer.O(flags, (((Integer) second).intValue() & 3) != 2)) {
                    // The card receives an OrderDetailDto built entirely from literals: id 0, one
                    // coordinates object, mostly empty strings, and 1.2d and 5.0f as its only
                    // non-zero numbers. The data never depends on the arguments.
                    Cards.d(new OrderDetailDto(0, "123123123", "", new OrderCoordinates("asdasdasdasdasdasdasdasdasdasdasdasdasdasdasdasd", "00:00", "18:00", 0.0d, 0.0d), "", "", bo1.a, "", "", "", "", "", 1.2d, "", "", "проценты", "", "", "", "", 5.0f, 0, "", "", "", ""), composer, 0);
                } else {
                    composer.R();
                }
                return hp5.a;
            }
            case 17: {
                int flags = ((Integer) second).intValue() & 1;
                h52 composer = (h52) first;
                if (composer.O(flags, (((Integer) second).intValue() & 3) != 2)) {
                    // Both leading arguments are null, so the section is drawn with whatever
                    // defaults that method applies for them.
                    ComposeUtils.drawDefaultNavigatorSection(null, null, composer, 0, 3);
                } else {
                    composer.R();
                }
                return hp5.a;
            }
            case 18: {
                int flags = ((Integer) second).intValue() & 1;
                h52 composer = (h52) first;
                if (composer.O(flags, (((Integer) second).intValue() & 3) != 2)) {
                    // The row modifier is built from the inside out. AlphaModifiers.b with 1.0f is
                    // applied to ComposeModifiers.b, then AlphaModifiers.e with 48.0f, then
                    // Flows.y with 16.0f, and finally Placeholders.x with the composer.
                    cb3 rowPadding = Placeholders.x(Flows.y(AlphaModifiers.e(AlphaModifiers.b(ComposeModifiers.b, 1.0f), 48.0f, 0.0f, 2), 16.0f, 0.0f, 2), null, composer, 6, 1);
                    li4 rowPolicy = MeasurePolicies.a(Alignments.a, rm1.l, composer, 48);
                    // Long.hashCode folds 64 bits as (int)(v ^ (v >>> 32)). For example, T = 5
                    // gives 5 and T = 2^32 gives 1. The key is taken before composer.a0() runs.
                    int rowKey = Long.hashCode(composer.T);
                    hx3 rowLocals = composer.l();
                    cb3 rowModifier = ContentHost.z(composer, rowPadding);
                    ProfileTokens.E.getClass();
                    Effect effect = ProfileTokenValues.b;
                    // This block starts the sequence shared by cases 18, 19 and 26. A branch on
                    // composer.S picks either composer.k(effect) or composer.j0(), and both paths
                    // then run the same writes of policy, locals, key, slot h and modifier, in
                    // that order, before any children.
                    composer.a0();
                    if (composer.S) {
                        composer.k(effect);
                    } else {
                        composer.j0();
                    }
                    // Each write pairs one ProfileTokenValues slot with its value: f takes the
                    // policy, e the locals, g the boxed key, h is passed on its own and d takes
                    // the modifier.
                    ComposerUpdater.w(ProfileTokenValues.f, composer, rowPolicy);
                    ComposerUpdater.w(ProfileTokenValues.e, composer, rowLocals);
                    ComposerUpdater.q(composer, Integer.valueOf(rowKey), ProfileTokenValues.g);
                    ComposerUpdater.s(composer, ProfileTokenValues.h);
                    ComposerUpdater.w(ProfileTokenValues.d, composer, rowModifier);
                    // The children are a name label in theme colour k, then kq2.e with
                    // Weight(1.0f, true), then a count label in theme colour h, all emitted
                    // between the opening a0 and the closing p(true).
                    eq2.c("data.name", null, ((ThemeColors) composer.j(LocalTheme.a)).k, composer, 6, 2);
                    kq2.e(composer, new Weight(1.0f, true));
                    eq2.c("12", null, ((ThemeColors) composer.j(LocalTheme.a)).h, composer, 6, 2);
                    // This call pairs with the composer.a0() above. Every case that calls a0 ends
                    // with the same number of p(true) calls.
                    composer.p(true);
                } else {
                    composer.R();
                }
                return hp5.a;
            }
            case 19: {
                int flags = ((Integer) second).intValue() & 1;
                h52 composer = (h52) first;
                if (composer.O(flags, (((Integer) second).intValue() & 3) != 2)) {
                    // Case 19 follows the same block sequence as case 18, but uses a Placement
                    // from Arrangements.a with Alignments.c and rm1.n, and a modifier from Flows.w
                    // with 16.0f.
                    cb3 columnPadding = Flows.w(ComposeModifiers.b, 16.0f);
                    Placement columnPolicy = Arrangements.a(Alignments.c, rm1.n, composer, 0);
                    int columnKey = Long.hashCode(composer.T);
                    hx3 columnLocals = composer.l();
                    cb3 columnModifier = ContentHost.z(composer, columnPadding);
                    ProfileTokens.E.getClass();
                    Effect effect = ProfileTokenValues.b;
                    composer.a0();
                    if (composer.S) {
                        composer.k(effect);
                    } else {
                        composer.j0();
                    }
                    ComposerUpdater.w(ProfileTokenValues.f, composer, columnPolicy);
                    ComposerUpdater.w(ProfileTokenValues.e, composer, columnLocals);
                    ComposerUpdater.q(composer, Integer.valueOf(columnKey), ProfileTokenValues.g);
                    ComposerUpdater.s(composer, ProfileTokenValues.h);
                    ComposerUpdater.w(ProfileTokenValues.d, composer, columnModifier);
                    // The selection is built only from literals: a label and the ints 0, 15 and
                    // 69.
                    kh1 selection = new kh1("Другие районы", 0, 15, 69);
                    // This is the same remembered Dispatch(13) callback pattern as case 5, here
                    // cast to q32 for Pickers.b.
                    Object cached = composer.L();
                    if (cached == emptyMarker) {
                        cached = new Dispatch(13);
                        composer.g0(cached);
                    }
                    Pickers.b(null, selection, (q32) cached, composer, 384, 1);
                    // The second picker follows the first inside the same column and closes before
                    // p(true).
                    Pickers.c(null, composer, 0, 1);
                    composer.p(true);
                } else {
                    composer.R();
                }
                return hp5.a;
            }
            case 20: {
                int flags = ((Integer) second).intValue() & 1;
                h52 composer = (h52) first;
                // Case 20 emits nothing. When composer.O returns true the case simply returns, and
                // only the false path touches the composer, through R.
                if (!composer.O(flags, (((Integer) second).intValue() & 3) != 2)) {
                    composer.R();
                }
                return hp5.a;
            }
            case 21: {
                int flags = ((Integer) second).intValue() & 1;
                h52 composer = (h52) first;
                if (composer.O(flags, (((Integer) second).intValue() & 3) != 2)) {
                    // Case 28 makes the same back-arrow call with the same literals.
                    DialogBox.a(ComposeUtils.getArrowBackIcon(), null, null, 0L, composer, 48, 12);
                } else {
                    composer.R();
                }
                return hp5.a;
            }
            case 22: {
                int flags = ((Integer) second).intValue() & 1;
                h52 composer = (h52) first;
                if (composer.O(flags, (((Integer) second).intValue() & 3) != 2)) {
                    // The text is a fixed literal with underscores in the digit positions, passed
                    // unchanged with no style argument.
                    TextBlock.b("+7 (___) ___-__-__", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.R();
                }
                return hp5.a;
            }
            case 23: {
                int flags = ((Integer) second).intValue() & 1;
                h52 composer = (h52) first;
                if (composer.O(flags, (((Integer) second).intValue() & 3) != 2)) {
                    // The icon is built once and cached.
                    VectorIcon icon = ClearIconHolder.g;
                    if (icon == null) {
                        // The builder receives the name, four 24.0f values and the trailing
                        // literal 96.
                        VectorIconBuilder builder = new VectorIconBuilder("Filled.Clear", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int defaultFillType = VectorDefaults.a;
                        SolidFill fill = new SolidFill(ColorTokens.b);
                        // The path starts with j at (19, 6.41), runs h through eleven more points
                        // and ends with b. Each point mirrors another point about (12, 12); for
                        // example, (17.59, 5.0) mirrors (6.41, 19.0).
                        PathCommands path = new PathCommands(2);
                        path.j(19.0f, 6.41f);
                        path.h(17.59f, 5.0f);
                        path.h(12.0f, 10.59f);
                        path.h(6.41f, 5.0f);
                        path.h(5.0f, 6.41f);
                        path.h(10.59f, 12.0f);
                        path.h(5.0f, 17.59f);
                        path.h(6.41f, 19.0f);
                        path.h(12.0f, 13.41f);
                        path.h(17.59f, 19.0f);
                        path.h(19.0f, 17.59f);
                        path.h(13.41f, 12.0f);
                        path.b();
                        VectorIconBuilder.a(builder, path.a, fill);
                        icon = builder.b();
                        // The static is written only after the full build, and every later pass
                        // skips the path work while the field stays non-null.
                        ClearIconHolder.g = icon;
                    }
                    // The tint comes from ColorTokens.b, applied to field q of the ProfileState
                    // found through ProfileStateKey.a and 0.5f. Because a colour is passed here,
                    // the last literal is 4 rather than the 12 used by calls that pass 0L.
                    DialogBox.a(icon, null, null, ColorTokens.b(((ProfileState) composer.j(ProfileStateKey.a)).q, 0.5f), composer, 48, 4);
                } else {
                    composer.R();
                }
                return hp5.a;
            }
            case 24: {
                int flags = ((Integer) second).intValue() & 1;
                h52 composer = (h52) first;
                if (composer.O(flags, (((Integer) second).intValue() & 3) != 2)) {
                    Gson gson = JsonProvider.instance;
                    // The anonymous MockData$MOCK_ORDER$type$1 subclass supplies a Type that
                    // carries its generic arguments, which a plain class literal cannot. This lets
                    // Gson build the nested result as a typed object rather than a generic map.
                    Type type = new MockData$MOCK_ORDER$type$1().getType();
                    // The JSON text is parsed again on every pass where composer.O returns true,
                    // because nothing here keeps the parsed response.
                    Object response = JsonProvider.instance.fromJson("{  \"status\": 200,  \"version\": \"2.0\",  \"result\": {    \"id\": 101000,    \"status_id\": 3,    \"type\": 1,    \"time_when\": 1756274289,    \"duration\": 0,    \"km\": 0.8,    \"km_in\": 0.83,    \"km_out\": 0,    \"runtime\": 3,    \"passengers_count\": 1,    \"class_auto\": 1,    \"class_auto_name\": \"\\u042d\\u043a\\u043e\\u043d\\u043e\\u043c\",    \"delayed\": false,    \"driver_id\": 13364,    \"soft_partner_id\": 2,    \"trip\": false,    \"use_estimation_price\": \"DRIVER\",    \"estimation_price_km\": 600,    \"estimation_price\": 600,    \"price_bonus\": 0,    \"time_zone\": \"Europe\\/Moscow (+03:00)\",    \"time_zone_id\": 3,    \"taximeter_id\": \"\",    \"calculation_id\": 5,    \"driver_taximeter_id\": 10841,    \"client_taximeter_id\": 8901,    \"trip_on_tolls\": false,    \"calculation\": \"\\u0421 \\u043a\\u043e\\u0440\\u043f\\u043e\\u0440\\u0430\\u0442\\u0438\\u0432\\u043d\\u043e\\u0433\\u043e \\u0441\\u0447\\u0435\\u0442\\u0430\",    \"mask_client_phone\": false,    \"placard\": false,    \"driver_multiplier\": 2.14286,    \"accept_time_seconds\": 20,    \"distance_seconds\": 2,    \"distance\": 16,    \"distance_by_route\": 16,    \"distance_minutes\": 0,    \"time_to_order\": 0,    \"address_from\": {      \"latitude\": 47.2,      \"longitude\": 38.9,      \"city_id\": 1572,      \"city_name\": \"\\u0422\\u0430\\u0433\\u0430\\u043d\\u0440\\u043e\\u0433\",      \"address\": \"Example Street, 1\",      \"body\": \"\",      \"building\": \"\",      \"entrance\": \"\",      \"comment\": \"dont start\",      \"placard_text\": \"\",      \"additional_phone\": \"\",      \"arrived_in\": \"0 \\u043c\\u0438\\u043d\",      \"arrived_at\": \"00:00\"    },    \"time_when_string\": \"\\u0421\\u0435\\u0433\\u043e\\u0434\\u043d\\u044f 08:58\",    \"time_when_string_alt\": \"\\u0421\\u0435\\u0439\\u0447\\u0430\\u0441\",    \"address_to\": [      {        \"address\": \"Sample Lane, 2\",        \"delivery_comment\": \"\",        \"latitude\": 47.21,        \"longitude\": 38.91,        \"recipient_name\": \"\",        \"recipient_phone\": \"\",        \"arrived_in\": \"0 \\u043c\\u0438\\u043d\",        \"arrived_at\": \"00:00\"      }    ],    \"options_comment\": \"\",    \"options\": {      \"baggage\": false,      \"smoke\": false,      \"child_seat\": false,      \"child_seat_2\": false,      \"disabled_help\": false,      \"disabled_dog\": false,      \"disabled_wheelchair\": false,      \"condition\": false,      \"pets_allowed\": false    },    \"add_info\": \" \\u0411\\u0435\\u0437\\u043d\\u0430\\u043b\\u0438\\u0447\\u043d\\u0430\\u044f \\u043e\\u043f\\u043b\\u0430\\u0442\\u0430 ~600 \\u0440. \",    \"add_info_text\": \" \\u0411\\u0435\\u0437\\u043d\\u0430\\u043b\\u0438\\u0447\\u043d\\u0430\\u044f \\u043e\\u043f\\u043b\\u0430\\u0442\\u0430 ~<b><font>600<\\/font><\\/b> \\u0440. \",    \"add_info_price\": 600,    \"show_complete_page\": true,    \"complete_page_data\": {      \"title\": \"\\u0421\\u043f\\u0430\\u0441\\u0438\\u0431\\u043e \\u0437\\u0430 \\u043f\\u043e\\u0435\\u0437\\u0434\\u043a\\u0443\",      \"calculation\": \"\",      \"price\": \"\",      \"driver_title\": \"\",      \"driver_comment\": \"\",      \"button_text\": \"OK\"    },    \"waiting_type\": \"standard\",    \"stop_waiting_speed\": 0,    \"stop_waiting_time\": 0,    \"current_taximeter\": {      \"id\": 1,      \"name\": \"\\u042d\\u043a\\u043e\\u043d\\u043e\\u043c\",      \"city_id\": 0,      \"landing_price\": 200,      \"included_min\": 6,      \"price_add_km\": 8,      \"price_add_km_outcity\": 16,      \"price_add_min\": 9,      \"price_rent_hour\": 0,      \"included_km_rent\": 0,      \"price_add_km_outcity_km\": 1,      \"price_add_min_km\": 0,      \"minimal_km\": 0,      \"free_distance_to_client_km\": 0,      \"price_to_client_km\": 0,      \"price_delayed_order\": 0,      \"client_included_min\": 6    },    \"penalty\": [      {        \"status_id\": 3,        \"amount\": 150,        \"block_min\": 0,        \"too_far_distance_km\": 0      },      {        \"status_id\": 4,        \"amount\": 150,        \"block_min\": 0,        \"too_far_distance_km\": 0      },      {        \"status_id\": 5,        \"amount\": 150,        \"block_min\": 0,        \"too_far_distance_km\": 0      },      {        \"status_id\": 25,        \"amount\": 150,        \"block_min\": 0,        \"too_far_distance_km\": 20      },      {        \"status_id\": 26,        \"amount\": 150,        \"block_min\": 0,        \"too_far_distance_km\": 0      },      {        \"status_id\": 27,        \"amount\": 150,        \"block_min\": 0,        \"too_far_distance_km\": 0      },      {        \"status_id\": 24,        \"amount\": 150,        \"block_min\": 0,        \"too_far_distance_km\": 0      }    ],    \"wait_client_distance_meters\": 200000000,    \"arrival_time_variants\": [      8,      8,      8,      8    ],    \"recommended_arrival_time\": 8,    \"tariff_name\": \"\\u041e\\u0441\\u043d\\u043e\\u0432\\u043d\\u043e\\u0439\",    \"client_rating\": {      \"order_canceled\": 0,      \"not_entered\": 0,      \"spoiled_salon\": 0,      \"abuse\": 0,      \"crime\": 0,      \"good_client\": 0    },    \"client\": {      \"phone\": \"+70000000000\",      \"id\": 17997,      \"add_number\": \"4102\",      \"name\": \"\\u0418\\u043c\\u044f \\u043d\\u0435 \\u0443\\u043a\\u0430\\u0437\\u0430\\u043d\\u043e\"    },    \"trial_taximeter\": {      \"landing_price\": 90,      \"price_add_km\": 15,      \"price_add_km_outcity\": 20,      \"price_add_min\": 8,      \"included_min\": 10,      \"price_rent_hour\": 480,      \"included_km_rent\": 15    },    \"confirm_type\": {      \"confirm_process_type\": \"simple\",      \"confirm_process_text\": \"\",      \"confirm_process_button\": \"\\u041a\\u043b\\u0438\\u0435\\u043d\\u0442 \\u0432 \\u043c\\u0430\\u0448\\u0438\\u043d\\u0435\",      \"confirm_complete_type\": \"simple\",      \"confirm_complete_text\": \"\",      \"confirm_complete_button\": \"\\u0412\\u044b\\u043f\\u043e\\u043b\\u043d\\u0435\\u043d\",      \"confirm_complete_cancel_type\": \"simple\",      \"confirm_complete_cancel_text\": \"\",      \"confirm_complete_cancel_button\": \"\\u041e\\u0442\\u043c\\u0435\\u043d\\u0430\"    },    \"date_when_str\": \"\\u0421\\u0435\\u0433\\u043e\\u0434\\u043d\\u044f, 27 \\u0410\\u0432\\u0433\\u0443\\u0441\\u0442\\u0430 2025\",    \"time_when_str\": \"08:58\",    \"server_time\": 1756274612,    \"show_address_to\": true,    \"show_contract_info\": false  }}", type);
                    // Calling getClass() on null throws a NullPointerException, so a parse that
                    // yields null, as Gson does for empty input, fails here before the cast.
                    response.getClass();
                    // The cast to OrderLong is not checked against the Type above, so a result of
                    // any other class throws a ClassCastException at this line.
                    OrderLong orderLong = (OrderLong) ((BaseRespond) response).getResult();
                    if (orderLong != null) {
                        // OrderLongMapper.a turns the parsed order into OrderData, which ua5.c
                        // receives together with true and the remembered Dispatch(13) callback.
                        OrderData orderData = OrderLongMapper.a(orderLong);
                        Object cached = composer.L();
                        if (cached == emptyMarker) {
                            cached = new Dispatch(13);
                            composer.g0(cached);
                        }
                        ua5.c(orderData, true, (q32) cached, composer, 432);
                    } else {
                        // A null result calls CoroutineErrors.f with the message and, if that call
                        // returns, the case gives back null, which is the only null return in
                        // invoke.
                        CoroutineErrors.f("Required value was null.");
                        return null;
                    }
                } else {
                    composer.R();
                }
                return hp5.a;
            }
            case 25: {
                int flags = ((Integer) second).intValue() & 1;
                h52 composer = (h52) first;
                if (composer.O(flags, (((Integer) second).intValue() & 3) != 2)) {
                    // The label gets Flows.y with 4.0f on the base modifier and EqualityKt.w(10)
                    // in its fourth argument slot, with literals 24630 and 262124.
                    TextBlock.b("NEW", Flows.y(ComposeModifiers.b, 4.0f, 0.0f, 2), 0L, EqualityKt.w(10), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24630, 0, 262124);
                } else {
                    composer.R();
                }
                return hp5.a;
            }
            case 26: {
                int flags = ((Integer) second).intValue() & 1;
                h52 composer = (h52) first;
                if (composer.O(flags, (((Integer) second).intValue() & 3) != 2)) {
                    // The card builds every nested modifier from this one base value.
                    ComposeModifiers composeModifiers = ComposeModifiers.b;
                    cb3 cardPadding = Flows.w(composeModifiers, 16.0f);
                    // The card is made of six nested blocks: an outer column; a header row; and a
                    // route row that holds an addresses column, which in turn holds a from row and
                    // a to row. The card has six composer.a0() calls and six composer.p(true)
                    // calls, matched in nesting order, so removing either half of a pair shifts
                    // every block after it.
                    Placement cardColumnPolicy = Arrangements.a(Alignments.c, rm1.n, composer, 0);
                    int cardKey = Long.hashCode(composer.T);
                    hx3 cardLocals = composer.l();
                    cb3 cardModifier = ContentHost.z(composer, cardPadding);
                    ProfileTokens.E.getClass();
                    Effect effect = ProfileTokenValues.b;
                    composer.a0();
                    if (composer.S) {
                        composer.k(effect);
                    } else {
                        composer.j0();
                    }
                    ComposerUpdater.w(ProfileTokenValues.f, composer, cardColumnPolicy);
                    ComposerUpdater.w(ProfileTokenValues.e, composer, cardLocals);
                    ComposerUpdater.q(composer, Integer.valueOf(cardKey), ProfileTokenValues.g);
                    ComposerUpdater.s(composer, ProfileTokenValues.h);
                    ComposerUpdater.w(ProfileTokenValues.d, composer, cardModifier);
                    // The first child of the outer column is the id text, in style l from
                    // OrderStyles.m(composer).
                    eq2.c("order.id", null, OrderStyles.m(composer).l, composer, 6, 2);
                    // The header modifier applies AlphaModifiers.b with 1.0f, then Flows.z with
                    // 16.0f as its second value and 13 as its last.
                    cb3 headerPadding = Flows.z(AlphaModifiers.b(composeModifiers, 1.0f), 0.0f, 16.0f, 0.0f, 0.0f, 13);
                    li4 headerRowPolicy = MeasurePolicies.a(Alignments.a, rm1.l, composer, 48);
                    int headerKey = Long.hashCode(composer.T);
                    hx3 headerLocals = composer.l();
                    cb3 headerModifier = ContentHost.z(composer, headerPadding);
                    composer.a0();
                    if (composer.S) {
                        composer.k(effect);
                    } else {
                        composer.j0();
                    }
                    ComposerUpdater.w(ProfileTokenValues.f, composer, headerRowPolicy);
                    ComposerUpdater.w(ProfileTokenValues.e, composer, headerLocals);
                    // NodeSetters.r receives the key together with slots g and h, taking the place
                    // of the separate ComposerUpdater.q and ComposerUpdater.s calls made in the
                    // outer block.
                    NodeSetters.r(headerKey, composer, ProfileTokenValues.g, composer, ProfileTokenValues.h);
                    ComposerUpdater.w(ProfileTokenValues.d, composer, headerModifier);
                    eq2.c("order.timeWhen", null, OrderStyles.m(composer).h, composer, 6, 2);
                    // A layout weight must be positive.
                    if (!(1.0f > 0.0)) {
                        ArgumentChecks.a("invalid weight; must be greater than zero");
                    }
                    // With the literal 1.0f, the guard above never calls ArgumentChecks.a and the
                    // clamp to Float.MAX_VALUE leaves the weight at 1.0f. Changing the literal to
                    // 0 would make the guard call ArgumentChecks.a before the Weight is built.
                    eq2.c("12 км ~ 12 мин", Flows.y(new Weight(1.0f > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0f, true), 8.0f, 0.0f, 2), OrderStyles.m(composer).l, composer, 6, 0);
                    eq2.c("order.price", null, OrderStyles.m(composer).h, composer, 6, 2);
                    // This matches the a0 that began the header row, so the route row below is
                    // emitted after it inside the outer column.
                    composer.p(true);
                    cb3 routePadding = Flows.z(AlphaModifiers.b(composeModifiers, 1.0f), 0.0f, 16.0f, 0.0f, 0.0f, 13);
                    // The route row uses rm1.k where the header row used rm1.l, and passes 0
                    // instead of 48 as its last int.
                    li4 routeRowPolicy = MeasurePolicies.a(Alignments.a, rm1.k, composer, 0);
                    int routeKey = Long.hashCode(composer.T);
                    hx3 routeLocals = composer.l();
                    cb3 routeModifier = ContentHost.z(composer, routePadding);
                    composer.a0();
                    if (composer.S) {
                        composer.k(effect);
                    } else {
                        composer.j0();
                    }
                    ComposerUpdater.w(ProfileTokenValues.f, composer, routeRowPolicy);
                    ComposerUpdater.w(ProfileTokenValues.e, composer, routeLocals);
                    NodeSetters.r(routeKey, composer, ProfileTokenValues.g, composer, ProfileTokenValues.h);
                    ComposerUpdater.w(ProfileTokenValues.d, composer, routeModifier);
                    if (!(1.0f > 0.0)) {
                        ArgumentChecks.a("invalid weight; must be greater than zero");
                    }
                    // The route row uses the same guarded weight as the header's middle label, and
                    // here it becomes the addresses column's modifier through ContentHost.z.
                    Weight addressesWeight = new Weight(1.0f > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0f, true);
                    Placement addressesColumnPolicy = Arrangements.a(Alignments.c, rm1.n, composer, 0);
                    int addressesKey = Long.hashCode(composer.T);
                    hx3 addressesLocals = composer.l();
                    cb3 addressesModifier = ContentHost.z(composer, addressesWeight);
                    composer.a0();
                    if (composer.S) {
                        composer.k(effect);
                    } else {
                        composer.j0();
                    }
                    ComposerUpdater.w(ProfileTokenValues.f, composer, addressesColumnPolicy);
                    ComposerUpdater.w(ProfileTokenValues.e, composer, addressesLocals);
                    NodeSetters.r(addressesKey, composer, ProfileTokenValues.g, composer, ProfileTokenValues.h);
                    ComposerUpdater.w(ProfileTokenValues.d, composer, addressesModifier);
                    li4 fromRowPolicy = MeasurePolicies.a(Alignments.a, rm1.k, composer, 0);
                    int fromKey = Long.hashCode(composer.T);
                    hx3 fromLocals = composer.l();
                    // The from row takes the bare base modifier, while the to row below uses
                    // Flows.z with 12.0f as its second value.
                    cb3 fromModifier = ContentHost.z(composer, composeModifiers);
                    composer.a0();
                    if (composer.S) {
                        composer.k(effect);
                    } else {
                        composer.j0();
                    }
                    ComposerUpdater.w(ProfileTokenValues.f, composer, fromRowPolicy);
                    ComposerUpdater.w(ProfileTokenValues.e, composer, fromLocals);
                    NodeSetters.r(fromKey, composer, ProfileTokenValues.g, composer, ProfileTokenValues.h);
                    ComposerUpdater.w(ProfileTokenValues.d, composer, fromModifier);
                    eq2.c("от", null, OrderStyles.m(composer).l, composer, 6, 2);
                    tg5 fromStyle = OrderStyles.m(composer).l;
                    // Both address labels get Flows.z with 8.0f first and 14 last, and pass 54
                    // where the labels without a modifier pass 6.
                    eq2.c("order.address", Flows.z(composeModifiers, 8.0f, 0.0f, 0.0f, 0.0f, 14), fromStyle, composer, 54, 0);
                    composer.p(true);
                    cb3 toPadding = Flows.z(composeModifiers, 0.0f, 12.0f, 0.0f, 0.0f, 13);
                    li4 toRowPolicy = MeasurePolicies.a(Alignments.a, rm1.k, composer, 0);
                    int toKey = Long.hashCode(composer.T);
                    hx3 toLocals = composer.l();
                    cb3 toModifier = ContentHost.z(composer, toPadding);
                    composer.a0();
                    if (composer.S) {
                        composer.k(effect);
                    } else {
                        composer.j0();
                    }
                    ComposerUpdater.w(ProfileTokenValues.f, composer, toRowPolicy);
                    ComposerUpdater.w(ProfileTokenValues.e, composer, toLocals);
                    NodeSetters.r(toKey, composer, ProfileTokenValues.g, composer, ProfileTokenValues.h);
                    ComposerUpdater.w(ProfileTokenValues.d, composer, toModifier);
                    eq2.c("до", null, OrderStyles.m(composer).l, composer, 6, 2);
                    tg5 toStyle = OrderStyles.m(composer).l;
                    eq2.c("order.finishAddress", Flows.z(composeModifiers, 8.0f, 0.0f, 0.0f, 0.0f, 14), toStyle, composer, 54, 0);
                    // This call closes the to row. The next call closes the addresses column, so
                    // the class label is emitted inside the route row after the addresses.
                    composer.p(true);
                    composer.p(true);
                    tg5 classStyle = OrderStyles.m(composer).l;
                    // The class label's modifier goes through ContainerFactory.f with colour n
                    // from OrderStyles.l(composer) and DpFactory.a(8.0f), then through Flows.x
                    // with 12.0f and 8.0f.
                    eq2.c("order.classAutoName", Flows.x(ContainerFactory.f(composeModifiers, OrderStyles.l(composer).n, DpFactory.a(8.0f)), 12.0f, 8.0f), classStyle, composer, 6, 0);
                    // This closes the route row, and the next call closes the outer column, after
                    // which every a0 in this case has been matched.
                    composer.p(true);
                    composer.p(true);
                } else {
                    composer.R();
                }
                return hp5.a;
            }
            case 27: {
                // Cases 27, 28 and the default keep the whole Integer in flags and apply & 1 at
                // the call, which gives composer.O the same arguments as the earlier cases.
                int flags = ((Integer) second).intValue();
                h52 composer = (h52) first;
                if (composer.O(flags & 1, (((Integer) second).intValue() & 3) != 2)) {
                    TextBlock.b("История заказов", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.R();
                }
                return hp5.a;
            }
            case 28: {
                int flags = ((Integer) second).intValue();
                h52 composer = (h52) first;
                if (composer.O(flags & 1, (((Integer) second).intValue() & 3) != 2)) {
                    // This call is identical to the one in case 21, including its literals.
                    DialogBox.a(ComposeUtils.getArrowBackIcon(), null, null, 0L, composer, 48, 12);
                } else {
                    composer.R();
                }
                return hp5.a;
            }
            default: {
                // Every id not matched above lands here, including ids below 0 and above 28.
                int flags = ((Integer) second).intValue();
                h52 composer = (h52) first;
                if (composer.O(flags & 1, (((Integer) second).intValue() & 3) != 2)) {
                    // The icon is built once and cached.
                    VectorIcon icon = ContainerFactory.e;
                    if (icon == null) {
                        // The j call appears four times and so does the b call, splitting the path
                        // into four parts that start at (19, 3), (19, 19), (19, 7) and (7, 11).
                        // Only the first part uses d.
                        VectorIconBuilder builder = new VectorIconBuilder("Outlined.Today", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int defaultFillType = VectorDefaults.a;
                        SolidFill fill = new SolidFill(ColorTokens.b);
                        PathCommands path = new PathCommands(2);
                        path.j(19.0f, 3.0f);
                        path.g(-1.0f);
                        path.h(18.0f, 1.0f);
                        path.g(-2.0f);
                        path.n(2.0f);
                        path.h(8.0f, 3.0f);
                        path.h(8.0f, 1.0f);
                        path.h(6.0f, 1.0f);
                        path.n(2.0f);
                        path.h(5.0f, 3.0f);
                        path.d(-1.11f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                        path.n(14.0f);
                        path.d(0.0f, 1.1f, 0.89f, 2.0f, 2.0f, 2.0f);
                        path.g(14.0f);
                        path.d(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                        path.h(21.0f, 5.0f);
                        path.d(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
                        path.b();
                        path.j(19.0f, 19.0f);
                        path.h(5.0f, 19.0f);
                        path.h(5.0f, 9.0f);
                        path.g(14.0f);
                        path.n(10.0f);
                        path.b();
                        path.j(19.0f, 7.0f);
                        path.h(5.0f, 7.0f);
                        path.h(5.0f, 5.0f);
                        path.g(14.0f);
                        path.n(2.0f);
                        path.b();
                        path.j(7.0f, 11.0f);
                        path.g(5.0f);
                        path.n(5.0f);
                        path.h(7.0f, 16.0f);
                        path.b();
                        VectorIconBuilder.a(builder, path.a, fill);
                        icon = builder.b();
                        // The path is built only while ContainerFactory.e is null; once it is set,
                        // later passes go straight to the draw call.
                        ContainerFactory.e = icon;
                    }
                    // The icon is drawn with 0L and the literals 48 and 12, the same pattern as
                    // cases 6 and 21.
                    DialogBox.a(icon, null, null, 0L, composer, 48, 12);
                } else {
                    composer.R();
                }
                return hp5.a;
            }
        }
    }
}
