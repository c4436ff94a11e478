// Stand-in for the HTTP client's ConnectionSpec.Builder: starts from a spec; cipherSuites(..) sets the
// cipher suites and tlsVersions(..) the TLS versions.
package androidx.appcompat.widget;

import http.ConnectionSpec;

public final class y3_2 {

    public String[] cipherSuites;
    public String[] tlsVersions;

    public y3_2(ConnectionSpec spec) {
        this.cipherSuites = spec.cipherSuites;
        this.tlsVersions = spec.tlsVersions;
    }

    public y3_2 a(String... cipherSuites) {
        this.cipherSuites = cipherSuites.clone();
        return this;
    }

    public y3_2 f(String... tlsVersions) {
        this.tlsVersions = tlsVersions.clone();
        return this;
    }
}
