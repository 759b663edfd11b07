/*
 * Holds an int variant fixed at construction, and a uses it to pick one of 30 switch branches:
 * cases 0 to 28 each have a branch, and every other value falls to default. Each branch casts the
 * second and third arguments to h52 and Integer and ignores the first. It then emits a
 * TextBlock.b, DialogBox.a or IconBox.E call only when the composer's O test passes, and calls R
 * otherwise. Styles and tints come from passing LocalTheme.a or ProfileStateKey.a to the
 * composer's j, and every branch returns hp5.a.
 */
package unnamed;

import com.alrato.drive.R;

/* Composable content slots for the onboarding screens, selected by variant. */
public final class OnboardingContent implements h42 {
    /**
     * Chooses the branch in a; it is final and set only in the constructor, so one instance always
     * renders the same branch.
     */
    public final int variant;

    public OnboardingContent(int variant) {
        this.variant = variant;
    }

    /**
     * scope is never read; composerArg must be an h52 and changedArg an Integer in every branch,
     * or the casts throw ClassCastException.
     */
    @Override
    public final Object a(Object scope, Object composerArg, Object changedArg) {
        // Several branches are exact twins: 5, 7, 10, 17, 20 and 26; 12 to 15; 19 and 25; 21 and
        // 28. Editing one leaves its twins unchanged, so change them together where they must
        // match.
        switch (this.variant) {
            case 0:
                h52 composer = (h52) composerArg;
                int changed = ((Integer) changedArg).intValue();
                // O gets the low bit of changed and a flag that is false only when the 16 bit is
                // set and the 1 bit is clear: changed 16 gives 16 & 17 = 16, so false, while 0 or
                // 17 give true. The same test guards every branch, and a false result leads to R
                // with nothing emitted.
                if (composer.O(changed & 1, (changed & 17) != 16)) {
                    // Flows.z gets floats 0, 32, 0, 24 with trailing 5. In every Flows call here,
                    // the trailing value has bit 1, 2, 4 or 8 set exactly for the float positions
                    // that are zero, here first and third (1 + 4). The 54 and 131068 go with
                    // passing a modifier but no tint.
                    TextBlock.b("\u041f\u0440\u0438\u0441\u043e\u0435\u0434\u0438\u043d\u0438\u0442\u0435\u0441\u044c \u043a \u0430\u0432\u0442\u043e\u043f\u0430\u0440\u043a\u0443:", Flows.z(ComposeModifiers.b, 0.0f, 32.0f, 0.0f, 24.0f, 5), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((ThemeColors) composer.j(LocalTheme.a)).h, composer, 54, 0, 131068);
                } else {
                    composer.R();
                }
                // Every branch returns this same value whether it emitted or skipped.
                return hp5.a;
            case 1:
                h52 composer2 = (h52) composerArg;
                int changed2 = ((Integer) changedArg).intValue();
                if (composer2.O(changed2 & 1, (changed2 & 17) != 16)) {
                    // The tint is ProfileState.q run through hi0.b with 0.5f, and the style is
                    // ThemeColors.m. With no modifier, the last int is 131066, which is case 8's
                    // 131070 minus the 4 bit that appears whenever a tint is passed.
                    tg5 colors = ((ThemeColors) composer2.j(LocalTheme.a)).m;
                    TextBlock.b("\u0418\u0437\u0443\u0447\u0438\u0442\u044c \u0442\u0440\u0435\u0431\u043e\u0432\u0430\u043d\u0438\u044f \u043a \u0432\u043e\u0434\u0438\u0442\u0435\u043b\u044f\u043c \u0438 \u0442\u0440\u0430\u043d\u0441\u043f\u043e\u0440\u0442\u043d\u044b\u043c \u0441\u0440\u0435\u0434\u0441\u0442\u0432\u0430\u043c, \u0438\u0441\u043f\u043e\u043b\u044c\u0437\u0443\u0435\u043c\u044b\u043c \u0434\u043b\u044f \u043e\u043a\u0430\u0437\u0430\u043d\u0438\u044f \u0442\u0440\u0430\u043d\u0441\u043f\u043e\u0440\u0442\u043d\u044b\u0445 \u0443\u0441\u043b\u0443\u0433.", null, hi0.b(((ProfileState) composer2.j(ProfileStateKey.a)).q, 0.5f), 0L, null, 0L, null, 0L, 0, false, 0, 0, colors, composer2, 6, 0, 131066);
                } else {
                    composer2.R();
                }
                return hp5.a;
            case 2:
                h52 composer3 = (h52) composerArg;
                int changed3 = ((Integer) changedArg).intValue();
                if (composer3.O(changed3 & 1, (changed3 & 17) != 16)) {
                    // Same shape as case 1, but the tint is ProfileState.a used directly, with no
                    // hi0.b step.
                    TextBlock.b("\u041f\u043e\u0434\u0440\u043e\u0431\u043d\u0435\u0435 \u043e \u0442\u0440\u0435\u0431\u043e\u0432\u0430\u043d\u0438\u044f\u0445", null, ((ProfileState) composer3.j(ProfileStateKey.a)).a, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((ThemeColors) composer3.j(LocalTheme.a)).m, composer3, 6, 0, 131066);
                } else {
                    composer3.R();
                }
                return hp5.a;
            case 3:
                h52 composer4 = (h52) composerArg;
                int changed4 = ((Integer) changedArg).intValue();
                if (composer4.O(changed4 & 1, (changed4 & 17) != 16)) {
                    // Passes both a modifier (Flows.z with only the second float set to 16,
                    // trailing 13 = 1 + 4 + 8) and a tint, so the last int drops both bits: 131070
                    // - 2 - 4 = 131064.
                    tg5 colors2 = ((ThemeColors) composer4.j(LocalTheme.a)).m;
                    long tint = hi0.b(((ProfileState) composer4.j(ProfileStateKey.a)).q, 0.5f);
                    TextBlock.b("\u041f\u0440\u0438\u043a\u0440\u0435\u043f\u0438\u0442\u044c\u0441\u044f \u043a \u043d\u0430\u0448\u0435\u043c\u0443 \u043f\u0430\u0440\u0442\u043d\u0435\u0440\u0443-\u0442\u0430\u043a\u0441\u043e\u043f\u0430\u0440\u043a\u0443.", Flows.z(ComposeModifiers.b, 0.0f, 16.0f, 0.0f, 0.0f, 13), tint, 0L, null, 0L, null, 0L, 0, false, 0, 0, colors2, composer4, 54, 0, 131064);
                } else {
                    composer4.R();
                }
                return hp5.a;
            case 4:
                h52 composer5 = (h52) composerArg;
                int changed5 = ((Integer) changedArg).intValue();
                if (composer5.O(changed5 & 1, (changed5 & 17) != 16)) {
                    // Same argument layout as case 2; only the text literal differs.
                    TextBlock.b("\u041a\u043e\u043d\u0442\u0430\u043a\u0442\u044b \u043f\u0430\u0440\u0442\u043d\u0435\u0440\u043e\u0432 Velora", null, ((ProfileState) composer5.j(ProfileStateKey.a)).a, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((ThemeColors) composer5.j(LocalTheme.a)).m, composer5, 6, 0, 131066);
                } else {
                    composer5.R();
                }
                return hp5.a;
            case 5:
                h52 composer6 = (h52) composerArg;
                int changed6 = ((Integer) changedArg).intValue();
                if (composer6.O(changed6 & 1, (changed6 & 17) != 16)) {
                    // The text comes from R.string.next through xq2.x rather than a literal, and
                    // the first int is 0 instead of the 6 used with literals. With no modifier,
                    // tint or style, the last int is 262142, which is 131070 plus 131072 for the
                    // null style.
                    TextBlock.b(xq2.x(R.string.next, composer6), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer6, 0, 0, 262142);
                } else {
                    composer6.R();
                }
                return hp5.a;
            case 6:
                h52 composer7 = (h52) composerArg;
                int changed7 = ((Integer) changedArg).intValue();
                if (composer7.O(changed7 & 1, (changed7 & 17) != 16)) {
                    // Literal text with every optional argument left at its default, giving 6 and
                    // 262142.
                    TextBlock.b("\u041e\u0442\u043f\u0440\u0430\u0432\u0438\u0442\u044c \u043a\u043e\u0434 \u0435\u0449\u0451 \u0440\u0430\u0437", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer7, 6, 0, 262142);
                } else {
                    composer7.R();
                }
                return hp5.a;
            case 7:
                h52 composer8 = (h52) composerArg;
                int changed8 = ((Integer) changedArg).intValue();
                if (composer8.O(changed8 & 1, (changed8 & 17) != 16)) {
                    // Identical to case 5.
                    TextBlock.b(xq2.x(R.string.next, composer8), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer8, 0, 0, 262142);
                } else {
                    composer8.R();
                }
                return hp5.a;
            case 8:
                h52 composer9 = (h52) composerArg;
                int changed9 = ((Integer) changedArg).intValue();
                if (composer9.O(changed9 & 1, (changed9 & 17) != 16)) {
                    // The only text call here that passes a style without a modifier or tint; its
                    // 131070 is the base the other last-int values differ from.
                    TextBlock.b("\u0412\u0430\u0448\u0438 \u043b\u0438\u0447\u043d\u044b\u0435 \u0434\u0430\u043d\u043d\u044b\u0435", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((ThemeColors) composer9.j(LocalTheme.a)).h, composer9, 6, 0, 131070);
                } else {
                    composer9.R();
                }
                return hp5.a;
            case 9:
                h52 composer10 = (h52) composerArg;
                int changed10 = ((Integer) changedArg).intValue();
                if (composer10.O(changed10 & 1, (changed10 & 17) != 16)) {
                    // Same shape as case 1; only the literal differs.
                    tg5 colors5 = ((ThemeColors) composer10.j(LocalTheme.a)).m;
                    TextBlock.b("\u0423\u043a\u0430\u0436\u0438\u0442\u0435 \u0432\u0430\u0448 \u043f\u043e\u043b", null, hi0.b(((ProfileState) composer10.j(ProfileStateKey.a)).q, 0.5f), 0L, null, 0L, null, 0L, 0, false, 0, 0, colors5, composer10, 6, 0, 131066);
                } else {
                    composer10.R();
                }
                return hp5.a;
            case 10:
                h52 composer11 = (h52) composerArg;
                int changed11 = ((Integer) changedArg).intValue();
                if (composer11.O(changed11 & 1, (changed11 & 17) != 16)) {
                    // Identical to case 5.
                    TextBlock.b(xq2.x(R.string.next, composer11), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer11, 0, 0, 262142);
                } else {
                    composer11.R();
                }
                return hp5.a;
            case 11:
                h52 composer12 = (h52) composerArg;
                int changed12 = ((Integer) changedArg).intValue();
                if (composer12.O(changed12 & 1, (changed12 & 17) != 16)) {
                    // The modifier is Flows.y (second float 16, trailing 1) wrapped by u05.b with
                    // 1.0f, and the style is ThemeColors.h.
                    TextBlock.b("\u0418\u043d\u0444\u043e\u0440\u043c\u0430\u0446\u0438\u044f \u043e\u0431 \u0430\u0432\u0442\u043e\u043c\u043e\u0431\u0438\u043b\u0435", u05.b(Flows.y(ComposeModifiers.b, 0.0f, 16.0f, 1), 1.0f), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((ThemeColors) composer12.j(LocalTheme.a)).h, composer12, 54, 0, 131068);
                } else {
                    composer12.R();
                }
                return hp5.a;
            case 12:
                h52 composer13 = (h52) composerArg;
                int changed13 = ((Integer) changedArg).intValue();
                if (composer13.O(changed13 & 1, (changed13 & 17) != 16)) {
                    // Cases 12 to 15 all make this same DialogBox.a call with di0.n(), 48 and 12,
                    // so the variant makes no difference to their output.
                    DialogBox.a(di0.n(), null, null, 0L, composer13, 48, 12);
                } else {
                    composer13.R();
                }
                return hp5.a;
            case 13:
                h52 composer14 = (h52) composerArg;
                int changed14 = ((Integer) changedArg).intValue();
                if (composer14.O(changed14 & 1, (changed14 & 17) != 16)) {
                    // Same as case 12.
                    DialogBox.a(di0.n(), null, null, 0L, composer14, 48, 12);
                } else {
                    composer14.R();
                }
                return hp5.a;
            case 14:
                h52 composer15 = (h52) composerArg;
                int changed15 = ((Integer) changedArg).intValue();
                if (composer15.O(changed15 & 1, (changed15 & 17) != 16)) {
                    // Same as case 12.
                    DialogBox.a(di0.n(), null, null, 0L, composer15, 48, 12);
                } else {
                    composer15.R();
                }
                return hp5.a;
            case 15:
                h52 composer16 = (h52) composerArg;
                int changed16 = ((Integer) changedArg).intValue();
                if (composer16.O(changed16 & 1, (changed16 & 17) != 16)) {
                    // Same as case 12.
                    DialogBox.a(di0.n(), null, null, 0L, composer16, 48, 12);
                } else {
                    composer16.R();
                }
                return hp5.a;
            case 16:
                h52 composer17 = (h52) composerArg;
                int changed17 = ((Integer) changedArg).intValue();
                if (composer17.O(changed17 & 1, (changed17 & 17) != 16)) {
                    // Same argument layout as case 6 with a different literal.
                    TextBlock.b("\u041f\u0435\u0440\u0435\u0447\u0435\u043d\u044c \u043a\u043b\u0430\u0441\u0441\u043e\u0432 \u043c\u0430\u0448\u0438\u043d", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer17, 6, 0, 262142);
                } else {
                    composer17.R();
                }
                return hp5.a;
            case 17:
                h52 composer18 = (h52) composerArg;
                int changed18 = ((Integer) changedArg).intValue();
                if (composer18.O(changed18 & 1, (changed18 & 17) != 16)) {
                    // Identical to case 5.
                    TextBlock.b(xq2.x(R.string.next, composer18), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer18, 0, 0, 262142);
                } else {
                    composer18.R();
                }
                return hp5.a;
            case 18:
                h52 composer19 = (h52) composerArg;
                int changed19 = ((Integer) changedArg).intValue();
                if (composer19.O(changed19 & 1, (changed19 & 17) != 16)) {
                    // Uses the Flows.y modifier from case 11 without the u05.b wrapper.
                    TextBlock.b("\u0412\u043e\u0434\u0438\u0442\u0435\u043b\u044c\u0441\u043a\u043e\u0435 \u0443\u0434\u043e\u0441\u0442\u043e\u0432\u0435\u0440\u0435\u043d\u0438\u0435", Flows.y(ComposeModifiers.b, 0.0f, 16.0f, 1), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((ThemeColors) composer19.j(LocalTheme.a)).h, composer19, 54, 0, 131068);
                } else {
                    composer19.R();
                }
                return hp5.a;
            case 19:
                h52 composer20 = (h52) composerArg;
                int changed20 = ((Integer) changedArg).intValue();
                if (composer20.O(changed20 & 1, (changed20 & 17) != 16)) {
                    // Same call shape as case 3, but the tint is computed before the style,
                    // reversing the order of the two j calls; the text matches case 25.
                    long tint2 = hi0.b(((ProfileState) composer20.j(ProfileStateKey.a)).q, 0.5f);
                    tg5 colors3 = ((ThemeColors) composer20.j(LocalTheme.a)).m;
                    TextBlock.b("\u041a\u0430\u0447\u0435\u0441\u0442\u0432\u0435\u043d\u043d\u043e\u0435, \u0441 \u043b\u0435\u0433\u043a\u043e \u0447\u0438\u0442\u0430\u0435\u043c\u044b\u043c\u0438 \u0434\u0430\u043d\u043d\u044b\u043c\u0438, \u0444\u043e\u0442\u043e \u0441 \u0434\u0432\u0443\u0445 \u0441\u0442\u043e\u0440\u043e\u043d - \u0437\u0430\u043b\u043e\u0433 \u0443\u0441\u043f\u0435\u0445\u0430.", Flows.z(ComposeModifiers.b, 0.0f, 16.0f, 0.0f, 0.0f, 13), tint2, 0L, null, 0L, null, 0L, 0, false, 0, 0, colors3, composer20, 54, 0, 131064);
                } else {
                    composer20.R();
                }
                return hp5.a;
            case 20:
                h52 composer21 = (h52) composerArg;
                int changed21 = ((Integer) changedArg).intValue();
                if (composer21.O(changed21 & 1, (changed21 & 17) != 16)) {
                    // Identical to case 5.
                    TextBlock.b(xq2.x(R.string.next, composer21), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer21, 0, 0, 262142);
                } else {
                    composer21.R();
                }
                return hp5.a;
            case 21:
                h52 composer22 = (h52) composerArg;
                int changed22 = ((Integer) changedArg).intValue();
                if (composer22.O(changed22 & 1, (changed22 & 17) != 16)) {
                    // Same shape as case 18; identical to case 28.
                    TextBlock.b("\u0421\u0434\u0435\u043b\u0430\u0439\u0442\u0435 \u0444\u043e\u0442\u043e", Flows.y(ComposeModifiers.b, 0.0f, 16.0f, 1), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((ThemeColors) composer22.j(LocalTheme.a)).h, composer22, 54, 0, 131068);
                } else {
                    composer22.R();
                }
                return hp5.a;
            case 22:
                h52 composer23 = (h52) composerArg;
                int changed23 = ((Integer) changedArg).intValue();
                if (composer23.O(changed23 & 1, (changed23 & 17) != 16)) {
                    // IconBox.E gets a Flows.z modifier with only the fourth float set to 12
                    // (trailing 7 = 1 + 2 + 4), 0.0f, and the ClassNameUtils g and h pair; 3462
                    // and 2 are the same in all three IconBox branches.
                    IconBox.E(Flows.z(ComposeModifiers.b, 0.0f, 0.0f, 0.0f, 12.0f, 7), 0.0f, ClassNameUtils.g, ClassNameUtils.h, composer23, 3462, 2);
                } else {
                    composer23.R();
                }
                return hp5.a;
            case 23:
                h52 composer24 = (h52) composerArg;
                int changed24 = ((Integer) changedArg).intValue();
                if (composer24.O(changed24 & 1, (changed24 & 17) != 16)) {
                    // Same shape as case 18 with a different literal.
                    TextBlock.b("\u0421\u0432\u0438\u0434\u0435\u0442\u0435\u043b\u044c\u0441\u0442\u0432\u043e \u043e \u0440\u0435\u0433\u0438\u0441\u0442\u0440\u0430\u0446\u0438\u0438 \u0422\u0421", Flows.y(ComposeModifiers.b, 0.0f, 16.0f, 1), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((ThemeColors) composer24.j(LocalTheme.a)).h, composer24, 54, 0, 131068);
                } else {
                    composer24.R();
                }
                return hp5.a;
            case 24:
                h52 composer25 = (h52) composerArg;
                int changed25 = ((Integer) changedArg).intValue();
                if (composer25.O(changed25 & 1, (changed25 & 17) != 16)) {
                    // Same IconBox.E call as case 22, but with the IconTint b and c pair.
                    IconBox.E(Flows.z(ComposeModifiers.b, 0.0f, 0.0f, 0.0f, 12.0f, 7), 0.0f, IconTint.b, IconTint.c, composer25, 3462, 2);
                } else {
                    composer25.R();
                }
                return hp5.a;
            case 25:
                h52 composer26 = (h52) composerArg;
                int changed26 = ((Integer) changedArg).intValue();
                if (composer26.O(changed26 & 1, (changed26 & 17) != 16)) {
                    // Identical to case 19.
                    long tint3 = hi0.b(((ProfileState) composer26.j(ProfileStateKey.a)).q, 0.5f);
                    tg5 colors4 = ((ThemeColors) composer26.j(LocalTheme.a)).m;
                    TextBlock.b("\u041a\u0430\u0447\u0435\u0441\u0442\u0432\u0435\u043d\u043d\u043e\u0435, \u0441 \u043b\u0435\u0433\u043a\u043e \u0447\u0438\u0442\u0430\u0435\u043c\u044b\u043c\u0438 \u0434\u0430\u043d\u043d\u044b\u043c\u0438, \u0444\u043e\u0442\u043e \u0441 \u0434\u0432\u0443\u0445 \u0441\u0442\u043e\u0440\u043e\u043d - \u0437\u0430\u043b\u043e\u0433 \u0443\u0441\u043f\u0435\u0445\u0430.", Flows.z(ComposeModifiers.b, 0.0f, 16.0f, 0.0f, 0.0f, 13), tint3, 0L, null, 0L, null, 0L, 0, false, 0, 0, colors4, composer26, 54, 0, 131064);
                } else {
                    composer26.R();
                }
                return hp5.a;
            case 26:
                h52 composer27 = (h52) composerArg;
                int changed27 = ((Integer) changedArg).intValue();
                if (composer27.O(changed27 & 1, (changed27 & 17) != 16)) {
                    // Identical to case 5.
                    TextBlock.b(xq2.x(R.string.next, composer27), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer27, 0, 0, 262142);
                } else {
                    composer27.R();
                }
                return hp5.a;
            case 27:
                h52 composer28 = (h52) composerArg;
                int changed28 = ((Integer) changedArg).intValue();
                if (composer28.O(changed28 & 1, (changed28 & 17) != 16)) {
                    // Same shape as case 18 with a different literal.
                    TextBlock.b("\u0412\u0430\u0448 \u043f\u0430\u0441\u043f\u043e\u0440\u0442", Flows.y(ComposeModifiers.b, 0.0f, 16.0f, 1), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((ThemeColors) composer28.j(LocalTheme.a)).h, composer28, 54, 0, 131068);
                } else {
                    composer28.R();
                }
                return hp5.a;
            case 28:
                h52 composer29 = (h52) composerArg;
                int changed29 = ((Integer) changedArg).intValue();
                if (composer29.O(changed29 & 1, (changed29 & 17) != 16)) {
                    // Identical to case 21.
                    TextBlock.b("\u0421\u0434\u0435\u043b\u0430\u0439\u0442\u0435 \u0444\u043e\u0442\u043e", Flows.y(ComposeModifiers.b, 0.0f, 16.0f, 1), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((ThemeColors) composer29.j(LocalTheme.a)).h, composer29, 54, 0, 131068);
                } else {
                    composer29.R();
                }
                return hp5.a;
            default:
                // Reached for any variant outside 0 to 28, for example 29 or -1; it makes the case
                // 22 IconBox.E call with the ComposeUtilsKt2 g and h pair.
                h52 composer30 = (h52) composerArg;
                int changed30 = ((Integer) changedArg).intValue();
                if (composer30.O(changed30 & 1, (changed30 & 17) != 16)) {
                    IconBox.E(Flows.z(ComposeModifiers.b, 0.0f, 0.0f, 0.0f, 12.0f, 7), 0.0f, ComposeUtilsKt2.g, ComposeUtilsKt2.h, composer30, 3462, 2);
                } else {
                    composer30.R();
                }
                return hp5.a;
        }
    }
}
