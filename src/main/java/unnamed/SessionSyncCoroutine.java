/*
 * Reads values from SharedPreferences through a PrefsWrapper and writes them into a fresh message
 * or snapshot. invoke builds a new instance for the same stage, stores the wrapper and the
 * incoming message or snapshot in its fields, and runs invokeSuspend on it at once. Stages 0 to 2
 * copy token, profile or car values into a builder of the incoming ConfigMessage; stage 3, and in
 * invokeSuspend any stage above 2, adds stored preferences missing from a PrefsSnapshot. Each
 * stage returns its result without suspending.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Copies values stored in {@link SharedPreferences} into structured messages
 * (stages 0-2) or into a preferences snapshot (stage 3).
 */
public final class SessionSyncCoroutine extends SuspendingLambda implements TriFunction {

    /**
     * Set by the invoke helpers before invokeSuspend reads it; payload is a ConfigMessage for
     * stages 0 to 2 and a PrefsSnapshot for stage 3.
     */
    public PrefsWrapper prefsWrapper;
    public Object payload;
    /**
     * Chooses both the helper that invoke calls and the branch that invokeSuspend takes.
     */
    public final int stage;

    /**
     * The helpers pass arity 3, matching the three parameters of invoke.
     */
    public SessionSyncCoroutine(int arity, CoroutineContinuation continuation, int stage) {
        super(arity, continuation);
        this.stage = stage;
    }

    /**
     * The first parameter is always cast to the wrapper and the last to the continuation; the
     * middle one is cast to ConfigMessage or PrefsSnapshot by stage, so a mismatched type fails
     * with ClassCastException.
     */
    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        PrefsWrapper prefsWrapper = (PrefsWrapper) p1;
        switch (stage) {
            case 0:
                return invokeToken(prefsWrapper, (ConfigMessage) p2, (CoroutineContinuation) p3);
            case 1:
                return invokeProfile(prefsWrapper, (ConfigMessage) p2, (CoroutineContinuation) p3);
            case 2:
                return invokeBound(prefsWrapper, (ConfigMessage) p2, (CoroutineContinuation) p3);
            case 3:
            default:
                return invokeShow(prefsWrapper, (PrefsSnapshot) p2, (CoroutineContinuation) p3);
        }
    }

    /**
     * The argument is a result checked first, so a failure passed in is thrown before any
     * preference is read.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        switch (stage) {
            case 0: {
                PrefsWrapper prefsWrapper = this.prefsWrapper;
                ConfigMessage configMessage = (ConfigMessage) this.payload;
                ResultUtils.throwOnFailure(obj);
                // The incoming message is not changed: its builder copies it, and build returns a
                // new message with the values read.
                ConfigMessage2Builder newBuilder = configMessage.newBuilder();

                /**
                 *  Token Migration
                 */

                String pushToken = AppContextHelper.readString(prefsWrapper, "pushToken");
                // Each directly assigned field is followed by its own bit in fieldBits and then
                // onChanged: pushToken sets 4, token 1 and id 0x40.
                newBuilder.pushToken = pushToken;
                newBuilder.fieldBits |= 4;
                newBuilder.onChanged();

                String token = AppContextHelper.readString(prefsWrapper, "token");
                newBuilder.token = token;
                newBuilder.fieldBits |= 1;
                newBuilder.onChanged();

                String id = AppContextHelper.readString(prefsWrapper, "id");
                newBuilder.id = id;
                newBuilder.fieldBits |= 0x40;
                newBuilder.onChanged();

                return newBuilder.build();
            }

            case 1: {
                PrefsWrapper prefsWrapper1 = this.prefsWrapper;
                ConfigMessage configMessage1 = (ConfigMessage) this.payload;
                ResultUtils.throwOnFailure(obj);
                ConfigMessage2Builder newBuilder2 = configMessage1.newBuilder();

                /**
                 *  Profile Migration
                 */
                AutoDataBuilder newBuilder3 = AutoData.DEFAULT_INSTANCE.newBuilder();

                String photoUrl = AppContextHelper.readString(prefsWrapper1, "photoUrl");
                newBuilder3.photoUrl = photoUrl;
                newBuilder3.fieldBits = 1 | newBuilder3.fieldBits;
                newBuilder3.onChanged();

                String phoneNumber = AppContextHelper.readString(prefsWrapper1, "phoneNumber");
                newBuilder3.phoneNumber = phoneNumber;
                newBuilder3.fieldBits |= 2;
                newBuilder3.onChanged();

                String firtsName = AppContextHelper.readString(prefsWrapper1, "firtsName");
                newBuilder3.firstName = firtsName;
                newBuilder3.fieldBits |= 4;
                newBuilder3.onChanged();

                String lastName = AppContextHelper.readString(prefsWrapper1, "lastName");
                // Fields with setters are set through them; the others are assigned directly with
                // their bit, for example middleName 0x10 and birthDate 0x20.
                newBuilder3.setLastName(lastName);

                String middleName = AppContextHelper.readString(prefsWrapper1, "middleName");
                newBuilder3.middleName = middleName;
                newBuilder3.fieldBits |= 0x10;
                newBuilder3.onChanged();

                String birthDate = AppContextHelper.readString(prefsWrapper1, "birthDate");
                newBuilder3.birthDate = birthDate;
                newBuilder3.fieldBits |= 0x20;
                newBuilder3.onChanged();

                SharedPreferences preferences = prefsWrapper1.preferences;
                // Boolean values are read straight from SharedPreferences after checkKey, giving
                // false when the key is absent.
                prefsWrapper1.checkKey("acceptLicense");
                newBuilder3.acceptLicense = preferences.getBoolean("acceptLicense", false);
                newBuilder3.fieldBits |= 0x40;
                newBuilder3.onChanged();

                String driverLicence = AppContextHelper.readString(prefsWrapper1, "driverLicence");
                newBuilder3.driverLicence = driverLicence;
                newBuilder3.fieldBits |= 0x200;
                newBuilder3.onChanged();

                String companyName = AppContextHelper.readString(prefsWrapper1, "companyName");
                newBuilder3.setCompanyName(companyName);

                String rating = AppContextHelper.readString(prefsWrapper1, "rating");
                newBuilder3.setRating(rating);

                SharedPreferences preferences1 = prefsWrapper1.preferences;
                prefsWrapper1.checkKey("isBalanceVisible");
                newBuilder3.balanceVisible = preferences1.getBoolean("isBalanceVisible", false);
                newBuilder3.fieldBits |= 0x400;
                newBuilder3.onChanged();

                newBuilder2.setFrame(newBuilder3.build());
                return newBuilder2.build();
            }

            case 2: {
                PrefsWrapper prefsWrapper2 = this.prefsWrapper;
                ConfigMessage configMessage2 = (ConfigMessage) this.payload;
                ResultUtils.throwOnFailure(obj);
                ConfigMessage2Builder newBuilder4 = configMessage2.newBuilder();

                /**
                 *  Car Migration
                 */

                AutoProtoBuilder newBuilder5 = AutoProto.DEFAULT_INSTANCE.newBuilder();

                String brand = AppContextHelper.readString(prefsWrapper2, "brand");
                newBuilder5.brand = brand;
                newBuilder5.fieldBits = 1 | newBuilder5.fieldBits;
                newBuilder5.onChanged();

                String model = AppContextHelper.readString(prefsWrapper2, "model");
                newBuilder5.model = model;
                newBuilder5.fieldBits |= 2;
                newBuilder5.onChanged();

                String color = AppContextHelper.readString(prefsWrapper2, "color");
                newBuilder5.color = color;
                newBuilder5.fieldBits |= 4;
                newBuilder5.onChanged();

                SharedPreferences preferences = prefsWrapper2.preferences;
                // Year is read as an int after checkKey, giving 0 when absent.
                prefsWrapper2.checkKey("year");
                newBuilder5.setYear(preferences.getInt("year", 0));

                String prefs = AppContextHelper.readString(prefsWrapper2, "prefs");
                newBuilder5.setPrefs(prefs);

                newBuilder4.setBounds(newBuilder5.build());
                return newBuilder4.build();
            }

            default: {
                ResultUtils.throwOnFailure(obj);
                PrefsWrapper prefsWrapper3 = this.prefsWrapper;
                PrefsSnapshot prefsSnapshot = (PrefsSnapshot) this.payload;

                /**
                 *  Preferences snapshot migration: copies every stored
                 *  preference that passes the key filter and is not yet
                 *  present in the snapshot.
                 */

                Iterable iterable = (Iterable) prefsSnapshot.asMap().keySet();
                // Names of keys already in the snapshot; preferences with these names are dropped
                // later, so existing snapshot values win.
                int collectionSizeOrDefault = CollectionSizes.collectionSizeOrDefault(iterable, 10);
                ArrayList arrayList = new ArrayList<>(collectionSizeOrDefault);
                for (PrefKey prefKey : (Iterable<PrefKey>) iterable) {
                    arrayList.add(prefKey.name);
                }
                // All stored preferences come from one getAll call; a null keyFilter lets every
                // key through, otherwise only keys in the filter are kept.
                Map<String, ?> all = prefsWrapper3.preferences.getAll();

                LinkedHashMap linkedHashMap = new LinkedHashMap<>();
                for (Map.Entry entry : all.entrySet()) {
                    String key2 = (String) entry.getKey();
                    Set keyFilter = prefsWrapper3.keyFilter;
                    boolean z = true;
                    if (keyFilter != null) {
                        z = keyFilter.contains(key2);
                    }
                    if (z) {
                        linkedHashMap.put(entry.getKey(), entry.getValue());
                    }
                }

                int mapCapacity = MapFactory.mapCapacity(linkedHashMap.size());
                LinkedHashMap linkedHashMap2 = new LinkedHashMap<>(mapCapacity);
                for (Map.Entry entry2 : (Set<Map.Entry>) linkedHashMap.entrySet()) {
                    Object key = entry2.getKey();
                    Object value = entry2.getValue();
                    // Set values are copied into new LinkedHashSets, so the snapshot never holds
                    // the set that getAll returned.
                    if (value instanceof Set) {
                        value = new LinkedHashSet<>((Set) value);
                    }
                    linkedHashMap2.put(key, value);
                }
                LinkedHashMap linkedHashMap3 = new LinkedHashMap<>();
                for (Map.Entry entry3 : (Set<Map.Entry>) linkedHashMap2.entrySet()) {
                    // Example: the snapshot holds a and the preferences hold a and b; only b is
                    // copied, and a keeps its snapshot value.
                    if (!arrayList.contains((String) entry3.getKey())) {
                        linkedHashMap3.put(entry3.getKey(), entry3.getValue());
                    }
                }
                Map asMap = prefsSnapshot.asMap();
                // The snapshot is copied into a working snapshot built with false, which set then
                // changes.
                LinkedHashMap linkedHashMap5 = new LinkedHashMap<>(asMap);
                PrefsSnapshot prefsSnapshot4 = new PrefsSnapshot(linkedHashMap5, false);
                for (Map.Entry next : (Set<Map.Entry>) linkedHashMap3.entrySet()) {
                    String entry4 = (String) next.getKey();
                    Object value = next.getValue();
                    // Booleans, floats, ints, longs, strings and sets are copied under a new
                    // PrefKey with the same name; a value of any other type is skipped.
                    if (value instanceof Boolean) {
                        prefsSnapshot4.set(new PrefKey(entry4), value);
                    } else {
                        boolean z2 = value instanceof Float;
                        if (z2) {
                            prefsSnapshot4.set(new PrefKey(entry4), value);
                        } else {
                            boolean z3 = value instanceof Integer;
                            if (z3) {
                                prefsSnapshot4.set(new PrefKey(entry4), value);
                            } else {
                                boolean z4 = value instanceof Long;
                                if (z4) {
                                    prefsSnapshot4.set(new PrefKey(entry4), value);
                                } else {
                                    boolean isString = value instanceof String;
                                    if (isString) {
                                        prefsSnapshot4.set(new PrefKey(entry4), value);
                                    } else if (value instanceof Set) {
                                        prefsSnapshot4.set(new PrefKey(entry4), (Set) value);
                                    }
                                }
                            }
                        }
                    }
                }
                // The result is a new snapshot over a copy of the working map, built with true, so
                // the working snapshot itself is never returned.
                Map asMap2 = prefsSnapshot4.asMap();
                LinkedHashMap linkedHashMap6 = new LinkedHashMap<>(asMap2);
                PrefsSnapshot prefsSnapshot6 = new PrefsSnapshot(linkedHashMap6, true);
                return prefsSnapshot6;
            }
        }
    }

    /**
     * Each helper builds an instance with its own fixed stage, stores the arguments in it, and
     * runs it with UnitValue as the incoming result, which passes throwOnFailure.
     */
    private final Object invokeToken(PrefsWrapper prefsWrapper, ConfigMessage configMessage, CoroutineContinuation continuation) {
        SessionSyncCoroutine coroutine = new SessionSyncCoroutine(3, continuation, 0);
        coroutine.prefsWrapper = prefsWrapper;
        coroutine.payload = configMessage;
        return coroutine.invokeSuspend(UnitValue.INSTANCE);
    }

    private final Object invokeProfile(PrefsWrapper prefsWrapper, ConfigMessage configMessage, CoroutineContinuation continuation) {
        SessionSyncCoroutine coroutine = new SessionSyncCoroutine(3, continuation, 1);
        coroutine.prefsWrapper = prefsWrapper;
        coroutine.payload = configMessage;
        return coroutine.invokeSuspend(UnitValue.INSTANCE);
    }

    private final Object invokeBound(PrefsWrapper prefsWrapper, ConfigMessage configMessage, CoroutineContinuation continuation) {
        SessionSyncCoroutine coroutine = new SessionSyncCoroutine(3, continuation, 2);
        coroutine.prefsWrapper = prefsWrapper;
        coroutine.payload = configMessage;
        return coroutine.invokeSuspend(UnitValue.INSTANCE);
    }

    private final Object invokeShow(PrefsWrapper prefsWrapper, PrefsSnapshot prefsSnapshot, CoroutineContinuation continuation) {
        SessionSyncCoroutine coroutine = new SessionSyncCoroutine(3, continuation, 3);
        coroutine.prefsWrapper = prefsWrapper;
        coroutine.payload = prefsSnapshot;
        return coroutine.invokeSuspend(UnitValue.INSTANCE);
    }
}
