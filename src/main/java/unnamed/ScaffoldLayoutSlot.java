/*
 * Five scaffold slots; ordinals follow declaration order, from TopBar 0 to BottomBar 4.
 */
package unnamed;

public enum ScaffoldLayoutSlot {
    TopBar,
    MainContent,
    Snackbar,
    Fab,
    BottomBar;
}
