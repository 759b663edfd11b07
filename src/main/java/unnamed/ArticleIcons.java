/*
 * Static helpers gathered in one holder: composable button and keyed-item wrappers that pack
 * change flags for a composer, a tree filter that tidies separators, reflective conversion between
 * annotated entity fields and tagged JSON, and converters from Java values and entity messages
 * into script values. The JSON side works through shared tags: putJsonValue writes "_val_type_" 0
 * or 1 for lists, 2 for bytes and 3 for maps, and setFieldFromJson, jsonToList and jsonToMap
 * dispatch on the same tags. Entity conversion recurses: an entity nested in a field, list or map
 * is stored as its own JSON string and parsed back into a fresh instance. The static block builds
 * the shared constants once, on class load.
 */
package unnamed;

import com.huawei.secure.android.common.util.SafeBase64;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.ServiceConfigurationError;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class ArticleIcons {
    /**
     * Mutable and never assigned in this class, so readers see null until other code sets it.
     */
    public static ThemeSpec sharedInstance;
    /**
     * Shared zero-length array, so callers that need an empty trace don't allocate one each time.
     */
    public static final StackTraceElement[] EMPTY_STACK_TRACE;
    public static final ComposeState stateKeyFirst;
    public static final ComposeState stateKeySecond;
    public static final ApiFeature commitApi;
    public static final ApiFeature storageInfoApi;
    public static final ApiFeature registerFlagListenerApi;
    /**
     * Nine features: the three kept in their own fields plus six that exist only inside this
     * array, so those three appear here as the same instances.
     */
    public static final ApiFeature[] allApis;

    static {
        final LongSpecFactory invoke = new LongSpecFactory(28);
        stateKeyFirst = new ComposeState(-848555764, invoke, false);
        final LongSpecFactory invoke2 = new LongSpecFactory(29);
        stateKeySecond = new ComposeState(434012140, invoke2, false);
        EMPTY_STACK_TRACE = new StackTraceElement[0];
        // Each feature carries a name, -1 and a version number; only the listener feature uses 2.
        commitApi = new ApiFeature("commit_to_configuration_v2_api", -1, 1L, true);
        registerFlagListenerApi = new ApiFeature("register_flag_update_listener_api", -1, 2L, true);
        storageInfoApi = new ApiFeature("get_storage_info_api", -1, 1L, true);
        allApis = new ApiFeature[] { commitApi, new ApiFeature("get_serving_version_api", -1, 1L, true), new ApiFeature("get_experiment_tokens_api", -1, 1L, true), registerFlagListenerApi, new ApiFeature("sync_after_api", -1, 1L, true), new ApiFeature("sync_after_for_application_api", -1, 1L, true), new ApiFeature("set_app_wide_properties_api", -1, 1L, true), new ApiFeature("set_runtime_properties_api", -1, 1L, true), storageInfoApi };
    }

    /**
     * Rejects zero and negatives: requirePositivePx(0) reaches fail, while requirePositivePx(1)
     * returns at once.
     */
    public static final void requirePositivePx(final int n) {
        if (n > 0) {
            return;
        }
        CoroutineErrors.fail("px must be > 0.");
    }

    /**
     * Wraps ButtonRenderer.render, filling in defaults for parameters whose bit is set in n2 (0x2
     * modifier, 0x4 enabled, 0x40 colors, 0x80 padding) and packing per-parameter change bits into
     * dirty. A slot already nonzero in n is kept as the caller gave it; otherwise the composer
     * decides. Shape and style have no default bit: on the defaults path they are always replaced
     * by the default shape and style.
     */
    public static final void ComposeSurface(final Callback3 callback3, final UiModifier modifier, boolean enabled, final ShapeStyle shape, final ButtonStyle style, final ButtonColors colors, final ContentPadding contentPadding, final ComposeState composeState, final ComposeHost composer, final int n, final int n2) {
        // Throws NullPointerException at once when callback3 is null, before any group is started.
        callback3.getClass();
        composer.startRestartGroup(1181830985);
        // Change flags for each parameter, packed into one int as the composer expects
        int dirty;
        // Example: with n = 0 the slot is empty, so dirty gets 4 if callback3 changed or 2 if not;
        // a caller that already filled bits 0x6 keeps them.
        if ((n & 0x6) == 0x0) {
            dirty = n | (composer.changedInstance(callback3) ? 4 : 2);
        }
        else {
            dirty = n;
        }
        final int modifierDefault = n2 & 0x2;
        UiModifier modifier2;
        if (modifierDefault != 0x0) {
            // A defaulted modifier is marked with 0x30 without asking the composer, since its
            // value will be replaced.
            dirty |= 0x30;
            modifier2 = modifier;
        }
        else if ((n & 0x30) == 0x0) {
            modifier2 = modifier;
            dirty |= (composer.changed(modifier) ? 32 : 16);
        }
        else {
            modifier2 = modifier;
        }
        final int enabledDefault = n2 & 0x4;
        int n3;
        if (enabledDefault != 0x0) {
            n3 = (dirty | 0x180);
        }
        else if ((n & 0x180) == 0x0) {
            n3 = (dirty | (composer.changedFlag(enabled) ? 256 : 128));
        }
        else {
            n3 = dirty;
        }
        final int n4 = n3 | 0x32400;
        int n5;
        ButtonColors colors2 = colors;
        if ((n & 0x180000) != 0x0) {
            n5 = 0;
        }
        else if ((n2 & 0x40) == 0x0 && composer.changed(colors)) {
            n5 = 1048576;
        }
        else {
            n5 = 524288;
        }
        int n7 = n4 | n5;
        ContentPadding padding2 = contentPadding;
        if ((n & 0xC00000) == 0x0) {
            int paddingBits;
            if ((n2 & 0x80) == 0x0 && composer.changed(contentPadding)) {
                paddingBits = 8388608;
            }
            else {
                paddingBits = 4194304;
            }
            n7 |= paddingBits;
        }
        final int n8 = n7 | 0x6000000;
        ShapeStyle shape2;
        ButtonStyle style2;
        // The body runs only when shouldExecute agrees, given the lowest flag bit and whether the
        // masked flags differ from a fixed pattern. Otherwise skipToGroupEnd keeps the previous
        // output, and only the restart scope is refreshed.
        if (composer.shouldExecute(n8 & 0x1, (0x12492493 & n8) != 306783378)) {
            composer.startDefaults();
            int n9;
            // When the caller marks defaults as already resolved and the composer still holds
            // them, the group is skipped and the passed values are reused; the bits for defaulted
            // colors and padding are cleared from the flags passed on.
            if ((n & 0x1) != 0x0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                int masked = n8 & ~0xFC00;
                if ((n2 & 0x40) != 0x0) {
                    masked = n8 & ~0x38FC00;
                }
                n9 = (n2 & 0x80) != 0x0 ? masked & 0xFE3FFFFF : masked;
                shape2 = shape;
                style2 = style;
            }
            else {
                // Defaults path: every defaulted parameter is computed here, between startDefaults
                // and endDefaults.
                modifier2 = modifierDefault != 0x0 ? buildMatcher.empty : modifier2;
                if (enabledDefault != 0x0) {
                    enabled = true;
                }
                final FixedPadding padding = ButtonDefaultValues.contentPadding;
                shape2 = ShapeResolver.resolve(ShapeTokens.defaultShape, composer);
                style2 = ButtonDefaultValues.style();
                n9 = n8 & ~0xFC00;
                if ((n2 & 0x40) != 0x0) {
                    final CompositionKey local = ProfileStateKey.local;
                    // Default colors come from the ProfileState read from the same composition
                    // local: its container colour and its primary colour.
                    final long primaryColor = ((ProfileState)composer.consume(local)).primaryColor;
                    colors2 = ButtonDefaultValues.buttonColors(((ProfileState)composer.consume(local)).containerColor, primaryColor, composer);
                    n9 = n8 & ~0x38FC00;
                }
                if ((n2 & 0x80) != 0x0) {
                    final FixedPadding defaultPadding = ButtonDefaultValues.contentPadding;
                    n9 &= 0xFE3FFFFF;
                    padding2 = defaultPadding;
                }
            }
            composer.endDefaults();
            // Flags are repacked into render's own parameter order: the low slots are kept, one
            // group is shifted down by six bits, and fixed bits are or-ed in.
            ButtonRenderer.render(callback3, modifier2, enabled, shape2, colors2, style2, padding2, composeState, composer, 0x36000000 | (n9 & 0x1FFE | 0xE000 & n9 >> 6 | 0x180000 | n9 & 0x1C00000), 0);
        }
        else {
            composer.skipToGroupEnd();
            shape2 = shape;
            style2 = style;
        }
        // A non-null scope receives a ButtonRestart holding the resolved values and the original n
        // and n2, so the call can be replayed with the same inputs.
        final RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ButtonRestart(callback3, modifier2, enabled, shape2, style2, colors2, padding2, composeState, n, n2, 2);
        }
    }

    /**
     * Provides one keyed item: the holder's provide call receives a remembered lambda that wraps
     * an ItemBody for this index, provider and key.
     */
    public static final void KeyedContent(final ItemProvider provider, final Object holder, final int index, final Object key, final ComposeHost composer, final int changed) {
        composer.startRestartGroup(1439843069);
        // Each of the four parameters adds a changed/unchanged bit pair (4/2, 32/16, 256/128,
        // 2048/1024), always queried from the composer whatever bits are already in changed.
        final int dirty = (composer.changed(provider) ? 4 : 2) | changed | (composer.changed(holder) ? 32 : 16) | (composer.changedInt(index) ? 256 : 128) | (composer.changed(key) ? 2048 : 1024);
        if (composer.shouldExecute(dirty & 0x1, (dirty & 0x493) != 1170)) {
            ((StateHolder)holder).provide(key, ComposableLambdas.rememberLambda(980966366, new ItemBody(index, provider, key), composer), composer, 48);
        }
        else {
            composer.skipToGroupEnd();
        }
        final RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart reuses the original changed value, not the computed dirty flags.
            scope.block = new KeyedContentRestart(provider, holder, index, key, changed);
        }
    }

    /**
     * A null object reports s through ErrorLog.reportNull; a non-null one returns at once.
     */
    public static void checkNotNull(final Object o, final String s) {
        if (o != null) {
            return;
        }
        ErrorLog.reportNull(s);
    }

    /**
     * Walks the tree under root with a fresh FilterRegistry, then builds a list from the
     * registered entries. Non-separator entries must pass every predicate, and separators are kept
     * only between accepted items. Example: entries [S, A, S, S, B, S], all accepted, yield [A, S,
     * B].
     */
    public static final FilterResult buildFilter(final TraversalRoot root) {
        final FilterRegistry registry = new FilterRegistry();
        // Bound reference to the registry's addFilter method, passed into the traversal callback
        // together with the registry.
        final FunctionReference addFilter = new FunctionReference(1, registry, FilterRegistry.class, "addFilter", "addFilter$foundation(Lkotlin/jvm/functions/Function1;)V", 0, 0, 4);
        TreeWalker.traverse(root, TraversalKey.key, new FilterLambda(23, new FilterLambda(22, registry), addFilter));
        final ObjectVector filtered = new ObjectVector();
        final ObjectVector entries = registry.entries;
        final Object[] content = entries.content;
        final int size = entries.size;
        int i = 0;
        // lastAdded tracks the most recent accepted entry, not the most recent scanned one, so a
        // rejected entry between two separators still lets the second separator be dropped.
        FilterEntry lastAdded = null;
        boolean first = true;
        SeparatorEntry separator;
        while (true) {
            separator = SeparatorEntry.INSTANCE;
            if (i >= size) {
                break;
            }
            final FilterEntry entry = (FilterEntry)content[i];
            FilterEntry nextLast;
            boolean nextFirst;
            // Leading separators and runs of separators are skipped
            if (first && entry == separator) {
                nextLast = lastAdded;
                nextFirst = first;
            }
            else if (entry == separator && lastAdded == separator) {
                nextLast = lastAdded;
                nextFirst = false;
            }
            else {
                boolean accepted = true;
                // Separators skip the predicates, and an empty predicate list accepts every entry.
                if (entry != separator) {
                    final ObjectVector predicates = registry.predicates;
                    final Object[] checks = predicates.content;
                    final int count = predicates.size;
                    for (int k = 0; k < count; ++k) {
                        if (!((Boolean)((ValueFunction)checks[k]).invoke(entry))) {
                            accepted = false;
                            break;
                        }
                    }
                }
                // From here on separators no longer count as leading, even when this entry was
                // rejected.
                nextFirst = false;
                if (accepted) {
                    filtered.add(entry);
                    nextLast = entry;
                }
                else {
                    nextLast = lastAdded;
                }
            }
            ++i;
            lastAdded = nextLast;
            first = nextFirst;
        }
        // At most one trailing separator can remain, since runs were already collapsed.
        final FilterEntry last = (FilterEntry)(filtered.isEmpty() ? null : filtered.content[filtered.size - 1]);
        // A trailing separator is dropped
        if (last == separator) {
            filtered.removeAt(filtered.size - 1);
        }
        VectorList list;
        // The list view is created once and cached on the vector, so later calls reuse it.
        if ((list = filtered.listView) == null) {
            list = new VectorList(0, filtered);
            filtered.listView = list;
        }
        return new FilterResult(list);
    }

    public static final boolean longEquals(final long n, final long n2) {
        return n == n2;
    }

    /**
     * Looks up SharedViewModel through the owner's store using the default factory and empty
     * extras, keyed by the class's qualified name behind a fixed prefix.
     */
    public static SharedViewModel getViewModel(final StoreOwner owner) {
        final ModelFactory factory = ModelFactories.factory;
        final EmptyExtras extras = EmptyExtras.INSTANCE;
        // Explicit null checks on the factory and the extras before they go into the lookup.
        factory.getClass();
        extras.getClass();
        final ViewModelLookup lookup = new ViewModelLookup(owner, factory, extras);
        final RootKey key = ClassRef.of(SharedViewModel.class);
        final String name = key.qualifiedName();
        SharedViewModel viewModel = null;
        // Local and anonymous classes have no qualified name; they reach fail, and viewModel stays
        // null on that path.
        if (name != null) {
            viewModel = (SharedViewModel)lookup.get(key, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(name));
        }
        else {
            CoroutineErrors.fail("Local and anonymous classes can not be ViewModels");
        }
        return viewModel;
    }

    /**
     * Maps four fixed long identifiers to names; any other value, 0 included, gives "Unknown".
     */
    public static String colorSpaceName(final long n) {
        if (longEquals(n, 12884901888L)) {
            return "Rgb";
        }
        if (longEquals(n, 12884901889L)) {
            return "Xyz";
        }
        if (longEquals(n, 12884901890L)) {
            return "Lab";
        }
        if (longEquals(n, 17179869187L)) {
            return "Cmyk";
        }
        return "Unknown";
    }

    /**
     * Rebuilds a map written by putJsonValue: "_map_" holds a JSON array string with keys at even
     * and values at odd indices. The value class is the second type argument of type, so type must
     * be a ParameterizedType, such as a Map field's generic type. Example:
     * ["a","{...}","b","{...}"] with an entity value class yields two entries whose values are
     * parsed entities.
     */
    public static HashMap jsonToMap(final Type type, final JSONObject jsonObject) throws IllegalAccessException, InstantiationException, JSONException {
        final Class clazz = (Class)((ParameterizedType)type).getActualTypeArguments()[1];
        final JSONArray jsonArray = new JSONArray(jsonObject.getString("_map_"));
        final HashMap<Object, Object> hashMap = new HashMap<Object, Object>();
        // Keys and values alternate in the array
        for (int i = 0; i < jsonArray.length(); i += 2) {
            // A fresh instance is made for every pair just to test whether the value class is an
            // entity, so it needs an accessible no-arg constructor. An odd-length array makes
            // get(i + 1) throw JSONException on the last key.
            final Object instance = clazz.newInstance();
            if (instance instanceof JsonEntity) {
                jsonToEntity(jsonArray.getString(i + 1), (JsonEntity)instance);
                hashMap.put(jsonArray.get(i), instance);
            }
            else {
                // Plain values and all keys are stored as read, so keys that were entities come
                // back as JSON strings.
                hashMap.put(jsonArray.get(i), jsonArray.get(i + 1));
            }
        }
        return hashMap;
    }

    /**
     * Fills the annotated fields of entity from s, walking from the runtime class up through every
     * superclass so inherited fields are set too. Any exception, malformed JSON included, is
     * logged and the entity is returned partly filled rather than thrown.
     */
    public static JsonEntity jsonToEntity(final String s, final JsonEntity entity) {
        try {
            for (Class clazz = entity.getClass(); clazz != null; clazz = clazz.getSuperclass()) {
                // The string is parsed again at each class level; a malformed string fails at the
                // first level.
                final JSONObject jsonObject = new JSONObject(s);
                final Field[] declaredFields = clazz.getDeclaredFields();
                for (int length = declaredFields.length, i = 0; i < length; ++i) {
                    final Field field = declaredFields[i];
                    if (field.isAnnotationPresent(SerializedField.class)) {
                        try {
                            setFieldFromJson(entity, field, jsonObject);
                        }
                        catch (IllegalAccessException ex) {
                            final StringBuilder sb = new StringBuilder();
                            sb.append("jsonToEntity, set value of the field exception, field name:");
                            sb.append(field.getName());
                            LogHelper.error("JsonUtil", sb.toString());
                        }
                    }
                }
            }
        }
        catch (Exception ex2) {
            LogHelper.error("JsonUtil", "catch Exception when parse jsonString");
        }
        return entity;
    }

    /**
     * Writes every annotated field, subclass first and then each superclass, into one JSON object
     * through putJsonValue. Because org.json put replaces an existing key, a superclass field that
     * shares a name with a subclass field ends up winning.
     */
    public static String entityToJson(final JsonEntity entity) throws IllegalAccessException, JSONException {
        final JSONObject jsonObject = new JSONObject();
        for (Class clazz = entity.getClass(); clazz != null; clazz = clazz.getSuperclass()) {
            for (final Field field : clazz.getDeclaredFields()) {
                if (field.isAnnotationPresent(SerializedField.class)) {
                    // The earlier accessibility flag is restored after the read, so the field is
                    // left as it was found.
                    final boolean accessible = field.isAccessible();
                    field.setAccessible(true);
                    final String name = field.getName();
                    final Object value = field.get(entity);
                    field.setAccessible(accessible);
                    putJsonValue(name, value, jsonObject);
                }
            }
        }
        return jsonObject.toString();
    }

    /**
     * Rebuilds a list from "_list_size_" and the "_list_item_" keys. Tag 0 means the items are
     * entity JSON strings parsed into new instances of the type's first type argument, and tag 1
     * means the items are stored as read. Any other tag only warns, so the list stays empty. A
     * missing item key throws JSONException.
     */
    public static ArrayList jsonToList(final Type type, final JSONObject jsonObject) throws IllegalAccessException, InstantiationException, JSONException {
        final int size = jsonObject.getInt("_list_size_");
        final int valType = jsonObject.getInt("_val_type_");
        final ArrayList<Object> list = new ArrayList<Object>(size);
        for (int i = 0; i < size; ++i) {
            final Object value = jsonObject.get("_list_item_" + i);
            if (valType == 0 && type instanceof ParameterizedType) {
                final Type type2 = ((ParameterizedType)type).getActualTypeArguments()[0];
                // Elements whose type argument is not a plain class, or that are not entity
                // strings, are skipped, so the result can be shorter than size.
                if (!(type2 instanceof Class)) {
                    continue;
                }
                // A new instance per item, so the element class needs an accessible no-arg
                // constructor.
                final Object instance = ((Class)type2).newInstance();
                if (!(instance instanceof JsonEntity) || !(value instanceof String)) {
                    continue;
                }
                jsonToEntity((String)value, (JsonEntity)instance);
                list.add(instance);
            }
            else if (valType == 1) {
                list.add(value);
            }
            else {
                LogHelper.warn();
            }
        }
        return list;
    }

    /**
     * Finds the field's JSON value by its name and converts it by shape before assigning it: a
     * nested entity string, a tagged list, bytes or map, or otherwise the raw value. A field with
     * no value found, or whose conversion only logs an error, keeps its current value. Assigning a
     * raw value of the wrong Java type fails in Field.set.
     */
    public static void setFieldFromJson(final JsonEntity entity, final Field field, final JSONObject jsonObject) throws IllegalAccessException, JSONException {
        final String name = field.getName();
        JSONObject jsonObject2;
        String s;
        Object value;
        // The value may sit at top level or inside "header" or "body"
        if (jsonObject.has(name)) {
            value = jsonObject.get(name);
        }
        else if (jsonObject.has("header") && jsonObject.getJSONObject("header").has(name)) {
            jsonObject2 = jsonObject.getJSONObject("header");
            s = name;
            value = jsonObject2.get(s);
        }
        else if (jsonObject.has("body") && jsonObject.getJSONObject("body").has(name)) {
            jsonObject2 = jsonObject.getJSONObject("body");
            s = name;
            value = jsonObject2.get(s);
        }
        else {
            value = null;
        }
        Object fieldValue = null;
        if (value != null) {
            try {
                // Nested entities are recognised only when the field type sits under a fixed
                // package prefix, its instance is a JsonEntity and the JSON value is a string. The
                // type is instantiated twice, once to test and once to fill.
                if (field.getType().getName().startsWith("com.huawei") && field.getType().newInstance() instanceof JsonEntity && value instanceof String) {
                    final JsonEntity nested = (JsonEntity)field.getType().newInstance();
                    jsonToEntity((String)value, nested);
                    fieldValue = nested;
                }
                else if (value instanceof JSONObject && ((JSONObject)value).has("_val_type_")) {
                    final JSONObject jsonObject3 = (JSONObject)value;
                    final int valType = jsonObject3.getInt("_val_type_");
                    // Tags 0 and 1 both go to jsonToList, which itself tells entity items from
                    // plain ones.
                    if (valType != 1 && valType != 0) {
                        if (valType == 2) {
                            // Tag 2 holds the bytes as Base64 text under "_byte_", decoded with
                            // the same flag value that putJsonValue uses to encode.
                            fieldValue = SafeBase64.decode(jsonObject3.getString("_byte_"), 2);
                        }
                        else if (valType == 3) {
                            fieldValue = jsonToMap(field.getGenericType(), jsonObject3);
                        }
                        else {
                            final StringBuilder sb = new StringBuilder();
                            sb.append("cannot support type : ");
                            sb.append(valType);
                            LogHelper.error("JsonUtil", sb.toString());
                        }
                    }
                    else {
                        fieldValue = jsonToList(field.getGenericType(), jsonObject3);
                    }
                }
                else {
                    fieldValue = value;
                }
            }
            catch (InstantiationException e) {
                LogHelper.error("JsonUtil", "catch InstantiationException");
            }
        }
        // Null leaves the field untouched, so absent keys never clear an existing value.
        if (fieldValue != null) {
            final boolean accessible = field.isAccessible();
            field.setAccessible(true);
            field.set(entity, fieldValue);
            field.setAccessible(accessible);
        }
    }

    /**
     * Stores o under key s in jsonObject, in the tagged forms that setFieldFromJson reads back.
     * String, Integer, Short, Long, Float, Double, Boolean and JSONObject go in directly, and
     * bytes, lists, maps and entities are wrapped. Any other type, and null, writes nothing.
     */
    public static void putJsonValue(final String s, final Object o, final JSONObject jsonObject) throws IllegalAccessException, JSONException {
        if (!(o instanceof String)) {
            if (o instanceof Integer) {
                // Unboxed so that the int overload of put is used.
                jsonObject.put(s, (int)o);
                return;
            }
            if (o instanceof Short || o instanceof Long || o instanceof Float || o instanceof Double || o instanceof Boolean || o instanceof JSONObject) {
                jsonObject.put(s, o);
                return;
            }
            if (o instanceof byte[]) {
                final byte[] src = (byte[])o;
                final JSONObject jsonObject2 = new JSONObject();
                jsonObject2.put("_val_type_", 2);
                jsonObject2.put("_byte_", (Object)SafeBase64.encode(src, 2));
                jsonObject.put(s, (Object)jsonObject2);
                return;
            }
            if (o instanceof List<?>) {
                final List<?> list = (List<?>)o;
                final JSONObject jsonObject3 = new JSONObject();
                jsonObject3.put("_val_type_", 1);
                jsonObject3.put("_list_size_", list.size());
                for (int i = 0; i < list.size(); ++i) {
                    // Item keys built by StringHelper.join must match what jsonToList reads, which
                    // is "_list_item_" followed by the index.
                    putJsonValue(StringHelper.join(i, "_list_item_"), list.get(i), jsonObject3);
                    // One entity item anywhere switches the whole list to tag 0, and nothing sets
                    // it back to 1.
                    if (list.get(i) instanceof JsonEntity) {
                        jsonObject3.put("_val_type_", 0);
                    }
                }
                jsonObject.put(s, (Object)jsonObject3);
                return;
            }
            if (o instanceof Map) {
                // Entries are flattened into one array alternating key and value, with entities
                // turned into JSON strings; the array is then stored as a string under "_map_" for
                // jsonToMap.
                final Iterator iterator = ((Map)o).entrySet().iterator();
                final JSONArray jsonArray = new JSONArray();
                while (iterator.hasNext()) {
                    final Object next = iterator.next();
                    if (next instanceof Map.Entry) {
                        Object key = ((Map.Entry)next).getKey();
                        if (key instanceof JsonEntity) {
                            key = entityToJson((JsonEntity)key);
                        }
                        jsonArray.put(key);
                        Object entryValue = ((Map.Entry)next).getValue();
                        if (entryValue instanceof JsonEntity) {
                            entryValue = entityToJson((JsonEntity)entryValue);
                        }
                        jsonArray.put(entryValue);
                    }
                }
                final JSONObject jsonObject4 = new JSONObject();
                jsonObject4.put("_val_type_", 3);
                jsonObject4.put("_map_", (Object)jsonArray.toString());
                jsonObject.put(s, (Object)jsonObject4);
                return;
            }
            // An entity is stored as its own JSON string; if one of its fields cannot be read, the
            // error is logged and the key is left out.
            if (o instanceof JsonEntity) {
                try {
                    jsonObject.put(s, entityToJson((JsonEntity)o));
                    return;
                }
                catch (IllegalAccessException ex) {
                    LogHelper.error("JsonUtil", "IllegalAccessException ");
                }
            }
        }
        else {
            jsonObject.put(s, o);
        }
    }

    /**
     * Converts plain Java values recursively into script values: null, strings, numbers and
     * booleans directly, maps into objects and lists into arrays. Any other type reaches fail.
     */
    public static ScriptValue toJsonElement(final Object o) {
        if (o == null) {
            return ScriptValue.NULL;
        }
        if (o instanceof String) {
            return new StringValue((String)o);
        }
        if (o instanceof Double) {
            return new NumberValue((Double)o);
        }
        // Long and Integer become doubles, so a Long above 2^53 loses precision; for example
        // 9007199254740993 turns into 9007199254740992.
        if (o instanceof Long) {
            return new NumberValue(((Long)o).doubleValue());
        }
        if (o instanceof Integer) {
            return new NumberValue(((Integer)o).doubleValue());
        }
        if (o instanceof Boolean) {
            return new BooleanValue((Boolean)o);
        }
        if (o instanceof Map) {
            final ObjectValue objectValue = new ObjectValue();
            final Map map = (Map)o;
            for (Object key : map.keySet()) {
                // The value is converted before the null-key check, so an unsupported value under
                // a null key still reaches fail.
                final ScriptValue jsonElement = toJsonElement(map.get(key));
                if (key == null) {
                    continue;
                }
                // Non-string keys are stored under their toString form.
                objectValue.put((String)(key instanceof String ? key : key.toString()), jsonElement);
            }
            return objectValue;
        }
        if (o instanceof List) {
            final ArrayValue arrayValue = new ArrayValue();
            final Iterator iterator2 = ((List)o).iterator();
            while (iterator2.hasNext()) {
                final ScriptValue jsonElement2 = toJsonElement(iterator2.next());
                // Each element is set at the current length, so elements are appended in list
                // order.
                arrayValue.set(arrayValue.length(), jsonElement2);
            }
            return arrayValue;
        }
        CoroutineErrors.fail("Invalid value type");
        return null;
    }

    /**
     * First tries to load a generated loader class by name; when that class is absent, the
     * ClassNotFoundException is ignored and candidates are collected from a service list. One
     * candidate is returned as it is, none gives null, and several are merged through
     * ExtensionRegistry's static combine method, found by reflection.
     */
    public static ExtensionRegistry loadExtensionRegistry() {
        final ClassLoader classLoader = ArticleIcons.class.getClassLoader();
        if (ExtensionRegistry.class.equals(ExtensionRegistry.class)) {
            try {
                final Class loaderClass = Class.forName("com.google.protobuf.BlazeGeneratedExtensionRegistryLiteLoader", true, classLoader);
                try {
                    if (loaderClass.getConstructor().newInstance() != null) {
                        throw new ClassCastException();
                    }
                }
                catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
                throw null;
            }
            catch (ClassNotFoundException e) {
                // No generated loader present; fall back to the service list below
            }
        }
        Iterator iterator;
        try {
            iterator = Arrays.asList(new ArticleIcons[0]).iterator();
        }
        catch (Throwable e) {
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
        final ArrayList list = new ArrayList<>();
        while (iterator.hasNext()) {
            try {
                if (iterator.next() != null) {
                    throw new ClassCastException();
                }
            }
            catch (ServiceConfigurationError e) {
                // A broken entry is logged at SEVERE and skipped, so the scan goes on.
                Logger.getLogger(RegistryLoader.class.getName()).logp(Level.SEVERE, "com.google.protobuf.GeneratedExtensionRegistryLoader", "load", "Unable to load ".concat(ExtensionRegistry.class.getSimpleName()), e);
                continue;
            }
            throw null;
        }
        if (list.size() == 1) {
            return (ExtensionRegistry)list.get(0);
        }
        if (list.size() == 0) {
            return null;
        }
        try {
            return (ExtensionRegistry)ExtensionRegistry.class.getMethod("combine", Collection.class).invoke(null, list);
        }
        catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Converts an entity message into a script value by its type case minus one: 1 a string, 2 a
     * number, 3 a boolean, and 4 a call named after the entity with converted children. Example:
     * type case 5 gives i = 4 and a CallValue. Null gives UNDEFINED, and any other case reaches
     * fail.
     */
    public static ScriptValue toEntityValue(final EntityProto entity) {
        if (entity == null) {
            return ScriptValue.UNDEFINED;
        }
        final int i = entity.getTypeCase() - 1;
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    if (i != 4) {
                        CoroutineErrors.fail("Unknown type found. Cannot convert entity");
                        return null;
                    }
                    final List<EntityProto> children = entity.getChildren();
                    final ArrayList<ScriptValue> list = new ArrayList<ScriptValue>();
                    final Iterator<EntityProto> iterator = children.iterator();
                    while (iterator.hasNext()) {
                        list.add(toEntityValue(iterator.next()));
                    }
                    return new CallValue(entity.getName(), list);
                }
                else {
                    if (entity.hasBoolean()) {
                        return new BooleanValue(entity.getBoolean());
                    }
                    // A missing boolean or number still yields a value object, one that holds
                    // null.
                    return new BooleanValue(null);
                }
            }
            else {
                if (entity.hasNumber()) {
                    return new NumberValue(entity.getNumber());
                }
                return new NumberValue(null);
            }
        }
        else {
            if (entity.hasString()) {
                return new StringValue(entity.getString());
            }
            // An unset string becomes the shared empty-string value, not null.
            return ScriptValue.EMPTY_STRING;
        }
    }
}
