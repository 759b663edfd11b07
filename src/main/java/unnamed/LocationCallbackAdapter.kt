/*
 * Adapts one untyped target object to many unrelated callback and strategy interfaces. Each
 * constructor picks or builds the target, and each method casts target to the type it needs and
 * delegates to it. A caller must therefore build the adapter with a target of the matching type
 * before calling a method, or the cast throws. The byte-writing methods share a
 * ByteArrayOutputStream target, the location requests need a LocationManager, the animation curve
 * methods a VectorCurve, and the HTTP callbacks a ResponseContinuation. The companion reads one
 * configuration value and holds a shared default info source.
 */
package unnamed

import android.graphics.Region
import android.location.LocationListener
import android.location.LocationManager
import android.os.Build
import android.os.Looper
import android.text.TextUtils
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.huawei.hms.location.LocationRequest
import com.huawei.hms.location.entity.activity.ActivityRecognitionResult
import com.huawei.hms.location.entity.activity.DetectedActivity
import com.huawei.location.base.activity.callback.ARCallback
import com.huawei.location.lite.common.report.ReportBuilder
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.StringWriter
import java.lang.reflect.InvocationTargetException
import java.security.SecureRandom
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class LocationCallbackAdapter() : Callback, CurveSpec, MatcherTarget, FilterTarget, SourceTransformer, FlingHandler,
    InsetsListener, ResultProducer, ARCallback {

    companion object {

        @Volatile
        @JvmField
        var instance: LocationCallbackAdapter? = null

        @JvmField
        val defaultInfoSource: SimpleInfoSource = SimpleInfoSource(1)

        /**
         * Parses the stored geo_position_type string as an Int: "3" gives 3, while an empty, null
         * or non-numeric value such as "abc" gives 0, and the non-numeric case also logs a parse
         * error.
         */
        @JvmStatic
        fun getGeoPositionType(): Int {
            val str: String? = ConfigStore.instance.getString("geo_position_type")
            LogUtil.info("ScanTask", "getConfig, model is $str")
            var result = 0
            if (!TextUtils.isEmpty(str)) {
                try {
                    result = str!!.toInt()
                } catch (e: NumberFormatException) {
                    LogUtil.error("ScanTask", "scan model parse fail, NumberFormatException")
                    result = 0
                }
            }
            LogUtil.info("ScanTask", "final model is $result")
            return result
        }
    }

    /**
     * Object that every method delegates to; its real type depends on which constructor built the
     * adapter.
     */
    @JvmField
    var target: Any? = null

    /**
     * Picks the target by variant: 5 gives a byte stream, 1 a composite message info source, 20 a
     * Region, 17 a platform-specific implementation, and any other value an empty HashSet.
     */
    constructor(variant: Int, flag: Boolean) : this() {
        when (variant) {
            5 -> {
                target = ByteArrayOutputStream()
                return
            }
            1 -> {
                val serviceLoader = ProtoRuntime.instance
                // the descriptor-based factory is optional and looked up reflectively
                val fullRegistry: MessageInfoSource = try {
                    val cls = Class.forName("androidx.datastore.preferences.protobuf.DescriptorMessageInfoFactory")
                    val getInstanceMethod = cls.getDeclaredMethod("getInstance")
                    getInstanceMethod.invoke(null) as MessageInfoSource
                } catch (e: Exception) {
                    // Any failure to load the class or call getInstance falls back to
                    // defaultInfoSource.
                    defaultInfoSource
                }
                val composite = CompositeInfoSource()
                // The shared source is listed first, followed by the registry chosen above.
                composite.sources = arrayOf(SimpleInfoSource.shared, fullRegistry)
                val charset = ProtoText.charset
                target = composite
                return
            }
            20 -> {
                target = Region()
                return
            }
            17 -> {
                // API level 28 and above gets Api28Impl, older releases BaseImpl, both built with
                // the same argument.
                target = if (Build.VERSION.SDK_INT >= 28) {
                    Api28Impl(4)
                } else {
                    BaseImpl(4)
                }
                return
            }
            else -> {
                target = HashSet<Any>()
            }
        }
    }

    constructor(x: Any?) : this() {
        target = x
    }

    /**
     * From API 30 the newer controller is used, with its view field also set explicitly; older
     * releases get the legacy controller.
     */
    constructor(view: View) : this() {
        if (Build.VERSION.SDK_INT >= 30) {
            val controller = InsetsControllerApi30(view)
            controller.view = view
            target = controller
            return
        }
        target = InsetsControllerLegacy(view)
    }

    /**
     * Asks the LocationManager target for updates from provider str with minimum time j and
     * distance f, delivered on the main looper. Security, argument and other errors are logged and
     * swallowed, so the caller gets no failure signal.
     */
    fun requestLocationByApi(str: String, j: Long, f: Float, listener: NativeLocationListener) {
        LogUtil.info("NativeNetworkProvider", "requestLocationByAPI: provider: $str, minTime: $j, minDistance: $f")
        try {
            (target as LocationManager?)!!.requestLocationUpdates(str, j, f, listener, Looper.getMainLooper())
        } catch (e: SecurityException) {
            LogUtil.error("LocationManagerAdapter", "deratedRequest SecurityException")
        } catch (e2: IllegalArgumentException) {
            LogUtil.error("LocationManagerAdapter", "deratedRequest IllegalArgumentException")
        } catch (e3: Exception) {
            LogUtil.error("LocationManagerAdapter", "deratedRequest other exception")
        }
    }

    /**
     * Builds a platform android.location.LocationRequest by reflection and registers listener with
     * the LocationManager target on the main looper; unlike requestLocationByApi, every reflection
     * error propagates to the caller.
     */
    @kotlin.jvm.Throws(ClassNotFoundException::class, IllegalAccessException::class, InstantiationException::class, NoSuchMethodException::class, InvocationTargetException::class)
    fun requestLocationByNative(listener: NativeLocationListener, request: LocationRequest, str: String, j: Long, f: Float) {
        LogUtil.info("NativeNetworkProvider", "requestLocationByNative begin: $request")
        val args: Array<Any?> = arrayOfNulls(3)
        val paramTypes: Array<Class<*>?> = arrayOfNulls(3)
        val loc = Class.forName("android.location.LocationRequest")
        paramTypes[0] = loc
        paramTypes[1] = LocationListener::class.java
        paramTypes[2] = Looper::class.java
        // This fresh instance is only used as the receiver of the first reflective call below.
        val locationRequestInstance = loc.newInstance()
        val providerParamTypes: Array<Class<*>?> = arrayOfNulls(4)
        providerParamTypes[0] = String::class.java
        val loadPlayer = Float::class.javaPrimitiveType
        val booleanType = Boolean::class.javaPrimitiveType
        val rewardedVideoAutoRefresh = Long::class.javaPrimitiveType
        providerParamTypes[1] = rewardedVideoAutoRefresh
        providerParamTypes[2] = loadPlayer
        providerParamTypes[3] = booleanType
        val deprecatedProviderMethod = loc.getMethod("createFromDeprecatedProvider", *providerParamTypes)
        val fastestIntervalMethod = loc.getMethod("setFastestInterval", rewardedVideoAutoRefresh)
        val expireAtMethod = loc.getMethod("setExpireAt", rewardedVideoAutoRefresh)
        val qualityParamTypes: Array<Class<*>?> = arrayOfNulls(1)
        val numUpdatesParamTypes: Array<Class<*>?> = arrayOfNulls(1)
        numUpdatesParamTypes[0] = Int::class.javaPrimitiveType
        qualityParamTypes[0] = numUpdatesParamTypes[0]
        val numUpdatesMethod = loc.getMethod("setNumUpdates", *numUpdatesParamTypes)
        val providerMethod = loc.getMethod("setProvider", String::class.java)
        // Each setter's return value is the receiver of the next call, so the chain needs every
        // call to return the request. The HMS request supplies expiry, update count and fastest
        // interval, and its priority becomes the quality.
        val deprecatedProviderResult = deprecatedProviderMethod.invoke(locationRequestInstance, str, j, f, false)
        val expireAtResult = expireAtMethod.invoke(deprecatedProviderResult, request.expirationTime)
        val numUpdatesResult = numUpdatesMethod.invoke(expireAtResult, request.numUpdates)
        val fastestIntervalResult = fastestIntervalMethod.invoke(numUpdatesResult, request.fastestInterval)
        val providerResult = providerMethod.invoke(fastestIntervalResult, str)
        val qualityMethod = loc.getMethod("setQuality", *qualityParamTypes)
        args[0] = qualityMethod.invoke(providerResult, request.priority)
        args[1] = listener
        // Looks up the overload taking (LocationRequest, LocationListener, Looper), the types
        // filled into paramTypes above.
        val requestLocationUpdatesMethod = LocationManager::class.java.getMethod("requestLocationUpdates", *paramTypes)
        val locationManager = target as LocationManager
        args[2] = Looper.getMainLooper()
        requestLocationUpdatesMethod.invoke(locationManager, *args)
    }

    /**
     * Always reports no support.
     */
    override fun isSupported(): Boolean {
        return false
    }

    override fun wrapResult(): Any {
        return WrappedResult((target as ResultSource).produce() as SourceResult)
    }

    /**
     * computeDuration, interpolate, offset and blend all need a VectorCurve target, mapping to
     * durationOf, valueAt, velocityAt and endVelocity.
     */
    override fun computeDuration(start: AnimVector, end: AnimVector, startVelocity: AnimVector): Long {
        return (target as VectorCurve).durationOf(start, end, startVelocity)
    }

    override fun matches(matcher: ElementMatcher): Boolean {
        return matcher.isMatch(target as Element)
    }

    /**
     * Returns the target itself when it matches, otherwise null; no other element is searched.
     */
    override fun findFirstMatch(matcher: ElementMatcher): Element? {
        val e: Element = target as Element
        var result: Element? = null
        if (matcher.isMatch(e)) {
            result = e
        }
        return result
    }

    override fun transform(input: TransformInput): Any? {
        return (target as InputHandler).handle(input)
    }

    /**
     * Same single-element check as findFirstMatch, using the filter instead.
     */
    override fun findFirstAccepted(filter: ElementFilter): Element? {
        val e: Element = target as Element
        var result: Element? = null
        if (filter.isAccepted(e)) {
            result = e
        }
        return result
    }

    override fun interpolate(l: Long, start: AnimVector, end: AnimVector, startVelocity: AnimVector): AnimVector {
        return (target as VectorCurve).valueAt(l, start, end, startVelocity)
    }

    override fun accepts(filter: ElementFilter): Boolean {
        return filter.isAccepted(target as Element)
    }

    /**
     * Lets child behaviors see, and possibly consume, the working copy of the insets, but always
     * returns the incoming insets unchanged.
     */
    override fun onApplyInsets(notUsed: View, insets: InsetsSnapshot): InsetsSnapshot {
        var impl = insets.impl
        val layout = target as CoordinatorLayout
        // Nothing happens when equal insets arrive again; otherwise they are stored and the layout
        // is requested again.
        if (layout.n != insets) {
            layout.n = insets
            val hasTopInset = insets.topInset() > 0
            layout.o = hasTopInset
            // Drawing is skipped only with no top inset and no background: a top inset of 0 and a
            // null background give willNotDraw true.
            val willNotDraw = !hasTopInset && layout.background == null
            layout.setWillNotDraw(willNotDraw)
            // Children are offered insets only while those insets are not yet consumed.
            if (!impl.isConsumed()) {
                val childCount = layout.childCount
                for (i in 0 until childCount) {
                    val view = layout.getChildAt(i)
                    val field = ViewSupport.reflectedField
                    // A child that fits system windows passes the insets to its behavior, which
                    // may consume them.
                    if (view.fitsSystemWindows) impl = (view.layoutParams as ChildLayoutParams).behavior
                        ?.onApplyWindowInsets(layout, view, impl) ?: impl
                    // Stops at the first child whose behavior leaves the insets consumed, so later
                    // children are not offered them.
                    if (view.fitsSystemWindows && (view.layoutParams as ChildLayoutParams).behavior != null && impl.isConsumed()) {
                        break
                    }
                }
            }
            layout.requestLayout()
        }
        return insets
    }

    /**
     * Appends bArr to the byte stream target. Any failure, including a null or wrong-typed target,
     * is reported through ErrorReporter instead of being thrown.
     */
    fun writeBytes(bArr: ByteArray) {
        try {
            (target as ByteArrayOutputStream?)!!.write(bArr)
        } catch (e: Exception) {
            ErrorReporter.report(e.message, e)
        }
    }

    /**
     * The value passed on is distance carrying velocity's sign: distance -50 and velocity 200 give
     * 50, and zero velocity gives 0.
     */
    override suspend fun runFling(scope: FlingScope, distance: Float, velocity: Float, onFrame: InputHandler): FlingResult {
        val state = AnimationStates.create(0.0f, velocity, 28)
        val signum = Math.signum(velocity) * Math.abs(distance)
        return FlingAnimator.animate(scope, signum, distance, state, target as AnimSpec, onFrame)
    }

    /**
     * With return type Nothing, this call can end only by throwing.
     */
    suspend fun collect(collector: ValueCollector): Nothing {
        (target as SharedSource).collectInto(collector)
    }

    /**
     * Stores the type of the first probable activity. When that type is 2 and another activity
     * follows, the second one's type is stored instead. A null or empty result leaves the holder
     * untouched.
     */
    override fun onActivityRecognition(result: ActivityRecognitionResult?) {
        val holder = target as ActivityTypeHolder
        LogUtil.info("SDMSupportManager", "onActivityRecognition")
        if (result != null && result.probableActivities != null && result.probableActivities.size > 0) {
            var t: DetectedActivity? = result.probableActivities[0] as DetectedActivity?
            if (t != null) {
                holder.activityType = t.type
            }
            if (holder.activityType == 2 && result.probableActivities.size > 1) {
                t = result.probableActivities[1]
                if (t != null) {
                    holder.activityType = t.type
                }
            }
        }
    }

    /**
     * Resumes the waiting continuation with the response and a cancel action.
     */
    override fun onResponse(call: Call, response: Response) {
        (target as ResponseContinuation).resumeResponse(response, CancelActions.onCancel)
    }

    /**
     * Transport failures resume the continuation with the IOException as a failure result.
     */
    override fun onFailure(call: Call, ioException: IOException) {
        (target as ResponseContinuation).resumeWith(Result.failure(ioException))
    }

    override fun offset(l: Long, start: AnimVector, end: AnimVector, startVelocity: AnimVector): AnimVector {
        return (target as VectorCurve).velocityAt(l, start, end, startVelocity)
    }

    override fun blend(start: AnimVector, end: AnimVector, startVelocity: AnimVector): AnimVector {
        return (target as VectorCurve).endVelocity(start, end, startVelocity)
    }

    /**
     * Encodes value into a string using the target's handlers. An IOException is ignored, and
     * whatever text was written before it is returned.
     */
    fun serialize(value: Any?): String {
        val stringBuilder = StringWriter()
        try {
            val config = target as EncoderConfig
            val gen = StreamEncoder(stringBuilder, config.typeHandlers, config.valueHandlers, config.fallbackHandler, config.skipNulls)
            gen.encode(value)
            gen.finish()
            gen.writer.flush()
        } catch (ignored: IOException) {
        }
        return stringBuilder.toString()
    }

    /**
     * Always returns 48 bytes; the cast throws if the target's random is not a SecureRandom.
     */
    fun nextSeed(): ByteArray {
        val secureRandom = (target as RandomSource).random as SecureRandom
        // this random type cannot produce seeds, so plain random bytes are used instead
        return if (secureRandom is NonSeedingRandom) {
            val seed = ByteArray(48)
            secureRandom.nextBytes(seed)
            seed
        } else {
            secureRandom.generateSeed(48)
        }
    }

    /**
     * Status 1 yields a fixed true flag. Any other status returns a flow starting at false and
     * registers a StatusObserver that receives that flow and this adapter.
     */
    fun observeStatus(): ReadableFlag {
        val tracker = StatusTracker.getInstance()
        return if (tracker.getStatus() == 1) {
            FixedFlag(true)
        } else {
            val flag = CoroutineHelpers.mutableFlowOf(false)
            tracker.addListener(StatusObserver(flag, this))
            flag
        }
    }

    /**
     * A missing connection counts as not connected.
     */
    fun isConnected(): Boolean {
        val connection: Connection? = (target as ConnectionHolder).connection
        return connection != null && connection.isOpen()
    }

    /**
     * Writes i as four big-endian bytes, high byte first, so 0x01020304 becomes 01 02 03 04.
     * Unlike writeBytes, a null target throws here.
     */
    fun writeInt(i: Int) {
        val byteArrayOutputStream = target as ByteArrayOutputStream?
        byteArrayOutputStream!!.write((i ushr 24).toByte().toInt())
        byteArrayOutputStream.write((i ushr 16).toByte().toInt())
        byteArrayOutputStream.write((i ushr 8).toByte().toInt())
        byteArrayOutputStream.write(i.toByte().toInt())
    }

    /**
     * Uses the same error handling as writeBytes, here for the element's encoded bytes.
     */
    fun writeEncoded(element: EncodedPart) {
        try {
            (target as ByteArrayOutputStream?)!!.write(
                element.getEncoded()
            )
        } catch (e: Exception) {
            ErrorReporter.report(e.message, e)
        }
    }

    /**
     * The report gets its error code and cost time first, then is recorded and submitted to the
     * shared tracker in that order.
     */
    fun finishReport(type: String?) {
        val systemChannelManager = target as ReportBuilder
        systemChannelManager.setErrorCode(type)
        systemChannelManager.setCostTime()
        ReportTracker.getInstance().record(systemChannelManager)
        ReportTracker.getInstance().submit(systemChannelManager)
    }
}
