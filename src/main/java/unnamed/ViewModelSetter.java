/*
 * Callback that writes user input into a ProfileViewModel, with kind choosing the target field and
 * the checks that apply. Name fields accept only letters. The city field accepts only values that
 * fit a length-based layout of letters and digits, and that layout differs for premium users. The
 * search query and the nickname have length caps, and the file kinds store the File as given.
 * Rejected input is dropped silently, and every kind returns Unit.
 */
package unnamed;

import java.io.File;
import java.util.Locale;

public final class ViewModelSetter implements Consumer2 {
    public final int kind;
    public final ProfileViewModel viewModel;

    public ViewModelSetter(ProfileViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object accept(Object value0) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        ProfileViewModel viewModel = this.viewModel;
        switch (kind) {
            case 0:
            {
                Boolean value = (Boolean) value0;
                // getClass dereferences the value, so null input throws NullPointerException
                // before the view model is touched; most string and boolean kinds below use the
                // same check.
                value.getClass();
                viewModel.isVerified.setValue(value);
                return unit;
            }
            case 1:
            {
                String value = (String) value0;
                value.getClass();
                // Any non-letter leaves the field unchanged, so "Anna" is stored and "Ann4" is
                // ignored; an empty string passes the loop and is stored.
                for (int i = 0; i < value.length(); ++i) {
                    if (!Character.isLetter(value.charAt(i))) return unit;
                }
                viewModel.surname.setValue(value);
                return unit;
            }
            case 2:
            {
                String value = (String) value0;
                value.getClass();
                for (int i = 0; i < value.length(); ++i) {
                    if (!Character.isLetter(value.charAt(i))) return unit;
                }
                viewModel.patronymic.setValue(value);
                return unit;
            }
            case 3:
            {
                String value = (String) value0;
                value.getClass();
                // The same letter-only rule as for the surname and patronymic; Character.isLetter
                // also accepts letters outside the Latin alphabet.
                for (int i = 0; i < value.length(); ++i) {
                    if (!Character.isLetter(value.charAt(i))) return unit;
                }
                viewModel.firstName.setValue(value);
                return unit;
            }
            case 4:
            {
                ((Boolean) value0).getClass();
                // The Boolean argument is only null-checked; the new value is the inverse of what
                // isNotificationsEnabled reports, so each call toggles the setting.
                boolean enabled = !viewModel.isNotificationsEnabled();
                viewModel.notificationsEnabled.setValue(enabled);
                return unit;
            }
            case 5:
            {
                ((Boolean) value0).getClass();
                // Sets isEnabled to true whatever Boolean arrives; kind 6 is the counterpart that
                // sets it to false.
                viewModel.isEnabled.setValue(true);
                return unit;
            }
            case 6:
            {
                ((Boolean) value0).getClass();
                viewModel.isEnabled.setValue(false);
                return unit;
            }
            case 7:
            {
                String value = (String) value0;
                value.getClass();
                // Regular and premium users get different city layouts. Both upper-case the input
                // first with Locale.ROOT, so lower-case letters pass the upper-case checks: "a12"
                // is tested as "A12". Using Locale.ROOT keeps locale-specific case rules out of
                // the result.
                if (!(boolean) viewModel.isPremium.getValue()) {
                    String value2 = value.toUpperCase(Locale.ROOT);
                    value2.getClass();
                    InputPattern pattern = InputPatterns.DEFAULT;
                    int length = value2.length();
                    boolean matched;
                    matched:
                    {
                        // An empty value counts as a match, which lets the field be cleared.
                        // Regular lengths are handled in tiers: 1 must be a single upper-case
                        // letter, 2 to 4 share one check, 5 and 6 share another, 7 to 9 share a
                        // third, and 10 or more is rejected.
                        if (length == 0) {
                            matched = true;
                            break matched;
                        } else if (length == 1) {
                            matched = Character.isUpperCase(value2.charAt(0));
                            break matched;
                        } else if (length != 2 && length != 3 && length != 4) {
                            if (length != 5 && length != 6) {
                                // Lengths below 7 were all handled earlier, so in practice this
                                // rejects any length of 10 or more, and also any 7 to 9 value
                                // whose first character is not upper-case, such as "1ABC234".
                                if ((length < 7 || length >= 10) || !Character.isUpperCase(value2.charAt(0))) {
                                    matched = false;
                                    break matched;
                                }
                                String sub = StringSlices.prefix(3, StringSlices.suffix(1, value2));
                                for (int i = 0; i < sub.length(); ++i) {
                                    // Each failed slice check sets matched to false and leaves the
                                    // labelled block, so the city is left as it was.
                                    if (!Character.isDigit(sub.charAt(i))) {
                                        matched = false;
                                        break matched;
                                    }
                                }
                                String sub2 = StringSlices.prefix(2, StringSlices.suffix(4, value2));
                                for (int i = 0; i < sub2.length(); ++i) {
                                    if (!Character.isUpperCase(sub2.charAt(i))) {
                                        matched = false;
                                        break matched;
                                    }
                                }
                                String sub3 = StringSlices.suffix(6, value2);
                                for (int i = 0; i < sub3.length(); ++i) {
                                    if (!Character.isDigit(sub3.charAt(i))) {
                                        matched = false;
                                        break matched;
                                    }
                                }
                            } else {
                                // Lengths 5 and 6 add an upper-case slice to the digit check used
                                // for lengths 2 to 4; a value starting with a digit fails here
                                // before any slice is read.
                                if (!Character.isUpperCase(value2.charAt(0))) {
                                    matched = false;
                                    break matched;
                                }
                                String sub = StringSlices.prefix(3, StringSlices.suffix(1, value2));
                                for (int i = 0; i < sub.length(); ++i) {
                                    if (!Character.isDigit(sub.charAt(i))) {
                                        matched = false;
                                        break matched;
                                    }
                                }
                                String sub2 = StringSlices.suffix(4, value2);
                                for (int i = 0; i < sub2.length(); ++i) {
                                    if (!Character.isUpperCase(sub2.charAt(i))) {
                                        matched = false;
                                        break matched;
                                    }
                                }
                            }
                        } else {
                            // For lengths 2 to 4, "7AB" fails at once on its first character,
                            // while "a12" becomes "A12" and goes on to the digit check.
                            if (!Character.isUpperCase(value2.charAt(0))) {
                                matched = false;
                                break matched;
                            }
                            String sub = StringSlices.suffix(1, value2);
                            for (int i = 0; i < sub.length(); ++i) {
                                if (!Character.isDigit(sub.charAt(i))) {
                                    matched = false;
                                    break matched;
                                }
                            }
                        }
                        // Reached only when every check of the chosen tier has passed.
                        matched = true;
                    }
                    if (matched) {
                        // Stores the upper-cased form rather than the raw input, so letters are
                        // kept in capitals.
                        String cityValue = value.toUpperCase(Locale.ROOT);
                        cityValue.getClass();
                        viewModel.city.setValue(cityValue);
                    }
                } else {
                    String value2 = value.toUpperCase(Locale.ROOT);
                    value2.getClass();
                    InputPattern pattern = InputPatterns.DEFAULT;
                    int length = value2.length();
                    boolean matched;
                    matched:
                    {
                        // Premium lengths: 0 matches, 1 and 2 must be all upper-case letters, 3 to
                        // 8 go through the prefix and suffix checks, and 9 or more is rejected.
                        if (length == 0) {
                            matched = true;
                            break matched;
                        } else if (length != 1 && length != 2) {
                            // For length 9 the test is (false or true) and true, so it rejects;
                            // for 8 it is (false or true) and false, so checking continues.
                            if ((length < 3 || length >= 8) && length != 8) {
                                matched = false;
                                break matched;
                            }
                            String prefix = StringSlices.prefix(2, value2);
                            String suffix = StringSlices.suffix(2, value2);
                            for (int i = 0; i < prefix.length(); ++i) {
                                if (!Character.isUpperCase(prefix.charAt(i))) {
                                    matched = false;
                                    break matched;
                                }
                            }
                            for (int i = 0; i < suffix.length(); ++i) {
                                if (!Character.isDigit(suffix.charAt(i))) {
                                    matched = false;
                                    break matched;
                                }
                            }
                            // Only the eight-character form requires exactly six trailing digits.
                            if (length < 8 || suffix.length() == 6) {
                                matched = true;
                            } else {
                                matched = false;
                            }
                            break matched;
                        } else {
                            // After upper-casing, "ab" passes as "AB", while "1A" fails on its
                            // digit.
                            for (int i = 0; i < value2.length(); ++i) {
                                if (!Character.isUpperCase(value2.charAt(i))) {
                                    matched = false;
                                    break matched;
                                }
                            }
                        }
                        matched = true;
                    }
                    if (matched) {
                        String cityValue = value.toUpperCase(Locale.ROOT);
                        cityValue.getClass();
                        viewModel.city.setValue(cityValue);
                    }
                }
                return unit;
            }
            case 8:
            {
                String value = (String) value0;
                value.getClass();
                // Queries longer than 12 characters are dropped rather than truncated, so the last
                // accepted query stays.
                if (value.length() <= 12) {
                    viewModel.searchQuery.setValue(value);
                }
                return unit;
            }
            case 9:
            {
                File file = (File) value0;
                // The photo kinds 9, 10, 12, 13 and 15 to 17 have no null check, so a null File is
                // passed straight to setValue.
                viewModel.frontPhoto.setValue(file);
                return unit;
            }
            case 10:
            {
                File file = (File) value0;
                viewModel.backPhoto.setValue(file);
                return unit;
            }
            case 11:
            {
                ContentBuilder builder = (ContentBuilder) value0;
                builder.getClass();
                // Adds four sections in this order; the third wraps a ProfileScreenLambda of kind
                // 21 in a ComposeState, and the others pass IconTint constants.
                ContentBuilder.addSection(builder, null, IconTint.PRIMARY, 3);
                ContentBuilder.addSection(builder, null, IconTint.SECONDARY, 3);
                ProfileScreenLambda lambda = new ProfileScreenLambda(viewModel, 21);
                ContentBuilder.addSection(builder, null, new ComposeState(-62908581, lambda, true), 3);
                ContentBuilder.addSection(builder, null, IconTint.ACCENT, 3);
                return unit;
            }
            case 12:
            {
                File file = (File) value0;
                viewModel.sidePhoto.setValue(file);
                return unit;
            }
            case 13:
            {
                File file = (File) value0;
                viewModel.extraPhoto.setValue(file);
                return unit;
            }
            case 14:
            {
                String value = (String) value0;
                value.getClass();
                // Nicknames allow up to 13 characters, one more than search queries; longer input
                // is ignored.
                if (value.length() <= 13) {
                    viewModel.nickname.setValue(value);
                }
                return unit;
            }
            case 15:
            {
                File file = (File) value0;
                viewModel.frontPhotoFile.setValue(file);
                return unit;
            }
            case 16:
            {
                File file = (File) value0;
                viewModel.backPhotoFile.setValue(file);
                return unit;
            }
            case 17:
            {
                File file = (File) value0;
                viewModel.sidePhotoFile.setValue(file);
                return unit;
            }
            default:
            {
                PhotoResult photo = (PhotoResult) value0;
                photo.getClass();
                // Only a FilePhotoResult updates extraPhotoFile; any other PhotoResult is
                // null-checked and then ignored.
                if (photo instanceof FilePhotoResult) {
                    File file = photo.file;
                    viewModel.extraPhotoFile.setValue(file);
                }
                return unit;
            }
        }
    }
}
