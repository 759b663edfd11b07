/*
 * Draws one of 30 pieces of screen content, chosen by the index fixed at construction, through a
 * single three-argument method a. Each branch casts the second argument to h52 and, in most
 * branches, first checks two bits of the third argument with O. If O returns true, the branch
 * emits a text label, a line indicator, an image or an icon; if not, it calls R. Case 5 skips that
 * check and always draws. Every branch returns the same hp5.a value, so callers get no
 * branch-specific result.
 */
package unnamed;

import com.alrato.drive.R;

import java.util.ArrayList;

// Composable content lambdas for several screens, selected by index.
public final class ScreenContentLambda implements h42 {
    /**
     * Picks the branch taken by every call to a. It is final and set once, so one instance always
     * renders the same content. Values 0 to 28 have their own case, and any other value falls to
     * default.
     */
    public final int index;

    /**
     * No range check is made here, so an index such as 29 or -1 is accepted and later handled by
     * the default branch.
     */
    public ScreenContentLambda(int i) {
        this.index = i;
    }

    /**
     * Implements h42's three-argument method. The first argument is never read. The second must be
     * an h52, or the cast throws ClassCastException. Every branch except case 5 also unboxes the
     * third as a Number, so a null there throws NullPointerException.
     */
    @Override
    public final Object a(Object obj, Object obj2, Object obj3) {
        int i = this.index;
        hp5 unit = hp5.a;
        // Each case ends in its own return, so there is no fall-through between branches.
        switch (i) {
            case 0:
                h52 composer = (h52) obj2;
                int intValue = ((Number) obj3).intValue();
                // The first argument to O is the lowest bit of the flags. The second is false only
                // when bit 4 is set and bit 0 is clear. For example, 16 gives (0, false), 17 gives
                // (1, true) and 0 gives (0, true).
                if (composer.O(intValue & 1, (intValue & 17) != 16)) {
                    // Passes null and zeros for the leading parameters and 7 as the last argument,
                    // the same call used in cases 1, 2, 3, 15, 16 and 17.
                    LineIndicator.draw(null, 0.0f, 0, composer, 0, 7);
                } else {
                    // Taken when O returns false, so R runs instead of the draw call and nothing
                    // new is drawn in this call.
                    composer.R();
                }
                return unit;
            // Cases 1, 2 and 3 repeat case 0 exactly, so all four indices draw the same line
            // indicator.
            case 1:
                h52 composer2 = (h52) obj2;
                int intValue2 = ((Number) obj3).intValue();
                if (composer2.O(intValue2 & 1, (intValue2 & 17) != 16)) {
                    LineIndicator.draw(null, 0.0f, 0, composer2, 0, 7);
                } else {
                    composer2.R();
                }
                return unit;
            case 2:
                h52 composer3 = (h52) obj2;
                int intValue3 = ((Number) obj3).intValue();
                if (composer3.O(intValue3 & 1, (intValue3 & 17) != 16)) {
                    LineIndicator.draw(null, 0.0f, 0, composer3, 0, 7);
                } else {
                    composer3.R();
                }
                return unit;
            case 3:
                h52 composer4 = (h52) obj2;
                int intValue4 = ((Number) obj3).intValue();
                if (composer4.O(intValue4 & 1, (intValue4 & 17) != 16)) {
                    LineIndicator.draw(null, 0.0f, 0, composer4, 0, 7);
                } else {
                    composer4.R();
                }
                return unit;
            case 4:
                h52 composer5 = (h52) obj2;
                int intValue5 = ((Number) obj3).intValue();
                if (composer5.O(intValue5 & 1, (intValue5 & 17) != 16)) {
                    // Uses an inline Russian literal rather than a string resource, so this label
                    // does not follow the device locale.
                    TextBlock.text("Подтвердить", null, 0, 0, null, 0, null, 0, 0, false, 0, 0, null, composer5, 6, 0, 262142);
                } else {
                    composer5.R();
                }
                return unit;
            case 5:
                h52 composer6 = (h52) obj2;
                // Unlike the other cases, this branch never reads the third argument and never
                // calls O or R, so it draws on every call. The text colour is the ProfileState
                // alpha value passed through withAlpha with 0.3, lighter than the 0.5 used in
                // cases 7, 22 and 23.
                long c = ColorTokens.withAlpha(((ProfileState) composer6.j(ProfileStateKey.local)).alpha, 0.3f);
                // Styles the text with the theme's hintStyle, read through j on the same h52
                // instance.
                TextBlock.text("Не установлен", null, c, 0, null, 0, null, 0, 0, false, 0, 0, ((ThemeColors) composer6.j(LocalTheme.local)).hintStyle, composer6, 6, 0, 131066);
                return unit;
            case 6:
                h52 composer7 = (h52) obj2;
                int intValue6 = ((Number) obj3).intValue();
                if (composer7.O(intValue6 & 1, (intValue6 & 17) != 16)) {
                    // Reads the title from a string resource through xq2.x and passes
                    // Palette.emphasis and the theme's titleStyle. The padding call puts 16 in its
                    // fourth numeric slot, with 7 as its last argument.
                    TextBlock.text(xq2.x(R.string.location_require_title, composer7), Flows.padding(ComposeModifiers.Default, 0.0f, 0.0f, 0.0f, 16.0f, 7), 0, 0, Palette.emphasis, 0, null, 0, 0, false, 0, 0, ((ThemeColors) composer7.j(LocalTheme.local)).titleStyle, composer7, 1572912, 0, 131004);
                } else {
                    composer7.R();
                }
                return unit;
            case 7:
                h52 composer8 = (h52) obj2;
                int intValue7 = ((Number) obj3).intValue();
                if (composer8.O(intValue7 & 1, (intValue7 & 17) != 16)) {
                    // Builds one styled paragraph. The text is appended in order and the emphasis
                    // span must be opened and closed around exactly the characters it covers.
                    AnnotatedTextBuilder annotatedTextBuilder = new AnnotatedTextBuilder();
                    annotatedTextBuilder.append("Для того чтобы приложение могло показывать вам заказы поблизости, оно узнает, где вы находитесь, даже если вы не используете его.");
                    // Starts a new line between the two sentences in the same annotated string.
                    annotatedTextBuilder.append('\n');
                    annotatedTextBuilder.append("Чтобы получать заказы в неактивном режиме приложения, нужно включить тип доступа ");
                    // Open an emphasized span for the name of the permission option
                    u35 emphasisStyle = new u35(0, 0, Palette.emphasis, null, null, null, null, 0, null, null, null, 0, null, null, 65531);
                    // The start position is the text length at this moment. The span therefore
                    // begins at the first character appended after this line, the opening quote of
                    // the option name.
                    StyleRange styleRange = new StyleRange(emphasisStyle, annotatedTextBuilder.text.length(), 0, 12);
                    ArrayList spans = annotatedTextBuilder.spans;
                    spans.add(styleRange);
                    annotatedTextBuilder.openSpans.add(styleRange);
                    // Records the position of the range just added so that pop can close this
                    // exact range later.
                    int pushStyle = spans.size() - 1;
                    // The finally block makes sure the span is closed even if the append throws,
                    // so it does not stay open.
                    try {
                        annotatedTextBuilder.append("«Разрешить в любом режиме»");
                    } finally {
                        annotatedTextBuilder.pop(pushStyle);
                    }
                    // Appended after pop, so this closing phrase is outside the emphasis span and
                    // takes the base style.
                    annotatedTextBuilder.append(" в настройках вашего устройства.");
                    // Converts the builder only after every append, so the result holds all the
                    // text and the closed span. The colour comes from withAlpha with 0.5 on the
                    // ProfileState alpha.
                    TextBlock.textAnnotated(annotatedTextBuilder.toAnnotatedString(), null, ColorTokens.withAlpha(((ProfileState) composer8.j(ProfileStateKey.local)).alpha, 0.5f), 0, 0, null, 0, 0, false, 0, 0, null, null, null, composer8, 0, 524282);
                } else {
                    composer8.R();
                }
                return unit;
            case 8:
                h52 composer9 = (h52) obj2;
                int intValue8 = ((Number) obj3).intValue();
                if (composer9.O(intValue8 & 1, (intValue8 & 17) != 16)) {
                    // Loads the location_request drawable and draws it through tp2.b at full alpha
                    // (1.0), with no second argument.
                    tp2.b(PainterResources.painterResource(R.drawable.location_request, composer9), null, AlphaModifiers.alpha(ComposeModifiers.Default, 1.0f), null, ObjectPools.mapPool, 0.0f, composer9, 25016, 104);
                } else {
                    composer9.R();
                }
                return unit;
            case 9:
                h52 composer10 = (h52) obj2;
                int intValue9 = ((Number) obj3).intValue();
                if (composer10.O(intValue9 & 1, (intValue9 & 17) != 16)) {
                    // Label text comes from the btn_cont string resource, passed 0 where the
                    // literal-text cases pass 6.
                    TextBlock.text(xq2.x(R.string.btn_cont, composer10), null, 0, 0, null, 0, null, 0, 0, false, 0, 0, null, composer10, 0, 0, 262142);
                } else {
                    composer10.R();
                }
                return unit;
            case 10:
                h52 composer11 = (h52) obj2;
                int intValue10 = ((Number) obj3).intValue();
                if (composer11.O(intValue10 & 1, (intValue10 & 17) != 16)) {
                    // Another inline literal label, drawn with the default style arguments like
                    // cases 4 and 11 to 13.
                    TextBlock.text("Отправить код ещё раз", null, 0, 0, null, 0, null, 0, 0, false, 0, 0, null, composer11, 6, 0, 262142);
                } else {
                    composer11.R();
                }
                return unit;
            case 11:
                h52 composer12 = (h52) obj2;
                int intValue11 = ((Number) obj3).intValue();
                if (composer12.O(intValue11 & 1, (intValue11 & 17) != 16)) {
                    // Cases 11 and 12 draw the same literal with identical arguments.
                    TextBlock.text("Войти", null, 0, 0, null, 0, null, 0, 0, false, 0, 0, null, composer12, 6, 0, 262142);
                } else {
                    composer12.R();
                }
                return unit;
            case 12:
                h52 composer13 = (h52) obj2;
                int intValue12 = ((Number) obj3).intValue();
                if (composer13.O(intValue12 & 1, (intValue12 & 17) != 16)) {
                    TextBlock.text("Войти", null, 0, 0, null, 0, null, 0, 0, false, 0, 0, null, composer13, 6, 0, 262142);
                } else {
                    composer13.R();
                }
                return unit;
            case 13:
                h52 composer14 = (h52) obj2;
                int intValue13 = ((Number) obj3).intValue();
                if (composer14.O(intValue13 & 1, (intValue13 & 17) != 16)) {
                    // Same call shape as cases 11 and 12, with a different inline literal.
                    TextBlock.text("Регистрация", null, 0, 0, null, 0, null, 0, 0, false, 0, 0, null, composer14, 6, 0, 262142);
                } else {
                    composer14.R();
                }
                return unit;
            case 14:
                h52 composer15 = (h52) obj2;
                int intValue14 = ((Number) obj3).intValue();
                if (composer15.O(intValue14 & 1, (intValue14 & 17) != 16)) {
                    // Label text comes from the need_update_button string resource.
                    TextBlock.text(xq2.x(R.string.need_update_button, composer15), null, 0, 0, null, 0, null, 0, 0, false, 0, 0, null, composer15, 0, 0, 262142);
                } else {
                    composer15.R();
                }
                return unit;
            case 15:
                h52 composer16 = (h52) obj2;
                int intValue15 = ((Number) obj3).intValue();
                if (composer16.O(intValue15 & 1, (intValue15 & 17) != 16)) {
                    // Cases 15, 16 and 17 repeat the line indicator drawn in case 0.
                    LineIndicator.draw(null, 0.0f, 0, composer16, 0, 7);
                } else {
                    composer16.R();
                }
                return unit;
            case 16:
                h52 composer17 = (h52) obj2;
                int intValue16 = ((Number) obj3).intValue();
                if (composer17.O(intValue16 & 1, (intValue16 & 17) != 16)) {
                    LineIndicator.draw(null, 0.0f, 0, composer17, 0, 7);
                } else {
                    composer17.R();
                }
                return unit;
            case 17:
                h52 composer18 = (h52) obj2;
                int intValue17 = ((Number) obj3).intValue();
                if (composer18.O(intValue17 & 1, (intValue17 & 17) != 16)) {
                    LineIndicator.draw(null, 0.0f, 0, composer18, 0, 7);
                } else {
                    composer18.R();
                }
                return unit;
            case 18:
                h52 composer19 = (h52) obj2;
                int intValue18 = ((Number) obj3).intValue();
                if (composer19.O(intValue18 & 1, (intValue18 & 17) != 16)) {
                    // Inline literal labels in cases 18, 19 and 20 all use the same default
                    // argument set.
                    TextBlock.text("К заказам", null, 0, 0, null, 0, null, 0, 0, false, 0, 0, null, composer19, 6, 0, 262142);
                } else {
                    composer19.R();
                }
                return unit;
            case 19:
                h52 composer20 = (h52) obj2;
                int intValue19 = ((Number) obj3).intValue();
                if (composer20.O(intValue19 & 1, (intValue19 & 17) != 16)) {
                    TextBlock.text("Ок", null, 0, 0, null, 0, null, 0, 0, false, 0, 0, null, composer20, 6, 0, 262142);
                } else {
                    composer20.R();
                }
                return unit;
            case 20:
                h52 composer21 = (h52) obj2;
                int intValue20 = ((Number) obj3).intValue();
                if (composer21.O(intValue20 & 1, (intValue20 & 17) != 16)) {
                    TextBlock.text("Отмена", null, 0, 0, null, 0, null, 0, 0, false, 0, 0, null, composer21, 6, 0, 262142);
                } else {
                    composer21.R();
                }
                return unit;
            case 21:
                h52 composer22 = (h52) obj2;
                int intValue21 = ((Number) obj3).intValue();
                if (composer22.O(intValue21 & 1, (intValue21 & 17) != 16)) {
                    // This label takes the theme's headingStyle instead of the default style, with
                    // 131070 as the last argument.
                    TextBlock.text("Для регистрации нужно:", null, 0, 0, null, 0, null, 0, 0, false, 0, 0, ((ThemeColors) composer22.j(LocalTheme.local)).headingStyle, composer22, 6, 0, 131070);
                } else {
                    composer22.R();
                }
                return unit;
            case 22:
                h52 composer23 = (h52) obj2;
                int intValue22 = ((Number) obj3).intValue();
                if (composer23.O(intValue22 & 1, (intValue22 & 17) != 16)) {
                    // Reads bodyStyle and the faded colour before the call. Both come from j on
                    // the same h52 instance.
                    TypeStyle c2 = ((ThemeColors) composer23.j(LocalTheme.local)).bodyStyle;
                    long c3 = ColorTokens.withAlpha(((ProfileState) composer23.j(ProfileStateKey.local)).alpha, 0.5f);
                    // The padding call puts 16 in its second numeric slot, with 13 as its last
                    // argument.
                    TextBlock.text("Планируете работать напрямую как ИП или ООО, тогда подайте заявку.", Flows.padding(ComposeModifiers.Default, 0.0f, 16.0f, 0.0f, 0.0f, 13), c3, 0, null, 0, null, 0, 0, false, 0, 0, c2, composer23, 54, 0, 131064);
                } else {
                    composer23.R();
                }
                return unit;
            case 23:
                h52 composer24 = (h52) obj2;
                int intValue23 = ((Number) obj3).intValue();
                if (composer24.O(intValue23 & 1, (intValue23 & 17) != 16)) {
                    TypeStyle c4 = ((ThemeColors) composer24.j(LocalTheme.local)).bodyStyle;
                    // Same faded colour and body style as case 22, but with no modifier.
                    TextBlock.text("Если вы уже присоединились к таксопарку, то приготовьте:", null, ColorTokens.withAlpha(((ProfileState) composer24.j(ProfileStateKey.local)).alpha, 0.5f), 0, null, 0, null, 0, 0, false, 0, 0, c4, composer24, 6, 0, 131066);
                } else {
                    composer24.R();
                }
                return unit;
            case 24:
                h52 composer25 = (h52) obj2;
                int intValue24 = ((Number) obj3).intValue();
                if (composer25.O(intValue24 & 1, (intValue24 & 17) != 16)) {
                    // Uses the ProfileState value field directly as the colour, with no withAlpha
                    // step, so this text is not faded like cases 22 and 23.
                    TextBlock.text("Оставьте заявку", null, ((ProfileState) composer25.j(ProfileStateKey.local)).value, 0, null, 0, null, 0, 0, false, 0, 0, ((ThemeColors) composer25.j(LocalTheme.local)).bodyStyle, composer25, 6, 0, 131066);
                } else {
                    composer25.R();
                }
                return unit;
            case 25:
                h52 composer26 = (h52) obj2;
                int intValue25 = ((Number) obj3).intValue();
                if (composer26.O(intValue25 & 1, (intValue25 & 17) != 16)) {
                    // Label text comes from the next string resource.
                    TextBlock.text(xq2.x(R.string.next, composer26), null, 0, 0, null, 0, null, 0, 0, false, 0, 0, null, composer26, 0, 0, 262142);
                } else {
                    composer26.R();
                }
                return unit;
            case 26:
                h52 composer27 = (h52) obj2;
                int intValue26 = ((Number) obj3).intValue();
                if (composer27.O(intValue26 & 1, (intValue26 & 17) != 16)) {
                    // Cases 26 and 28 pass a padded modifier with last argument 2. Cases 27 and
                    // default pass null with last argument 3. Here the padding puts 32 in the
                    // second slot and 12 in the fourth, with the fadeIn timings from ZeroDelay.
                    IconBox.icon(Flows.padding(ComposeModifiers.Default, 0.0f, 32.0f, 0.0f, 12.0f, 5), 0.0f, ZeroDelay.fadeInDuration, ZeroDelay.fadeInDelay, composer27, 3456, 2);
                } else {
                    composer27.R();
                }
                return unit;
            case 27:
                h52 composer28 = (h52) obj2;
                int intValue27 = ((Number) obj3).intValue();
                if (composer28.O(intValue27 & 1, (intValue27 & 17) != 16)) {
                    // Pairs with case 26 but uses the fadeOut timings and no modifier.
                    IconBox.icon(null, 0.0f, ZeroDelay.fadeOutDuration, ZeroDelay.fadeOutDelay, composer28, 3456, 3);
                } else {
                    composer28.R();
                }
                return unit;
            case 28:
                h52 composer29 = (h52) obj2;
                int intValue28 = ((Number) obj3).intValue();
                if (composer29.O(intValue28 & 1, (intValue28 & 17) != 16)) {
                    // Like case 26, but with 16 instead of 32 in the second padding slot and the
                    // slideIn timings.
                    IconBox.icon(Flows.padding(ComposeModifiers.Default, 0.0f, 16.0f, 0.0f, 12.0f, 5), 0.0f, ZeroDelay.slideInDuration, ZeroDelay.slideInDelay, composer29, 3456, 2);
                } else {
                    composer29.R();
                }
                return unit;
            // Any index outside 0 to 28 lands here and draws the icon with the slideOut timings,
            // so a bad index gives this content rather than an error.
            default:
                h52 composer30 = (h52) obj2;
                int intValue29 = ((Number) obj3).intValue();
                if (composer30.O(intValue29 & 1, (intValue29 & 17) != 16)) {
                    IconBox.icon(null, 0.0f, ZeroDelay.slideOutDuration, ZeroDelay.slideOutDelay, composer30, 3456, 3);
                } else {
                    composer30.R();
                }
                return unit;
        }
    }
}
