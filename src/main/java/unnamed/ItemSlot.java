/*
 * Renders one tab for the item at a given list position, selected when the item's tab index equals
 * this slot's index, and remembers its click action between runs.
 */
package unnamed;

public final class ItemSlot implements Lambda4 {
    public final ItemList items;
    public final int index;
    public final Consumer2 content;

    public ItemSlot(ItemList items, int index, Consumer2 content) {
        this.items = items;
        this.index = index;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int i;
        LayoutScope layoutScope = (LayoutScope) obj;
        int intValue = ((Number) obj2).intValue();
        UiComposer composer = (UiComposer) obj3;
        int intValue2 = ((Number) obj4).intValue();
        // When the caller passed no change bits for the scope (bits 2 and 4 both clear), they are
        // filled in here: 4 if the scope changed, else 2.
        if ((intValue2 & 6) == 0) {
            i = intValue2 | (composer.changed((Object) layoutScope) ? 4 : 2);
        } else {
            i = intValue2;
        }
        // Same for the position argument, using bits 16 and 32.
        if ((intValue2 & 48) == 0) {
            i |= composer.changed(intValue) ? 32 : 16;
        }
        // shouldExecute gets false as its second argument only when (i & 147) == 146, e.g. i =
        // 146: bits 2 and 16 mark both arguments unchanged, bit 128 is set and bit 1 is clear.
        if (composer.shouldExecute(i & 1, (i & 147) != 146)) {
            SlotItem slotItem = (SlotItem) items.get(intValue);
            composer.startReplaceableGroup(-569808445);
            boolean isSelected = index == slotItem.tabIndex;
            Consumer2 consumer2 = content;
            boolean changed = composer.changed((Object) consumer2) | composer.changed((Object) slotItem);
            Object rememberedValue = composer.rememberedValue();
            // The click action is rebuilt only when content or the item changed or nothing was
            // remembered yet, so an unchanged item keeps the same ActionRunnable.
            if (changed || rememberedValue == EmptyMarker.INSTANCE) {
                rememberedValue = new ActionRunnable(0, consumer2, slotItem);
                composer.updateRememberedValue(rememberedValue);
            }
            Tabs.tab(isSelected, (Callback3) rememberedValue, ComposableLambdas.composableLambda(-212301750, new ItemContent(slotItem, 0), composer), null, false, null, null, TabStyles.colors(composer), null, null, composer, 384, 2808);
            composer.endReplaceableGroup(false);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
