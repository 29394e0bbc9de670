/*
 * Immutable description of one server endpoint: an id, display name, address, main port, protocol,
 * enabled flag, two further ports and a trust-all-certificates flag. One constructor takes every
 * field; the other builds a new enabled entry with a random id and the "ssl" protocol. equals,
 * hashCode and toString cover all nine fields.
 */
package app.settings;

import java.util.Objects;
import java.util.UUID;

/**
 * Configuration of a single server.
 */
public final class ServerConfig {
    
    /**
     * Identity of the entry; SwitchFunction kind 0 matches servers by comparing this field with a
     * captured string.
     */
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String id;
    
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String name;
    
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String address;
    
    /**
     * Plain int with no range check here; the same holds for csrPort and secureApiPort.
     */
    public final int port;
    
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String protocol;
    
    public final boolean enabled;
    
    public final int csrPort;
    
    public final int secureApiPort;
    
    public final boolean trustAllCerts;
    
    public ServerConfig(@org.jetbrains.annotations.NotNull()
    java.lang.String id, @org.jetbrains.annotations.NotNull()
    java.lang.String name, @org.jetbrains.annotations.NotNull()
    java.lang.String address, int port, @org.jetbrains.annotations.NotNull()
    java.lang.String protocol, boolean enabled, int csrPort, int secureApiPort, boolean trustAllCerts) {
        super();
        this.id = id;
        this.name = name;
        this.address = address;
        this.port = port;
        this.protocol = protocol;
        this.enabled = enabled;
        this.csrPort = csrPort;
        this.secureApiPort = secureApiPort;
        this.trustAllCerts = trustAllCerts;
    }
    
    // New enabled "ssl" server with a random id; bit 0x100 of defaults turns trustAllCerts off.
    public ServerConfig(java.lang.String name, java.lang.String address, int port, int csrPort, int secureApiPort,
            boolean trustAllCerts, int defaults) {
        // A fresh UUID is drawn on each call, so two configs built from identical arguments
        // through this constructor differ in id, the first field equals checks. Bits of defaults
        // other than 0x100 are ignored. Example: trustAllCerts true with defaults 0x100 yields
        // false, and with defaults 0 yields true.
        this(UUID.randomUUID().toString(), name, address, port, "ssl", true, csrPort, secureApiPort,
                (defaults & 0x100) != 0 ? false : trustAllCerts);
    }
    
    @java.lang.Override()
    public final boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ServerConfig)) {
            return false;
        }
        ServerConfig other = (ServerConfig) o;
        // Comparison stops at the first differing field, starting with id.
        if (!Objects.equals(id, other.id)) {
            return false;
        }
        if (!Objects.equals(name, other.name)) {
            return false;
        }
        if (!Objects.equals(address, other.address)) {
            return false;
        }
        if (port != other.port) {
            return false;
        }
        if (!Objects.equals(protocol, other.protocol)) {
            return false;
        }
        if (enabled != other.enabled) {
            return false;
        }
        if (csrPort != other.csrPort) {
            return false;
        }
        if (secureApiPort != other.secureApiPort) {
            return false;
        }
        return trustAllCerts == other.trustAllCerts;
    }
    
    @java.lang.Override()
    public final int hashCode() {
        // Dereferences id, name, address and protocol, relying on their non-null constructor
        // parameters; the ints and booleans go through their static hashCode helpers.
        int result = id.hashCode();
        result = result * 31 + name.hashCode();
        result = result * 31 + address.hashCode();
        result = result * 31 + Integer.hashCode(port);
        result = result * 31 + protocol.hashCode();
        result = result * 31 + Boolean.hashCode(enabled);
        result = result * 31 + Integer.hashCode(csrPort);
        result = result * 31 + Integer.hashCode(secureApiPort);
        return result * 31 + Boolean.hashCode(trustAllCerts);
    }
    
    @java.lang.Override()
    public final java.lang.String toString() {
        return "ServerConfig(id=" + id + ", name=" + name + ", address=" + address + ", port=" + port
                + ", protocol=" + protocol + ", enabled=" + enabled + ", csrPort=" + csrPort + ", secureApiPort="
                + secureApiPort + ", trustAllCerts=" + trustAllCerts + ")";
    }
}
