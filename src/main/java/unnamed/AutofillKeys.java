/*
 * Builds a set of autofill hints from string keys through InfoSection.create once, when the class
 * is initialized, and keeps three of them as constants: password, email address and phone number.
 */
package unnamed;

public final class AutofillKeys {
    /**
     * INSTANCE is created before the static block runs, so at that moment the three hint fields
     * below are still null.
     */
    public static final AutofillKeys INSTANCE = new AutofillKeys();

    /**
     * Assigned in the static block below; a throw from any create call there fails class
     * initialization, and later uses of the class then fail as well.
     */
    public static final AutofillHint PASSWORD;
    public static final AutofillHint EMAIL_ADDRESS;
    public static final AutofillHint PHONE_NUMBER;

    static {
        // Only the results for "password", "emailAddress" and "phoneNumber" are stored; the return
        // value of every other call is dropped, so those calls matter only for what create itself
        // does.
        InfoSection.create("username");
        PASSWORD = InfoSection.create("password");
        EMAIL_ADDRESS = InfoSection.create("emailAddress");
        InfoSection.create("newUsername");
        InfoSection.create("newPassword");
        InfoSection.create("postalAddress");
        InfoSection.create("postalCode");
        InfoSection.create("creditCardNumber");
        InfoSection.create("creditCardSecurityCode");
        InfoSection.create("creditCardExpirationDate");
        InfoSection.create("creditCardExpirationMonth");
        InfoSection.create("creditCardExpirationYear");
        InfoSection.create("creditCardExpirationDay");
        InfoSection.create("addressCountry");
        InfoSection.create("addressRegion");
        InfoSection.create("addressLocality");
        InfoSection.create("streetAddress");
        InfoSection.create("extendedAddress");
        InfoSection.create("extendedPostalCode");
        InfoSection.create("personName");
        InfoSection.create("personGivenName");
        InfoSection.create("personFamilyName");
        InfoSection.create("personMiddleName");
        InfoSection.create("personMiddleInitial");
        InfoSection.create("personNamePrefix");
        InfoSection.create("personNameSuffix");
        PHONE_NUMBER = InfoSection.create("phoneNumber");
        InfoSection.create("phoneNumberDevice");
        InfoSection.create("phoneCountryCode");
        InfoSection.create("phoneNational");
        InfoSection.create("gender");
        InfoSection.create("birthDateFull");
        InfoSection.create("birthDateDay");
        InfoSection.create("birthDateMonth");
        InfoSection.create("birthDateYear");
        InfoSection.create("smsOTPCode");
    }
}
