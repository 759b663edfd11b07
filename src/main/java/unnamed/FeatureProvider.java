/*
 * Names a javax.inject Provider type without adding any methods.
 */
package unnamed;

import javax.inject.Provider;

public interface FeatureProvider extends Provider {}
