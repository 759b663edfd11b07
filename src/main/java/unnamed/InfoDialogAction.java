/*
 * Fills one of four profile sections from a ProfileViewModel, chosen by kind: 0 shows personal
 * data, 1 car details, 2 the driver's licence, and any other value the passport. Each branch
 * builds labelled rows into a Map through p63.q, picks a callback wrapping scope, and passes the
 * title, rows, callback and composer to InfoSection.show. When composer.O returns false for the
 * incoming bits, composer.R is called instead and no section is shown. hp5.a is returned in every
 * case.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class InfoDialogAction implements h42 {
	public final int kind;
	public final ProfileViewModel profile;
	public final UnitCallback scope;

	public InfoDialogAction(ProfileViewModel profileViewModel, UnitCallback unitCallback, int n) {
		this.kind = n;
		this.profile = profileViewModel;
		this.scope = unitCallback;
	}

	@Override
	public final Object a(Object object, Object object2, Object object3) {
		Object object4;
		Object object5 = hp5.a;
		Object object6 = EmptyMarker.EMPTY;
		UnitCallback unitCallback = this.scope;
		ProfileViewModel profileViewModel = this.profile;
		switch (this.kind) {
			case 0: {
				LayoutScope layoutScope = (LayoutScope) object;
				h52 composer = (h52) object2;
				int n = (Integer) object3;
				layoutScope.getClass();
				// The second argument is false only when bit 0x10 is set and bit 0x01 clear: n =
				// 16 gives n & 0x11 == 16, false, while n = 17 or n = 0 give true.
				if (composer.O(n & 1, (n & 0x11) != 16)) {
					uu3[] arrpair = new uu3[3];
					String string2 = profileViewModel.getPhone();
					PhoneFormatter phoneFormatter = PhoneFormatter.DEFAULT;
					String string = phoneFormatter.format(string2);
					arrpair[0] = new uu3("Номер телефона", string);
					String string3 = (String) profileViewModel.surname.getValue();
					String string4 = (String) profileViewModel.firstName.getValue();
					String string5 = (String) profileViewModel.patronymic.getValue();
					// The patronymic joins the name only when isNotificationsEnabled returns true;
					// otherwise an empty string takes its place, so the joined text ends with a
					// space before it goes through t65.g0.
					if (!profileViewModel.isNotificationsEnabled()) {
						string5 = null;
					}
					String string6 = string5 == null ? "" : string5;
					String string7 = t65.g0(string3 + " " + string4 + " " + string6).toString();
					arrpair[1] = new uu3("ФИО", string7);
					// The birth-date row takes the value of getAddress, formatted by
					// DateFormatter.DEFAULT.
					String string8 = profileViewModel.getAddress();
					DateFormatter dateFormatter = DateFormatter.DEFAULT;
					String string9 = dateFormatter.format(string8);
					arrpair[2] = new uu3("Дата рождения", string9);
					Map map = p63.q(arrpair);
					// A new LambdaWrapper is built and passed to composer.g0 only when composer.h
					// returns true or composer.L returns EmptyMarker.EMPTY; otherwise the object
					// from composer.L is used as the callback, and the other branches follow the
					// same rule.
					boolean bl2 = composer.h(unitCallback);
					Object object7 = composer.L();
					if (bl2 || object7 == object6) {
						object7 = new LambdaWrapper(unitCallback, 18);
						composer.g0(object7);
					}
					InfoSection.show("Ваши личные данные", map, (Callback3) object7, composer, 6);
					break;
				}
				composer.R();
				break;
			}
			case 2: {
				LayoutScope layoutScope = (LayoutScope) object;
				h52 composer = (h52) object2;
				int n = (Integer) object3;
				layoutScope.getClass();
				if (composer.O(n & 1, (n & 0x11) != 16)) {
					uu3[] arrpair2 = new uu3[2];
					String string = (String) profileViewModel.searchQuery.getValue();
					arrpair2[0] = new uu3("Серия и номер ВУ", string);
					// The issue-date row formats the value of getRegion with
					// DateFormatter.DEFAULT.
					string = profileViewModel.getRegion();
					DateFormatter dateFormatter = DateFormatter.DEFAULT;
					String string10 = dateFormatter.format(string);
					arrpair2[1] = new uu3("Дата выдачи", string10);
					Map map = p63.q(arrpair2);
					boolean bl3 = composer.h(unitCallback);
					Object object7 = composer.L();
					if (bl3 || object7 == object6) {
						object7 = new LambdaWrapper(unitCallback, 15);
						composer.g0(object7);
					}
					InfoSection.show("Водительское удостоверение", map, (Callback3) object7, composer, 6);
					break;
				}
				composer.R();
				break;
			}
			case 1: {
				LayoutScope layoutScope = (LayoutScope) object;
				h52 composer = (h52) object2;
				int n = (Integer) object3;
				layoutScope.getClass();
				if (composer.O(n & 1, (n & 0x11) != 16)) {
					// Brand and model join the names from getCategory and pendingCategory;
					// pendingCategory's value must be a ModelInfo or the cast throws.
					String string = profileViewModel.getCategory().name + " " + ((ModelInfo) profileViewModel.pendingCategory.getValue()).name;
					String string11 = t65.g0(string).toString();
					uu3 arrpair = new uu3("Марка и модель", string11);
					string = profileViewModel.getCity();
					uu3 arrpair3 = new uu3("Гос.номер", string);
					String year = String.valueOf(((YearInfo) profileViewModel.verificationState.getValue()).year);
					uu3 arrpair4 = new uu3("Год выпуска", year);
					String string12 = profileViewModel.getPhotoInfo().name;
					uu3 arrpair5 = new uu3("Цвет", string12);
					Object categories = ProfileViewModel.categories;
					// Keeps only entries of categories whose key is in pickerState, in categories'
					// iteration order, since LinkedHashMap preserves insertion order; their values
					// become the list given to ci0.O for the class row, which is empty when
					// nothing matches.
					LinkedHashMap linkedHashMap = new LinkedHashMap();
					for (Map.Entry entry : (Set<Map.Entry>) ((MapEntries) categories).entrySet()) {
						if (!profileViewModel.pickerState.contains(entry.getKey())) {
							continue;
						}
						linkedHashMap.put(entry.getKey(), entry.getValue());
					}
					ArrayList list = new ArrayList(linkedHashMap.size());
					for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
						list.add((String) entry.getValue());
					}
					String string13 = ci0.O(list, null, null, null, null, 63);
					uu3[] arrpair6 = new uu3[]{arrpair, arrpair3, arrpair4, arrpair5, new uu3("Класс авто", string13)};
					Map map = p63.q(arrpair6);
					boolean bl4 = composer.h(unitCallback);
					Object object7 = composer.L();
					if (bl4 || object7 == object6) {
						object7 = new LambdaWrapper(unitCallback, 19);
						composer.g0(object7);
					}
					InfoSection.show("Информация о автомобиле", map, (Callback3) object7, composer, 6);
					break;
				}
				composer.R();
				break;
			}
			// Any kind other than 0, 1 or 2 lands here.
			default: {
				LayoutScope layoutScope = (LayoutScope) object;
				h52 composer = (h52) object2;
				int n = (Integer) object3;
				layoutScope.getClass();
				if (composer.O(n & 1, (n & 0x11) != 16)) {
					uu3[] arrpair = new uu3[]{new uu3("Страна выдачи", (String) profileViewModel.country.getValue()), new uu3("Серия и номер", (String) profileViewModel.nickname.getValue())};
					Map map = p63.q(arrpair);
					boolean bl5 = composer.h(unitCallback);
					Object object7 = composer.L();
					if (bl5 || object7 == object6) {
						object7 = new LambdaWrapper(unitCallback, 16);
						composer.g0(object7);
					}
					InfoSection.show("Ваш паспорт", map, (Callback3) object7, composer, 6);
					break;
				}
				composer.R();
				break;
			}
		}
		object4 = object5;
		return object4;
	}
}
