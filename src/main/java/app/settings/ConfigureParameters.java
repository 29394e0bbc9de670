/*
 * Immutable parameter set for a configure step holding a callsign, team, role, a validity flag and
 * an error message, with field-wise equals, hashCode and toString. The constructor uses a bit mask
 * both to replace chosen string arguments with empty strings and to set the validity flag.
 */
package app.settings;

import java.util.Objects;

public final class ConfigureParameters {
    
    public final String callsign;
    
    public final String team;
    
    public final String role;
    
    public final boolean isValid;
    
    public final String errorMessage;
    
    // Each set bit of defaults selects the default value of one parameter; bit 8 marks the parameters valid.
    public ConfigureParameters(java.lang.String callsign, java.lang.String team, java.lang.String role,
            java.lang.String errorMessage, int defaults) {
        super();
        if ((defaults & 1) != 0) {
            callsign = "";
        }
        if ((defaults & 2) != 0) {
            team = "";
        }
        if ((defaults & 4) != 0) {
            role = "";
        }
        if ((defaults & 0x10) != 0) {
            errorMessage = "";
        }
        // Validity has no argument of its own: it is true exactly when bit 8 is set. Example:
        // defaults 0x0B (1 + 2 + 8) gives an empty callsign and team, keeps role and errorMessage
        // as passed, and marks the object valid; defaults 0 keeps all four strings and leaves it
        // invalid.
        boolean valid = (defaults & 8) != 0;
        this.callsign = callsign;
        this.team = team;
        this.role = role;
        this.isValid = valid;
        this.errorMessage = errorMessage;
    }
    
    @java.lang.Override()
    public final boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ConfigureParameters)) {
            return false;
        }
        ConfigureParameters other = (ConfigureParameters) o;
        if (!Objects.equals(callsign, other.callsign)) {
            return false;
        }
        if (!Objects.equals(team, other.team)) {
            return false;
        }
        if (!Objects.equals(role, other.role)) {
            return false;
        }
        if (isValid != other.isValid) {
            return false;
        }
        if (!Objects.equals(errorMessage, other.errorMessage)) {
            return false;
        }
        return true;
    }
    
    @java.lang.Override()
    public final int hashCode() {
        // Calls hashCode on each string directly, so any string passed as null without its default
        // bit set makes this throw NullPointerException.
        int result = callsign.hashCode();
        result = result * 31 + team.hashCode();
        result = result * 31 + role.hashCode();
        result = result * 31 + Boolean.hashCode(isValid);
        return result * 31 + errorMessage.hashCode();
    }
    
    @java.lang.Override()
    public final java.lang.String toString() {
        return "ConfigureParameters(callsign=" + callsign + ", team=" + team + ", role=" + role + ", isValid="
                + isValid + ", errorMessage=" + errorMessage + ")";
    }
}
