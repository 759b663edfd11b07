/*
 * Maps an integer kind, fixed at construction, to one branch of invoke, which runs each time
 * invoke is called with a UiComposer and an Integer flag word. Cases 0 to 28 each have a branch,
 * and any other value falls to the default. Every branch first tests the flag word through the
 * composer's O method and calls only R when it returns false. Otherwise most branches pass fixed
 * text, a cached vector icon or a drawable to TextBlock or DialogBox, some of them inside a box
 * assembled with ComposerUpdater calls. The texts are Russian form headings, labels and hints for
 * a passport, a vehicle registration certificate, a driver's licence, name fields, dates and a
 * plate number, and every branch returns UnitResult.a.
 */
package unnamed;

import com.alrato.drive.R;

/**
 * Instances differ only in kind, so one class serves many content slots, and the same kind always
 * runs the same case.
 */
public final class ScreenContentLambda2 implements TwoArgFunction {
    /**
     * Read on every invoke call and never changed after the constructor; each value from 0 through
     * 28 has its own case, and any other value, including a negative one, runs the default.
     */
    public final int kind;

    /**
     * Stores i without a range check, so an out-of-range kind is not rejected here but takes the
     * default branch in invoke.
     */
    public ScreenContentLambda2(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UiComposer h;
        int intValue;
        int intValue2;

        // Selects which composable content this instance renders.
        switch (this.kind) {
            case 0:
                h = (UiComposer) obj;
                intValue = ((Integer) obj2).intValue();
                // O receives bit 0 of the flag word and whether its low two bits differ from 2.
                // Worked values: flag 2 gives O(0, false), flag 3 gives O(1, true), flag 0 gives
                // O(0, true) and flag 6 gives O(0, false). Only a true result reaches the
                // DialogBox call; a false result calls R alone.
                if (!h.O(intValue & 1, (intValue & 3) != 2)) {
                    h.R();
                } else {
                    // Passes the result of CurrentContext.k() as the first argument of
                    // DialogBox.a, with trailing integers 48 and 12, unlike the vector branches
                    // further down, which pass 432 and 8.
                    DialogBox.a(CurrentContext.k(), null, null, 0L, h, 48, 12);
                }
                return UnitResult.a;
            case 1:
                h = (UiComposer) obj;
                intValue2 = ((Integer) obj2).intValue();
                if (!h.O(intValue2 & 1, (intValue2 & 3) != 2)) {
                    h.R();
                } else {
                    // The date-choice prompt is the only text branch that passes a modifier, built
                    // by feeding ComposeModifiers.b through Flows.y and then Flows.z. It is also
                    // the only one that reads field k rather than m from the ThemeColors found via
                    // LocalTheme.a, and its trailing integers are 54, 0 and 131068.
                    TextBlock.b("Выберите дату", Flows.z(Flows.y(ComposeModifiers.b, 16.0f, 0.0f, 2), 0.0f, 16.0f, 0.0f, 0.0f, 13), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((ThemeColors) h.j(LocalTheme.a)).k, h, 54, 0, 131068);
                }
                return UnitResult.a;
            case 2:
                h = (UiComposer) obj;
                intValue = ((Integer) obj2).intValue();
                if (!h.O(intValue & 1, (intValue & 3) != 2)) {
                    h.R();
                } else {
                    // Passport heading. Like cases 3, 6 and 22 to 28, it reads ThemeColors field m
                    // through h.j(LocalTheme.a) and passes 6, 0 and 131070, whereas the field
                    // labels in cases 10 to 21 pass null there and end with 262142.
                    TextBlock.b("Паспорт", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((ThemeColors) h.j(LocalTheme.a)).m, h, 6, 0, 131070);
                }
                return UnitResult.a;
            case 3:
                h = (UiComposer) obj;
                intValue = ((Integer) obj2).intValue();
                if (!h.O(intValue & 1, (intValue & 3) != 2)) {
                    h.R();
                } else {
                    // Vehicle registration certificate heading, built the same way as case 2.
                    TextBlock.b("Свидетельство ТС", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((ThemeColors) h.j(LocalTheme.a)).m, h, 6, 0, 131070);
                }
                return UnitResult.a;
            case 4:
                // Cases 4, 5 and 8 share one box-building sequence and differ only in the inner
                // content: a cached vector here, a different cached vector in case 5 and a
                // drawable resource in case 8. A change to the sequence in one of them should be
                // copied to the other two.
                UiComposer h2 = (UiComposer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                if (!h2.O(intValue3 & 1, (intValue3 & 3) != 2)) {
                    h2.R();
                } else {
                    // The box modifier applies alpha 1.0 to ComposeModifiers.b through
                    // AlphaModifiers.b and passes the result through ComposeComponents.r. It then
                    // hands that, together with field D of the ProfileState found under
                    // ProfileStateKey.a and the result of DpFactory.a(8.0f), to
                    // BackgroundModifiers.f.
                    UiModifier c = BackgroundModifiers.f(ComposeComponents.r(AlphaModifiers.b(ComposeModifiers.b, 1.0f)), ((ProfileState) h2.j(ProfileStateKey.a)).D, DpFactory.a(8.0f));
                    LayoutPolicy painterPopEffect = BoxFactory.d(Alignments.f, false);
                    // Long.hashCode folds the 64-bit T into an int as (int)(T ^ (T >>> 32)). For
                    // example, T = 0x100000002 gives 1 ^ 2 = 3, and any non-negative T below 2^31
                    // stays unchanged. The result goes to ComposerUpdater.q below.
                    int opMinus = Long.hashCode(h2.T);
                    LocalValues parentSelector = h2.l();
                    UiModifier modifierB = ContentHost.z(h2, c);
                    NodeDefaults.E.getClass();
                    Effect effectPushEffect = ProfileTokenValues.b;
                    // a0 runs before the S check. Exactly one of k(ProfileTokenValues.b) or j0
                    // follows, chosen by S, and only then do the five ComposerUpdater calls run.
                    h2.a0();
                    if (h2.S) {
                        h2.k(effectPushEffect);
                    } else {
                        h2.j0();
                    }
                    // These five calls pair ProfileTokenValues f, e, g, h and d with the layout
                    // policy, the locals from l(), the hashed T, nothing extra and the
                    // ContentHost.z modifier, in the same order as cases 5 and 8.
                    ComposerUpdater.w(ProfileTokenValues.f, h2, painterPopEffect);
                    ComposerUpdater.w(ProfileTokenValues.e, h2, parentSelector);
                    ComposerUpdater.q(h2, opMinus, ProfileTokenValues.g);
                    ComposerUpdater.s(h2, ProfileTokenValues.h);
                    ComposerUpdater.w(ProfileTokenValues.d, h2, modifierB);
                    // The vector is built only while ReaderModeIcons.m is null and is then stored
                    // back there, so later invocations from any instance reuse the same object
                    // instead of replaying the path commands.
                    ThemeSpec vector = ReaderModeIcons.m;
                    if (vector == null) {
                        // The builder receives the icon name string, four 24.0 size values and the
                        // trailing arguments shown; a single SolidBrush made from ColorTokens.b is
                        // used for all of its paths.
                        VectorBuilder builderOrdinalOf = new VectorBuilder("AutoMirrored.Outlined.ChromeReaderMode", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96);
                        int i3 = IconKeys.a;
                        SolidBrush brushL = new SolidBrush(ColorTokens.b);
                        // The commands fall into six runs, each starting with a j call and ending
                        // with a b call. All six are handed over together in the single
                        // VectorBuilder.a call after the last run.
                        PathCommands pathDataE = new PathCommands(2);
                        pathDataE.j(21.0f, 4.0f);
                        pathDataE.h(3.0f, 4.0f);
                        pathDataE.d(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                        pathDataE.n(13.0f);
                        pathDataE.d(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                        pathDataE.g(18.0f);
                        pathDataE.d(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                        pathDataE.h(23.0f, 6.0f);
                        pathDataE.d(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
                        pathDataE.b();
                        pathDataE.j(3.0f, 19.0f);
                        pathDataE.h(3.0f, 6.0f);
                        pathDataE.g(8.0f);
                        pathDataE.n(13.0f);
                        pathDataE.h(3.0f, 19.0f);
                        pathDataE.b();
                        pathDataE.j(21.0f, 19.0f);
                        pathDataE.g(-8.0f);
                        pathDataE.h(13.0f, 6.0f);
                        pathDataE.g(8.0f);
                        pathDataE.n(13.0f);
                        pathDataE.b();
                        pathDataE.j(14.0f, 9.5f);
                        pathDataE.g(6.0f);
                        pathDataE.h(20.0f, 11.0f);
                        pathDataE.g(-6.0f);
                        pathDataE.b();
                        pathDataE.j(14.0f, 12.0f);
                        pathDataE.g(6.0f);
                        pathDataE.n(1.5f);
                        pathDataE.g(-6.0f);
                        pathDataE.b();
                        pathDataE.j(14.0f, 14.5f);
                        pathDataE.g(6.0f);
                        pathDataE.h(20.0f, 16.0f);
                        pathDataE.g(-6.0f);
                        pathDataE.b();
                        VectorBuilder.a(builderOrdinalOf, pathDataE.a, brushL);
                        vector = builderOrdinalOf.b();
                        ReaderModeIcons.m = vector;
                    }
                    // Passes the icon to DialogBox.a with a modifier built like the box's but at
                    // alpha 0.2 instead of 1.0, with trailing integers 432 and 8.
                    DialogBox.a(vector, null, ComposeComponents.r(AlphaModifiers.b(ComposeModifiers.b, 0.2f)), 0L, h2, 432, 8);
                    // p(true) is the last composer call of the branch, placed after the inner
                    // content, just as a0 came before the setup; cases 5 and 8 end the same way.
                    h2.p(true);
                }
                return UnitResult.a;
            case 5:
                UiComposer h3 = (UiComposer) obj;
                int intValue4 = ((Integer) obj2).intValue();
                if (!h3.O(intValue4 & 1, (intValue4 & 3) != 2)) {
                    h3.R();
                } else {
                    UiModifier c2 = BackgroundModifiers.f(ComposeComponents.r(AlphaModifiers.b(ComposeModifiers.b, 1.0f)), ((ProfileState) h3.j(ProfileStateKey.a)).D, DpFactory.a(8.0f));
                    LayoutPolicy painterPopEffect2 = BoxFactory.d(Alignments.f, false);
                    int opMinus2 = Long.hashCode(h3.T);
                    LocalValues parentSelector2 = h3.l();
                    UiModifier modifierB2 = ContentHost.z(h3, c2);
                    NodeDefaults.E.getClass();
                    Effect effectPushEffect2 = ProfileTokenValues.b;
                    h3.a0();
                    if (h3.S) {
                        h3.k(effectPushEffect2);
                    } else {
                        h3.j0();
                    }
                    ComposerUpdater.w(ProfileTokenValues.f, h3, painterPopEffect2);
                    ComposerUpdater.w(ProfileTokenValues.e, h3, parentSelector2);
                    ComposerUpdater.q(h3, opMinus2, ProfileTokenValues.g);
                    ComposerUpdater.s(h3, ProfileTokenValues.h);
                    ComposerUpdater.w(ProfileTokenValues.d, h3, modifierB2);
                    // Same lazy cache pattern as case 4, using ArticleIcons.h. This icon adds two
                    // path groups, each with its own SolidBrush made from the ColorTokens.b value
                    // read once into color. The first group ends with one b call and the second
                    // with three.
                    ThemeSpec vector2 = ArticleIcons.h;
                    if (vector2 == null) {
                        VectorBuilder builderOrdinalOf2 = new VectorBuilder("AutoMirrored.Outlined.Article", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96);
                        int i4 = IconKeys.a;
                        long color = ColorTokens.b;
                        SolidBrush brushL2 = new SolidBrush(color);
                        PathCommands pathDataE2 = new PathCommands(2);
                        pathDataE2.j(19.0f, 5.0f);
                        pathDataE2.n(14.0f);
                        pathDataE2.f(5.0f);
                        pathDataE2.m(5.0f);
                        pathDataE2.f(19.0f);
                        pathDataE2.j(19.0f, 3.0f);
                        pathDataE2.f(5.0f);
                        pathDataE2.c(3.9f, 3.0f, 3.0f, 3.9f, 3.0f, 5.0f);
                        pathDataE2.n(14.0f);
                        pathDataE2.d(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                        pathDataE2.g(14.0f);
                        pathDataE2.d(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                        pathDataE2.m(5.0f);
                        pathDataE2.c(21.0f, 3.9f, 20.1f, 3.0f, 19.0f, 3.0f);
                        pathDataE2.h(19.0f, 3.0f);
                        pathDataE2.b();
                        VectorBuilder.a(builderOrdinalOf2, pathDataE2.a, brushL2);
                        SolidBrush brushL3 = new SolidBrush(color);
                        PathCommands pathDataE3 = new PathCommands(2);
                        pathDataE3.j(14.0f, 17.0f);
                        pathDataE3.f(7.0f);
                        pathDataE3.n(-2.0f);
                        pathDataE3.g(7.0f);
                        pathDataE3.m(17.0f);
                        pathDataE3.b();
                        pathDataE3.j(17.0f, 13.0f);
                        pathDataE3.f(7.0f);
                        pathDataE3.n(-2.0f);
                        pathDataE3.g(10.0f);
                        pathDataE3.m(13.0f);
                        pathDataE3.b();
                        pathDataE3.j(17.0f, 9.0f);
                        pathDataE3.f(7.0f);
                        pathDataE3.m(7.0f);
                        pathDataE3.g(10.0f);
                        pathDataE3.m(9.0f);
                        pathDataE3.b();
                        VectorBuilder.a(builderOrdinalOf2, pathDataE3.a, brushL3);
                        vector2 = builderOrdinalOf2.b();
                        ArticleIcons.h = vector2;
                    }
                    // Same call shape as case 4: alpha 0.2 modifier and trailing integers 432 and
                    // 8.
                    DialogBox.a(vector2, null, ComposeComponents.r(AlphaModifiers.b(ComposeModifiers.b, 0.2f)), 0L, h3, 432, 8);
                    h3.p(true);
                }
                return UnitResult.a;
            case 6:
                h = (UiComposer) obj;
                intValue = ((Integer) obj2).intValue();
                if (!h.O(intValue & 1, (intValue & 3) != 2)) {
                    h.R();
                } else {
                    TextBlock.b("Водительское удостоверение", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((ThemeColors) h.j(LocalTheme.a)).m, h, 6, 0, 131070);
                }
                return UnitResult.a;
            case 7:
                h = (UiComposer) obj;
                intValue = ((Integer) obj2).intValue();
                if (!h.O(intValue & 1, (intValue & 3) != 2)) {
                    // Case 7, like case 9 and the default, runs only the flag check; when O
                    // returns true nothing further is called, so this kind adds no content.
                    h.R();
                }
                return UnitResult.a;
            case 8:
                UiComposer h4 = (UiComposer) obj;
                int intValue5 = ((Integer) obj2).intValue();
                if (!h4.O(intValue5 & 1, (intValue5 & 3) != 2)) {
                    h4.R();
                } else {
                    // Same box setup as cases 4 and 5; only the inner content differs.
                    UiModifier c3 = BackgroundModifiers.f(ComposeComponents.r(AlphaModifiers.b(ComposeModifiers.b, 1.0f)), ((ProfileState) h4.j(ProfileStateKey.a)).D, DpFactory.a(8.0f));
                    LayoutPolicy painterPopEffect3 = BoxFactory.d(Alignments.f, false);
                    int opMinus3 = Long.hashCode(h4.T);
                    LocalValues parentSelector3 = h4.l();
                    UiModifier modifierB3 = ContentHost.z(h4, c3);
                    NodeDefaults.E.getClass();
                    Effect effectPushEffect3 = ProfileTokenValues.b;
                    h4.a0();
                    if (h4.S) {
                        h4.k(effectPushEffect3);
                    } else {
                        h4.j0();
                    }
                    ComposerUpdater.w(ProfileTokenValues.f, h4, painterPopEffect3);
                    ComposerUpdater.w(ProfileTokenValues.e, h4, parentSelector3);
                    ComposerUpdater.q(h4, opMinus3, ProfileTokenValues.g);
                    ComposerUpdater.s(h4, ProfileTokenValues.h);
                    ComposerUpdater.w(ProfileTokenValues.d, h4, modifierB3);
                    // Instead of a cached vector, this branch calls PainterResources.l with
                    // R.drawable.outline_id_card_24 each time it runs and passes the result to
                    // DialogBox.b, with trailing integers 440 and 8.
                    DialogBox.b(PainterResources.l(R.drawable.outline_id_card_24, h4), null, ComposeComponents.r(AlphaModifiers.b(ComposeModifiers.b, 0.2f)), 0L, h4, 440, 8);
                    h4.p(true);
                }
                return UnitResult.a;
            case 9:
                h = (UiComposer) obj;
                intValue = ((Integer) obj2).intValue();
                if (!h.O(intValue & 1, (intValue & 3) != 2)) {
                    h.R();
                }
                return UnitResult.a;
            case 10:
                h = (UiComposer) obj;
                intValue = ((Integer) obj2).intValue();
                if (!h.O(intValue & 1, (intValue & 3) != 2)) {
                    h.R();
                } else {
                    // Phone placeholder in the +7 mask format. This and the other field labels
                    // through case 21 pass null as the color argument and 262142 as the last
                    // integer, unlike the headings.
                    TextBlock.b("+7 (___) ___-__-__", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, h, 6, 0, 262142);
                }
                return UnitResult.a;
            case 11:
                h = (UiComposer) obj;
                intValue = ((Integer) obj2).intValue();
                if (!h.O(intValue & 1, (intValue & 3) != 2)) {
                    h.R();
                } else {
                    // Cases 11 to 13 are the surname, first name and patronymic labels, identical
                    // apart from the string.
                    TextBlock.b("Фамилия", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, h, 6, 0, 262142);
                }
                return UnitResult.a;
            case 12:
                h = (UiComposer) obj;
                intValue = ((Integer) obj2).intValue();
                if (!h.O(intValue & 1, (intValue & 3) != 2)) {
                    h.R();
                } else {
                    TextBlock.b("Имя", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, h, 6, 0, 262142);
                }
                return UnitResult.a;
            case 13:
                h = (UiComposer) obj;
                intValue = ((Integer) obj2).intValue();
                if (!h.O(intValue & 1, (intValue & 3) != 2)) {
                    h.R();
                } else {
                    TextBlock.b("Отчество", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, h, 6, 0, 262142);
                }
                return UnitResult.a;
            case 14:
                h = (UiComposer) obj;
                intValue = ((Integer) obj2).intValue();
                if (!h.O(intValue & 1, (intValue & 3) != 2)) {
                    h.R();
                } else {
                    // Birth date label; case 15 holds its day.month.year placeholder, the same
                    // string used in case 21.
                    TextBlock.b("Дата рождения", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, h, 6, 0, 262142);
                }
                return UnitResult.a;
            case 15:
                h = (UiComposer) obj;
                intValue = ((Integer) obj2).intValue();
                if (!h.O(intValue & 1, (intValue & 3) != 2)) {
                    h.R();
                } else {
                    TextBlock.b("ДД.ММ.ГГГГ", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, h, 6, 0, 262142);
                }
                return UnitResult.a;
            case 16:
                h = (UiComposer) obj;
                intValue = ((Integer) obj2).intValue();
                if (!h.O(intValue & 1, (intValue & 3) != 2)) {
                    h.R();
                } else {
                    // Plate number label; case 17 follows with an example plate string.
                    TextBlock.b("Госномер", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, h, 6, 0, 262142);
                }
                return UnitResult.a;
            case 17:
                h = (UiComposer) obj;
                intValue = ((Integer) obj2).intValue();
                if (!h.O(intValue & 1, (intValue & 3) != 2)) {
                    h.R();
                } else {
                    TextBlock.b("Пример: А 000 АА 000", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, h, 6, 0, 262142);
                }
                return UnitResult.a;
            case 18:
                h = (UiComposer) obj;
                intValue = ((Integer) obj2).intValue();
                if (!h.O(intValue & 1, (intValue & 3) != 2)) {
                    h.R();
                } else {
                    // Licence series-and-number label; case 19 is the note that the series can be
                    // left out when the licence has none.
                    TextBlock.b("Серия и номер В/У", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, h, 6, 0, 262142);
                }
                return UnitResult.a;
            case 19:
                h = (UiComposer) obj;
                intValue = ((Integer) obj2).intValue();
                if (!h.O(intValue & 1, (intValue & 3) != 2)) {
                    h.R();
                } else {
                    TextBlock.b("Серия не нужна, если в правах её нет", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, h, 6, 0, 262142);
                }
                return UnitResult.a;
            case 20:
                h = (UiComposer) obj;
                intValue = ((Integer) obj2).intValue();
                if (!h.O(intValue & 1, (intValue & 3) != 2)) {
                    h.R();
                } else {
                    // Issue date label; case 21 is its placeholder.
                    TextBlock.b("Дата выдачи", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, h, 6, 0, 262142);
                }
                return UnitResult.a;
            case 21:
                h = (UiComposer) obj;
                intValue = ((Integer) obj2).intValue();
                if (!h.O(intValue & 1, (intValue & 3) != 2)) {
                    h.R();
                } else {
                    TextBlock.b("ДД.ММ.ГГГГ", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, h, 6, 0, 262142);
                }
                return UnitResult.a;
            case 22:
                h = (UiComposer) obj;
                intValue = ((Integer) obj2).intValue();
                if (!h.O(intValue & 1, (intValue & 3) != 2)) {
                    h.R();
                } else {
                    // Front side heading. Cases 24 and 25 repeat cases 22 and 23 exactly, so two
                    // different kinds produce the same front and back headings.
                    TextBlock.b("Лицевая сторона", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((ThemeColors) h.j(LocalTheme.a)).m, h, 6, 0, 131070);
                }
                return UnitResult.a;
            case 23:
                h = (UiComposer) obj;
                intValue = ((Integer) obj2).intValue();
                if (!h.O(intValue & 1, (intValue & 3) != 2)) {
                    h.R();
                } else {
                    TextBlock.b("Оборотная сторона", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((ThemeColors) h.j(LocalTheme.a)).m, h, 6, 0, 131070);
                }
                return UnitResult.a;
            case 24:
                h = (UiComposer) obj;
                intValue = ((Integer) obj2).intValue();
                if (!h.O(intValue & 1, (intValue & 3) != 2)) {
                    h.R();
                } else {
                    TextBlock.b("Лицевая сторона", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((ThemeColors) h.j(LocalTheme.a)).m, h, 6, 0, 131070);
                }
                return UnitResult.a;
            case 25:
                h = (UiComposer) obj;
                intValue = ((Integer) obj2).intValue();
                if (!h.O(intValue & 1, (intValue & 3) != 2)) {
                    h.R();
                } else {
                    TextBlock.b("Оборотная сторона", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((ThemeColors) h.j(LocalTheme.a)).m, h, 6, 0, 131070);
                }
                return UnitResult.a;
            case 26:
                h = (UiComposer) obj;
                intValue = ((Integer) obj2).intValue();
                if (!h.O(intValue & 1, (intValue & 3) != 2)) {
                    h.R();
                } else {
                    // Passport main page heading. Cases 27 and 28 are the registration page and
                    // passport selfie headings, built like case 2.
                    TextBlock.b("Главная страница", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((ThemeColors) h.j(LocalTheme.a)).m, h, 6, 0, 131070);
                }
                return UnitResult.a;
            case 27:
                h = (UiComposer) obj;
                intValue = ((Integer) obj2).intValue();
                if (!h.O(intValue & 1, (intValue & 3) != 2)) {
                    h.R();
                } else {
                    TextBlock.b("Страница с пропиской", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((ThemeColors) h.j(LocalTheme.a)).m, h, 6, 0, 131070);
                }
                return UnitResult.a;
            case 28:
                h = (UiComposer) obj;
                intValue = ((Integer) obj2).intValue();
                if (!h.O(intValue & 1, (intValue & 3) != 2)) {
                    h.R();
                } else {
                    TextBlock.b("Селфи с паспортом", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((ThemeColors) h.j(LocalTheme.a)).m, h, 6, 0, 131070);
                }
                return UnitResult.a;
            default:
                h = (UiComposer) obj;
                intValue = ((Integer) obj2).intValue();
                // Any kind outside 0 to 28 lands here and, like cases 7 and 9, runs only the flag
                // check.
                if (!h.O(intValue & 1, (intValue & 3) != 2)) {
                    h.R();
                }
                return UnitResult.a;
        }
    }
}
