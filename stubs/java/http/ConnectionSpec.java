// Stand-in for the HTTP client's ConnectionSpec: the cipher suites and TLS versions a TLS connection
// may use; null means whatever the socket has enabled.
package http;

import java.util.Arrays;

import javax.net.ssl.SSLSocket;

import util.TlsUtil;

public final class ConnectionSpec {

    public final String[] cipherSuites;
    public final String[] tlsVersions;

    public ConnectionSpec(String[] cipherSuites, String[] tlsVersions) {
        this.cipherSuites = cipherSuites;
        this.tlsVersions = tlsVersions;
    }

    public ConnectionSpec(ConnectionSpecBuilder builder) {
        this(builder.cipherSuites, builder.tlsVersions);
    }

    /** True when the socket has at least one of this spec's TLS versions and cipher suites enabled. */
    public boolean isCompatible(SSLSocket socket) {
        // No cleartext case; the real spec without TLS is never compatible.
        if (tlsVersions != null
                && TlsUtil.intersect(TlsUtil.NATURAL_ORDER, tlsVersions, socket.getEnabledProtocols()).length == 0) {
            return false;
        }
        return cipherSuites == null
                || TlsUtil.intersect(CipherSuites.ORDER_BY_NAME, cipherSuites, socket.getEnabledCipherSuites()).length > 0;
    }

    @Override
    public String toString() {
        return "ConnectionSpec(cipherSuites=" + Arrays.toString(cipherSuites) + ", tlsVersions=" + Arrays.toString(tlsVersions) + ")";
    }
}
