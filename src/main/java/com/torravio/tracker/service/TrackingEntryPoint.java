/*
 * Lets the service fetch the shared TrackerEngine from whatever component the Application holds.
 */
package com.torravio.tracker.service;

import emergency.TrackerEngine;

/** What the tracking service takes from the Application's component. */
public interface TrackingEntryPoint {
    TrackerEngine trackerEngine();
}
