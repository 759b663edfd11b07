/*
 * Collects unrelated static helpers. A composable prompt lays out a padded column holding a lazy
 * list of form content, a caption and a submit button tied to a derived validity flag. Other
 * helpers copy map values into Intent extras, compute ellipsoidal distance by Vincenty's
 * iteration, check indexes, resolve serializers through caches, adjust TextView baselines and
 * spacing, build network requests and delete file trees. The ROM helpers compute each answer once
 * and keep it in a static atomic holder, with isSupportedRom relying on getRomType and getRomType
 * on getEmuiVersionCode.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Paint;
import android.icu.text.DecimalFormatSymbols;
import android.net.NetworkRequest;
import android.os.Build;
import android.os.Parcelable;
import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.ActionMode;
import android.view.KeyEvent;
import android.widget.TextView;

import java.io.File;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class AppUtils {
    public static final float DefaultScale = 1f;

    /**
     * Values are cached in remembered slots read in a fixed sequence (validity state, input text,
     * list content, submit handler), so adding, removing or conditionally skipping one of these
     * reads shifts what each later read receives.
     */
    public static final void RequiredFieldsPrompt(final ProfileViewModel viewModel, Composer composer, final int n) {
        composer.startRestartGroup(-545065864);
        // Bit 4 marks a changed view model and bit 2 an unchanged one; the body runs only when
        // shouldExecute accepts bit 0 of dirty and whether the low two bits differ from the
        // unchanged pattern 2, otherwise the group is skipped.
        int dirty = n | (composer.changed(viewModel) ? 4 : 2);
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            boolean validityViewModelChanged = composer.changed(viewModel);
            Object remembered = composer.rememberedValue();
            EmptyValue empty = RememberDefaults.empty;
            // The derived validity state is created on the first composition and rebuilt
            // whenever the view model changes.
            if (validityViewModelChanged || remembered == empty) {
                remembered = EmptyMarker.derivedStateOf(new FormValidLambda(viewModel, 10));
                composer.updateRememberedValue(remembered);
            }
            LastSingleFlow invokeSuspend = (LastSingleFlow) remembered;
            final UnitCallback callback = (UnitCallback) composer.consume(UiLocals.localCallback);
            Object rememberedInput = composer.rememberedValue();
            // The input text starts empty and, unlike the other slots, is not keyed on the view
            // model, so it keeps its text across view model changes; the list content and the
            // submit handler both capture this same state.
            if (rememberedInput == empty) {
                rememberedInput = EmptyMarker.mutableStateOf("");
                composer.updateRememberedValue(rememberedInput);
            }
            final ValueState singletonFlow = (ValueState) rememberedInput;
            FillModifier fill = AlphaModifiers.fillWidthModifier;
            StateLocal stateLocal = ProfileStateKey.local;
            Modifier modifier = Flows.padding(IconTint.withInsets(ContainerFactory.background(fill,
                    ((ProfileState) composer.consume(stateLocal)).background, Shapes.rectangle)), 16);
            HorizontalAlignment start = Alignments.start;
            LayoutPolicy c = ColumnLayouts.columnPolicy(Arrangements.top, start, composer, 0x30);
            int hashCodeLong = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap hx = composer.currentCompositionLocalMap();

            Modifier b = ContentHost.materialize(composer, modifier);
            ProfileTokens.Companion.getClass();
            Effect eff = ProfileTokenValues.nodeFactory;
            // A layout node is created only while the composer is inserting; otherwise the
            // existing node is reused, and the setters below write the measure policy, locals, key
            // hash, init block and modifier onto whichever node is current.
            composer.startReusableNode();
            if (composer.inserting)
                composer.createNode(eff);
            else
                composer.useNode();
            ComposerUpdater.set(ProfileTokenValues.setMeasurePolicy, composer, c);
            ComposerUpdater.set(ProfileTokenValues.setLocals, composer, hx);

            ComposerUpdater.setCompositeKeyHash(composer, hashCodeLong, ProfileTokenValues.setKeyHash);
            ComposerUpdater.runInit(composer, ProfileTokenValues.initBlock);
            ComposerUpdater.set(ProfileTokenValues.setModifier, composer, b);

            Scale2 ksa = new Scale2(DefaultScale, true);
            SpacedArrangement spacing = new SpacedArrangement(16f, new AlignmentBias(0));
            boolean viewModelChanged = composer.changed(viewModel);
            Object content = composer.rememberedValue();
            if (viewModelChanged || content == empty) {
                content = new FormContentLambda(viewModel, singletonFlow, 1);
                composer.updateRememberedValue(content);
            }
            AlphaKt.lazyColumn(ksa, null, null, spacing,
                    null, null, false, null, (Consumer2) content, composer, 24576, 0b111101110);

            TextStyleSpec tls = ((TypographySet) composer.consume(TypographyLocals.local)).captionStyle;
            final long colorV = ColorMath.withAlpha(((ProfileState) composer.consume(stateLocal)).textColor, 0.5f);
            ComposeModifiers companion = ComposeModifiers.companion;

            Modifier rr = Flows
                    .paddingSymmetric(companion, 0.0f, 12, 1);
            TextBlock.text("Заполните все обязательные поля", rr,
                    colorV, 0L, null, 0L, null, 0L, 0, false, 0, 0, tls,
                    composer, 54, 0, 131064);

            // The submit handler captures the view model, the shared input state and the callback,
            // so it is rebuilt when the view model or the callback changes.
            boolean changed = composer.changed(viewModel) | composer.changed(callback);
            Object eq = composer.rememberedValue();
            if (changed || eq == empty) {
                eq = new SubmitLambda(viewModel, singletonFlow, callback, 0);
                composer.updateRememberedValue(eq);
            }
            Modifier msa = AlphaModifiers.fillMaxWidth(companion, 1f);
            Boolean value = (Boolean) invokeSuspend.getValue();

            Buttons.button((Callback3) eq,
                    msa, value, null, null, null, null, ReaderModeIcons.submitLabel,
                    composer, 0x30000030, 0x1F8);

            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }

        // endRestartGroup returns null when no restart scope exists; otherwise the update block
        // re-runs this function with the same view model and the original flags n.
        RecomposeScope r = composer.endRestartGroup();
        if (r != null) {
            r.updateBlock = new RecomposeLambda(viewModel, n, 3);
        }
    }

    public static final ColorToken outlineColor = ColorToken.OutlineVariant;
    public static final TypographyToken titleStyle = TypographyToken.TitleLarge;

    /**
     * Chooses the putExtra overload from each value's runtime type. Keys are cast to String, so
     * another key type throws ClassCastException, and a null value reaches value.getClass() in the
     * fall-through branch and throws NullPointerException.
     */
    public static final Intent putExtras(Intent intent, Map parameters) {
        Intent result = intent;
        Iterator iterator = parameters.entrySet().iterator();

        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            String key = (String) entry.getKey();
            Object value = entry.getValue();
            // String is tested before CharSequence so plain strings use the String overload, and
            // Parcelable before Serializable so an object implementing both is stored as a
            // Parcelable.
            if (value instanceof String) {
                result = intent.putExtra(key, (String) value);
            } else if (value instanceof CharSequence) {
                result = intent.putExtra(key, (CharSequence) value);
            } else if (value instanceof Integer) {
                result = intent.putExtra(key, ((Number) value).intValue());
            } else if (value instanceof Long) {
                result = intent.putExtra(key, ((Number) value).longValue());
            } else if (value instanceof Boolean) {
                result = intent.putExtra(key, ((Boolean) value).booleanValue());
            } else if (value instanceof Float) {
                result = intent.putExtra(key, ((Number) value).floatValue());
            } else if (value instanceof Double) {
                result = intent.putExtra(key, ((Number) value).doubleValue());
            } else if (value instanceof Parcelable) {
                result = intent.putExtra(key, (Parcelable) value);
            } else {
                if (!(value instanceof Serializable)) {
                    // Any other type is passed to failWithType with its class; if that call
                    // returns, the method gives null instead of an intent.
                    ErrorHelpers.failWithType(value.getClass(), "Unknown type ");
                    return null;
                }

                result = intent.putExtra(key, (Serializable) value);
            }
        }

        // With an empty map the loop never runs and the original intent is returned.
        return result;
    }

    /**
     * Inputs are degrees. Vincenty's inverse method iterates the longitude on the auxiliary sphere
     * until it settles, then applies series corrections; the result is in the unit of a and b.
     */
    public static final double vincentyDistance(double lat1, double lon1,
                                                double lat2, double lon2) {
        // a and b are the semi-major and semi-minor axes and f the flattening, equal to (a - b) /
        // a: 21384.685755 / 6378137 ≈ 0.0033528.
        double a = 6378137;
        double b = 6356752.314245;
        double f = 0.0033528106647474805;
        double L = Math.toRadians(lon2 - lon1);
        // reduced latitudes, scaled by (1 - f)
        double U1 = Math.atan(Math.tan(Math.toRadians(lat1)) * 0.9966471893352525);
        double U2 = Math.atan(Math.tan(Math.toRadians(lat2)) * 0.9966471893352525);
        double sinU1 = Math.sin(U1);
        double cosU1 = Math.cos(U1);
        double sinU2 = Math.sin(U2);
        double cosU2 = Math.cos(U2);

        // lambda starts as the plain longitude difference; for two points on one meridian L is 0,
        // so sinLambda and sinAlpha are 0 and the first pass already returns lambda 0, ending the
        // loop.
        double lambda = L;
        double sinLambda;
        double cosLambda;
        double sinSigma;
        double cosSigma;
        double sigma;
        double sinAlpha;
        double cosSq_Alpha;
        double cos2SigmaM;
        double C;
        int iterLimit = 100;
        while (true) {
            double prevLambda = lambda;
            sinLambda = Math.sin(lambda);
            cosLambda = Math.cos(lambda);
            sinSigma = Math.sqrt(
                    (cosU1 * sinU2 - sinU1 * cosU2 * cosLambda) * (cosU1 * sinU2 - sinU1 * cosU2 * cosLambda)
                            + (cosU2 * sinLambda) * (cosU2 * sinLambda));
            if (sinSigma == 0) return 0.0; // coincident points
            cosSigma = sinU1 * sinU2 + cosU1 * cosU2 * cosLambda;
            sigma = Math.atan2(sinSigma, cosSigma);
            sinAlpha = cosU1 * cosU2 * sinLambda / sinSigma;
            cosSq_Alpha = 1 - sinAlpha * sinAlpha;
            cos2SigmaM = cosSigma - 2 * sinU1 * sinU2 / cosSq_Alpha;
            // When both points lie on the equator, sinU1 and sinU2 are 0, sinAlpha is ±1 and
            // cosSq_Alpha 0, so the division above gives 0/0 = NaN; 0 is used instead.
            if (Double.isNaN(cos2SigmaM)) cos2SigmaM = 0.0;
            C = f / 16 * cosSq_Alpha * (4 + f * (4 - 3 * cosSq_Alpha));
            lambda = L + (1 - C) * f * sinAlpha *
                    (sigma + C * sinSigma * (cos2SigmaM + C * cosSigma * (-1 + 2 * cos2SigmaM * cos2SigmaM)));
            // Stops once lambda moves by at most 1e-12 rad. The negated `>` also ends the loop if
            // lambda becomes NaN. It also stops after 100 passes if lambda does not converge.
            if (!(Math.abs(lambda - prevLambda) > 1e-12) || --iterLimit == 0) break;
        }

        // uSq scales cosSq_Alpha by (a² - b²) / b², and A and B are truncated series in uSq that
        // turn the arc sigma into an ellipsoidal length; on the equator uSq is 0, so A is 1, B is
        // 0 and the result is b · sigma.
        double uSq = cosSq_Alpha * (a * a - b * b) / (b * b);
        double A = 1 + uSq / 16384 * (4096 + uSq * (-768 + uSq * (320 - 175 * uSq)));
        double B = uSq / 1024 * (256 + uSq * (-128 + uSq * (74 - 47 * uSq)));
        double deltaSigma = B * sinSigma * (cos2SigmaM + B / 4 * (cosSigma * (-1 + 2 * cos2SigmaM * cos2SigmaM)
                - B / 6 * cos2SigmaM * (-3 + 4 * sinSigma * sinSigma) * (-3 + 4 * cos2SigmaM * cos2SigmaM)));
        return b * A * (sigma - deltaSigma);
    }

    public static final double distanceBetween(GeoPoint from, GeoPoint other) {
        double lat1 = from.lat;
        double lon1 = from.lng;
        double lat2 = other.lat;
        double lon2 = other.lng;
        return vincentyDistance(lat1, lon1, lat2, lon2);
    }

    /**
     * Accepts 0 through size - 1: with size 3, indexes 0, 1 and 2 pass while 3 or -1 throw; with
     * size 0 every index throws.
     */
    public static final void checkElementIndex(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + size);
        }
    }

    /**
     * Accepts 0 through size inclusive: with size 3, index 3 passes and 4 throws; with size 0 only
     * 0 passes.
     */
    public static final void checkPositionIndex(int index, int size) {
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + size);
        }
    }

    /**
     * Bounds are tested first, so fromIndex -1, toIndex -2 throws IndexOutOfBoundsException though
     * the range is also reversed; fromIndex 2, toIndex 1, size 3 throws IllegalArgumentException,
     * and equal indexes form an accepted empty range.
     */
    public static final void checkRangeIndexes(int fromIndex,
                                               int toIndex, int size) {
        if (fromIndex < 0 || toIndex > size) {
            throw new IndexOutOfBoundsException("fromIndex: " + fromIndex + ", toIndex: " + toIndex + ", size: " + size);
        } else if (fromIndex > toIndex) {
            throw new IllegalArgumentException("fromIndex: " + fromIndex + " > toIndex: " + toIndex);
        }
    }

    public static StateHolder stateHolder;
    /**
     * Each cache stays null until its getter first runs; afterwards the getter returns the stored
     * value without reading properties or build fields again.
     */
    public static AtomicInteger emuiVersionCache;
    public static AtomicInteger romTypeCache;
    public static AtomicBoolean isChinaRegionCache;
    public static AtomicBoolean hasGmsCoreCache;
    public static AtomicBoolean isSupportedRomCache;

    /**
     * A key absent from the map falls back to the local's default holder, which then reads its
     * value against the same map.
     */
    public static final Object readCompositionLocal(CompositionLocalMap map, LocalValue key) {
        Object value = map.get(key);
        if (value == null)
            value = key.defaultHolder();

        return ((ValueHolder) value).readValue(map);
    }

    /**
     * Looks in four caches split by nullability and by whether type arguments exist; on a miss it
     * builds a serializer from the class, falling back to an interface serializer for interfaces,
     * and returns null when nothing fits.
     */
    public static final RouteNode findSerializer(SerializerRegistry module,
                                                 TypeInfo type, boolean failOnMissingTypeArgSerializer) {
        RouteEntry kclass = TypeUtils.classOf(type);
        TypeInfo innerType = type.inner;
        boolean isNullable = innerType.inner.isNullable();
        Iterable typeArguments = (Iterable) innerType.inner.arguments();
        ArrayList typeArgumentsSerializers = new ArrayList<>(CollectionUtils.sizeOrDefault(typeArguments, 10));
        Iterator iterator = typeArguments.iterator();
        // Each type argument's type is collected, so that its serializer is looked up below.
        while (iterator.hasNext()) {
            typeArgumentsSerializers.add(((kotlin.reflect.KTypeProjection) iterator.next()).getType());
        }

        RouteNode cached;
        if (typeArgumentsSerializers.isEmpty()) {
            if (ClassUtils.javaClass(kclass).isInterface()) {
                // getClass() on module throws NullPointerException when module is null and
                // otherwise has no effect.
                module.getClass();
            }

            if (!isNullable) {
                cached = SerializerCaches.classCache.get(kclass);
            } else {
                cached = SerializerCaches.nullableClassCache.get(kclass);
            }
        } else {
            module.getClass();
            Object result;

            if (!isNullable) {
                result = SerializerCaches.parametrizedCache.getParametrized(kclass, typeArgumentsSerializers);
            } else {
                result = SerializerCaches.nullableParametrizedCache.getParametrized(kclass, typeArgumentsSerializers);
            }

            // A ResultFailure from the parametrized cache counts as a miss, so a serializer is
            // built below.
            cached = (RouteNode) (result instanceof ResultFailure ? null : result);
        }

        if (cached != null)
            return cached;

        RouteNode serializer;
        if (typeArgumentsSerializers.isEmpty()) {
            serializer = EqualityKt.serializerOrNull(kclass);
            if (serializer == null) {
                module.getClass();
                if (ClassUtils.javaClass(kclass).isInterface())
                    serializer = new InterfaceSerializer(kclass);
            }
        } else {
            ArrayList params = EqualityKt.typeArgumentSerializers(module, typeArgumentsSerializers, failOnMissingTypeArgSerializer);
            // A null list means some type argument had no serializer, so no serializer is built
            // for the outer type.
            if (params == null)
                return null;

            serializer = EqualityKt.constructSerializer(kclass, params,
                    new TypeArgsLambda(22, typeArgumentsSerializers));

            if (serializer == null)
                if (ClassUtils.javaClass(kclass).isInterface())
                    serializer = new InterfaceSerializer(kclass);

        }
        if (serializer == null)
            return null;

        // Cache hits above return as stored; only newly built serializers get the nullable wrapper
        // here.
        return isNullable ? SerializerExtensions.nullable(serializer) : serializer;
    }

    /**
     * From API 28 the platform setter is used; before that only the top padding changes, and only
     * when the requested height exceeds the font's extent above the baseline.
     */
    public static void setFirstBaselineToTop(TextView view, int firstBaselineToTopHeight) {
        ArgChecks.nonNegative(firstBaselineToTopHeight);
        if (Build.VERSION.SDK_INT >= 28) {
            Api28Helper.setFirstBaselineToTopHeight(view, firstBaselineToTopHeight);
            return;
        }

        Paint.FontMetricsInt metricsInt = view.getPaint().getFontMetricsInt();
        // Font metrics above the baseline are negative; top includes the extra font padding and
        // ascent does not, matching the view's includeFontPadding setting.
        int fontMetricsTop = view.getIncludeFontPadding() ? metricsInt.top
                : metricsInt.ascent;
        // Example: height 40 with ascent -30 gives top padding 40 + (-30) = 10; a height of 30 or
        // less leaves the padding unchanged.
        if (firstBaselineToTopHeight > Math.abs(fontMetricsTop)) {
            view.setPadding(
                    view.getPaddingLeft(),
                    firstBaselineToTopHeight + fontMetricsTop,
                    view.getPaddingRight(),
                    view.getPaddingBottom()
            );
        }
    }

    public static void setLastBaselineToBottom(TextView view, int lastBaselineToBottomHeight) {
        ArgChecks.nonNegative(lastBaselineToBottomHeight);
        Paint.FontMetricsInt metricsInt = view.getPaint().getFontMetricsInt();
        // bottom and descent are positive below the baseline. Example: height 20 with descent 8
        // sets bottom padding 20 - 8 = 12; a height of 8 or less leaves the padding unchanged.
        int fontMetricsBottom = view.getIncludeFontPadding()
                ? metricsInt.bottom
                : metricsInt.descent;
        if (lastBaselineToBottomHeight > Math.abs(fontMetricsBottom)) {
            view.setPadding(
                    view.getPaddingLeft(),
                    view.getPaddingTop(),
                    view.getPaddingRight(),
                    lastBaselineToBottomHeight - fontMetricsBottom
            );
        }
    }

    /**
     * getFontMetricsInt(null) gives the font's natural line spacing, and the difference is added
     * as extra spacing with multiplier 1: natural 19 and target 24 add 5 px, target 16 adds -3 px,
     * and an equal target changes nothing.
     */
    public static void setLineHeightCompat(TextView textView, int lineHeightPx) {
        ArgChecks.nonNegative(lineHeightPx);
        int lineHeightPx2 = textView.getPaint().getFontMetricsInt(null);
        if (lineHeightPx != lineHeightPx2) {
            textView.setLineSpacing(lineHeightPx - lineHeightPx2, 1f);
        }
    }

    /**
     * Always throws. A null subclass name means no class discriminator was present and yields the
     * shorter message; otherwise the message names the subclass and how to register it.
     */
    public static final void throwSubtypeNotRegistered(String subClassName,
                                                       RouteEntry baseClass) {
        ClassRef classRef = (ClassRef) baseClass;
        String classScopeSelector = "in the polymorphic scope of '" + classRef.displayName() + '\'';
        String message;
        if (subClassName == null) {
            message = TextJoin.join('.', "Class discriminator was missing and no default serializers were registered ", classScopeSelector);
        } else {
            StringBuilder sb = TextJoin.builderOf("Serializer for subclass '", subClassName, "' is not found ", classScopeSelector,
                    ".\nCheck if class with serial name '");
            TextJoin.appendAll(sb, subClassName,
                    "' exists and serializer is registered in a corresponding SerializersModule.\nTo be registered automatically, class '",
                    subClassName, "' has to be '@Serializable', and the base class '");
            message = sb.append(classRef.displayName()).append("' has to be sealed and '@Serializable'.").toString();
        }

        throw new SerializationFailure(message);
    }

    /**
     * The result starts empty rather than from parentLocals, so it holds only provided locals. One
     * is included when it may override or the parent lacks it, with a holder derived from the
     * provided value and anchorLocals' entry.
     */
    public static final CompositionLocalMap mergeCompositionLocals(ProvidedLocal[] locals,
                                                                   CompositionLocalMap parentLocals, CompositionLocalMap anchorLocals) {
        CompositionLocalMap empty = CompositionLocalMap.empty;
        LocalMapBuilder builder = new LocalMapBuilder(empty);
        builder.base = empty;

        for (ProvidedLocal provided : locals) {
            LocalValue local = (LocalValue) provided.local;
            if (provided.canOverride || !parentLocals.containsKey(local)) {
                builder.put(local, local.updatedHolder(provided,
                        (ValueHolder) anchorLocals.get(local)));
            }
        }
        return builder.build();
    }

    /**
     * Wraps only on API 27 and below, only a non-null callback, and never twice: an existing
     * ActionModeCallbackWrapper is returned as is.
     */
    public static ActionMode.Callback wrapActionModeCallback(ActionMode.Callback callback,
                                                             TextView textView) {
        if (Build.VERSION.SDK_INT <= 27 && !(callback instanceof ActionModeCallbackWrapper) && callback != null) {
            return new ActionModeCallbackWrapper(callback, textView);
        } else {
            return callback;
        }
    }

    /**
     * Reads the static EMUI_SDK_INT field by reflection from the Huawei build class, or from the
     * Honor class when the Huawei one is absent; other failures are only logged. If no positive
     * Integer results, ro.build.hw_emui_api_level is parsed with default "0"; a parse failure
     * keeps the value at or below 0.
     */
    public static int getEmuiVersionCode() {
        if (AppUtils.emuiVersionCache != null) {
            return emuiVersionCache.get();
        } else {
            int emuiVersion = 0;
            String errorLogs;
            try {
                Class cls = Class.forName("com.huawei.android.os.BuildEx$VERSION");
                Field emui_sdk_int = cls.getField("EMUI_SDK_INT");
                emui_sdk_int.setAccessible(true);
                Object o = emui_sdk_int.get(cls);
                if (o != null && o instanceof Integer) {
                    emuiVersion = (int) o;
                }
            } catch (ClassNotFoundException e) {
                // no Huawei build class, try the Honor one
                try {
                    Class cls_honor = Class.forName("com.hihonor.android.os.Build$VERSION");
                    Field emui_sdk_int_honor = cls_honor.getField("EMUI_SDK_INT");
                    emui_sdk_int_honor.setAccessible(true);
                    Object o_honor = emui_sdk_int_honor.get(cls_honor);
                    if (o_honor != null && o_honor instanceof Integer) {
                        emuiVersion = (int) o_honor;
                    }
                } catch (ClassNotFoundException e1) {
                    errorLogs = "getVersionCodeFromHonorBuild ClassNotFoundException";
                    RomLog.log("ROMUtil", errorLogs);
                } catch (NoSuchFieldException e1) {
                    errorLogs = "getVersionCodeFromHonorBuild NoSuchFieldException";
                    RomLog.log("ROMUtil", errorLogs);
                } catch (IllegalAccessException e1) {
                    errorLogs = "getVersionCodeFromHonorBuild IllegalAccessException";
                    RomLog.log("ROMUtil", errorLogs);
                } catch (ClassCastException e1) {
                    errorLogs = "getVersionCodeFromHonorBuild ClassCastException";
                    RomLog.log("ROMUtil", errorLogs);
                } catch (Exception e1) {
                    errorLogs = "getVersionCodeFromHonorBuild unknown exception";
                    RomLog.log("ROMUtil", errorLogs);
                }
                errorLogs = "getVersionCodeFromBuild ClassNotFoundException";
                RomLog.log("ROMUtil", errorLogs);
            } catch (NoSuchFieldException e) {
                errorLogs = "getVersionCodeFromBuild NoSuchFieldException";
                RomLog.log("ROMUtil", errorLogs);
            } catch (IllegalAccessException e) {
                errorLogs = "getVersionCodeFromBuild IllegalAccessException";
                RomLog.log("ROMUtil", errorLogs);
            } catch (ClassCastException e) {
                errorLogs = "getVersionCodeFromBuild ClassCastException";
                RomLog.log("ROMUtil", errorLogs);
            } catch (Exception e) {
                errorLogs = "getVersionCodeFromBuild unknown exception";
                RomLog.log("ROMUtil", errorLogs);
            }

            if (emuiVersion <= 0) {
                try {
                    String level = SystemProps.get("ro.build.hw_emui_api_level", "0");
                    emuiVersion = Integer.parseInt(level);
                } catch (NumberFormatException e) {
                    RomLog.log("ROMUtil", "NumberFormatException: get hw_emui_api_level failed");
                }
            }
            RomLog.trace();

            // The value is cached even when it is 0, so later calls never retry the lookup.
            emuiVersionCache = new AtomicInteger(emuiVersion);
            return emuiVersionCache.get();
        }
    }

    /**
     * -1 means unsupported. Manufacturer names match case-sensitively, so only exact HONOR and
     * HUAWEI get their own rules.
     */
    public static int getRomType() {
        if (romTypeCache != null) {
            return romTypeCache.get();
        } else {
            // determine ROM type
            String manufacturer = Build.MANUFACTURER;
            int emuiVersion = getEmuiVersionCode();
            int romType;
            // Examples: HONOR with level 25 gives 1, 26 or 29 gives 2, 27 or 28 gives -1; HUAWEI
            // with 27 or more gives 3, 1 through 26 give 1, and 0 gives -1.
            switch (manufacturer) {
                case "HONOR":
                    if (emuiVersion > 0 && emuiVersion <= 25) {
                        romType = 1;
                    } else if (emuiVersion == 26 || emuiVersion >= 29) {
                        romType = 2;
                    } else {
                        romType = -1;
                    }
                    break;
                case "HUAWEI":
                    if (emuiVersion >= 27) {
                        romType = 3;
                    } else if (emuiVersion <= 0) {
                        romType = -1;
                    } else {
                        romType = 1;
                    }
                    break;
                // Other manufacturers need level 27 or more; hw_sc.product.useBrandCust equal to
                // "true" then selects 4, and any other value, including the empty default, selects
                // 5.
                default:
                    if (emuiVersion >= 27) {
                        String abroad = SystemProps.get("hw_sc.product.useBrandCust", "");
                        if (TextUtils.equals(abroad, "true")) {
                            romType = 4;
                        } else {
                            romType = 5;
                        }
                    } else {
                        romType = -1;
                    }
            }
            RomLog.trace();
            romTypeCache = new AtomicInteger(romType);
            return romTypeCache.get();
        }
    }

    public static final long keyEventId(KeyEvent event) {
        return KeyCodes.keyOf(event.getKeyCode());
    }

    /**
     * From API 28 the platform's metrics parameters are used; below that the paint is copied and
     * the direction heuristic is chosen from the view's transformation, input type, text direction
     * and layout direction.
     */
    public static TextLayoutParams createStaticLayoutParams(StyledTextView textView) {
        if (Build.VERSION.SDK_INT >= 28) {
            return new TextLayoutParams(Api28Helper.textMetricsParams(textView));
        } else {
            TextPaint paint = new TextPaint(textView.getPaint());
            TextDirectionHeuristic heuristic = TextDirectionHeuristics.FIRSTSTRONG_LTR;
            int breakStrategy = textView.getBreakStrategy();
            int hyphenationFrequency = textView.getHyphenationFrequency();
            if (textView.getTransformationMethod() instanceof PasswordTransformationMethod) {
                heuristic = TextDirectionHeuristics.LTR;
            } else {
                byte direction;
                // Input type masked with 15 is the input class, and 3 is phone; such fields are
                // RTL only when the first digit of the text locale has right-to-left or Arabic
                // right-to-left directionality.
                if (Build.VERSION.SDK_INT >= 28 && (textView.getInputType() & 15) == 3) {
                    Locale digitsLocale = textView.getTextLocale();
                    DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance(digitsLocale);
                    String digitString = Api28Helper.digitStrings(symbols)[0];
                    int codePoint = digitString.codePointAt(0);
                    direction = Character.getDirectionality(codePoint);
                    heuristic = direction != 1 && direction != 2 ? TextDirectionHeuristics.LTR : TextDirectionHeuristics.RTL;
                } else {
                    boolean isRtl = textView.getLayoutDirection() == 1;
                    // Codes follow View text direction constants: 2 any-RTL, 3 LTR, 4 RTL, 5
                    // locale, 6 first-strong LTR, 7 first-strong RTL; other values use
                    // first-strong, falling back to RTL when layout direction is 1.
                    switch (textView.getTextDirection()) {
                        case 2:
                            heuristic = TextDirectionHeuristics.ANYRTL_LTR;
                            break;
                        case 3:
                            heuristic = TextDirectionHeuristics.LTR;
                            break;
                        case 4:
                            heuristic = TextDirectionHeuristics.RTL;
                            break;
                        case 5:
                            heuristic = TextDirectionHeuristics.LOCALE;
                            break;
                        case 6:
                            heuristic = TextDirectionHeuristics.FIRSTSTRONG_LTR;
                            break;
                        case 7:
                            heuristic = TextDirectionHeuristics.FIRSTSTRONG_RTL;
                            break;
                        default:
                            if (isRtl) {
                                heuristic = TextDirectionHeuristics.FIRSTSTRONG_RTL;
                            }
                            break;
                    }
                }
            }
            return new TextLayoutParams(paint, heuristic, breakStrategy, hyphenationFrequency);
        }
    }

    /**
     * ACTION_DOWN (0) gives 2, ACTION_UP (1) gives 1, and any other action gives 0.
     */
    public static final int keyActionType(KeyEvent event) {
        int action = event.getAction();
        return action != 0 ? (action != 1 ? 0 : 1) : 2;
    }

    /**
     * SystemProps.region is filled from ro.product.locale.region only while empty, so a region
     * already set is kept; the match against CN ignores case.
     */
    public static boolean isChinaRegion() {
        if (isChinaRegionCache != null) {
            return isChinaRegionCache.get();
        } else {
            boolean isChina = false;
            if (TextUtils.isEmpty(SystemProps.region)) {
                SystemProps.region = SystemProps.get("ro.product.locale.region", "");
            }

            if ("CN".equalsIgnoreCase(SystemProps.region)) {
                isChina = true;
            }

            RomLog.trace();
            isChinaRegionCache = new AtomicBoolean(isChina);
            return isChinaRegionCache.get();
        }
    }

    /**
     * A non-empty ro.com.google.gmsversion counts as GMS present.
     */
    public static boolean hasGmsCore() {
        if (hasGmsCoreCache != null) {
            return hasGmsCoreCache.get();
        } else {
            String gmsVer = SystemProps.get("ro.com.google.gmsversion", "");
            RomLog.trace();
            hasGmsCoreCache = new AtomicBoolean(!TextUtils.isEmpty(gmsVer));
            return hasGmsCoreCache.get();
        }
    }

    /**
     * The first call may run the ROM type and EMUI lookups through getRomType.
     */
    public static boolean isSupportedRom() {
        if (isSupportedRomCache != null) {
            RomLog.trace();
            return isSupportedRomCache.get();
        } else {
            boolean supported = getRomType() != -1;
            RomLog.trace();
            isSupportedRomCache = new AtomicBoolean(supported);
            return isSupportedRomCache.get();
        }
    }


    /**
     * Rejected capabilities are skipped with a warning, logged only at level WARN or more verbose;
     * transport types are added without a catch, so an invalid one propagates its exception.
     */
    public static NetworkRequestHolder buildNetworkRequest(int[] capabilities, int[] transportTypes) {
        NetworkRequest.Builder builder = new NetworkRequest.Builder();

        for (int cap : capabilities) {
            try {
                builder.addCapability(cap);
            } catch (IllegalArgumentException e) {
                CacheStatus success = CacheStatus.get();
                String errLogTag = NetworkRequestHolder.TAG;
                Throwable error = e;
                Object errHead = "Ignoring adding capability '" + cap + '\'';
                if (success.level <= Log.WARN) {
                    Log.w(errLogTag, (String) errHead, error);
                }
            }
        }

        int[] defaults = ClassNameUtils.defaultCapabilities;
        // Only the first three defaults are considered; each one not in capabilities is removed,
        // so requesting one keeps it.
        for (int i = 0; i < 3; i++) {
            int cap = defaults[i];
            if (!IntArrays.contains(capabilities, cap)) {
                try {
                    builder.removeCapability(cap);
                } catch (IllegalArgumentException e) {
                    CacheStatus success = CacheStatus.get();
                    String errLogTag = NetworkRequestHolder.TAG;
                    Throwable error = e;
                    Object errHead = "Ignoring removing default capability '" + cap + '\'';
                    if (success.level <= Log.WARN) {
                        Log.w(errLogTag, (String) errHead, error);
                    }
                }
            }
        }

        for (int transport : transportTypes) {
            builder.addTransportType(transport);
        }

        NetworkRequest request = builder.build();
        NetworkRequestHolder holder = new NetworkRequestHolder((NetworkRequest) Objects.requireNonNull((Object) request));
        return holder;
    }

    /**
     * For a directory, a null listing returns false; otherwise the result is true only when every
     * child's recursive call returned true.
     */
    public static boolean deleteRecursively(File file) {
        boolean result;
        if (!file.isDirectory()) {
            file.delete();
            result = true;
        } else {
            boolean allDeleted = true;
            File[] fileArr = file.listFiles();
            if (fileArr == null) {
                result = false;
            } else {
                File[] children = fileArr;
                int i = 0;
                for (int count = fileArr.length; i < count; ++i) {
                    File child = children[i];
                    // One child's failure does not stop the loop, so later children are still
                    // visited.
                    if (!deleteRecursively(child) || !allDeleted) {
                        allDeleted = false;
                    }
                }
                result = allDeleted;
            }
        }
        return result;
    }
}
