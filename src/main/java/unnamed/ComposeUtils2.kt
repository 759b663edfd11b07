/*
 * Gathers standalone helpers: a composer-driven text field and a composition-context holder,
 * packing two Float bit patterns into one Long and testing such a point against bounds, listing
 * launchable apps, resolving an activity's parent and an Intent to it, moving the androidx.work
 * database into the no-backup directory, a binary search over segment ends and a hash mixing step.
 * The functions share no state. SizingStrategyTag and isPoint use the same layout: the first value
 * sits in the high 32 bits and the second in the low 32 bits. getParentActivityIntent builds on
 * getParentActivityName4.
 */
package unnamed

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.os.Build
import java.io.File
import java.io.InputStream
import java.util.Collections

val defaultPriority = oi0.Primary

val defaultPool = v02(9)

/**
 * Keeps a text value in a composer slot that starts as "". It rebuilds the producer when
 * viewModelScope's flag bits mark it changed, and passes the produced state to the content lambda
 * given to pp2.a. After the body runs, it registers a k10 holding the same arguments on
 * composer.r(), when that is not null.
 */
fun TextFieldWithState(
    label: String?,
    onCriteriaUpdate: q32,
    viewModelScope: ze2,
    requestFocusManager: cl0?,
    composer: h52,
    changed: Int,
) {
    composer.Y(-1769124582)
    // Change flags of the parameters, as the composer tracks them
    val dirty = (if ((changed and 0x30) == 0) {
        // The composer's change checks fill in the flags only when the caller left bits 0x30
        // empty. Example: changed = 0, h is true and f is true give 32 or 256 = 288.
        changed or (if (composer.h(onCriteriaUpdate)) 32 else 16)
    } else {
        changed
    }) or (if (composer.f(viewModelScope)) 256 else 128)
    // The second argument is false only when the masked flags equal 1170. composer.O then decides
    // whether the body runs or R skips it.
    if (composer.O(dirty and 1, (dirty and 0x493) != 1170)) {
        var fieldState = composer.L()
        // xm0.a marks an empty slot, so the "" state is created only on the first pass and is then
        // stored by g0 for reuse.
        if (fieldState === xm0.a) {
            fieldState = eq2.w("")
            composer.g0(fieldState)
        }
        val fieldValue = fieldState as ke3
        val text = fieldValue.value as String
        var producer = composer.L()
        // With dirty = 288, dirty and 0x380 is 256, so the producer is rebuilt even though a
        // stored one exists.
        if ((dirty and 0x380) == 256 || producer === xm0.a) {
            producer = x3(viewModelScope, fieldValue, null, 1)
            composer.g0(producer)
        }
        val producedState =
            eq2.y(viewModelScope, text, producer as Function2<*, *, *>, composer, (dirty shr 6) and 0xe)
        pp2.a(
            onCriteriaUpdate, null, 0L, null, 0L, 0L, null, false, false,
            rd.v(-1235437648, ev2(label, producedState, requestFocusManager, fieldValue, 2), composer),
            composer,
            ((dirty shr 3) and 0xe) or 0x30000000,
            510
        )
    } else {
        composer.R()
    }
    composer.r()?.d = k10(label, onCriteriaUpdate, viewModelScope, requestFocusManager, changed, 0)
}

fun SizingStrategyTag(outerScroll: Float, range: Float): Long {
    val scroll = outerScroll.toRawBits().toLong()
    // The mask is needed because toLong sign-extends. Without it, a negative float such as -1f
    // would fill the high half with ones. Example: 1f and 2f give 0x3F80000040000000.
    val innerScroll = range.toRawBits().toLong() and 0xffffffffL
    return (scroll shl 32) or innerScroll
}

suspend fun AndroidWatchAppScreen(
    remoteInputFlow: q32,
    encoder: Function2<*, *, *>
) {
    // Only pa is swallowed; any other exception from fq2.i reaches the caller.
    try {
        fq2.i(db(remoteInputFlow, encoder, null, 0))
    } catch (ignored: pa) {
        // pa ends the block without an error
    }
}

fun addLaunchableApps(
    appList: pc5,
    ctx: android.content.Context,
    subscribed: Boolean,
    packageName: String,
    screenWidth: Long
) {
    // Nothing is added when lg5.c reports true for screenWidth or when packageName is empty.
    if (lg5.c(screenWidth) || packageName.isEmpty()) return

    val pm = ctx.packageManager
    @Suppress("UNCHECKED_CAST")
    val list = g.E.d(ctx) as List<ResolveInfo>

    if (list.isEmpty()) return

    // w and arr are the same appList.a object, so each entry lands between the two dd5.b markers.
    val w = appList.a
    val arr = appList.a

    arr.a(dd5.b)

    val cnt = list.size
    for (i in 0 until cnt) {
        val app = list[i]
        val codeList = m44(i)
        val name = app.loadLabel(pm).toString()
        val icon = n44(ctx, app, subscribed, packageName, screenWidth)
        val launchable = zc5(codeList, name, 0, icon)

        w.a(launchable)
    }
    arr.a(dd5.b)
}

fun invoke(savedStateOwner: ku5, owner: ho, lifecycle: xx2) {
    val savedStateHandleController =
        savedStateOwner.c("androidx.lifecycle.savedstate.vm.tag") as sk4?
    if (savedStateHandleController != null && !savedStateHandleController.c) {
        savedStateHandleController.a(owner, lifecycle)
        val currentState = lifecycle.d

        // When the state is INITIALIZED or at least STARTED, owner.t() runs at once. Otherwise an
        // i41 observer on the lifecycle defers it.
        if (currentState == nx2.INITIALIZED || currentState.compareTo(nx2.STARTED) >= 0) {
            owner.t()
        } else {
            lifecycle.a(i41(owner, lifecycle))
        }
    }
}

fun cb3.composeWith(
    wb: wb,
    v1: Function2<*, *, *>,
): cb3 {
    return this.d(jj1(wb, v1))
}

val h52.composerHash: Int
    get() = this.T.hashCode()

fun <T : Any?> us4.Object(key: it4<T>): T? {
    return this.a.g(key)
}

fun getParentActivityIntent(context: Context, componentName: ComponentName): Intent? {
    val parentActivity = getParentActivityName4(context, componentName) ?: return null
    val parentComponentName = ComponentName(componentName.packageName, parentActivity)
    // A parent that has no parent of its own gets a main-launcher Intent. Otherwise the Intent
    // only names the component.
    return if (getParentActivityName4(context, parentComponentName) == null)
        Intent.makeMainActivity(parentComponentName)
    else
        Intent().setComponent(parentComponentName)
}

fun getParentActivityName4(
    context: Context,
    componentName: ComponentName
): String? {
    // getActivityInfo throws NameNotFoundException for an unknown component. The flag value
    // depends on whether the API level is 29 or higher.
    val activityInfo: ActivityInfo = context.packageManager.getActivityInfo(
        componentName,
        if (Build.VERSION.SDK_INT >= 29) 269222528 else 787072
    )
    activityInfo.parentActivityName?.let {
        return it
    }
    // Used only when the manifest attribute is absent. A name starting with '.' gets the context's
    // package prepended, so ".Main" in package a.b becomes a.b.Main.
    return activityInfo.metaData?.getString("android.support.PARENT_ACTIVITY")?.let {
        if (it[0] == '.') {
            context.packageName + it
        } else {
            it
        }
    }
}

fun isPoint(
    state: ve5,
    requestsFile: Boolean
): Boolean {
    // Returns false when state.d or its c() is null.
    val coordinates = state.d?.c() ?: return false
    val bounds = rd.w(coordinates)
    val offset = state.l(requestsFile)
    val x = Float.fromBits((offset shr 32).toInt())
    // Edges are inclusive: a..c bounds x and b..d bounds y.
    if (bounds.a <= x && x <= bounds.c) {
        val y = Float.fromBits((offset and 0xffffffffL).toInt())
        if (bounds.b <= y && y <= bounds.d) {
            return true
        }
    }
    return false
}

fun migrateWorkDatabase(context: Context) {
    val database = context.getDatabasePath("androidx.work.workdb")

    // Runs only when the database exists in the default location. Sidecar files are still moved in
    // that case.
    if (database.exists()) {
        ja0.j().f(oz5.a, "Migrating WorkDatabase to the no-backup directory")

        val oldDatabase = context.getDatabasePath("androidx.work.workdb")
        val newDatabase = File(context.noBackupFilesDir, "androidx.work.workdb")
        val sidecarFiles = oz5.b.associate { suffix ->
            File(oldDatabase.path + suffix) to File(newDatabase.path + suffix)
        }

        // The sidecar pairs come first and the main database last. A failed renameTo is only
        // logged and throws nothing.
        for ((fromFile, toFile) in sidecarFiles + (oldDatabase to newDatabase)) {
            if (fromFile.exists()) {
                if (toFile.exists()) {
                    ja0.j().s(oz5.a, "Over-writing contents of $toFile")
                }

                val body = if (fromFile.renameTo(toFile)) {
                    "Migrated ${fromFile}to $toFile"
                } else {
                    "Renaming $fromFile to $toFile failed"
                }
                ja0.j().f(oz5.a, body)
            }
        }
    }
}

fun buildCompositionContext(composer: h52): f52 {
    // The group opened here is closed by p(false), so the two calls must stay paired.
    composer.U(206, bn0.e)
    if (composer.S) {
        d15.z(composer.I)
    }
    var holder = composer.D() as? l52
    // The holder is created only on the first pass and stored by h0. Later passes reuse the same
    // f52.
    if (holder == null) {
        holder = rg4(e52(f52(composer, composer.T, composer.q, composer.C, composer.h.t)), -1)
        composer.h0(holder)
    }
    val context = (holder.a as e52).a
    // The value is refreshed on every call, even when the holder is reused.
    context.f.value = composer.l()
    composer.p(false)
    return context
}

// Binary search for the first entry of tr.f that is greater than index
fun findSegmentIndex(tr: tr4, index: Int): Int {
    val ends = tr.f
    val target = index + 1
    var low = 0
    var high = tr.e.size - 1
    // Assumes ends is sorted ascending and holds at least tr.e.size entries. Example: ends [3, 7,
    // 10] with index 7 gives target 8, low ends at 2 and ends[2] = 10. An index past the last end
    // returns tr.e.size.
    while (low <= high) {
        val mid = (low + high) ushr 1
        val value = ends[mid]
        when {
            value < target -> low = mid + 1
            value > target -> high = mid - 1
            else -> return mid
        }
    }
    return low
}

// Murmur3 mixing step for a hash code
fun smear(hashCode: Int): Int =
    (Integer.rotateLeft((hashCode * -862048943L).toInt(), 15) * 461845907L).toInt()

fun openInputStream(nz: nz6): InputStream? {
    val base = nz.a.a(nz.d)
    val streams = ArrayList<Any?>()
    streams.add(base)
    val filters = nz.c
    if (!filters.isEmpty()) {
        val extra = ArrayList<Any?>()
        val iterator = filters.iterator()
        if (iterator.hasNext()) {
            throw vl1.h(iterator)
        }
        val wrapped = if (extra.isNotEmpty()) lz6(base, extra) else null
        if (wrapped != null) {
            streams.add(wrapped)
        }
    }
    val processors = nz.b.iterator()
    if (!processors.hasNext()) {
        // With no processors, reversing the list returns the last stream added.
        Collections.reverse(streams)
        return streams[0] as InputStream
    }
    if (processors.next() == null) {
        tq2.h(streams) as InputStream
        throw NullPointerException()
    }
    bh3.b()
    return null
}
