// Stand-in for the HTTP client's ConnectionSpec.Builder: starts from a spec; cipherSuites(..) sets the
// cipher suites and tlsVersions(..) the TLS versions.
package http;

public final class ConnectionSpecBuilder {

    public String[] cipherSuites;
    public String[] tlsVersions;

    public ConnectionSpecBuilder(ConnectionSpec spec) {
        this.cipherSuites = spec.cipherSuites;
        this.tlsVersions = spec.tlsVersions;
    }

    public ConnectionSpecBuilder cipherSuites(String... cipherSuites) {
        // Empty passes; real builder throws.
        this.cipherSuites = cipherSuites.clone();
        return this;
    }

    public ConnectionSpecBuilder tlsVersions(String... tlsVersions) {
        this.tlsVersions = tlsVersions.clone();
        return this;
    }
}
