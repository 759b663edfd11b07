/*
 * Holds a ServiceProviderImpl, exposed through a field of type ServiceProvider.
 */
package unnamed;

public final class ProviderHolder {
    public final ServiceProvider provider;

    public ProviderHolder(ServiceProviderImpl provider) {
        this.provider = provider;
    }
}
