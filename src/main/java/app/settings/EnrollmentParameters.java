/*
 * Immutable parameter set for an enrollment: server host, URL, ports and protocol, login
 * credentials, the callsign, team and role, an auto-submit flag, a validity flag and an error
 * message. Values arrive as strings, ports included, and are kept as given, with no parsing or
 * range checks. The constructor's bit mask substitutes defaults for chosen arguments, and equals,
 * hashCode and toString cover all fourteen fields.
 */
package app.settings;

import java.util.Objects;

public final class EnrollmentParameters {
    
    public final String hostName;
    
    public final String serverURL;
    
    /**
     * Port held as text; it becomes the empty string when bit 4 is set.
     */
    public final String serverPort;
    
    public final String protocol;
    
    public final String username;
    
    public final String password;
    
    /**
     * Held as text like serverPort; empty under bit 0x40.
     */
    public final String csrPort;
    
    /**
     * Held as text; empty under bit 0x80.
     */
    public final String secureApiPort;
    
    public final String callsign;
    
    public final String team;
    
    public final String role;
    
    public final boolean shouldAutoSubmit;
    
    public final boolean isValid;
    
    /**
     * Set to the empty string when bit 0x2000 is set.
     */
    public final String errorMessage;
    
    // Each set bit of defaults selects the default value of one parameter; bit 0x1000 marks the parameters valid.
    public EnrollmentParameters(java.lang.String hostName, java.lang.String serverURL, java.lang.String serverPort,
            java.lang.String protocol, java.lang.String username, java.lang.String password, java.lang.String csrPort,
            java.lang.String secureApiPort, java.lang.String callsign, java.lang.String team, java.lang.String role,
            boolean shouldAutoSubmit, java.lang.String errorMessage, int defaults) {
        super();
        if ((defaults & 1) != 0) {
            hostName = "";
        }
        if ((defaults & 2) != 0) {
            serverURL = "";
        }
        if ((defaults & 4) != 0) {
            serverPort = "";
        }
        // Protocol is the one string whose default is not empty: bit 8 yields "ssl".
        if ((defaults & 8) != 0) {
            protocol = "ssl";
        }
        if ((defaults & 0x10) != 0) {
            username = "";
        }
        if ((defaults & 0x20) != 0) {
            password = "";
        }
        if ((defaults & 0x40) != 0) {
            csrPort = "";
        }
        if ((defaults & 0x80) != 0) {
            secureApiPort = "";
        }
        if ((defaults & 0x100) != 0) {
            callsign = "";
        }
        if ((defaults & 0x200) != 0) {
            team = "";
        }
        if ((defaults & 0x400) != 0) {
            role = "";
        }
        // Bits 0x800 and 0x1000 are skipped in this run of string defaults because they govern the
        // two booleans handled below.
        if ((defaults & 0x2000) != 0) {
            errorMessage = "";
        }
        // Bit 0x800 forces shouldAutoSubmit to false whatever was passed; without it the argument
        // is kept. isValid has no argument and is true only when bit 0x1000 is set. Example:
        // defaults 0x1808 (0x1000 + 0x800 + 8) gives protocol "ssl", shouldAutoSubmit false and
        // isValid true, with every other string taken from its argument.
        boolean autoSubmit = (defaults & 0x800) != 0 ? false : shouldAutoSubmit;
        boolean valid = (defaults & 0x1000) != 0;
        this.hostName = hostName;
        this.serverURL = serverURL;
        this.serverPort = serverPort;
        this.protocol = protocol;
        this.username = username;
        this.password = password;
        this.csrPort = csrPort;
        this.secureApiPort = secureApiPort;
        this.callsign = callsign;
        this.team = team;
        this.role = role;
        this.shouldAutoSubmit = autoSubmit;
        this.isValid = valid;
        this.errorMessage = errorMessage;
    }
    
    @java.lang.Override()
    public final boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof EnrollmentParameters)) {
            return false;
        }
        EnrollmentParameters other = (EnrollmentParameters) o;
        // Fields are compared in declaration order and the first mismatch returns false.
        if (!Objects.equals(hostName, other.hostName)) {
            return false;
        }
        if (!Objects.equals(serverURL, other.serverURL)) {
            return false;
        }
        if (!Objects.equals(serverPort, other.serverPort)) {
            return false;
        }
        if (!Objects.equals(protocol, other.protocol)) {
            return false;
        }
        if (!Objects.equals(username, other.username)) {
            return false;
        }
        if (!Objects.equals(password, other.password)) {
            return false;
        }
        if (!Objects.equals(csrPort, other.csrPort)) {
            return false;
        }
        if (!Objects.equals(secureApiPort, other.secureApiPort)) {
            return false;
        }
        if (!Objects.equals(callsign, other.callsign)) {
            return false;
        }
        if (!Objects.equals(team, other.team)) {
            return false;
        }
        if (!Objects.equals(role, other.role)) {
            return false;
        }
        if (shouldAutoSubmit != other.shouldAutoSubmit) {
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
        // Dereferences every string field, so each must be non-null by now, either passed in or
        // defaulted by its mask bit; the fold follows the same field order as equals.
        int result = hostName.hashCode();
        result = result * 31 + serverURL.hashCode();
        result = result * 31 + serverPort.hashCode();
        result = result * 31 + protocol.hashCode();
        result = result * 31 + username.hashCode();
        result = result * 31 + password.hashCode();
        result = result * 31 + csrPort.hashCode();
        result = result * 31 + secureApiPort.hashCode();
        result = result * 31 + callsign.hashCode();
        result = result * 31 + team.hashCode();
        result = result * 31 + role.hashCode();
        result = result * 31 + Boolean.hashCode(shouldAutoSubmit);
        result = result * 31 + Boolean.hashCode(isValid);
        return result * 31 + errorMessage.hashCode();
    }
    
    @java.lang.Override()
    public final java.lang.String toString() {
        return "EnrollmentParameters(hostName=" + hostName + ", serverURL=" + serverURL + ", serverPort=" + serverPort
                + ", protocol=" + protocol + ", username=" + username + ", password=" + password + ", csrPort="
                + csrPort + ", secureApiPort=" + secureApiPort + ", callsign=" + callsign + ", team=" + team
                + ", role=" + role + ", shouldAutoSubmit=" + shouldAutoSubmit + ", isValid=" + isValid
                + ", errorMessage=" + errorMessage + ")";
    }
}
