/*
 * Holds the unit entries, built once from DistanceUnit.values() in declaration order.
 */
package app.settings;

import app.enums.EnumEntryList;

/** DistanceUnit under the name SettingsToggleAction cycles through, in declaration order. */
public interface CyclicOption {
    EnumEntryList entries = new EnumEntryList(DistanceUnit.values());
}
