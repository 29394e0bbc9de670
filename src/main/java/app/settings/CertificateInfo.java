/*
 * Immutable value describing a certificate: subject, issuer, expiry instant, fingerprint and two
 * expiry flags, with equals, hashCode and toString over all six fields. The two flags are stored
 * exactly as passed and are not derived from expiresAt here, so they agree with the expiry only if
 * the caller made them agree.
 */
package app.settings;

import java.util.Objects;

public final class CertificateInfo {
    
    public final String subject;
    
    public final String issuer;
    
    /**
     * May be null; equals treats two null expiries as equal and hashCode folds a null expiry in as
     * 0.
     */
    public final java.time.Instant expiresAt;
    
    /**
     * Declared non-null in the constructor; hashCode calls fingerprint.hashCode() directly, so a
     * null here makes hashCode throw NullPointerException even though equals would still work
     * through Objects.equals.
     */
    public final String fingerprint;
    
    public final boolean isExpiringSoon;
    
    public final boolean isExpired;
    
    public CertificateInfo(@org.jetbrains.annotations.Nullable()
    java.lang.String subject, @org.jetbrains.annotations.Nullable()
    java.lang.String issuer, @org.jetbrains.annotations.Nullable()
    java.time.Instant expiresAt, @org.jetbrains.annotations.NotNull()
    java.lang.String fingerprint, boolean isExpiringSoon, boolean isExpired) {
        super();
        this.subject = subject;
        this.issuer = issuer;
        this.expiresAt = expiresAt;
        this.fingerprint = fingerprint;
        this.isExpiringSoon = isExpiringSoon;
        this.isExpired = isExpired;
    }
    
    @java.lang.Override()
    public final boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CertificateInfo)) {
            return false;
        }
        CertificateInfo other = (CertificateInfo) o;
        if (!Objects.equals(subject, other.subject)) {
            return false;
        }
        if (!Objects.equals(issuer, other.issuer)) {
            return false;
        }
        if (!Objects.equals(expiresAt, other.expiresAt)) {
            return false;
        }
        if (!Objects.equals(fingerprint, other.fingerprint)) {
            return false;
        }
        if (isExpiringSoon != other.isExpiringSoon) {
            return false;
        }
        return isExpired == other.isExpired;
    }
    
    @java.lang.Override()
    public final int hashCode() {
        // Multiplier-31 fold over the fields in the same order equals checks them, so objects
        // equal field by field always get the same hash.
        int result = Objects.hashCode(subject);
        result = result * 31 + Objects.hashCode(issuer);
        result = result * 31 + (expiresAt == null ? 0 : expiresAt.hashCode());
        result = result * 31 + fingerprint.hashCode();
        result = result * 31 + Boolean.hashCode(isExpiringSoon);
        return result * 31 + Boolean.hashCode(isExpired);
    }
    
    @java.lang.Override()
    public final java.lang.String toString() {
        return "CertificateInfo(subject=" + subject + ", issuer=" + issuer + ", expiresAt=" + expiresAt
                + ", fingerprint=" + fingerprint + ", isExpiringSoon=" + isExpiringSoon + ", isExpired=" + isExpired
                + ")";
    }
}
