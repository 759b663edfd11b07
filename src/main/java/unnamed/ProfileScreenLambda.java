/*
 * Renders the parts of a profile editing screen as composable callbacks. One class serves every
 * part, and the integer passed at construction picks which branch of invoke runs. Each branch
 * reads state from the shared ProfileViewModel and builds its click or change callback through the
 * composer's cache, so the callback is rebuilt only when the view model or the row item changes.
 * It then emits rows, text fields, picker fields, buttons, chips or a color swatch. Variants 8 and
 * 14 nest further instances of this class (variants 9 and 15), and several variants nest
 * ProfileSlotLambda.
 */
package unnamed;

import java.util.Map;
import java.util.Set;

/**
 * Composable content for the profile screen; {@link #variant} selects which piece is rendered.
 */
public final class ProfileScreenLambda implements Function3 {
	/**
	 * Branch selector read once at the start of invoke. Values 0 through 24 have their own branch,
	 * and any other value falls to the default panel.
	 */
	public final int variant;
	/**
	 * Source of every field value and target of every callback built here. It is also the instance
	 * the composer checks to decide whether a cached callback must be rebuilt.
	 */
	public final ProfileViewModel viewModel;

	/**
	 * The view model comes first and the variant second, the reverse of the field order. Nested
	 * instances built in invoke pass this same view model down, so all parts act on one state.
	 */
	public ProfileScreenLambda(ProfileViewModel viewModel, int i) {
		this.variant = i;
		this.viewModel = viewModel;
	}

	/**
	 * Variant 20 emits an IconBox panel whose two slots are ProfileSlotLambda variants 5 and 6.
	 * Each slot is wrapped through rememberLambda with its own fixed integer key.
	 */
	private final Object firstSlotPair(Object receiver, Object composerObj, Object flags) {
		Composer composer = (Composer) composerObj;
		int changedFlags = (Integer) flags;
		// The second argument is false only when bit 16 is set and bit 1 is clear. Flags 16 give
		// 16 & 17 = 16, so it is false, while flags 0 or 17 give true. When shouldCompose returns
		// false, the group is skipped and nothing is emitted.
		if (composer.shouldCompose(changedFlags & 1, (changedFlags & 17) != 16)) {
			ProfileViewModel viewModel = this.viewModel;
			IconBox.panel(null, 0.0f, ComposableLambdas.rememberLambda(1260125383, new ProfileSlotLambda(viewModel, 5), composer), ComposableLambdas.rememberLambda(1184286822, new ProfileSlotLambda(viewModel, 6), composer), composer, 3456, 3);
		} else {
			composer.skipGroup();
		}
		return Unit.INSTANCE;
	}

	/**
	 * Variant 21 builds the same panel shape as variant 20, but with ProfileSlotLambda variants 9
	 * and 10 and different remember keys.
	 */
	private final Object secondSlotPair(Object receiver, Object composerObj, Object flags) {
		Composer composer = (Composer) composerObj;
		int changedFlags = (Integer) flags;
		if (composer.shouldCompose(changedFlags & 1, (changedFlags & 17) != 16)) {
			ProfileViewModel viewModel = this.viewModel;
			IconBox.panel(null, 0.0f, ComposableLambdas.rememberLambda(-1611044380, new ProfileSlotLambda(viewModel, 9), composer), ComposableLambdas.rememberLambda(-1686882941, new ProfileSlotLambda(viewModel, 10), composer), composer, 3456, 3);
		} else {
			composer.skipGroup();
		}
		return Unit.INSTANCE;
	}

	/**
	 * Variant 22 builds a panel with one remembered slot, ProfileSlotLambda variant 13. The second
	 * slot is the fixed LinearSpecB value instead of a lambda. Unlike its siblings, it reads the
	 * viewModel field directly instead of copying it to a local.
	 */
	private final Object singleSlot(Object receiver, Object composerObj, Object flags) {
		Composer composer = (Composer) composerObj;
		int changedFlags = (Integer) flags;
		if (composer.shouldCompose(changedFlags & 1, (changedFlags & 17) != 16)) {
			IconBox.panel(null, 0.0f, ComposableLambdas.rememberLambda(462076043, new ProfileSlotLambda(viewModel, 13), composer), ComposeUtilsKt2.LinearSpecB, composer, 3456, 3);
		} else {
			composer.skipGroup();
		}
		return Unit.INSTANCE;
	}

	/**
	 * Variant 23 is a full-width picker field labeled with the passport issuing country text. It
	 * displays the view model's current country, and tapping it runs ProfileClickAction variant
	 * 18.
	 */
	private final Object issuingCountryField(Object receiver, Object composerObj, Object flags) {
		Composer composer = (Composer) composerObj;
		int changedFlags = (Integer) flags;
		if (composer.shouldCompose(changedFlags & 1, (changedFlags & 17) != 16)) {
			ProfileViewModel viewModel = this.viewModel;
			String str = (String) viewModel.country.getValue();
			Modifier modifier = AlphaModifiers.fillWidth(ComposeModifiers.EMPTY, 1.0f);
			// The stored click action is reused unless the view model instance changed or the slot
			// still holds the empty marker, as it does on first composition. This keeps the
			// callback object stable between recompositions.
			boolean dirty = composer.hasChanged(viewModel);
			Object cached = composer.cachedValue();
			if (dirty || cached == EmptyMarker.EMPTY) {
				cached = new ProfileClickAction(viewModel, 18);
				composer.cacheValue(cached);
			}
			Callback3 onClick = (Callback3) cached;
			PickerField.show(modifier, false, null, ComposeUtilsKt2.SpringStiffnessSpec, "Страна выдачи паспорта", str, onClick, composer, 27654, 6);
		} else {
			composer.skipGroup();
		}
		return Unit.INSTANCE;
	}

	/**
	 * Variant 24 is a full-width nickname text field with 24 units of padding on one side. It
	 * shows viewModel.nickname and writes edits back through ViewModelSetter variant 14.
	 */
	private final Object nicknameField(Object receiver, Object composerObj, Object flags) {
		Composer composer = (Composer) composerObj;
		int changedFlags = (Integer) flags;
		if (composer.shouldCompose(changedFlags & 1, (changedFlags & 17) != 16)) {
			ProfileViewModel viewModel = this.viewModel;
			String str = (String) viewModel.nickname.getValue();
			Modifier modifier = Flows.paddingSides(AlphaModifiers.fillWidth(ComposeModifiers.EMPTY, 1.0f), 0.0f, 24.0f, 0.0f, 0.0f, 13);
			InputOptions options = new InputOptions(0, null, 0, 7, null, 119);
			boolean dirty = composer.hasChanged(viewModel);
			Object cached = composer.cachedValue();
			if (dirty || cached == EmptyMarker.EMPTY) {
				cached = new ViewModelSetter(viewModel, 14);
				composer.cacheValue(cached);
			}
			TextFields.field(str, (Consumer2) cached, modifier, false, null, ComposeUtilsKt2.TweenFastSpec, null, ComposeUtilsKt2.TweenSlowSpec, false, null, options, null, true, 0, 0, null, null, composer, 1573248, 12779904, 8220600);
		} else {
			composer.skipGroup();
		}
		return Unit.INSTANCE;
	}

	/**
	 * Dispatches on variant. The receiver is the row item for variants 0 to 4 and a DialogScope
	 * for 16; the other variants ignore it. Every branch, including the delegated helpers, returns
	 * Unit.INSTANCE. The values hoisted before the switch are shared, so each branch uses the same
	 * empty marker, start arrangement and empty modifier root.
	 */
	@Override
	public final Object invoke(Object receiver, Object composerObj, Object flags) {
		int variant = this.variant;
		RowArrangement arrangement = Arrangements.START;
		// Starts null on every call. Only variant 18 assigns it, and it stays null when the stored
		// year is 1 or below.
		Integer releaseYear = null;
		ComposeModifiers modifierRoot = ComposeModifiers.EMPTY;
		Durations empty = EmptyMarker.EMPTY;
		Unit unit = Unit.INSTANCE;
		ProfileViewModel viewModel = this.viewModel;
		switch (variant) {
			// Variants 0 to 4 each render one selectable list row for an item: at least 48 tall,
			// with 16 units of padding on one axis. They do not consult shouldCompose, so they
			// always emit their row when invoked.
			case 0: {
				ModelInfo modelInfo = (ModelInfo) receiver;
				Composer composer = (Composer) composerObj;
				Modifier heightModifier = AlphaModifiers.minHeight(modifierRoot, 48.0f, 0.0f, 2);
				// Uses | instead of || so both hasChanged calls always run. A change in either the
				// view model or this row's model rebuilds the click action that binds both.
				boolean dirty = composer.hasChanged(viewModel) | composer.hasChanged(modelInfo);
				Object cached = composer.cachedValue();
				if (dirty || cached == empty) {
					cached = new ModelClickAction(viewModel, modelInfo, 0);
					composer.cacheValue(cached);
				}
				Modifier rowModifier = Flows.paddingAxes(Interactions.clickable(heightModifier, false, null, (Callback3) cached, 15), 16.0f, 0.0f, 2);
				RowMeasurePolicy policy = RowPolicies.create(arrangement, ColorScheme.CENTER, composer, 48);
				// Long.hashCode folds the composer's 64-bit key hash into an int by XOR-ing its
				// high and low halves, since updateHash is given an int.
				int hashCode = Long.hashCode(composer.keyHash);
				CompositionLocalMap locals = composer.localsMap();
				Modifier materialized = ContentHost.materialize(composer, rowModifier);
				Effect constructor = ProfileTokenValues.CONSTRUCTOR;
				// emit the row node, then apply its policy, locals, key hash and modifier
				composer.beginNode();
				// A fresh node is created from CONSTRUCTOR only while the composer is inserting
				// new content. On recomposition the existing node is reused, and the updates below
				// reapply the current policy, locals, hash and modifier.
				if (composer.isInserting) {
					composer.insertNode(constructor);
				} else {
					composer.reuseNode();
				}
				ComposerUpdater.update(ProfileTokenValues.SET_POLICY, composer, policy);
				ComposerUpdater.update(ProfileTokenValues.SET_LOCALS, composer, locals);
				ComposerUpdater.updateHash(composer, hashCode, ProfileTokenValues.SET_KEY_HASH);
				ComposerUpdater.reconcile(composer, ProfileTokenValues.APPLY_NODE);
				ComposerUpdater.update(ProfileTokenValues.SET_MODIFIER, composer, materialized);
				// Emitted between beginNode and closeNode, so the label becomes a child of this
				// row instead of a sibling.
				TextBlock.text(modelInfo.label, new WeightModifier(1.0f, true), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262140);
				// Ends the row opened by beginNode. Every branch that opens a node closes it
				// before returning.
				composer.closeNode(true);
				return unit;
			}
			// Variant 1 is a color row: a 20-unit circular swatch filled with the option's
			// converted color, with a 1-unit border of the content color at 8% alpha, followed by
			// the option label.
			case 1: {
				ColorOption colorOption = (ColorOption) receiver;
				Composer composer = (Composer) composerObj;
				Modifier heightModifier = AlphaModifiers.minHeight(modifierRoot, 48.0f, 0.0f, 2);
				boolean dirty = composer.hasChanged(viewModel) | composer.hasChanged(colorOption);
				Object cached = composer.cachedValue();
				if (dirty || cached == empty) {
					cached = new BoundClickAction(18, viewModel, colorOption);
					composer.cacheValue(cached);
				}
				Modifier rowModifier = Flows.paddingAxes(Interactions.clickable(heightModifier, false, null, (Callback3) cached, 15), 16.0f, 0.0f, 2);
				RowMeasurePolicy policy = RowPolicies.create(arrangement, ColorScheme.CENTER, composer, 48);
				int hashCode = Long.hashCode(composer.keyHash);
				CompositionLocalMap locals = composer.localsMap();
				Modifier materialized = ContentHost.materialize(composer, rowModifier);
				Effect constructor = ProfileTokenValues.CONSTRUCTOR;
				composer.beginNode();
				if (composer.isInserting) {
					composer.insertNode(constructor);
				} else {
					composer.reuseNode();
				}
				ComposerUpdater.update(ProfileTokenValues.SET_POLICY, composer, policy);
				ComposerUpdater.update(ProfileTokenValues.SET_LOCALS, composer, locals);
				ComposerUpdater.updateHash(composer, hashCode, ProfileTokenValues.SET_KEY_HASH);
				ComposerUpdater.reconcile(composer, ProfileTokenValues.APPLY_NODE);
				ComposerUpdater.update(ProfileTokenValues.SET_MODIFIER, composer, materialized);
				Modifier swatchModifier = AlphaModifiers.size(modifierRoot, 20.0f);
				long color = ColorConverter.toColor(colorOption.colorValue);
				CornerShape shape = DpFactory.CIRCLE;
				// The border color is read from the ProfileStateKey local during composition, so
				// it follows whatever ProfileState is provided above this row.
				BoxFactory.box(InfoSection.border(ContainerFactory.background(swatchModifier, color, shape), 1.0f, ColorTokens.withAlpha(((ProfileState) composer.readLocal(ProfileStateKey.LOCAL)).contentColor, 0.08f), shape), composer, 0);
				TextBlock.text(colorOption.label, Flows.paddingSides(new WeightModifier(1.0f, true), 16.0f, 0.0f, 0.0f, 0.0f, 14), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262140);
				composer.closeNode(true);
				return unit;
			}
			// Variant 2 is a country row. Its click action binds the CountryItem, but the visible
			// label is the fixed Russian Federation text, not a field of the item.
			case 2: {
				CountryItem countryItem = (CountryItem) receiver;
				Composer composer = (Composer) composerObj;
				Modifier heightModifier = AlphaModifiers.minHeight(modifierRoot, 48.0f, 0.0f, 2);
				boolean dirty = composer.hasChanged(viewModel) | composer.hasChanged(countryItem);
				Object cached = composer.cachedValue();
				if (dirty || cached == empty) {
					cached = new BoundClickAction(19, viewModel, countryItem);
					composer.cacheValue(cached);
				}
				Modifier rowModifier = Flows.paddingAxes(Interactions.clickable(heightModifier, false, null, (Callback3) cached, 15), 16.0f, 0.0f, 2);
				RowMeasurePolicy policy = RowPolicies.create(arrangement, ColorScheme.CENTER, composer, 48);
				int hashCode = Long.hashCode(composer.keyHash);
				CompositionLocalMap locals = composer.localsMap();
				Modifier materialized = ContentHost.materialize(composer, rowModifier);
				Effect constructor = ProfileTokenValues.CONSTRUCTOR;
				composer.beginNode();
				if (composer.isInserting) {
					composer.insertNode(constructor);
				} else {
					composer.reuseNode();
				}
				ComposerUpdater.update(ProfileTokenValues.SET_POLICY, composer, policy);
				ComposerUpdater.update(ProfileTokenValues.SET_LOCALS, composer, locals);
				ComposerUpdater.updateHash(composer, hashCode, ProfileTokenValues.SET_KEY_HASH);
				ComposerUpdater.reconcile(composer, ProfileTokenValues.APPLY_NODE);
				ComposerUpdater.update(ProfileTokenValues.SET_MODIFIER, composer, materialized);
				TextBlock.text("Российская Федерация", new WeightModifier(1.0f, true), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262140);
				composer.closeNode(true);
				return unit;
			}
			// Variant 3 matches variant 0 except that its click action is ModelClickAction variant
			// 1. The two lists share the row layout but act differently on selection.
			case 3: {
				ModelInfo modelInfo = (ModelInfo) receiver;
				Composer composer = (Composer) composerObj;
				Modifier heightModifier = AlphaModifiers.minHeight(modifierRoot, 48.0f, 0.0f, 2);
				boolean dirty = composer.hasChanged(viewModel) | composer.hasChanged(modelInfo);
				Object cached = composer.cachedValue();
				if (dirty || cached == empty) {
					cached = new ModelClickAction(viewModel, modelInfo, 1);
					composer.cacheValue(cached);
				}
				Modifier rowModifier = Flows.paddingAxes(Interactions.clickable(heightModifier, false, null, (Callback3) cached, 15), 16.0f, 0.0f, 2);
				RowMeasurePolicy policy = RowPolicies.create(arrangement, ColorScheme.CENTER, composer, 48);
				int hashCode = Long.hashCode(composer.keyHash);
				CompositionLocalMap locals = composer.localsMap();
				Modifier materialized = ContentHost.materialize(composer, rowModifier);
				Effect constructor = ProfileTokenValues.CONSTRUCTOR;
				composer.beginNode();
				if (composer.isInserting) {
					composer.insertNode(constructor);
				} else {
					composer.reuseNode();
				}
				ComposerUpdater.update(ProfileTokenValues.SET_POLICY, composer, policy);
				ComposerUpdater.update(ProfileTokenValues.SET_LOCALS, composer, locals);
				ComposerUpdater.updateHash(composer, hashCode, ProfileTokenValues.SET_KEY_HASH);
				ComposerUpdater.reconcile(composer, ProfileTokenValues.APPLY_NODE);
				ComposerUpdater.update(ProfileTokenValues.SET_MODIFIER, composer, materialized);
				TextBlock.text(modelInfo.label, new WeightModifier(1.0f, true), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262140);
				composer.closeNode(true);
				return unit;
			}
			// Variant 4 is a year row. The int year is shown through String.valueOf, and the item
			// is bound into BoundClickAction variant 20.
			case 4: {
				YearInfo yearInfo = (YearInfo) receiver;
				Composer composer = (Composer) composerObj;
				Modifier heightModifier = AlphaModifiers.minHeight(modifierRoot, 48.0f, 0.0f, 2);
				boolean dirty = composer.hasChanged(viewModel) | composer.hasChanged(yearInfo);
				Object cached = composer.cachedValue();
				if (dirty || cached == empty) {
					cached = new BoundClickAction(20, viewModel, yearInfo);
					composer.cacheValue(cached);
				}
				Modifier rowModifier = Flows.paddingAxes(Interactions.clickable(heightModifier, false, null, (Callback3) cached, 15), 16.0f, 0.0f, 2);
				RowMeasurePolicy policy = RowPolicies.create(arrangement, ColorScheme.CENTER, composer, 48);
				int hashCode = Long.hashCode(composer.keyHash);
				CompositionLocalMap locals = composer.localsMap();
				Modifier materialized = ContentHost.materialize(composer, rowModifier);
				Effect constructor = ProfileTokenValues.CONSTRUCTOR;
				composer.beginNode();
				if (composer.isInserting) {
					composer.insertNode(constructor);
				} else {
					composer.reuseNode();
				}
				ComposerUpdater.update(ProfileTokenValues.SET_POLICY, composer, policy);
				ComposerUpdater.update(ProfileTokenValues.SET_LOCALS, composer, locals);
				ComposerUpdater.updateHash(composer, hashCode, ProfileTokenValues.SET_KEY_HASH);
				ComposerUpdater.reconcile(composer, ProfileTokenValues.APPLY_NODE);
				ComposerUpdater.update(ProfileTokenValues.SET_MODIFIER, composer, materialized);
				TextBlock.text(String.valueOf(yearInfo.year), new WeightModifier(1.0f, true), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262140);
				composer.closeNode(true);
				return unit;
			}
			// Variants 5 to 7 are text buttons with 8 units of inset on two sides. They differ
			// only in their ProfileClickAction variant (5, 6 or 7) and their label.
			case 5: {
				Composer composer = (Composer) composerObj;
				int changedFlags = (Integer) flags;
				if (composer.shouldCompose(changedFlags & 1, (changedFlags & 17) != 16)) {
					boolean dirty = composer.hasChanged(viewModel);
					Object cached = composer.cachedValue();
					if (dirty || cached == empty) {
						cached = new ProfileClickAction(viewModel, 5);
						composer.cacheValue(cached);
					}
					Interactions.textButton((Callback3) cached, null, false, null, null, new Insets(0.0f, 8.0f, 0.0f, 8.0f), Delay2.firstButtonLabel, composer, 817889280, 382);
				} else {
					composer.skipGroup();
				}
				return unit;
			}
			case 6: {
				Composer composer = (Composer) composerObj;
				int changedFlags = (Integer) flags;
				if (composer.shouldCompose(changedFlags & 1, (changedFlags & 17) != 16)) {
					boolean dirty = composer.hasChanged(viewModel);
					Object cached = composer.cachedValue();
					if (dirty || cached == empty) {
						cached = new ProfileClickAction(viewModel, 6);
						composer.cacheValue(cached);
					}
					Interactions.textButton((Callback3) cached, null, false, null, null, new Insets(0.0f, 8.0f, 0.0f, 8.0f), Delay2.secondButtonLabel, composer, 817889280, 382);
				} else {
					composer.skipGroup();
				}
				return unit;
			}
			case 7: {
				Composer composer = (Composer) composerObj;
				int changedFlags = (Integer) flags;
				if (composer.shouldCompose(changedFlags & 1, (changedFlags & 17) != 16)) {
					boolean dirty = composer.hasChanged(viewModel);
					Object cached = composer.cachedValue();
					if (dirty || cached == empty) {
						cached = new ProfileClickAction(viewModel, 7);
						composer.cacheValue(cached);
					}
					Interactions.textButton((Callback3) cached, null, false, null, null, new Insets(0.0f, 8.0f, 0.0f, 8.0f), Delay2.thirdButtonLabel, composer, 817889280, 382);
				} else {
					composer.skipGroup();
				}
				return unit;
			}
			// Variant 8 is a full-width flow row with 12 units of spacing. Its content is a nested
			// instance of this class with variant 9.
			case 8: {
				Composer composer = (Composer) composerObj;
				int changedFlags = (Integer) flags;
				if (composer.shouldCompose(changedFlags & 1, (changedFlags & 17) != 16)) {
					ReaderModeIcons.flowRow(AlphaModifiers.fillWidth(modifierRoot, 1.0f), new SpacedArrangement(12.0f, new PreviewContentLambda(0)), null, null, 0, 0, ComposableLambdas.rememberLambda(323424805, new ProfileScreenLambda(viewModel, 9), composer), composer, 1572918, 60);
				} else {
					composer.skipGroup();
				}
				return unit;
			}
			// Variant 9 is two labeled buttons driven by one boolean that is read twice: the male
			// option receives isEnabled and the female option receives its negation. Each button
			// has its own cached setter, ViewModelSetter variants 5 and 6.
			case 9: {
				Composer composer = (Composer) composerObj;
				int changedFlags = (Integer) flags;
				if (composer.shouldCompose(changedFlags & 1, (changedFlags & 17) != 16)) {
					boolean selected = (Boolean) viewModel.isEnabled.getValue();
					boolean dirty = composer.hasChanged(viewModel);
					Object cached = composer.cachedValue();
					if (dirty || cached == empty) {
						cached = new ViewModelSetter(viewModel, 5);
						composer.cacheValue(cached);
					}
					ComposeUtilsKt2.LabeledButton(selected, (Consumer2) cached, "Мужской", null, composer, 384);
					boolean notSelected = !(Boolean) viewModel.isEnabled.getValue();
					// cachedValue takes no key, so the two setters are told apart only by call
					// order. Moving or removing one of these calls changes which stored value the
					// other receives.
					boolean dirty2 = composer.hasChanged(viewModel);
					Object cached2 = composer.cachedValue();
					if (dirty2 || cached2 == empty) {
						cached2 = new ViewModelSetter(viewModel, 6);
						composer.cacheValue(cached2);
					}
					ComposeUtilsKt2.LabeledButton(notSelected, (Consumer2) cached2, "Женский", null, composer, 384);
				} else {
					composer.skipGroup();
				}
				return unit;
			}
			// Variants 10 to 12 are full-width name fields for surname, first name and patronymic.
			// They share identical InputOptions, and each writes back through its own
			// ViewModelSetter (1, 3 and 2).
			case 10: {
				Composer composer = (Composer) composerObj;
				int changedFlags = (Integer) flags;
				if (composer.shouldCompose(changedFlags & 1, (changedFlags & 17) != 16)) {
					String str = (String) viewModel.surname.getValue();
					Modifier modifier = AlphaModifiers.fillWidth(modifierRoot, 1.0f);
					InputOptions options = new InputOptions(2, Boolean.TRUE, 1, 6, null, 112);
					boolean dirty = composer.hasChanged(viewModel);
					Object cached = composer.cachedValue();
					if (dirty || cached == empty) {
						cached = new ViewModelSetter(viewModel, 1);
						composer.cacheValue(cached);
					}
					TextFields.field(str, (Consumer2) cached, modifier, false, null, ReaderModeIcons.surnameLabel, null, null, false, null, options, null, true, 1, 0, null, null, composer, 1573248, 113246208, 7962552);
				} else {
					composer.skipGroup();
				}
				return unit;
			}
			case 11: {
				Composer composer = (Composer) composerObj;
				int changedFlags = (Integer) flags;
				if (composer.shouldCompose(changedFlags & 1, (changedFlags & 17) != 16)) {
					String str = (String) viewModel.firstName.getValue();
					Modifier modifier = AlphaModifiers.fillWidth(modifierRoot, 1.0f);
					InputOptions options = new InputOptions(2, Boolean.TRUE, 1, 6, null, 112);
					boolean dirty = composer.hasChanged(viewModel);
					Object cached = composer.cachedValue();
					if (dirty || cached == empty) {
						cached = new ViewModelSetter(viewModel, 3);
						composer.cacheValue(cached);
					}
					TextFields.field(str, (Consumer2) cached, modifier, false, null, ReaderModeIcons.firstNameLabel, null, null, false, null, options, null, true, 1, 0, null, null, composer, 1573248, 113246208, 7962552);
				} else {
					composer.skipGroup();
				}
				return unit;
			}
			case 12: {
				Composer composer = (Composer) composerObj;
				int changedFlags = (Integer) flags;
				if (composer.shouldCompose(changedFlags & 1, (changedFlags & 17) != 16)) {
					String str = (String) viewModel.patronymic.getValue();
					Modifier modifier = AlphaModifiers.fillWidth(modifierRoot, 1.0f);
					// The field is enabled when hasPatronymic is true, which is exactly when the
					// checkbox in variant 13 is unchecked.
					boolean enabled = viewModel.hasPatronymic();
					InputOptions options = new InputOptions(2, Boolean.TRUE, 1, 6, null, 112);
					FieldColors defaultColors = FieldDefaults.colors(6, composer);
					LocalValue localValue = ProfileStateKey.LOCAL;
					// Starts from the default field colors and overrides two entries with the
					// content color at 8% and 15% alpha.
					FieldColors fieldColors = FieldColors.copyWith(defaultColors, null, ColorTokens.withAlpha(((ProfileState) composer.readLocal(localValue)).contentColor, 0.08f), ColorTokens.withAlpha(((ProfileState) composer.readLocal(localValue)).contentColor, 0.15f), -33562625);
					boolean dirty = composer.hasChanged(viewModel);
					Object cached = composer.cachedValue();
					if (dirty || cached == empty) {
						cached = new ViewModelSetter(viewModel, 2);
						composer.cacheValue(cached);
					}
					TextFields.field(str, (Consumer2) cached, modifier, enabled, null, ReaderModeIcons.patronymicLabel, null, null, false, null, options, null, true, 1, 0, null, fieldColors, composer, 1573248, 113246208, 3768240);
				} else {
					composer.skipGroup();
				}
				return unit;
			}
			// Variant 13 is a clickable full-width row, passed through withPadding with a 6-unit
			// rounded shape. It holds a checkbox and the no-patronymic caption. The row click runs
			// ProfileClickAction variant 11, while the checkbox reports changes through
			// ViewModelSetter variant 4.
			case 13: {
				Composer composer = (Composer) composerObj;
				int changedFlags = (Integer) flags;
				if (composer.shouldCompose(changedFlags & 1, (changedFlags & 17) != 16)) {
					Modifier clipped = ComposeUtilsKt2.withPadding(AlphaModifiers.fillWidth(modifierRoot, 1.0f), DpFactory.rounded(6.0f));
					boolean dirty = composer.hasChanged(viewModel);
					Object cached = composer.cachedValue();
					if (dirty || cached == empty) {
						cached = new ProfileClickAction(viewModel, 11);
						composer.cacheValue(cached);
					}
					Modifier rowModifier = Interactions.clickable(clipped, false, null, (Callback3) cached, 15);
					RowMeasurePolicy policy = RowPolicies.create(arrangement, ColorScheme.CENTER, composer, 48);
					int hashCode = Long.hashCode(composer.keyHash);
					CompositionLocalMap locals = composer.localsMap();
					Modifier materialized = ContentHost.materialize(composer, rowModifier);
					Effect constructor = ProfileTokenValues.CONSTRUCTOR;
					composer.beginNode();
					if (composer.isInserting) {
						composer.insertNode(constructor);
					} else {
						composer.reuseNode();
					}
					ComposerUpdater.update(ProfileTokenValues.SET_POLICY, composer, policy);
					ComposerUpdater.update(ProfileTokenValues.SET_LOCALS, composer, locals);
					ComposerUpdater.updateHash(composer, hashCode, ProfileTokenValues.SET_KEY_HASH);
					ComposerUpdater.reconcile(composer, ProfileTokenValues.APPLY_NODE);
					ComposerUpdater.update(ProfileTokenValues.SET_MODIFIER, composer, materialized);
					// Checked when the view model reports no patronymic, the inverse of the
					// enabled flag used by variant 12.
					boolean noPatronymic = !viewModel.hasPatronymic();
					boolean dirty2 = composer.hasChanged(viewModel);
					Object cached2 = composer.cachedValue();
					if (dirty2 || cached2 == empty) {
						cached2 = new ViewModelSetter(viewModel, 4);
						composer.cacheValue(cached2);
					}
					BrandRow.checkbox(noPatronymic, (Consumer2) cached2, null, false, null, composer, 0, 60);
					Colors textStyle = ((ThemeColors) composer.readLocal(LocalTheme.LOCAL)).smallStyle;
					// The caption uses the theme's small style and the content color at 50% alpha.
					// Both are read from composition locals, so they follow the provided theme and
					// state.
					TextBlock.text("Нет отчества", null, ColorTokens.withAlpha(((ProfileState) composer.readLocal(ProfileStateKey.LOCAL)).contentColor, 0.5f), 0L, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 6, 0, 131066);
					composer.closeNode(true);
				} else {
					composer.skipGroup();
				}
				return unit;
			}
			// Variant 14 is a padded full-width flow row whose content is variant 15 of this
			// class.
			case 14: {
				Composer composer = (Composer) composerObj;
				int changedFlags = (Integer) flags;
				if (composer.shouldCompose(changedFlags & 1, (changedFlags & 17) != 16)) {
					ReaderModeIcons.flowRow(Flows.paddingSides(AlphaModifiers.fillWidth(modifierRoot, 1.0f), 0.0f, 16.0f, 0.0f, 0.0f, 13), null, null, null, 0, 0, ComposableLambdas.rememberLambda(1877086916, new ProfileScreenLambda(viewModel, 15), composer), composer, 1572870, 62);
				} else {
					composer.skipGroup();
				}
				return unit;
			}
			// Variant 15 emits one filter chip per entry of the static categories map, in the
			// map's entry order. A chip is selected when pickerState contains the entry key, and
			// its label is the entry value; an empty map emits no chips.
			case 15: {
				Composer composer = (Composer) composerObj;
				int changedFlags = (Integer) flags;
				if (composer.shouldCompose(changedFlags & 1, (changedFlags & 17) != 16)) {
					for (Map.Entry entry : (Set<Map.Entry>) ((MapEntries) ProfileViewModel.categories).entries()) {
						boolean contains = viewModel.pickerState.contains(entry.getKey());
						String value = (String) entry.getValue();
						long color = ((ProfileState) composer.readLocal(ProfileStateKey.LOCAL)).contentColor;
						// Each chip's change callback is cached against both the view model and
						// its own entry, so a chip rebinds only when one of those two changes.
						boolean dirty = composer.hasChanged(viewModel) | composer.hasChanged(entry);
						Object cached = composer.cachedValue();
						if (dirty || cached == empty) {
							cached = new BoundChangeAction(19, viewModel, entry);
							composer.cacheValue(cached);
						}
						FilterChips.chip(null, color, contains, (Consumer2) cached, value, composer, 0, 1);
					}
				} else {
					composer.skipGroup();
				}
				return unit;
			}
			// Variant 16 draws, inside a dialog, a circular swatch filled with the color of the
			// view model's photo info, bordered the same way as the swatch in variant 1.
			case 16: {
				DialogScope dialogScope = (DialogScope) receiver;
				Composer composer = (Composer) composerObj;
				int changedFlags = (Integer) flags;
				// When neither bit 2 nor bit 4 is set yet, the receiver's change state is folded
				// in: 4 if the DialogScope instance changed, 2 if not. For example, flags 16 with
				// an unchanged scope become 18, and 18 & 19 = 18 makes the second argument false;
				// a changed scope gives 20, which yields true.
				if ((changedFlags & 6) == 0) {
					changedFlags |= composer.hasChangedInstance(dialogScope) ? 4 : 2;
				}
				if (composer.shouldCompose(changedFlags & 1, (changedFlags & 19) != 18)) {
					Modifier modifier = DialogScope.defaultModifier();
					long color = ColorConverter.toColor(viewModel.getPhotoInfo().colorValue);
					CornerShape shape = DpFactory.CIRCLE;
					BoxFactory.box(InfoSection.border(ContainerFactory.background(modifier, color, shape), 1.0f, ColorTokens.withAlpha(((ProfileState) composer.readLocal(ProfileStateKey.LOCAL)).contentColor, 0.08f), shape), composer, 0);
				} else {
					composer.skipGroup();
				}
				return unit;
			}
			// Variant 17 is a full-width city field showing getCity(), with English as its only
			// listed locale. It writes edits through ViewModelSetter variant 7.
			case 17: {
				Composer composer = (Composer) composerObj;
				int changedFlags = (Integer) flags;
				if (composer.shouldCompose(changedFlags & 1, (changedFlags & 17) != 16)) {
					String city = viewModel.getCity();
					Modifier modifier = AlphaModifiers.fillWidth(modifierRoot, 1.0f);
					Modifier fieldModifier = ContentHost.withElement(modifier, new IntSpecFactory(23));
					Locales locales = new Locales(ArrayUtils.toList(new LocaleTag[]{new LocaleTag("en")}));
					InputOptions options = new InputOptions(1, null, 2, 7, locales, 50);
					boolean dirty = composer.hasChanged(viewModel);
					Object cached = composer.cachedValue();
					if (dirty || cached == empty) {
						cached = new ViewModelSetter(viewModel, 7);
						composer.cacheValue(cached);
					}
					TextFields.field(city, (Consumer2) cached, fieldModifier, false, null, FieldLabels.cityLabel, null, FieldLabels.cityPlaceholder, false, null, options, null, false, 0, 0, null, null, composer, 1572864, 384, 8351672);
				} else {
					composer.skipGroup();
				}
				return unit;
			}
			case 18: {
				Composer composer = (Composer) composerObj;
				int changedFlags = (Integer) flags;
				if (composer.shouldCompose(changedFlags & 1, (changedFlags & 17) != 16)) {
					// verificationState is cast to YearInfo, and only its year is used.
					int yearValue = ((YearInfo) viewModel.verificationState.getValue()).year;
					// Only years above 1 are shown. A stored year of 0 or 1 leaves releaseYear
					// null and the text empty, while 2 gives "2".
					if (yearValue > 1) {
						releaseYear = yearValue;
					}
					String yearText = releaseYear == null ? "" : String.valueOf(releaseYear.intValue());
					Modifier modifier = Flows.paddingSides(AlphaModifiers.fillWidth(modifierRoot, 1.0f), 0.0f, 12.0f, 0.0f, 0.0f, 13);
					ComposeState label = FieldLabels.yearLabel;
					boolean dirty = composer.hasChanged(viewModel);
					Object cached = composer.cachedValue();
					if (dirty || cached == empty) {
						cached = new ProfileClickAction(viewModel, 13);
						composer.cacheValue(cached);
					}
					// The picker is labeled with the release year text, and tapping it runs
					// ProfileClickAction variant 13.
					PickerField.show(modifier, false, null, label, "Год выпуска", yearText, (Callback3) cached, composer, 27654, 6);
				} else {
					composer.skipGroup();
				}
				return unit;
			}
			case 19: {
				Composer composer = (Composer) composerObj;
				int changedFlags = (Integer) flags;
				if (composer.shouldCompose(changedFlags & 1, (changedFlags & 17) != 16)) {
					// Variant 19 is a full-width search field bound to searchQuery. It writes
					// edits through ViewModelSetter variant 8.
					String str = (String) viewModel.searchQuery.getValue();
					Modifier modifier = AlphaModifiers.fillWidth(modifierRoot, 1.0f);
					InputOptions options = new InputOptions(0, null, 1, 0, null, 123);
					boolean dirty = composer.hasChanged(viewModel);
					Object cached = composer.cachedValue();
					if (dirty || cached == empty) {
						cached = new ViewModelSetter(viewModel, 8);
						composer.cacheValue(cached);
					}
					TextFields.field(str, (Consumer2) cached, modifier, false, null, ClassNameUtils.searchLabel, null, ClassNameUtils.searchPlaceholder, false, null, options, null, true, 0, 0, null, null, composer, 1573248, 12779904, 8220600);
				} else {
					composer.skipGroup();
				}
				return unit;
			}
			// Variants 20 to 24 delegate to the private helpers above. The helpers use the same
			// shouldCompose and skipGroup check as the inline branches.
			case 20:
				return firstSlotPair(receiver, composerObj, flags);
			case 21:
				return secondSlotPair(receiver, composerObj, flags);
			case 22:
				return singleSlot(receiver, composerObj, flags);
			case 23:
				return issuingCountryField(receiver, composerObj, flags);
			case 24:
				return nicknameField(receiver, composerObj, flags);
			// Any other variant, including 25 and above or a negative value, renders a panel whose
			// slots are ProfileSlotLambda variants 11 and 12.
			default: {
				Composer composer = (Composer) composerObj;
				int changedFlags = (Integer) flags;
				if (composer.shouldCompose(changedFlags & 1, (changedFlags & 17) != 16)) {
					IconBox.panel(null, 0.0f, ComposableLambdas.rememberLambda(332211465, new ProfileSlotLambda(viewModel, 11), composer), ComposableLambdas.rememberLambda(256372904, new ProfileSlotLambda(viewModel, 12), composer), composer, 3456, 3);
				} else {
					composer.skipGroup();
				}
				return unit;
			}
		}
	}
}
