package unnamed

import android.app.Activity
import android.content.Context
import android.util.Log

import com.alrato.business.services.SyncService
import com.yandex.mapkit.mapview.MapView

import java.io.ByteArrayOutputStream
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.util.Objects
import java.util.concurrent.CancellationException

/**
 * The fifteen holders from here on are all built the same way, as a SpringSpecHolder with an int
 * key, a Float, Int, Long or Color factory with a small index, and false. Names such as Tween,
 * Keyframe or Linear are not reflected in the type, so the key, the factory kind and its index are
 * all that tell the holders apart. Within one factory kind no index is used twice.
 */
val SpringDefaultSpec = SpringSpecHolder(-885660541, FloatSpecFactory(27), false)

val SpringBouncySpec = SpringSpecHolder(-591797829, IntSpecFactory(3), false)

val SpringStiffnessSpec = SpringSpecHolder(-1467429312, IntSpecFactory(4), false)

val TweenFastSpec = SpringSpecHolder(-1892519465, LongSpecFactory(1), false)

val TweenSlowSpec = SpringSpecHolder(-993360092, LongSpecFactory(2), false)

val KeyframeSpec = SpringSpecHolder(1750482686, FloatSpecFactory(28), false)

val RepeatableSpecA = SpringSpecHolder(-1880204472, ColorSpecFactory(26), false)

val RepeatableSpecB = SpringSpecHolder(-1956043033, ColorSpecFactory(27), false)

val SnapSpec = SpringSpecHolder(-332068673, FloatSpecFactory(29), false)

val InfiniteSpecA = SpringSpecHolder(-1750339894, ColorSpecFactory(28), false)

val InfiniteSpecB = SpringSpecHolder(-1826178455, ColorSpecFactory(29), false)

val LinearSpecA = SpringSpecHolder(-202204095, IntSpecFactory(0), false)

val LinearSpecB = SpringSpecHolder(386237482, LongSpecFactory(0), false)

val EasingSpecA = SpringSpecHolder(-49868612, IntSpecFactory(1), false)

val EasingSpecB = SpringSpecHolder(1119948766, IntSpecFactory(2), false)

/**
 * Runs the node's onEnter callback once and reports what it did to focus. The enterInProgress flag
 * stops re-entry: if onEnter causes another enter on this same node, the nested call returns None
 * at once instead of running onEnter again. The finally block clears the flag even when onEnter
 * throws, so a failed callback does not block later enters.
 */
fun tryEnterFocus(focusNode: FocusNode, direction: Int): FocusResult {
    if (focusNode.enterInProgress) return FocusResult.None
    focusNode.enterInProgress = true
    try {
        val properties = focusNode.fetchFocusProperties()
        val focusRequestState = FocusRequestState(direction)
        val focusOwner = (NodeUtils.requireOwner(focusNode) as FocusOwnerHolder).getFocusOwner() as FocusOwnerImpl
        // The active target is read before and after onEnter so that a focus move made inside the
        // callback shows up as a change of object identity.
        val oldFocusedNode = focusOwner.activeFocusTarget()
        properties.onEnter.call(focusRequestState)
        val newFocusedNode = focusOwner.activeFocusTarget()
        
        // A cancel recorded on the request state takes precedence over any focus move the callback
        // made.
        if (focusRequestState.isCancelled) {
            return FocusResult.Cancelled
        }
        
        // Unchanged focus, or focus cleared to null, gives None. Otherwise FocusRedirect.current
        // decides: if it is the none marker the move is reported as Cancelled, else as Redirected.
        // Example: onEnter moves focus from A to B while a redirect is set, so the result is
        // Redirected.
        return if (oldFocusedNode === newFocusedNode || newFocusedNode == null) {
            FocusResult.None
        } else {
            if (FocusRedirect.current === FocusRedirect.none) {
                FocusResult.Cancelled
            } else {
                FocusResult.Redirected
            }
        }
    } finally {
        focusNode.enterInProgress = false
    }
}

/**
 * Works out the result of entering focus from this node, chosen by its focus state ordinal.
 * Ordinals 0 and 2 give None at once, ordinal 1 hands off to searchFocusUp on the active child,
 * and ordinal 3 climbs to the nearest focus ancestor and decides by that ancestor's state. Any
 * other ordinal is reported through ErrorLog and gives null.
 */
fun searchFocusTarget(focusNode: FocusNode, direction: Int): FocusResult? {
    val none = FocusResult.None
    when (focusNode.focusState().ordinal) {
        0 -> return none
        // Ordinal 1 requires an active child, and the fail message names this case.
        1 -> {
            val focusedChild = FocusTraversal.activeChild(focusNode)
            if (focusedChild != null) {
                return searchFocusUp(focusedChild, direction)
            }
            // If fail returns instead of throwing, the caller gets null rather than a FocusResult.
            Checks.fail("ActiveParent with no focused child")
            return null
        }
        2 -> return none
        3 -> {
            // The ancestor walk below starts from the node's own chain, so it needs the node to be
            // attached.
            if (!focusNode.node.isAttached) {
                NodeChecks.fail("visitAncestors called on an unattached node")
            }
            // nearest focus node among the ancestors
            var ancestor: ChainNode? = focusNode.node.parent
            // The walk climbs layout nodes from this node's own upward. Within one layout node it
            // follows parent links through that node's chain. It stops with the first FocusNode
            // reached, or with found set to null once there is no layout node left.
            var layoutNode: TreeNode? = NodeUtils.requireLayoutNode(focusNode)
            var found: ChainNode? = null
            search@ while (true) {
                if (layoutNode == null) {
                    found = null
                    break
                }
                // The head's aggregateChildKindSet acts as a quick filter: when the 0x400 bit is
                // absent there, no node in this chain is scanned and the walk goes straight to the
                // parent layout node.
                if (((layoutNode.nodes.head as ChainNode).aggregateChildKindSet and 0x400) != 0) {
                    while (ancestor != null) {
                        if ((ancestor.kindSet and 0x400) != 0) {
                            found = ancestor
                            var stack: HandlerList? = null
                            while (found != null) {
                                if (found is FocusNode) {
                                    break@search
                                }
                                // A delegating node with the 0x400 bit is opened up. The first
                                // matching delegate replaces found, and the loop continues to
                                // examine it without popping. From a second match on, the current
                                // candidate and each further match are pushed onto a stack that is
                                // created lazily with 16 slots. Example: delegates D1 and D2 both
                                // match, so count reaches 2, found becomes null and the stack
                                // holds D1 and D2.
                                if ((found.kindSet and 0x400) != 0 && found is DelegatingChainNode) {
                                    var delegate = found.delegate
                                    var count = 0
                                    while (delegate != null) {
                                        if ((delegate.kindSet and 0x400) != 0) {
                                            if (++count == 1) {
                                                found = delegate
                                            } else {
                                                if (stack == null) {
                                                    stack = HandlerList(arrayOfNulls<ChainNode>(16))
                                                }
                                                if (found != null) {
                                                    stack.add(found)
                                                    found = null
                                                }
                                                stack.add(delegate)
                                            }
                                        }
                                        delegate = delegate.child
                                    }
                                    if (count == 1) {
                                        continue
                                    }
                                }
                                // Reached when found is neither a FocusNode nor opened into
                                // exactly one delegate. The next candidate is then taken from the
                                // pending stack.
                                found = NodeUtils.popNext(stack)
                            }
                        }
                        ancestor = ancestor.parent
                    }
                }
                // For the parent layout node the scan starts again from its chain tail and works
                // upward toward the head.
                layoutNode = layoutNode.parentNode()
                if (layoutNode != null) {
                    val links = layoutNode.nodes
                    if (links != null) {
                        ancestor = links.tail as ChainTail
                        continue
                    }
                }
                // A parent without a node chain leaves no ancestor to scan at that level.
                ancestor = null
            }
            // Without a focus ancestor the result is None. Otherwise the ancestor's ordinal
            // decides: 0 tries to enter it, 1 recurses from it, 2 gives Cancelled, and 3 is
            // handled below.
            val parent = found as FocusNode? ?: return none
            when (parent.focusState().ordinal) {
                0 -> return tryEnterFocus(parent, direction)
                1 -> return searchFocusTarget(parent, direction)
                2 -> return FocusResult.Cancelled
                3 -> {
                    var result: FocusResult? = null
                    // For ordinal 3 the search first recurses upward from the parent, and the
                    // parent itself is tried only when that gives None or null. Example: C reaches
                    // P in ordinal 3, whose ancestor G is in ordinal 0, so tryEnterFocus(G) runs
                    // first. If that returns None, tryEnterFocus(P) runs next.
                    val parentResult = searchFocusTarget(parent, direction)
                    if (parentResult != none) {
                        result = parentResult
                    }
                    if (result == null) {
                        return tryEnterFocus(parent, direction)
                    }
                    return result
                }
                else -> {
                    ErrorLog.noBranchMatched()
                    return null
                }
            }
        }
        else -> {
            ErrorLog.noBranchMatched()
            return null
        }
    }
}

/**
 * Moves focus to focusNode and returns true only if the owner still reports focusNode as the
 * active target after every dispatch. It collects the focus ancestors of the old target and of the
 * new one, and drops those the two paths share. It clears the old target if it is not on the new
 * path, then dispatches Inactive to the ancestors only the old target had, ActiveParent to the new
 * path's ancestors, and Active to the target.
 */
fun requestFocus(focusNode: FocusNode): Boolean {
    val focusOwner = (NodeUtils.requireOwner(focusNode) as FocusOwnerHolder).getFocusOwner() as FocusOwnerImpl
    val oldFocusedNode = focusOwner.activeFocusTarget()
    val initialState = focusNode.focusState()
    
    // When the node already has focus, it receives a change from its current state to that same
    // state, and its ancestors are not touched.
    if (oldFocusedNode === focusNode) {
        focusNode.dispatchFocusChange(initialState, initialState)
        return true
    }

    // && binds tighter than ||, so the run goes ahead if the old target exists and is not ready,
    // or if the target is ready, or if the host grants owner focus. Because || short-circuits, the
    // host is asked only when neither of the first two conditions holds.
    if (oldFocusedNode != null && !oldFocusedNode.isReady || focusNode.isReady ||
        ((NodeUtils.requireOwner(focusNode) as FocusOwnerHolder).getFocusOwner() as FocusOwnerImpl).host.requestOwnerFocus()
    ) {
        // focus nodes above the old focus
        val oldAncestors: HandlerList?
        if (oldFocusedNode != null) {
            // Collects every focus node above the old target, nearest first. It uses the same
            // layout-node and chain walk as searchFocusTarget, but it keeps going after each match
            // instead of stopping at the first one.
            val collected = HandlerList(arrayOfNulls<FocusNode>(16))
            if (!oldFocusedNode.node.isAttached) {
                NodeChecks.fail("visitAncestors called on an unattached node")
            }
            var oldAncestor: ChainNode? = oldFocusedNode.node.parent
            var oldLayoutNode: TreeNode? = NodeUtils.requireLayoutNode(oldFocusedNode)
            while (oldLayoutNode != null) {
                if (((oldLayoutNode.nodes.head as ChainNode).aggregateChildKindSet and 0x400) != 0) {
                    while (oldAncestor != null) {
                        if ((oldAncestor.kindSet and 0x400) != 0) {
                            var current: ChainNode? = oldAncestor
                            var stack: HandlerList? = null
                            while (current != null) {
                                if (current is FocusNode) {
                                    collected.add(current)
                                } else if ((current.kindSet and 0x400) != 0 && current is DelegatingChainNode) {
                                    var delegate = current.delegate
                                    var count = 0
                                    while (delegate != null) {
                                        if ((delegate.kindSet and 0x400) != 0) {
                                            if (++count == 1) {
                                                current = delegate
                                            } else {
                                                if (stack == null) {
                                                    stack = HandlerList(arrayOfNulls<ChainNode>(16))
                                                }
                                                if (current != null) {
                                                    stack.add(current)
                                                    current = null
                                                }
                                                stack.add(delegate)
                                            }
                                        }
                                        delegate = delegate.child
                                    }
                                    if (count == 1) {
                                        continue
                                    }
                                }
                                current = NodeUtils.popNext(stack)
                            }
                        }
                        oldAncestor = oldAncestor.parent
                    }
                }
                oldLayoutNode = oldLayoutNode.parentNode()
                if (oldLayoutNode != null) {
                    val links = oldLayoutNode.nodes
                    if (links != null) {
                        oldAncestor = links.tail as ChainTail
                        continue
                    }
                }
                oldAncestor = null
            }
            oldAncestors = collected
        } else {
            oldAncestors = null
        }

        // focus nodes above the target that are not shared with the old focus
        var newAncestors = arrayOfNulls<Any>(16)
        if (!focusNode.node.isAttached) {
            NodeChecks.fail("visitAncestors called on an unattached node")
        }
        var ancestor: ChainNode? = focusNode.node.parent
        var layoutNode: TreeNode? = NodeUtils.requireLayoutNode(focusNode)
        // Stays true unless the old target itself turns up among the new target's ancestors.
        var oldFocusOutside = true
        var ancestorCount = 0
        while (layoutNode != null) {
            if (((layoutNode.nodes.head as ChainNode).aggregateChildKindSet and 0x400) != 0) {
                while (ancestor != null) {
                    if ((ancestor.kindSet and 0x400) != 0) {
                        var current: ChainNode? = ancestor
                        var stack: HandlerList? = null
                        while (current != null) {
                            if (current is FocusNode) {
                                // Each focus ancestor of the target is removed from oldAncestors,
                                // so oldAncestors ends up holding only the ancestors the old
                                // target alone had. A node that was found there is shared and is
                                // not added to newAncestors. With no old target, every ancestor is
                                // added.
                                val removed: Boolean? = if (oldAncestors != null) oldAncestors.remove(current) else null
                                if (removed == null || !removed) {
                                    val next = ancestorCount + 1
                                    if (newAncestors.size < next) {
                                        val length = newAncestors.size
                                        val grown = arrayOfNulls<Any>(Math.max(next, length * 2))
                                        System.arraycopy(newAncestors, 0, grown, 0, length)
                                        newAncestors = grown
                                    }
                                    newAncestors[ancestorCount] = current
                                    ancestorCount = next
                                }
                                // The old target is never in oldAncestors, because that list holds
                                // only its ancestors. It is therefore added here as a new ancestor
                                // and is also flagged as being inside the new path.
                                if (current === oldFocusedNode) {
                                    oldFocusOutside = false
                                }
                            } else if ((current.kindSet and 0x400) != 0 && current is DelegatingChainNode) {
                                var delegate = current.delegate
                                var count = 0
                                while (delegate != null) {
                                    if ((delegate.kindSet and 0x400) != 0) {
                                        if (++count == 1) {
                                            current = delegate
                                        } else {
                                            if (stack == null) {
                                                stack = HandlerList(arrayOfNulls<ChainNode>(16))
                                            }
                                            if (current != null) {
                                                stack.add(current)
                                                current = null
                                            }
                                            stack.add(delegate)
                                        }
                                    }
                                    delegate = delegate.child
                                }
                                if (count == 1) {
                                    continue
                                }
                            }
                            current = NodeUtils.popNext(stack)
                        }
                    }
                    ancestor = ancestor.parent
                }
            }
            layoutNode = layoutNode.parentNode()
            if (layoutNode != null) {
                val links = layoutNode.nodes
                if (links != null) {
                    ancestor = links.tail as ChainTail
                    continue
                }
            }
            ancestor = null
        }

        // The old target is released through canReleaseFocus(old, false) only when it lies outside
        // the new path. If it refuses, nothing is dispatched and the function returns false.
        if (!oldFocusOutside || oldFocusedNode == null || canReleaseFocus(oldFocusedNode, false)) {
            ContainerFactory.visitChildren(focusNode, IndexedAction(4, focusNode))
            
            // Ordinals 1 and 3 schedule an invalidation of the target with the owner, and 0 and 2
            // do nothing.
            when (focusNode.focusState().ordinal) {
                0 -> {}
                1 -> ((NodeUtils.requireOwner(focusNode) as FocusOwnerHolder).getFocusOwner() as FocusOwnerImpl)
                    .scheduleInvalidation(focusNode)
                2 -> {}
                3 -> ((NodeUtils.requireOwner(focusNode) as FocusOwnerHolder).getFocusOwner() as FocusOwnerImpl)
                    .scheduleInvalidation(focusNode)
                else -> {
                    ErrorLog.noBranchMatched()
                    return false
                }
            }
            
            val inactive = FocusState.Inactive
            val active = FocusState.Active
            // An old target outside the new path goes from Active to Inactive here. An old target
            // inside the path is handled in the new-ancestor loop instead.
            if (oldFocusOutside && oldFocusedNode != null) {
                oldFocusedNode.dispatchFocusChange(active, inactive)
            }
            
            val activeParent = FocusState.ActiveParent
            if (oldAncestors != null) {
                // Old-only ancestors are visited from the last collected, which is the farthest
                // up, down to the nearest. Each dispatch may run callbacks that move focus, so
                // before each one the owner is checked, and the function returns false as soon as
                // focusNode is no longer the active target.
                var index = oldAncestors.size - 1
                val content = oldAncestors.content
                if (index < content.size) {
                    while (index >= 0) {
                        val child = content[index] as FocusNode
                        if (focusOwner.activeFocusTarget() !== focusNode) return false
                        child.dispatchFocusChange(activeParent, inactive)
                        index--
                    }
                }
            }
            
            // Turns the count into the last used index, so the new ancestors are also visited from
            // the highest down to the nearest.
            ancestorCount--
            if (ancestorCount < newAncestors.size) {
                while (ancestorCount >= 0) {
                    val child = newAncestors[ancestorCount] as FocusNode
                    if (focusOwner.activeFocusTarget() !== focusNode) return false
                    // Each new ancestor becomes ActiveParent. It is treated as coming from Active
                    // if it is the old target and from Inactive otherwise.
                    child.dispatchFocusChange(if (child === oldFocusedNode) active else inactive, activeParent)
                    ancestorCount--
                }
            }
            
            // The target goes from its initial state to Active, and the check is repeated
            // afterward because its own listeners may move focus during that dispatch.
            if (focusOwner.activeFocusTarget() === focusNode) {
                focusNode.dispatchFocusChange(initialState, active)
                if (focusOwner.activeFocusTarget() === focusNode) {
                    return true
                }
            }
        }
    }
    
    return false
}

/**
 * Reports whether the focus held in this node's subtree can be let go, clearing it along the way.
 * Ordinals 0 and 3 give true, ordinal 2 gives whatever force is, and other ordinals are reported
 * through ErrorLog and give false.
 */
fun canReleaseFocus(focusNode: FocusNode, force: Boolean): Boolean {
    when (focusNode.focusState().ordinal) {
        0 -> return true
        // For ordinal 1 the active child is released first, and a missing child counts as
        // released. Only then does this node go from ActiveParent to Inactive. Example: a parent
        // in ordinal 1 has a child in ordinal 2 and force is false, so the child refuses, the
        // parent keeps its state and the result is false.
        1 -> {
            val focusedChild = FocusTraversal.activeChild(focusNode)
            if (if (focusedChild != null) canReleaseFocus(focusedChild, force) else true) {
                focusNode.dispatchFocusChange(FocusState.ActiveParent, FocusState.Inactive)
                return true
            }
            return false
        }
        2 -> return force
        3 -> return true
        else -> {
            ErrorLog.noBranchMatched()
            return false
        }
    }
}


/**
 * Returns the packed offset difference from previousPosition to position.
 */
fun getRemainingDistance(change: ListItem, ignoreConsumed: Boolean): Long {
    val remaining = Offsets.subtract(change.position, change.previousPosition)
    // A consumed change yields 0 unless ignoreConsumed is set, in which case the raw difference is
    // returned anyway.
    return if (ignoreConsumed || !change.isConsumed()) remaining else 0L
}

/**
 * Remembers a coroutine scope and a MapViewState across compositions. Both are created only when
 * their slot is empty and are reused afterward, even if the context changes later.
 */
fun rememberMapViewState(composer: UiComposer): MapViewState {
    val context = composer.consume(AndroidLocals.context) as Context
    
    // The scope slot must be read before the state slot, because the slots are matched by the
    // order in which they are read.
    var scopeValue = composer.rememberedValue()
    val empty = SlotMarkers.empty
    if (scopeValue === empty) {
        scopeValue = Effects.createScope(composer)
        composer.updateRememberedValue(scopeValue)
    }
    val coroutineScope = scopeValue as TaskScope
    
    var stateValue = composer.rememberedValue()
    if (stateValue === empty) {
        val mapViewState = MapViewState(Objects.requireNonNull(context), Objects.requireNonNull(coroutineScope))
        stateValue = mapViewState
        // Zoom is set before the init task is launched, so the task starts with the zoom already
        // at 18.
        mapViewState.zoom = 18.0f
        // Launched only once, when the state is first created and stored, and not again on later
        // compositions.
        Launcher.launch(coroutineScope, null, null, MapInitTask(mapViewState, null), 3)
        composer.updateRememberedValue(stateValue)
    }
    
    return stateValue as MapViewState
}

/**
 * Copies an animation state's value, velocity, timing and running flag into the holder. The
 * velocity is copied component by component up to the holder vector's size, so the source vector
 * needs at least that many components.
 */
fun copyAnimationState(state: AnimationState, holder: AnimationStateHolder) {
    val value = state.valueState.value
    holder.valueState.value = value
    val vector = holder.velocityVector
    val source = state.velocityVector
    val count = vector.size()
    
    for (i in 0 until count) {
        vector.set(i, source.get(i))
    }
    
    holder.finishedTimeNanos = state.finishedTimeNanos
    holder.lastFrameTimeNanos = state.lastFrameTimeNanos
    // The running value is cast to a non-null Boolean, so it must always hold true or false.
    holder.isRunning = state.runningState.value as Boolean
}

/**
 * Reads the FlingHolder from the composition local and picks the fling spec for the type. An
 * unmatched type ordinal gives null.
 */
fun rememberFlingSpec(type: FlingType, composer: UiComposer): FlingSpec? {
    return getFlingDecayByType(composer.consume(FlingFlags.local) as FlingHolder, type)
}

/**
 * Copies a file by first reading the whole source into memory in 1024-byte chunks and then writing
 * it out in one call. It returns true on success. A missing file or any I/O error is logged under
 * a fixed tag without the exception's message and gives false.
 */
fun copyFile(sourcePath: String, targetPath: String): Boolean {
    return try {
        // The output stream opens as soon as the input opens, so the target is created or
        // truncated even if a later read fails.
        FileInputStream(sourcePath).use { inputStream ->
            FileOutputStream(targetPath).use { outputStream ->
                ByteArrayOutputStream().use { byteArrayOutputStream ->
                    val buffer = ByteArray(1024)
                    // read returns -1 at end of file. Only the readBytes actually read are copied,
                    // so a short last chunk does not carry stale buffer bytes.
                    var readBytes: Int
                    while (inputStream.read(buffer).also { readBytes = it } != -1) {
                        byteArrayOutputStream.write(buffer, 0, readBytes)
                    }
                    outputStream.write(byteArrayOutputStream.toByteArray())
                }
            }
        }
        true
    } catch (e: FileNotFoundException) {
        Log.e("SdmLocationLite", "FileNotFoundException")
        false
    } catch (e: IOException) {
        Log.e("SdmLocationLite", "IOException")
        false
    }
}


/**
 * Scans the first count entries for null and reports only the first null index it finds. A count
 * larger than the array's length would index past its end.
 */
fun checkNoNullElements(count: Int, array: Array<Any?>) {
    for (index in 0 until count) {
        if (array[index] == null) {
            // The builder capacity is the number of digits in the index plus the 9 characters of
            // "at index ". Example: index 12 gives 2 + 9 = 11.
            val length = index.toString().length
            ErrorLog.nullElement(Helpers.indexMessage(index, "at index ", StringBuilder(length + 9)))
            break // Exit after first null encountered
        }
    }
}

/**
 * Composes a clickable row, at least 48 high, that holds a checkbox followed by the text. Both the
 * row click and the checkbox toggle go to onInset through ToggleAction objects that carry enabled.
 * A restart block reruns the function with the same arguments when its scope is invalidated.
 */
fun LabeledButton(
    enabled: Boolean,
    onInset: Callback3,
    text: String,
    modifier: UiModifier?,
    composer: UiComposer,
    changed: Int
) {
    composer.startRestartGroup(-319068516)
    // Merges the caller's bits with per-parameter change bits. enabled contributes 4 when it
    // changed and 2 otherwise, and onInset contributes 32 when it changed and 16 otherwise.
    // Example: changed is 0, enabled changed and onInset did not, so mask is 4 or 16 or 0xc00,
    // enabledBits is 4 and both actions are rebuilt.
    val mask = changed or (if (composer.changedFlag(enabled)) 4 else 2) or
        (if (composer.changedInstance(onInset)) 32 else 16) or 0xc00
    
    val modifierEffective: UiModifier?
    if (composer.shouldExecute(mask and 1, (mask and 0x493) != 1170)) {
        val shape = Shapes.rounded(8.0f)
        val base = ModifierCompanion.empty
        // withPadding applies a graphics layer with the rounded shape to the row.
        val clipped = withPadding(base, shape)
        val callbackBits = mask and 0x70
        val enabledBits = mask and 0xe
        // Either parameter changing rebuilds the row action. An unchanged pair reuses the
        // remembered one.
        val clickHandler = (callbackBits == 32) or (enabledBits == 4)
        var clickAction = composer.rememberedValue()
        val empty = SlotMarkers.empty
        if (clickHandler || clickAction === empty) {
            clickAction = ToggleAction(onInset, enabled, 0)
            composer.updateRememberedValue(clickAction)
        }
        val rowModifier = Paddings.padding(
            Sizes.minSize(Clicks.clickable(clipped, false, null, clickAction as Action, 15), 48.0f, 0.0f, 2),
            0.0f, 0.0f, 8.0f, 0.0f, 11
        )
        val verticalAlignment = Alignments.centerVertically
        val rowPolicy = RowLayout.measurePolicy(Arrangements.start, verticalAlignment, composer, 48)
        val hash = java.lang.Long.hashCode(composer.compoundKeyHash)
        val localMap = composer.currentLocalMap()
        val materialized = ModifierMaterializer.materialize(composer, rowModifier)
        val factory = NodeSetters.factory
        // Creates the row node on first insertion and reuses the existing one afterward. The
        // measure policy, local map, key hash, attach callback and modifier are then applied to it
        // in that order.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        Updaters.set(NodeSetters.setMeasurePolicy, composer, rowPolicy)
        Updaters.set(NodeSetters.setLocalMap, composer, localMap)
        Updaters.setKeyHash(composer, hash, NodeSetters.setKeyHash)
        Updaters.applyCallback(composer, NodeSetters.attachCallback)
        Updaters.set(NodeSetters.setModifier, composer, materialized)
        
        // The checkbox toggle lives in its own slot with index 1, separate from the row action's
        // index 0, and it is rebuilt under the same condition.
        val clickForBox = (callbackBits == 32) or (enabledBits == 4)
        var toggleAction = composer.rememberedValue()
        if (clickForBox || toggleAction === empty) {
            toggleAction = ToggleAction(onInset, enabled, 1)
            composer.updateRememberedValue(toggleAction)
        }
        val onToggle = toggleAction as Action
        
        val paletteLocal = ColorLocals.palette
        val content = (composer.consume(paletteLocal) as Palette).accent
        val container = Colors.unspecified
        val palette = composer.consume(paletteLocal) as Palette
        // The four default checkbox colors are built once per palette object and cached on it, so
        // later compositions reuse them.
        var colorSet = palette.cachedCheckColors
        if (colorSet == null) {
            colorSet = ColorSet(
                ColorLocals.fromToken(palette, Tokens.primary),
                ColorLocals.fromToken(palette, Tokens.onPrimary),
                Colors.withAlpha(ColorLocals.fromToken(palette, Tokens.outline), 0.38f),
                Colors.withAlpha(ColorLocals.fromToken(palette, Tokens.onSurface), 0.38f)
            )
            palette.cachedCheckColors = colorSet
        }
        
        // The container, disabled container and disabled checkmark take container, and the
        // checkmark takes content. Each falls back to the cached set when its value equals 16L.
        val finalContainer = if (container != 16L) container else colorSet.checked
        val finalContent = if (content == 16L) colorSet.checkmark else content
        val finalDisabledContainer = if (container != 16L) container else colorSet.disabledChecked
        val finalDisabledContent = if (container == 16L) colorSet.disabledCheckmark else container
        
        Toggles.checkbox(
            enabled, onToggle, null, false,
            ColorSet(finalContainer, finalContent, finalDisabledContainer, finalDisabledContent),
            composer, enabledBits, 44
        )
        
        val textStyle = (composer.consume(TypeLocals.scale) as TypeScale).body
        Texts.text(
            text, null, (composer.consume(paletteLocal) as Palette).onSurface, 0L, null, 0L,
            null, 0L, 0, false, 0, 0, textStyle,
            composer, 6, 0, 131066
        )
        
        // Closes the row node opened by startReusableNode.
        composer.end(true)
        // When the body ran, the restart block gets base. When the body was skipped, it gets the
        // caller's modifier.
        modifierEffective = base
    } else {
        composer.skipToGroupEnd()
        modifierEffective = modifier
    }
    
    // endRestartGroup returns null when no restart scope is needed, and in that case no update
    // block is set.
    val restartScope = composer.endRestartGroup()
    if (restartScope != null) {
        restartScope.updateBlock = LabeledButtonRecompose(enabled, onInset, text, modifierEffective, changed)
    }
}

/**
 * Composes a map screen that starts a context task and provides an indicator color and a text
 * style to its content lambda. The location state is shared between the task and the content.
 */
fun MapComposable(changed: Int, composer: UiComposer) {
    composer.startRestartGroup(-1902549724)
    if (composer.shouldExecute(changed and 1, changed != 0)) {
        val context = composer.consume(AndroidLocals.context) as Context
        
        // The location state starts as null and stays in the same slot across compositions, so the
        // task and the content read the same object.
        var locationValue = composer.rememberedValue()
        val empty = SlotMarkers.empty
        if (locationValue === empty) {
            locationValue = StateUtils.mutableOf(null)
            composer.updateRememberedValue(locationValue)
        }
        val location = locationValue as MutableValue
        // The task is rebuilt when the context instance changes, and otherwise the remembered one
        // is reused.
        val contextChanged = composer.changedInstance(context)
        var task = composer.rememberedValue()
        if (contextChanged || task === empty) {
            task = ContextTask(context, location, null, 18)
            composer.updateRememberedValue(task)
        }
        // The launched effect is keyed on the single UnitValue instance.
        Effects.launched(task as Block2, composer, UnitValue.instance)
        
        // Two provided values: onSurface at half alpha as the indicator color, and the label style
        // as the text style.
        val indicatorProps = arrayOfNulls<LocalBinding>(2)
        val indicatorColor = IndicatorLocals.color
        indicatorProps[0] = Helpers.provide(
            Colors.withAlpha((composer.consume(ColorLocals.palette) as Palette).onSurface, 0.5f),
            indicatorColor
        )
        indicatorProps[1] = Texts.localStyle.provides((composer.consume(TypeLocals.scale) as TypeScale).label)
        
        Interop.provideLocals(
            indicatorProps,
            UiKit.composableLambda(826751460, MapContentLambda(location, 0), composer),
            composer,
            56
        )
    } else {
        composer.skipToGroupEnd()
    }
    
    val restartScope = composer.endRestartGroup()
    if (restartScope != null) {
        restartScope.updateBlock = MapComposableRecompose(changed, 8)
    }
}

/**
 * Composes the order screen. A full-width column holds a lazy menu list and, below it, a row with
 * an avatar button, a weighted spacer and an address that animates in and out. The screen is fed
 * by five preference selectors and three order flags.
 */
fun OrderScreen(changed: Int, composer: UiComposer) {
    val initialCount = 0
    composer.startRestartGroup(1426206483)
    if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
        val context = composer.consume(AndroidLocals.context) as Context
        val navigator = composer.consume(NavLocals.navigator) as Navigator
        
        // Each selector gets its own data() flow. The three counts start at 0, the profile starts
        // at null and the address starts empty until the flows emit.
        val firstFlow = Prefs.of(context).data()
        val firstCount = StateUtils.collect(PrefSelector(firstFlow, 21), initialCount, null, composer, 48, 2)
        val secondFlow = Prefs.of(context).data()
        val secondCount = StateUtils.collect(PrefSelector(secondFlow, 22), initialCount, null, composer, 48, 2)
        val thirdFlow = Prefs.of(context).data()
        val thirdCount = StateUtils.collect(PrefSelector(thirdFlow, 23), initialCount, null, composer, 48, 2)
        val profileFlow = Prefs.of(context).data()
        val profile = StateUtils.collect(ContextPrefSelector(profileFlow, context, 0), null, null, composer, 48, 2)
        val addressFlow = Prefs.of(context).data()
        val clientAddress = StateUtils.collect(PrefSelector(addressFlow, 24), "", null, composer, 48, 2)
        
        // All three flags start as false until collected.
        val shiftKey = OrderFlags.shiftActive
        val off = false
        val shiftActive = ContainerFactory.collectFlag(shiftKey, off, composer, 48)
        val autoAccept = ContainerFactory.collectFlag(OrderFlags.autoAccept, off, composer, 48)
        val soundAlerts = ContainerFactory.collectFlag(OrderFlags.soundAlerts, off, composer, 48)
        
        // The column fills the width and is aligned top-center inside its parent box.
        val base = ModifierCompanion.empty
        val columnModifier = BoxModifiers.align(Sizes.fillWidth(base, 1.0f), Alignments.topCenter)
        val columnPolicy = ColumnLayout.measurePolicy(Arrangements.top, Alignments.start, composer, 0)
        val hash = java.lang.Long.hashCode(composer.compoundKeyHash)
        val localMap = composer.currentLocalMap()
        val materialized = ModifierMaterializer.materialize(composer, columnModifier)
        val factory = NodeSetters.factory
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = NodeSetters.setMeasurePolicy
        Updaters.set(setMeasurePolicy, composer, columnPolicy)
        val setLocalMap = NodeSetters.setLocalMap
        Updaters.set(setLocalMap, composer, localMap)
        val setKeyHash = NodeSetters.setKeyHash
        Updaters.setKeyHash(composer, hash, setKeyHash)
        val attachCallback = NodeSetters.attachCallback
        Updaters.applyCallback(composer, attachCallback)
        val setModifier = NodeSetters.setModifier
        Updaters.set(setModifier, composer, materialized)
        
        val listModifier = Sizes.fillWidth(base, 1.0f)
        val spacing = SpacedArrangement(8.0f, HorizontalAlign(0))
        // The menu content is rebuilt when any of the three counts, the sound or auto-accept
        // flags, or the navigator instance changes. shiftActive is not among these keys.
        val menuChanged = composer.changed(firstCount) or composer.changedInstance(navigator) or
            composer.changed(secondCount) or composer.changed(soundAlerts) or
            composer.changed(thirdCount) or composer.changed(autoAccept)
        var menu = composer.rememberedValue()
        val empty = SlotMarkers.empty
        if (menuChanged || menu === empty) {
            menu = MenuContent(navigator, firstCount, secondCount, soundAlerts, thirdCount, autoAccept, 2)
            composer.updateRememberedValue(menu)
        }
        // The list fills the width, with its items spaced 8 apart.
        LazyLists.column(listModifier, null, null, spacing, null, null, false, null, menu as Callback3, composer, 24582, 494)
        
        // The row fills the width, with 16 of horizontal padding and an extra padding argument of
        // 16 passed to the inner padding call.
        val rowModifier = Paddings.paddingSymmetric(
            Paddings.padding(Sizes.fillWidth(base, 1.0f), 0.0f, 16.0f, 0.0f, 0.0f, 13),
            16.0f, 0.0f, 2
        )
        val rowPolicy = RowLayout.measurePolicy(Arrangements.start, Alignments.top, composer, 0)
        val rowHash = java.lang.Long.hashCode(composer.compoundKeyHash)
        val rowLocalMap = composer.currentLocalMap()
        val rowMaterialized = ModifierMaterializer.materialize(composer, rowModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        Updaters.set(setMeasurePolicy, composer, rowPolicy)
        Updaters.set(setLocalMap, composer, rowLocalMap)
        Helpers.setKeyHashAndApply(rowHash, composer, setKeyHash, composer, attachCallback)
        Updaters.set(setModifier, composer, rowMaterialized)
        
        val circle = Shapes.circle
        val surfaceColor = (composer.consume(ColorLocals.palette) as Palette).surfaceVariant
        val buttonSize = Sizes.square(base, 48.0f)
        // The shift flag drives the toggle state exposed by the avatar button's semantics.
        val isShiftActive = shiftActive.value as Boolean
        var toggleAction = composer.rememberedValue()
        if (toggleAction === empty) {
            toggleAction = SemanticsAction(20)
            composer.updateRememberedValue(toggleAction)
        }
        // A 48-square button whose semantics report shiftActive. Its toggle action is created once
        // and never rebuilt.
        val buttonModifier = ModifierSemantics.toggleable(buttonSize, isShiftActive, toggleAction as Callback3)
        val navigatorChanged = composer.changedInstance(navigator)
        var navigate = composer.rememberedValue()
        if (navigatorChanged || navigate === empty) {
            navigate = NavigateAction(navigator, 22)
            composer.updateRememberedValue(navigate)
        }
        Surfaces.clickable(
            navigate as Action, buttonModifier, false, circle, surfaceColor, 0L, 4.0f, null, null,
            UiKit.composableLambda(1191335374, AvatarContent(0, profile), composer),
            composer, 12582912, 868
        )
        
        if (!(1.0f > 0.0)) {
            ArgChecks.fail("invalid weight; must be greater than zero")
        }
        // The weight is clamped to Float.MAX_VALUE before the spacer is built. With a weight of 1
        // the spacer takes the free space and pushes the address to the row's end.
        Layouts.spacer(composer, WeightElement(if (!(1.0f > Float.MAX_VALUE)) 1.0f else Float.MAX_VALUE, true))
        
        val addressText = clientAddress.value as String
        // The address is shown only when it is not blank.
        val hasAddress = !StringChecks.isBlank(addressText)
        val enter = Transitions.fadeIn(null, 7).plus(Transitions.expandIn(null, 3))
        // The exit scales down to 0 with a spring of stiffness 400 and also shrinks out. The enter
        // combines a fade with an expansion.
        val scaleSpring = Springs.spring(0.0f, 400.0f, null, 5)
        val threshold = VisibilityThresholds.offset
        Visibility.animated(
            hasAddress, null, enter,
            ExitTransitionSpec(
                TransitionData(null, null, null, ScaleTransition(0.0f, threshold, scaleSpring), null, 119)
            ).plus(Transitions.shrinkOut(null, 3)),
            null,
            UiKit.composableLambda(-1904536927, LocationContent(7, context, clientAddress), composer),
            composer, 1600518, 18
        )
        
        // The first end closes the row and the second closes the column, the reverse of the order
        // in which they were opened.
        composer.end(true)
        composer.end(true)
    } else {
        composer.skipToGroupEnd()
    }
    
    val restartScope = composer.endRestartGroup()
    if (restartScope != null) {
        restartScope.updateBlock = IndexedRestart(changed, 4)
    }
}


/**
 * Ties the map view to the lifecycle by registering a lifecycle observer and a disposable effect
 * keyed on the view. The event state starts at ON_CREATE and is handed to the observer factory.
 */
fun BindMapLifecycle(view: MapView?, composer: UiComposer, changed: Int) {
    composer.startRestartGroup(-10732198)
    
    // The view contributes 4 when its instance changed and 2 otherwise.
    val mask = (if (composer.changedInstance(view)) 4 else 2) or changed
    if (composer.shouldExecute(mask and 1, (mask and 3) != 2)) {
        val context = composer.consume(AndroidLocals.context) as Context
        val lifecycle = (composer.consume(LifecycleLocals.owner) as LifecycleOwnerRef).lifecycle()
        var eventValue = composer.rememberedValue()
        val empty = SlotMarkers.empty
        // The event state is kept across compositions and is not reset when the view changes.
        if (eventValue === empty) {
            eventValue = StateUtils.mutableOf(LifecycleEvent.ON_CREATE)
            composer.updateRememberedValue(eventValue)
        }
        val eventState = eventValue as MutableValue
        // The observer is rebuilt when either the view or the lifecycle instance changes.
        val observerChanged = composer.changedInstance(view) or composer.changedInstance(lifecycle)
        var observer = composer.rememberedValue()
        if (observerChanged || observer === empty) {
            observer = ObserverFactory(view, eventState, lifecycle, 27)
            composer.updateRememberedValue(observer)
        }
        Effects.lifecycleObserver(context, lifecycle, view, observer as Callback3, composer)
        
        // The disposer is rebuilt only when the view changes.
        val viewChanged = composer.changedInstance(view)
        var disposer = composer.rememberedValue()
        if (viewChanged || disposer === empty) {
            disposer = IndexedCallback(28, view)
            composer.updateRememberedValue(disposer)
        }
        Effects.disposable(view, disposer as Callback3, composer)
    } else {
        composer.skipToGroupEnd()
    }
    
    val restartScope = composer.endRestartGroup()
    if (restartScope != null) {
        restartScope.updateBlock = ViewRestart(changed, 6, view)
    }
}

/**
 * Composes the sync screen. It resolves its view models, remembers its state and actions, starts
 * permission and observer effects, shows a loading overlay and a scaffold, and then shows the
 * activation dialog and the photo sheet depending on their flags.
 */
fun SyncScreen(
    repository: AutoProfileRepository?,
    orderViewModel: OrderViewModel?,
    service: SyncService?,
    composer: UiComposer,
    changed: Int,
    defaults: Int
) {
    composer.startRestartGroup(187614803)
    
    var activeRepository = repository
    // When bit 1 of defaults is set, the repository comes from the ViewModel store, so its change
    // bit is fixed at 2.
    val repositoryBits = if ((defaults and 1) == 0) {
        if (composer.changedInstance(repository)) 4 else 2
    } else {
        2
    }
    
    // The view model always contributes 0x10, and the service contributes 256 when it changed and
    // 128 otherwise.
    val mask = changed or repositoryBits or 0x10 or (if (composer.changedInstance(service)) 256 else 128)
    
    var viewModel: OrderViewModel?
    if (composer.shouldExecute(mask and 1, (mask and 0x93) != 146)) {
        composer.startDefaults()
        
        // If the caller's bit 1 is set and the defaults are still valid, the defaults block is
        // skipped and the passed view model is kept.
        if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
            composer.skipToGroupEnd()
            viewModel = orderViewModel
        } else {
            // Without a ViewModelStoreOwner the function returns at once after reporting the
            // error.
            if ((defaults and 1) != 0) {
                val repositoryOwner = ViewModelOwners.current(composer)
                if (repositoryOwner == null) {
                    Checks.error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    return
                }
                val repositoryFactory = Interop.defaultFactory(repositoryOwner, composer)
                val repositoryExtras = if (repositoryOwner is ExtrasOwner) repositoryOwner.defaultExtras() else EmptyExtras.instance
                activeRepository = ViewModels.get(
                    KClasses.of(AutoProfileRepository::class.java), repositoryOwner, repositoryFactory, repositoryExtras, composer
                ) as AutoProfileRepository
            }
            // Whenever the defaults block runs, the view model is looked up in the store rather
            // than taken from orderViewModel.
            val modelOwner = ViewModelOwners.current(composer)
            if (modelOwner == null) {
                Checks.error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                return
            }
            val modelFactory = Interop.defaultFactory(modelOwner, composer)
            val modelExtras = if (modelOwner is ExtrasOwner) modelOwner.defaultExtras() else EmptyExtras.instance
            viewModel = ViewModels.get(
                KClasses.of(OrderViewModel::class.java), modelOwner, modelFactory, modelExtras, composer
            ) as OrderViewModel
        }
        composer.endDefaults()
        
        val navigator = composer.consume(NavLocals.navigator) as Navigator
        val permission = composer.consume(NavLocals.permission) as PermissionRequest?
        val activity = composer.consume(ActivityLocals.activity) as Activity
        val context = composer.consume(AndroidLocals.context) as Context
        val feedback = composer.consume(PlatformLocals.feedback) as FeedbackHandler
        
        // The slots are read in a fixed order: the scope, then the two slots inside
        // rememberMapViewState, then the three int holders, the snackbar, photo, dialog, loading
        // and actions.
        var scopeValue = composer.rememberedValue()
        val empty = SlotMarkers.empty
        if (scopeValue === empty) {
            scopeValue = Effects.createScope(composer)
            composer.updateRememberedValue(scopeValue)
        }
        val scope = scopeValue as TaskScope
        // Returns the same map state across compositions, because it is held in the slots that
        // follow the scope.
        val mapState = rememberMapViewState(composer)
        
        // Three separate int holders, each starting at 0 and kept across compositions.
        var firstValue = composer.rememberedValue()
        if (firstValue === empty) {
            firstValue = IntHolder(0)
            composer.updateRememberedValue(firstValue)
        }
        val firstHolder = firstValue as IntHolder
        var secondValue = composer.rememberedValue()
        if (secondValue === empty) {
            secondValue = IntHolder(0)
            composer.updateRememberedValue(secondValue)
        }
        val secondHolder = secondValue as IntHolder
        var thirdValue = composer.rememberedValue()
        if (thirdValue === empty) {
            thirdValue = IntHolder(0)
            composer.updateRememberedValue(thirdValue)
        }
        val thirdHolder = thirdValue as IntHolder
        var snackbarValue = composer.rememberedValue()
        if (snackbarValue === empty) {
            snackbarValue = SnackbarState()
            composer.updateRememberedValue(snackbarValue)
        }
        val snackbar = snackbarValue as SnackbarState
        var photoValue = composer.rememberedValue()
        if (photoValue === empty) {
            photoValue = StateUtils.mutableOf(null)
            composer.updateRememberedValue(photoValue)
        }
        val photoState = photoValue as MutableValue
        var dialogValue = composer.rememberedValue()
        if (dialogValue === empty) {
            dialogValue = StateUtils.mutableOf(false)
            composer.updateRememberedValue(dialogValue)
        }
        val dialogVisible = dialogValue as MutableValue
        var loadingValue = composer.rememberedValue()
        if (loadingValue === empty) {
            loadingValue = StateUtils.mutableOf(false)
            composer.updateRememberedValue(loadingValue)
        }
        val loading = loadingValue as MutableValue
        // The actions are built once from the first composition's scope, map state, view model and
        // service, and are not rebuilt when any of these change.
        var actionsValue = composer.rememberedValue()
        if (actionsValue === empty) {
            actionsValue = ScreenActions(scope, mapState, viewModel, service, dialogVisible, loading, photoState)
            composer.updateRememberedValue(actionsValue)
        }
        val actions = actionsValue as ScreenActions
        
        val onlineFlag = ActivityHolder.onlineFlag
        val onlineState = ContainerFactory.collectFlag(onlineFlag, onlineFlag.initial(), composer, 0)
        
        // The permission effect is rebuilt when the permission, activity, service, context or map
        // state instance changes.
        val permissionChanged = composer.changedInstance(permission) or composer.changedInstance(activity) or
            composer.changedInstance(service) or composer.changedInstance(context) or composer.changedInstance(mapState)
        var permissionEffect = composer.rememberedValue()
        if (permissionChanged || permissionEffect === empty) {
            permissionEffect = PermissionEffect(permission, activity, service, context, mapState, null)
            composer.updateRememberedValue(permissionEffect)
        }
        Effects.launched(permissionEffect as Block2, composer, UnitValue.instance)
        
        // The observer is rebuilt when the context, the actions or the active repository changes,
        // and is then attached through attachEffect.
        val observerChanged = composer.changedInstance(context) or composer.changedInstance(actions) or
            composer.changedInstance(activeRepository)
        var observer = composer.rememberedValue()
        if (observerChanged || observer === empty) {
            observer = ObserverFactory(context, actions, activeRepository, 19)
            composer.updateRememberedValue(observer)
        }
        Tokens.attachEffect(null, observer as Callback3, composer, 6)
        
        // The overlay follows the loading flag. Its dismiss action is a no-op created once.
        val isLoading = loading.value as Boolean
        var dismissLoading = composer.rememberedValue()
        if (dismissLoading === empty) {
            dismissLoading = NoOpAction(13)
            composer.updateRememberedValue(dismissLoading)
        }
        LoadingOverlay.show(isLoading, dismissLoading as Action, composer, 48, 0)
        
        UiRuntime.scaffold(
            null, null, null,
            UiKit.composableLambda(1601852953, SnackbarContent(snackbar, 0, 0.toByte()), composer),
            null, 0, 0L, 0L, InsetsSpec(0),
            UiKit.composableLambda(
                1589647202,
                ScreenContent(
                    mapState, thirdHolder, feedback, secondHolder, photoState, firstHolder, scope, permission,
                    onlineState, activity, dialogVisible, viewModel, snackbar, loading
                ),
                composer
            ),
            composer, 805309440, 247
        )
        
        // Profile success dialog
        if (dialogVisible.value as Boolean) {
            // Each branch opens a replace group with its own key, so the dialog's slots exist only
            // while it is visible and are dropped when it closes.
            composer.startReplaceGroup(1489877986)
            val navigatorChanged = composer.changedInstance(navigator)
            var takePhoto = composer.rememberedValue()
            if (navigatorChanged || takePhoto === empty) {
                takePhoto = TakePhotoAction(9, navigator, dialogVisible)
                composer.updateRememberedValue(takePhoto)
            }
            val okText = DialogButton("Сделать фото", takePhoto as Action)
            var cancelAction = composer.rememberedValue()
            if (cancelAction === empty) {
                cancelAction = FlagAction(dialogVisible, 4)
                composer.updateRememberedValue(cancelAction)
            }
            val cancelText = DialogButton("Отмена", cancelAction as Action)
            var dismissAction = composer.rememberedValue()
            if (dismissAction === empty) {
                dismissAction = FlagAction(dialogVisible, 5)
                composer.updateRememberedValue(dismissAction)
            }
            UiKit.confirmDialog(
                dismissAction as Action,
                "Аккаунт активирован",
                "Начните принимать заказы, сделав фото вашего автомобиля.",
                false,
                null,
                null,
                okText,
                cancelText,
                composer,
                438,
                56
            )
            composer.end(false)
        } else {
            composer.startReplaceGroup(1490572975)
            composer.end(false)
        }
        
        // Map bottom sheet
        if (viewModel!!.photoSheetVisible.value as Boolean) {
            // The sheet's dismiss action is rebuilt when the view model instance changes. The
            // empty branch again uses a distinct group key.
            composer.startReplaceGroup(1490639067)
            val modelChanged = composer.changedInstance(viewModel)
            var onDismiss = composer.rememberedValue()
            if (modelChanged || onDismiss === empty) {
                onDismiss = DismissAction(viewModel, 4)
                composer.updateRememberedValue(onDismiss)
            }
            Sheets.bottomSheet(
                onDismiss as Action, null, 0L, null, 0L, 0L, null, false, false,
                UiKit.composableLambda(2082870479, SheetContent(scope, context, viewModel, photoState, 5), composer),
                composer, 817889280, 382
            )
            composer.end(false)
        } else {
            composer.startReplaceGroup(1491088815)
            composer.end(false)
        }
    } else {
        composer.skipToGroupEnd()
        viewModel = orderViewModel
    }
    
    // The restart block gets the resolved repository and view model, so a restart reuses them
    // instead of resolving them again.
    val restartScope = composer.endRestartGroup()
    if (restartScope != null) {
        restartScope.updateBlock = GroupRestart(activeRepository, viewModel, service, changed, defaults, 12)
    }
}

/**
 * Handles the result of a camera permission request. A pending result recenters the map and marks
 * itself handled, which skips the rest of the function. Otherwise the permission may be requested
 * again, and a locate task runs whenever the screen state value is non-null.
 */
fun onCameraPermissionResult(
    scope: TaskScope,
    onCameraClose: PermissionRequest?,
    permissionFlag: MutableValue,
    screenStateValue: ObservableValue,
    viewModel: MapViewState,
    context: Activity
) {
    // The flag is set and the result is marked handled right after the launch, without waiting for
    // the centering task to finish.
    if (ActivityHolder.pendingResult != null) {
        Launcher.launch(scope, null, null, CenterMapTask(viewModel, null, 1), 3)
        permissionFlag.value = true
        ActivityHolder.resultHandled = true
        return
    }
    
    // areEqual compares a nullable Boolean, so a null value counts as not true. Example: value
    // false with no grant leads to a request, and the locate below still runs.
    if (onCameraClose != null && !onCameraClose.isGranted() &&
        !Interop.areEqual(screenStateValue.value as Boolean?, true)
    ) {
        onCameraClose.request(context)
    }
    
    // A null value skips locating but does not stop the permission request above.
    if (screenStateValue.value as Boolean? != null) {
        Launcher.launch(scope, null, null, LocateTask(viewModel, screenStateValue, null, 6), 3)
    }
}

/**
 * Composes the map area. In inspection mode it shows a placeholder box with text. Otherwise it
 * binds the map view to the lifecycle and hosts the view. In both cases the content runs last.
 */
fun MapContainer(
    modifier: UiModifier?,
    holder: MapHolder,
    content: Block2,
    composer: UiComposer,
    changed: Int,
    defaults: Int
) {
    composer.startRestartGroup(1394368351)
    // Bit 1 of defaults means no modifier was passed. The modifier's change bits are then fixed at
    // 6, and the empty modifier is used instead.
    val useDefaultModifier = defaults and 1
    var composedModifier = modifier
    val modifierMask = if (useDefaultModifier != 0) {
        changed or 6
    } else {
        changed or (if (composer.changed(modifier)) 4 else 2)
    }
    
    val mask = modifierMask or (if (composer.changedInstance(holder)) 32 else 16)
    
    if (composer.shouldExecute(mask and 1, (mask and 0x93) != 146)) {
        if (useDefaultModifier != 0) {
            composedModifier = ModifierCompanion.empty
        }
        
        // The inspection branch and the live branch use separate replace groups, so switching
        // between them discards the other branch's slots.
        if (composer.consume(InspectionLocals.inspectionMode) as Boolean) {
            composer.startReplaceGroup(-1295961973)
            val previewModifier = ContainerFactory.background(
                Sizes.fullSize, ColorValues.fromArgb(4280164130L), ShapeConstants.rectangle
            )
            val boxPolicy = BoxLayout.measurePolicy(Alignments.center, false)
            val hash = java.lang.Long.hashCode(composer.compoundKeyHash)
            val localMap = composer.currentLocalMap()
            val materialized = ModifierMaterializer.materialize(composer, previewModifier)
            val factory = NodeSetters.factory
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updaters.set(NodeSetters.setMeasurePolicy, composer, boxPolicy)
            Updaters.set(NodeSetters.setLocalMap, composer, localMap)
            Updaters.setKeyHash(composer, hash, NodeSetters.setKeyHash)
            Updaters.applyCallback(composer, NodeSetters.attachCallback)
            Updaters.set(NodeSetters.setModifier, composer, materialized)
            
            Texts.text(
                "This is YandexMap component\n(^_^)",
                null,
                Colors.white,
                0L,
                null,
                0L,
                TextAlignValue(3),
                0L,
                0,
                false,
                0,
                0,
                null,
                composer,
                390,
                0,
                261114
            )
            
            composer.end(true)
            composer.end(false)
        } else {
            // Lifecycle binding is called with 0 as its change bits.
            composer.startReplaceGroup(-1295589198)
            BindMapLifecycle(holder.mapView, composer, 0)
            val holderChanged = composer.changedInstance(holder)
            var onCreateCallback = composer.rememberedValue()
            if (holderChanged || onCreateCallback === SlotMarkers.empty) {
                onCreateCallback = IndexedCallback(27, holder)
                composer.updateRememberedValue(onCreateCallback)
            }
            // The view factory callback is rebuilt when the holder changes. The modifier's change
            // bits are shifted up three places into the 0x70 range for the callee.
            Views.androidView(onCreateCallback as Callback3, composedModifier, null, composer, (mask shl 3) and 0x70)
            composer.end(false)
        }
        
        // The content is invoked after either branch, with fixed bits of 6.
        content.invoke(composer, 6)
    } else {
        composer.skipToGroupEnd()
    }
    
    val restartScope = composer.endRestartGroup()
    if (restartScope != null) {
        // The restart block gets the resolved modifier, so a restart does not fall back to the
        // default again.
        restartScope.updateBlock = GroupRestart(composedModifier, holder, content, changed, defaults, 15)
    }
}

/**
 * Animates a float from an initial value to a target with the given spec, boxing the three floats
 * for the converter. Without a velocity vector from the converter, a zero-like new instance shaped
 * like the start value is used. It passes along the suspend marker while waiting and returns Unit
 * once finished.
 */
fun animateFloatValue(
    initialValue: Float,
    targetValue: Float,
    initialVelocity: Float,
    animationSpec: AnimSpec,
    callback: Block2,
    continuation: FrameContinuation
): Any? {
    val converter = UiRuntime.floatConverter
    val start: Any = initialValue
    val target: Any = targetValue
    val velocity: Any = initialVelocity
    val toVector = converter.toVector
    // The velocity is converted with the same converter as the value, so both vectors have the
    // same shape.
    val velocityVector = toVector.call(velocity) as ValueVector?
    val startVelocity = velocityVector ?: (toVector.call(start) as ValueVector).newInstance()
    val plan = TargetPlan(animationSpec, converter, start, target, startVelocity)
    
    // Long.MIN_VALUE as the start time makes runAnimation wait for a frame before it starts,
    // rather than starting at a fixed time.
    var result = runAnimation(
        AnimationStateHolder(converter, start, startVelocity, 56),
        plan,
        Long.MIN_VALUE,
        IndexedCallback(20, callback),
        continuation
    )
    
    val unit = UnitValue.instance
    val suspended = SuspendMarker.COROUTINE_SUSPENDED
    // Anything but the suspend marker is turned into Unit, so callers see only those two outcomes.
    if (result !== suspended) {
        result = unit
    }
    if (result === suspended) {
        return result
    }
    return unit
}

/**
 * Drives an animation plan frame by frame as a resumable state machine. Label 0 is the first
 * entry, label 1 is the resume after the first frame, and label 2 is the resume after each later
 * frame. It returns Unit when the state stops running and the suspend marker while waiting. On
 * cancellation it clears the running flags and rethrows.
 */
fun runAnimation(
    holder: AnimationStateHolder,
    plan: AnimationPlan,
    startTimeNanos: Long,
    onFrame: Callback3,
    continuation: Continuation2
): Any? {
    val policyKey = ContextKeys.animationPolicy
    val frame: AnimationFrame
    // A set high bit in the label marks a frame object being reused to resume. The bit is cleared
    // before the label is read.
    if (continuation is AnimationFrame && (continuation.label and Int.MIN_VALUE) != 0) {
        continuation.label = continuation.label - Int.MIN_VALUE
        frame = continuation
    } else {
        frame = AnimationFrame(continuation)
    }
    val result = frame.result
    val label = frame.label
    val suspended = SuspendMarker.COROUTINE_SUSPENDED
    
    // resumes at label 1 after the first frame, at label 2 after each later one
    lateinit var ref: ResultRef
    // These are assigned on each path before use. On resume they are restored from the frame, and
    // on a first entry they come from the arguments.
    lateinit var activeHolder: AnimationStateHolder
    lateinit var activeOnFrame: Callback3
    var activePlan = plan
    var failure: CancellationException? = null
    // Any label other than 0, 1 or 2 reports an error and returns null.
    if (label != 0) {
        if (label != 1 && label != 2) {
            Checks.error("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        ref = frame.ref
        activeOnFrame = frame.onFrame
        activePlan = frame.plan
        activeHolder = frame.holder
        // The stored resume result is rethrown when it holds a failure. A cancellation is kept
        // aside so the cleanup at the end runs before it is thrown.
        try {
            StateUtils.throwOnFailure(result)
        } catch (e: CancellationException) {
            failure = e
        }
    } else {
        // The first entry reads the plan's value and velocity at play time 0 as the starting
        // point.
        StateUtils.throwOnFailure(result)
        val initialValue = plan.valueAt(0L)
        val initialVelocity = plan.velocityVectorAt(0L)
        ref = ResultRef()
        activeHolder = holder
        activeOnFrame = onFrame
        // The first-frame path waits for a frame and receives ref. The later loop reads the
        // running state from ref.element.
        if (startTimeNanos == Long.MIN_VALUE) {
            try {
                val scale = getDensityScale(frame.getContext())
                val firstFrame = FirstFrameAction(ref, initialValue, plan, initialVelocity, holder, scale, onFrame)
                // The holder, plan, callback, ref and label are saved into the frame before
                // suspending, so a resume can restore them and continue at label 1.
                frame.holder = holder
                frame.plan = plan
                frame.onFrame = onFrame
                frame.ref = ref
                frame.label = 1
                // Infinite plans pass the frame action directly, and finite plans wrap it in
                // FrameAdapter(2, ...).
                val frameResult: Any?
                if (plan.isInfinite()) {
                    if (frame.getContext().get(policyKey) != null) {
                        throw ClassCastException()
                    }
                    frameResult = FrameClocks.of(frame.getContext()).withFrameNanos(firstFrame, frame)
                } else {
                    frameResult = FrameClocks.of(frame.getContext()).withFrameNanos(FrameAdapter(2, firstFrame), frame)
                }
                if (frameResult === suspended) {
                    return suspended
                }
            } catch (e: CancellationException) {
                failure = e
            }
        } else {
            // With a known start time the state is built at once, given its first update
            // synchronously and stored in ref.
            try {
                val state = AnimationState(
                    initialValue, plan.converter(), initialVelocity, startTimeNanos, plan.targetValue(),
                    startTimeNanos, HolderCallback(1, holder)
                )
                val scale = getDensityScale(frame.getContext())
                updateAnimationValue(state, startTimeNanos, scale, plan, holder, onFrame)
                ref.element = state
            } catch (e: CancellationException) {
                failure = e
            }
        }
    }
    
    if (failure == null) {
        try {
            // One iteration per frame until the state's running flag turns false. Each pass saves
            // the locals and sets label 2 before waiting.
            while (true) {
                val state = ref.element as AnimationState
                if (!(state.runningState.value as Boolean)) {
                    break
                }
                // The scale is read again every frame, so a change in duration scale during the
                // animation takes effect on the next frame.
                val scale = getDensityScale(frame.getContext())
                val nextFrame = NextFrameAction(ref, scale, activePlan, activeHolder, activeOnFrame)
                frame.holder = activeHolder
                frame.plan = activePlan
                frame.onFrame = activeOnFrame
                frame.ref = ref
                frame.label = 2
                val frameResult: Any?
                if (activePlan.isInfinite()) {
                    if (frame.getContext().get(policyKey) != null) {
                        throw ClassCastException()
                    }
                    frameResult = FrameClocks.of(frame.getContext()).withFrameNanos(nextFrame, frame)
                } else {
                    frameResult = FrameClocks.of(frame.getContext()).withFrameNanos(FrameAdapter(2, nextFrame), frame)
                }
                if (frameResult === suspended) {
                    return suspended
                }
            }
            return UnitValue.instance
        } catch (e: CancellationException) {
            failure = e
        }
    }
    
    // Reached only on cancellation. The state stops running first.
    val runningState = ref.element as AnimationState?
    if (runningState != null) {
        runningState.runningState.value = false
    }
    // The holder's running flag is cleared only when its last frame time equals the state's, which
    // leaves alone a holder that a later run has updated since.
    val lastState = ref.element as AnimationState?
    if (lastState != null && lastState.lastFrameTimeNanos == activeHolder.lastFrameTimeNanos) {
        activeHolder.isRunning = false
    }
    // failure is non-null whenever this line is reached, because every path without a failure
    // returns earlier.
    throw failure!!
}

/**
 * Starts a decay from the holder's current value and velocity. When sequential is true it
 * continues from the holder's last frame time, and otherwise it waits for the next frame.
 */
fun animateTo(
    holder: AnimationStateHolder,
    decaySpec: DecaySpec,
    sequential: Boolean,
    onFrame: Callback3,
    continuation: Continuation2
): Any? {
    val value = holder.valueState.value
    val vector = holder.velocityVector
    val converter = holder.typeConverter
    
    // Any result other than the suspend marker is returned as Unit.
    val result = runAnimation(
        holder,
        DecayPlan(decaySpec, converter, value, vector),
        if (sequential) holder.lastFrameTimeNanos else Long.MIN_VALUE,
        onFrame,
        continuation
    )
    
    return if (result === SuspendMarker.COROUTINE_SUSPENDED) result else UnitValue.instance
}

/**
 * Animates the holder from its current value and velocity toward target with the given spec. The
 * timing rule for sequential is the same as in animateTo.
 */
fun animateToFloat(
    holder: AnimationStateHolder,
    target: Float?,
    animationSpec: AnimSpec,
    sequential: Boolean,
    onFrame: Callback3,
    continuation: Continuation2
): Any? {
    val value = holder.valueState.value
    val converter = holder.typeConverter
    val vector = holder.velocityVector
    
    // The plan starts from the holder's live velocity, so a running motion carries its momentum
    // into the new animation.
    val result = runAnimation(
        holder,
        TargetPlan(animationSpec, converter, value, target, vector),
        if (sequential) holder.lastFrameTimeNanos else Long.MIN_VALUE,
        onFrame,
        continuation
    )
    
    return if (result === SuspendMarker.COROUTINE_SUSPENDED) result else UnitValue.instance
}

/**
 * Fills in default arguments from defaultsMask: bit 2 selects a default spring and bit 8 selects a
 * no-op callback. Example: a mask of 10 sets both bits, so both defaults are used. Without these
 * bits the given values are cast, and a null would fail that cast.
 */
fun animateToFloatDefaults(
    holder: AnimationStateHolder,
    target: Float?,
    animationSpec: FlingSpec?,
    sequential: Boolean,
    onFrame: Callback3?,
    continuation: Continuation2,
    defaultsMask: Int
): Any? {
    val updatedInterpolation: AnimSpec = if ((defaultsMask and 2) != 0) {
        Springs.spring(0.0f, 0.0f, null, 7)
    } else {
        animationSpec as AnimSpec
    }
    
    val updatedOnFinished: Callback3 = if ((defaultsMask and 8) != 0) {
        NoOpCallback(8)
    } else {
        onFrame as Callback3
    }
    
    return animateToFloat(holder, target, updatedInterpolation, sequential, updatedOnFinished, continuation)
}

/**
 * True for a press that has not been consumed, meaning pressed now but not at the previous event.
 */
fun isVisibleStart(change: ListItem): Boolean {
    return !change.isConsumed() && !change.previousPressed && change.pressed
}

/**
 * The same press test as above, but it ignores whether the change was consumed.
 */
fun isVisibleEnd(change: ListItem): Boolean {
    return !change.previousPressed && change.pressed
}

/**
 * True for an unconsumed release, meaning pressed at the previous event but not now.
 */
fun isHiddenEnd(change: ListItem): Boolean {
    return !change.isConsumed() && change.previousPressed && !change.pressed
}

/**
 * The release test ignoring consumption.
 */
fun isHiddenAfter(change: ListItem): Boolean {
    return change.previousPressed && !change.pressed
}

/**
 * Applies a graphics layer with 0.0f, the given shape and a fixed int argument. LabeledButton
 * passes a rounded shape through here.
 */
fun withPadding(modifier: UiModifier, shape: OutlineShape?): UiModifier {
    return Layers.graphicsLayer(modifier, 0.0f, shape, 518143)
}

/**
 * The same graphics layer call with no shape and a different fixed int argument.
 */
fun withZeroInset(modifier: UiModifier): UiModifier {
    return Layers.graphicsLayer(modifier, 0.0f, null, 520191)
}

/**
 * Advances the state to the given frame time, mirrors it into the holder and then calls onFrame.
 * The holder is updated before the callback, so the callback already sees the holder's new values.
 */
fun updateAnimationValue(
    state: AnimationState,
    frameTimeNanos: Long,
    durationScale: Float,
    plan: AnimationPlan,
    holder: AnimationStateHolder,
    onFrame: Callback3
) {
    // A duration scale of 0 jumps straight to the plan's full duration, which ends the animation
    // on this frame. Otherwise the elapsed time is divided by the scale. Example: start at
    // 1,000,000 ns, frame at 17,000,000 ns and scale 2 give a play time of 8,000,000 ns.
    val playTime = if (durationScale == 0.0f) {
        plan.durationNanos()
    } else {
        ((frameTimeNanos - state.startTimeNanos) / durationScale).toLong()
    }
    
    // The value and velocity are read from the plan at the same play time, so the two stay
    // consistent.
    state.lastFrameTimeNanos = frameTimeNanos
    val resultValue = plan.valueAt(playTime)
    state.valueState.value = resultValue
    state.velocityVector = plan.velocityVectorAt(playTime)
    
    // Once the plan is finished, the finish time is set to this frame's time and the running flag
    // is cleared, which ends the loop in runAnimation.
    if (plan.isFinishedAt(playTime)) {
        state.finishedTimeNanos = state.lastFrameTimeNanos
        state.runningState.value = false
    }
    
    copyAnimationState(state, holder)
    onFrame.call(state)
}

/**
 * Maps the six type ordinals to the six static fling specs on FlingHolder. Any other ordinal is
 * reported and gives null.
 */
fun getFlingDecayByType(holder: FlingHolder, type: FlingType): FlingSpec? {
    when (type.ordinal) {
        0 -> return FlingHolder.defaultSpatial
        1 -> return FlingHolder.fastSpatial
        2 -> return FlingHolder.slowSpatial
        3 -> return FlingHolder.defaultEffects
        4 -> return FlingHolder.fastEffects
        5 -> return FlingHolder.slowEffects
        else -> {
            ErrorLog.noBranchMatched()
            return null
        }
    }
}

/**
 * Packs a dotted version into one Long and returns 0 for blank input, input without a dot, or a
 * part count other than 3 or 4. The fields fit apart only while the second part is under 256, the
 * third is under 65536 and the fourth is under 16. Larger values overlap the field above through
 * the OR.
 */
fun parseVersionCode(version: String): Long {
    // trim with a <= ' ' predicate strips whitespace and control characters.
    if (version.trim { it <= ' ' }.isEmpty()) return 0
    if (!version.contains(".")) return 0
    
    // The dot is escaped so it splits on a literal dot. Trailing empty parts are dropped, so
    // "1.2.3." still has three parts.
    val parts = version.split(Regex("\\.")).dropLastWhile { it.isEmpty() }
    // Each part that is not a number becomes 0. Example: "1.2.3" gives 268435456 + 2097152 + 48 =
    // 270532656.
    if (parts.size == 3) {
        if (parts.size != 3) return 0
        val major = try { parts[0].toLong() } catch (e: Exception) { 0L }
        val minor = try { parts[1].toLong() } catch (e: Exception) { 0L }
        val patch = try { parts[2].toLong() } catch (e: Exception) { 0L }
        return major shl 28 or (minor shl 20) or (patch shl 4)
    } else if (parts.size == 4) {
        if (parts.size != 4) return 0
        val v1 = try { parts[0].toLong() } catch (e: Exception) { 0L }
        val v2 = try { parts[1].toLong() } catch (e: Exception) { 0L }
        val v3 = try { parts[2].toLong() } catch (e: Exception) { 0L }
        val v4 = try { parts[3].toLong() } catch (e: Exception) { 0L }
        return v1 shl 28 or (v2 shl 20) or (v3 shl 4) or v4
    }
    return 0
}

/**
 * Reads a scale from the context's motion scale element and falls back to 1.0 when the element is
 * absent.
 */
fun getDensityScale(context: FlowContext): Float {
    val scaleDetector = context.get(ContextKeys.motionScale) as ScaleProvider?
    val scaleFactor = if (scaleDetector != null) {
        scaleDetector.getScaleFactor()
    } else {
        1.0f
    }
    
    // The negated >= comparison also fails NaN, because any comparison with NaN is false.
    if (!(scaleFactor >= 0.0f)) {
        ScaleChecks.fail("negative scale factor")
    }
    
    return scaleFactor
}

/**
 * Tests whether a pointer lies outside a box of the given packed size, widened by the touch
 * padding only for pointer type 1.
 */
fun isOutOfBounds1(change: ListItem, size: Long, extendedTouchPadding: Long): Boolean {
    // the padding only counts for pointer type 1
    val touchFactor = if (change.type == 1) 1 else 0
    // The position packs x as float bits in its high 32 bits and y in its low 32 bits. The padding
    // is packed the same way.
    val position = change.position
    val x = Float.fromBits((position shr 32).toInt())
    val y = Float.fromBits((position and 0xffffffffL).toInt())
    val factor = touchFactor.toFloat()
    // For any type other than 1 the factor is 0, so the padding drops out and the bounds are
    // exactly from 0 to the size.
    val slopX = Float.fromBits((extendedTouchPadding shr 32).toInt()) * factor
    val slopY = Float.fromBits((extendedTouchPadding and 0xffffffffL).toInt()) * factor
    // The size holds integer width and height. Example: size 100 by 50, padding 10 and 10, x =
    // 105: for type 1 the test is 105 > 110, false, so it is inside, while for another type it is
    // 105 > 100, true, so it is out of bounds.
    return (x > (size shr 32).toInt() + slopX) or (x < -slopX) or (y < -slopY) or
        (y > (size and 0xffffffffL).toInt() + slopY)
}

/**
 * Appends a LayoutCallbackElement wrapping the callback to the modifier chain.
 */
fun withOnClick1(modifier: UiModifier, callback: Callback3): UiModifier {
    return modifier.then(LayoutCallbackElement(callback))
}

/**
 * Decides an exit from focus, starting at this node and working through its active children.
 * Ordinal 0 and 3 give None, ordinal 2 gives Cancelled, and ordinal 1 defers to the active child
 * before running this node's own onExit. Other ordinals are reported and give null.
 */
fun searchFocusUp(focusNode: FocusNode, direction: Int): FocusResult? {
    val none = FocusResult.None
    when (focusNode.focusState().ordinal) {
        0 -> return none
        // Ordinal 1 expects an active child, and the fail below names that case.
        1 -> {
            val cancelled = FocusResult.Cancelled
            val focusedChild = FocusTraversal.activeChild(focusNode)
            if (focusedChild != null) {
                // The deepest active node decides first. Any non-None result from below, including
                // Cancelled or Redirected, is returned without running this node's onExit. A null
                // from below is treated like None.
                val childResult = searchFocusUp(focusedChild, direction)
                val result = if (childResult != none) childResult else null
                if (result == null) {
                    // exitInProgress stops re-entry: a nested exit on the same node returns None.
                    // The finally block clears the flag even when onExit throws.
                    if (!focusNode.exitInProgress) {
                        focusNode.exitInProgress = true
                        try {
                            val properties = focusNode.fetchFocusProperties()
                            val focusRequestState = FocusRequestState(direction)
                            val focusOwner = (NodeUtils.requireOwner(focusNode) as FocusOwnerHolder).getFocusOwner() as FocusOwnerImpl
                            val oldFocusedNode = focusOwner.activeFocusTarget()
                            properties.onExit.call(focusRequestState)
                            val newFocusedNode = focusOwner.activeFocusTarget()
                            
                            // A cancel recorded on the request state takes precedence over any
                            // focus move made by onExit.
                            if (focusRequestState.isCancelled) {
                                return cancelled
                            }
                            // As in tryEnterFocus, unchanged focus or focus cleared to null gives
                            // None.
                            if (oldFocusedNode === newFocusedNode || newFocusedNode == null) {
                                return none
                            }
                            // A move with no redirect set is reported as Cancelled, and a move
                            // with a redirect set is reported as Redirected.
                            if (FocusRedirect.current === FocusRedirect.none) {
                                return cancelled
                            }
                            return FocusResult.Redirected
                        } finally {
                            focusNode.exitInProgress = false
                        }
                    }
                    // Reached when an exit on this node is already running.
                    return none
                }
                return result
            }
            Checks.fail("ActiveParent with no focused child")
            return null
        }
        // Ordinal 2 blocks the exit outright.
        2 -> return FocusResult.Cancelled
        3 -> return none
        else -> {
            ErrorLog.noBranchMatched()
            return null
        }
    }
}
