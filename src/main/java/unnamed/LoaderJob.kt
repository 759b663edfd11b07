/*
 * Runs one of six suspending jobs picked by `kind`, casting `input` and `data` to the types that
 * branch expects, so a caller must pair each kind with matching objects or the cast throws. Kinds
 * 0 and 1 hand values from a provider or store to a suspending block, and kind 1 then snaps the
 * store to a nearby anchor. Kind 2 shows a floating action mode for a binder's view and waits for
 * it to complete. Kind 3 publishes a value on a holder while waiting, kind 4 reads store state,
 * and any other kind loads a file through a reader.
 */
package unnamed

import android.os.Looper
import android.view.ActionMode
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException

internal class LoaderJob(
        private val kind: Int,
        private val input: Any,
        private val data: Any?
) {

    suspend fun run(): Any? {
        return when (kind) {
            0 -> {
                val provider = data as FlowProvider
                val block = input as suspend (Any?, Any?) -> Unit
                Restartable.run({ provider.inputs() }, { block(it, provider) })
                Unit
            }
            1 -> {
                val donutStore = data as DonutStore
                val block = input as suspend (Any?, Any?) -> Unit
                Coroutines.runLatest({ donutStore.anchors() }, { block(it, donutStore) })

                // After the block returns, the store snaps to the closest anchor only when the
                // offset lies within 0.5 of that anchor's position: an offset of 99.7 against an
                // anchor at 100 differs by 0.3, so `currentValue` is set and `settle` runs, while
                // 99.4 differs by 0.6 and leaves the store as it is.
                val eventStore = donutStore.anchors().closestAnchor(donutStore.offset.floatValue)
                if (eventStore != null) {
                    val bindings = donutStore.anchors().positionOf(eventStore)
                    if (Math.abs((donutStore.offset.floatValue).toFloat() - bindings) < 0.5f) {
                        donutStore.currentValue.value = eventStore
                        donutStore.settle(eventStore)
                    }
                }
                Unit
            }
            2 -> {
                val binder = data as ViewBinder
                val disposable = binder.disposable
                val view = binder.view
                val input = input as Callbacks
                // `outcome` is shared by the contract and the runner, and its `completion` is what
                // the branch waits on below.
                val outcome = Handler2()
                val handlers = Contract(
                        outcome, { binder.onAccept(input) }, { binder.onReject(input) }, view
                )
                // A hook on the binder may wrap or replace the contract, and whatever it returns
                // is what gets shown.
                val hookHandlers = binder.hook
                val done =
                        hookHandlers?.invoke(handlers)
                                ?: handlers

                // Off the view's looper, showing is posted through a Runner stored on the binder.
                // On the looper, action mode starts directly. A null action mode ends the branch
                // without waiting.
                if (Looper.myLooper() != view.handler?.looper)
                    (Runner(binder, done, outcome).also { binder.showRunner = it }).also {
                        view.post(it)
                    }
                else {
                    binder.actionMode = view.startActionMode(
                            ActionCallback(done),
                            ActionMode.TYPE_FLOATING
                    ) ?: return Unit
                }
                // The `finally` runs on normal completion and on cancellation alike. It hides the
                // action mode on the view's looper and removes any show runner still queued, so a
                // late show cannot follow the hide.
                try {
                    outcome.completion.await()
                } finally {
                    disposable.dispose()
                    if (Looper.myLooper() != view.handler?.looper) {
                        // The hide runnable is created once, cached on the binder and reused by
                        // later posts.
                        view.post(binder.hideRunnable
                                ?: Runnable { binder.closeActionMode() }.also { binder.hideRunnable = it })
                    } else {
                        binder.actionMode?.finish()
                    }
                    binder.showRunner?.let { view.removeCallbacks(it) }
                    binder.actionMode = null
                }
                Unit
            }
            3 -> {
                // The holder exposes `input` only while its completion is pending, and the
                // `finally` clears it even if the wait is cancelled.
                input as StateValue
                val current = (data as StateHolder).current
                try {
                    current.value = input
                    input.completion.await()
                } finally {
                    current.value = null
                }
                Unit
            }
            4 -> {
                val store = input as SharedDataStore
                // A failed read does not escape this branch. It becomes a `ReadFailure` carrying
                // the tracker's current version and the cause.
                val state: StoreState = try {
                    store.readState(true)
                } catch (e: Throwable) {
                    ReadFailure(store.versionTracker().getVersion(), e)
                }
                Pair(state, true)
            }
            else -> {
                input as FileLoader
                val reader = input.reader as FileReader
                val file = input.file as File
                // If the first open reports a missing file but the file now exists, the read is
                // tried once more, and a second `FileNotFoundException` is rethrown wrapped with
                // the parent directory. A file that does not exist yields the reader's default
                // value. Other exceptions from the first attempt propagate unchanged.
                try {
                    FileInputStream(file).use { reader.readFrom(it) }
                } catch (e: FileNotFoundException) {
                    if (file.exists()) {
                        try {
                            FileInputStream(file).use { reader.readFrom(it) }
                        } catch (e: Exception) {
                            throw if (e is FileNotFoundException) FileErrors.withParent(file.parent, e) else e
                        }
                    } else {
                        reader.defaultValue()
                    }
                }
            }
        }
    }
}
