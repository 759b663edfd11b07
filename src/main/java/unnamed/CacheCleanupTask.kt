/*
 * Runs an endless worker loop that sleeps until the owner has pending work and runs a
 * FrameWorkTask over collections built once and reused on every pass. After each pass it drains
 * the owner's removed keys while holding owner.lock and then posts an OwnerAction. The companion's
 * releaseAll settles every entry held in the given collections. copyPending moves the owner's
 * pending keys into a caller's list.
 */
package unnamed

import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class CacheCleanupTask(private val owner: CacheOwner) {

  /**
   * Returns Nothing because the loop has no exit; it ends only when an exception escapes, such as
   * cancellation at a suspension point.
   */
  suspend fun run(session: CacheRequest): Nothing {
    // These collections are created once and handed to every FrameWorkTask, so each pass works on
    // the same instances instead of allocating new ones.
    val removedEntries = ArrayList<OrderKey>()
    val activeEntries = ArrayList<CacheEntry>()
    val pendingEntries = ArrayList<CacheEntry>()
    val groupOne = KeysTable()
    val groupTwo = KeysTable()
    val groupThree = KeysTable()
    val seenKeys = TableSetView(groupThree)
    val groupFour = KeysTable()
    while (true) {
      synchronized(owner.lock) {}
      // Suspend until the owner reports pending work.
      if (!owner.hasPendingWork()) {
        suspendCancellableCoroutine<Unit> { continuation ->
          val resumeNow = synchronized(owner.lock) {
            if (owner.hasPendingWork()) {
              continuation
            } else {
              owner.workContinuation = continuation
              null
            }
          }
          // Resuming happens here, after the lock is released, not inside the synchronized block.
          resumeNow?.resume(Unit)
        }
      }
      // When collectChanges reports nothing, the pass is skipped and the loop goes back to
      // waiting.
      if (!owner.collectChanges()) continue
      session.await(
          FrameWorkTask(
              owner,
              groupThree,
              groupFour,
              removedEntries,
              activeEntries,
              groupOne,
              pendingEntries,
              groupTwo,
              seenKeys,
          )
      )
      // Copying and clearing happen in one locked step, so keys added after this point stay for
      // the next pass. For example, removedKeys k1 and k2 become KeyedState(k1, s1) and
      // KeyedState(k2, s2) in that order, with states taken from stateByKey, which is then
      // emptied.
      val removed = synchronized(owner.lock) {
        if (owner.removedKeys.isNotEmpty()) {
          val copy = EntryListCopies.copyOf(owner.removedKeys)
          owner.removedKeys.clear()
          val groups = owner.removedGroups
          (groups.keys as EntryMap).clear()
          (groups.values as EntryMap).clear()
          owner.removedStates.clear()
          val list = EntryList(copy.count)
          val items = copy.items
          val count = copy.count
          for (i in 0 until count) {
            val key = items[i] as OrderKey
            val state = owner.stateByKey.remove(key)
            list.append(KeyedState(key, state))
          }
          owner.stateByKey.clear()
          list
        } else {
          // With no removed keys, the shared empty list is returned and nothing is cleared.
          EntryLists.empty
        }
      }
      val items = removed.items
      val count = removed.count
      for (i in 0 until count) {
        val entry = items[i] as KeyedState
        val key = entry.key as OrderKey
        val state = entry.state as OrderKeyState?
      }
      // After every pass the signal counter is set back to zero and an OwnerAction is posted.
      val signals = owner.signals
      (signals.counter as Counter).set(0)
      (signals.channel as ActionQueue).post(OwnerAction(20))
    }
  }

  companion object {
    /**
     * Runs entirely under owner.lock. Pending, failed and done entries are each abandoned and
     * passed to recordFailed. Applied entries are only marked applied. All seven collections
     * passed in are empty afterwards.
     */
    fun releaseAll(
        owner: CacheOwner,
        removedEntries: MutableList<*>,
        activeEntries: MutableList<*>,
        pendingEntries: MutableList<CacheEntry>,
        failedEntries: KeysTable,
        appliedEntries: KeysTable,
        changedKeys: KeysTable,
        doneEntries: KeysTable,
    ) {
      synchronized(owner.lock) {
        removedEntries.clear()
        activeEntries.clear()
        var i = 0
        val size = pendingEntries.size
        while (i < size) {
          val entry = pendingEntries[i]
          entry.abandon()
          owner.recordFailed(entry)
          i++
        }
        pendingEntries.clear()

        // Visit every occupied slot: a group is skipped when all its metadata bytes are empty or deleted.
        val failedElements = failedEntries.elements
        val failedMetadata = failedEntries.metadata
        val failedLast = failedMetadata.size - 2
        if (failedLast >= 0) {
          var group = 0
          while (true) {
            var slot = failedMetadata[group]
            if ((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
              // With failedLast 3, group 1 gives (1-3).inv() = 1, shifted to 0, so count is 8.
              // Group 3 gives 0.inv() = -1, shifted to 1, so count is 7, and the break below ends
              // the walk.
              val count = 8 - ((group - failedLast).inv() ushr 31)
              for (j in 0 until count) {
                // Bytes are read lowest first. A byte below 128 marks a live element at index
                // group*8 + j; for example, group 2 with j 3 gives 19.
                if ((slot and 0xFFL) < 128L) {
                  val entry = failedElements[(group shl 3) + j] as CacheEntry
                  entry.abandon()
                  owner.recordFailed(entry)
                }
                slot = slot shr 8
              }
              if (count != 8) {
                break
              }
            }
            if (group == failedLast) {
              break
            }
            group++
          }
        }
        // Cleared only after every entry in it has been reported.
        failedEntries.clear()

        val appliedElements = appliedEntries.elements
        val appliedMetadata = appliedEntries.metadata
        val appliedLast = appliedMetadata.size - 2
        if (appliedLast >= 0) {
          var group = 0
          while (true) {
            var slot = appliedMetadata[group]
            if ((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
              // Same group walk as above, but applied entries are marked applied rather than
              // abandoned.
              val count = 8 - ((group - appliedLast).inv() ushr 31)
              for (j in 0 until count) {
                if ((slot and 0xFFL) < 128L) {
                  (appliedElements[(group shl 3) + j] as CacheEntry).markApplied()
                }
                slot = slot shr 8
              }
              if (count != 8) {
                break
              }
            }
            if (group == appliedLast) {
              break
            }
            group++
          }
        }
        appliedEntries.clear()
        // changedKeys is emptied without visiting its entries.
        changedKeys.clear()

        val doneElements = doneEntries.elements
        val doneMetadata = doneEntries.metadata
        val doneLast = doneMetadata.size - 2
        if (doneLast >= 0) {
          var group = 0
          while (true) {
            var slot = doneMetadata[group]
            if ((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
              val count = 8 - ((group - doneLast).inv() ushr 31)
              for (j in 0 until count) {
                if ((slot and 0xFFL) < 128L) {
                  val entry = doneElements[(group shl 3) + j] as CacheEntry
                  entry.abandon()
                  owner.recordFailed(entry)
                }
                slot = slot shr 8
              }
              if (count != 8) {
                break
              }
            }
            if (group == doneLast) {
              break
            }
            group++
          }
        }
        doneEntries.clear()
      }
    }

    /**
     * Clears target before taking the lock. It then copies owner.pendingKeys in order and clears
     * them while holding the lock, so each key is handed out once and target holds only this
     * call's keys.
     */
    fun copyPending(target: MutableList<OrderKey>, owner: CacheOwner) {
      target.clear()
      synchronized(owner.lock) {
        val keys = owner.pendingKeys
        var i = 0
        val size = keys.size
        while (i < size) {
          val key = keys[i] as OrderKey
          target.add(key)
          i++
        }
        owner.pendingKeys.clear()
      }
    }
  }
}
