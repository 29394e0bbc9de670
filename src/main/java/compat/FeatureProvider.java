/*
 * Exposes the features an implementation supports as an array.
 */
package compat;

import common.Feature;

public interface FeatureProvider {
    Feature[] getFeatures();
}
