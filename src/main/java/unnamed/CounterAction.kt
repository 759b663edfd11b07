/*
 * Moves a paged counter held in CounterStore. The step functions animate one position from
 * current(), the scroll functions jump without animation to fixed page indices, and CounterAction
 * sets the position directly.
 */
package unnamed

suspend fun stepForward(store: CounterStore) {
    // At current() 3 this animates to 4, and no bounds are checked here.
    CounterStore.animateTo(store, store.current() + 1)
}

suspend fun stepBack(store: CounterStore) {
    CounterStore.animateTo(store, store.current() - 1)
}

fun CounterAction(store: CounterStore, step: Int) {
    store.setCurrent(step)
}

suspend fun scrollToPrimary(store: CounterStore) {
    CounterStore.scrollTo(store, PrimaryPage.index)
}

suspend fun scrollToStart(store: CounterStore) {
    CounterStore.scrollTo(store, 0)
}

suspend fun scrollToSecondary(store: CounterStore) {
    CounterStore.scrollTo(store, SecondaryPage.index)
}

suspend fun restorePosition(store: CounterStore) {
    val index = RestoredPage.index
    // Only positions past the first one are restored
    if (index > 0) {
        CounterStore.animateTo(store, index)
    }
}

suspend fun scrollToTertiary(store: CounterStore) {
    CounterStore.scrollTo(store, TertiaryPage.index)
}
