/*
 * Draws the key of a map entry through TextBlock.draw, with a modifier built from full alpha, the
 * profile's text style and center alignment, plus padding. mode chooses the look: 0 uses the
 * theme's text colors with default color and overflow, and every other value uses label colors,
 * the profile color at half alpha and TextOverflowSpec(3). The first two lambda arguments are
 * ignored.
 */
package unnamed;

import java.util.Map;

public final class TextEntryContent implements Lambda4 {
    public final int mode;
    public final Map.Entry entry;

    /**
     * mode is fixed at construction; 1, 2 or a negative value all lead to the same label-colored
     * output.
     */
    public TextEntryContent(Map.Entry entry, int mode) {
        this.mode = mode;
        this.entry = entry;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (mode) {
            case 0:
                UiComposer composer = (UiComposer) obj3;
                // obj4 must be a non-null Integer; unboxing a null throws NullPointerException.
                int intValue = (Integer) obj4;
                // shouldExecute gets false as its second argument only when (intValue & 129) ==
                // 128, for example intValue = 128 or 130.
                if (composer.shouldExecute(intValue & 1, (intValue & 129) != 128)) {
                    String str = (String) entry.getKey();
                    TextStyleSpec style = ((ThemeColors) composer.consume(LocalTheme.INSTANCE)).textColors;
                    TextBlock.draw(str, Flows.padding(ContainerFactory.create(AlphaModifiers.alpha(ComposeModifiers.Companion, 1.0f), ((ProfileState) composer.consume(ProfileStateKey.INSTANCE)).textStyle, AlignmentValues.Center), 0.0f, 8.0f, 1), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 131068);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            case 1:
                UiComposer composer2 = (UiComposer) obj3;
                int intValue2 = (Integer) obj4;
                if (composer2.shouldExecute(intValue2 & 1, (intValue2 & 129) != 128)) {
                    String str2 = (String) entry.getKey();
                    // Case 1 and the default branch are identical, so mode 1 and mode 2 draw the
                    // same text.
                    TextStyleSpec style2 = ((ThemeColors) composer2.consume(LocalTheme.INSTANCE)).labelColors;
                    TextBlock.draw(str2, Flows.padding(ContainerFactory.create(AlphaModifiers.alpha(ComposeModifiers.Companion, 1.0f), ((ProfileState) composer2.consume(ProfileStateKey.INSTANCE)).textStyle, AlignmentValues.Center), 0.0f, 8.0f, 1), ColorTokens.withAlpha(((ProfileState) composer2.consume(ProfileStateKey.INSTANCE)).color, 0.5f), 0L, null, 0L, new TextOverflowSpec(3), 0L, 0, false, 0, 0, style2, composer2, 0, 0, 130040);
                } else {
                    composer2.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            default:
                UiComposer composer3 = (UiComposer) obj3;
                int intValue3 = (Integer) obj4;
                if (composer3.shouldExecute(intValue3 & 1, (intValue3 & 129) != 128)) {
                    String str3 = (String) entry.getKey();
                    TextStyleSpec style3 = ((ThemeColors) composer3.consume(LocalTheme.INSTANCE)).labelColors;
                    TextBlock.draw(str3, Flows.padding(ContainerFactory.create(AlphaModifiers.alpha(ComposeModifiers.Companion, 1.0f), ((ProfileState) composer3.consume(ProfileStateKey.INSTANCE)).textStyle, AlignmentValues.Center), 0.0f, 8.0f, 1), ColorTokens.withAlpha(((ProfileState) composer3.consume(ProfileStateKey.INSTANCE)).color, 0.5f), 0L, null, 0L, new TextOverflowSpec(3), 0L, 0, false, 0, 0, style3, composer3, 0, 0, 130040);
                } else {
                    composer3.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
        }
    }

}
