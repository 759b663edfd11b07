/*
 * Renders one list row for a given index. It takes the CardItem at that index and marks it visible
 * when its id is not in selectedKeys. It then hands CardRow.render a callback kept in the
 * composer's slot, so the same CardActionLambda is reused until navigator, item or viewModel
 * changes.
 */
package unnamed;

import java.util.List;

public final class CardListLambda implements i42 {
    public final List items;
    public final cf2 selectedKeys;
    public final CalendarSyncViewModel navigator;
    public final UnitCallback viewModel;

    public CardListLambda(List items, cf2 selectedKeys,
                          CalendarSyncViewModel navigator, UnitCallback viewModel) {
        this.items = items;
        this.selectedKeys = selectedKeys;
        this.navigator = navigator;
        this.viewModel = viewModel;
    }

    @Override
    public final Object e(Object scopeObj, Object indexObj, Object composerObj, Object changedObj) {
        LayoutScope scope = (LayoutScope) scopeObj;
        int index = ((Number) indexObj).intValue();
        h52 composer = (h52) composerObj;
        int changed = ((Number) changedObj).intValue();

        // Each of these two steps fills its bit group only when the caller left it empty: the
        // scope check adds 4 or 2, and the index check adds 32 or 16.
        if ((changed & 6) == 0) changed |= composer.f(scope) ? 4 : 2;
        if ((changed & 0x30) == 0) changed |= composer.d(index) ? 32 : 16;

        // Bits 0x80, 0x10 and 0x02 set with bit 0x01 clear give exactly 146, so false is passed as
        // the second argument; any other pattern passes true.
        if (composer.O(changed & 1, (changed & 0x93) != 146)) {
            CardItem item = (CardItem) items.get(index);
            composer.X(-887838411);
            Long key = item.id;
            boolean isVisible = !selectedKeys.contains(key);
            boolean changedNav = composer.h(navigator) | composer.h(item);
            boolean changedModel = changedNav | composer.h(viewModel);
            Object nextVal = composer.L();
            // The stored slot value is reused only while none of the three inputs reports a change
            // and the slot is not EmptyMarker.a; otherwise a new callback is built and written
            // back with g0.
            if (changedModel || nextVal == EmptyMarker.a) {
                nextVal = new CardActionLambda(navigator, item, viewModel, 2);
                composer.g0(nextVal);
            }
            CardRow.render(item, isVisible, (Callback3) nextVal, composer, 0, 0);
            composer.p(false);
        } else {
            composer.R();
        }
        return hp5.a;
    }
}
