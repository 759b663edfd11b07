/*
 * Extends Lookup with one accessor that supplies a MessagingHelper.
 */
package unnamed;

public interface HostProvider extends Lookup {
    MessagingHelper getMessagingHelper();
}
