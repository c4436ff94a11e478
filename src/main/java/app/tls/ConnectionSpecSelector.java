/*
 * Picks, for an SSL socket, the first compatible connection spec at or after nextModeIndex, then
 * narrows the socket's enabled protocols and cipher suites to match that spec. State carries
 * across calls. nextModeIndex moves past the chosen spec, so a later call tries the next
 * compatible one. isFallbackPossible records whether such a later spec exists. isFallback is not
 * set here; when true, it makes the socket also offer TLS_FALLBACK_SCSV. If no spec fits,
 * UnknownServiceException is thrown.
 */
package app.tls;

import http.ConnectionSpecBuilder;

import java.net.UnknownServiceException;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.SSLSocket;

import http.CipherSuites;
import http.ConnectionSpec;

import sorting.NameComparator;

import util.TlsUtil;

public final class ConnectionSpecSelector {
    public boolean isFallbackPossible;
    public boolean isFallback;
    public int nextModeIndex = 0;
    public final List connectionSpecs;

    public ConnectionSpecSelector(List list) {
        this.connectionSpecs = list;
    }

    public final ConnectionSpec configureSecureSocket(SSLSocket socket) throws UnknownServiceException {
        ConnectionSpec connectionSpec;
        boolean fallbackPossible;
        // The search starts at nextModeIndex, so specs chosen on earlier calls are skipped; with
        // three specs and nextModeIndex 1, only indices 1 and 2 are checked.
        int i = this.nextModeIndex;
        List list = this.connectionSpecs;
        int size = list.size();
        while (true) {
            if (i >= size) {
                connectionSpec = null;
                break;
            }
            connectionSpec = (ConnectionSpec) list.get(i);
            if (connectionSpec.isCompatible(socket)) {
                this.nextModeIndex = i + 1;
                break;
            }
            i++;
        }
        // Only specs after the chosen one are scanned; a compatible one there means a later call
        // still has a spec to fall back to.
        if (connectionSpec != null) {
            int count = list.size();
            int j = this.nextModeIndex;
            while (true) {
                if (j >= count) {
                    fallbackPossible = false;
                    break;
                }
                if (((ConnectionSpec) list.get(j)).isCompatible(socket)) {
                    fallbackPossible = true;
                    break;
                }
                j++;
            }
            this.isFallbackPossible = fallbackPossible;
            // Intersect the spec with what the socket enables, adding TLS_FALLBACK_SCSV when retrying as a fallback
            String[] specCipherSuites = connectionSpec.cipherSuites;
            String[] cipherSuites;
            // A null cipher suite list in the spec means no restriction, so the socket's own
            // enabled suites are kept; the same holds for TLS versions below.
            if (specCipherSuites != null) {
                cipherSuites = TlsUtil.intersect(CipherSuites.ORDER_BY_NAME, socket.getEnabledCipherSuites(), specCipherSuites);
            } else {
                cipherSuites = socket.getEnabledCipherSuites();
            }
            String[] specTlsVersions = connectionSpec.tlsVersions;
            String[] tlsVersions = specTlsVersions != null
                    ? TlsUtil.intersect(TlsUtil.NATURAL_ORDER, socket.getEnabledProtocols(), specTlsVersions)
                    : socket.getEnabledProtocols();
            String[] supportedCipherSuites = socket.getSupportedCipherSuites();
            NameComparator comparator = CipherSuites.ORDER_BY_NAME;
            int length = supportedCipherSuites.length;
            int index = 0;
            // A linear search with the name comparator, leaving index at -1 when the socket does
            // not support the fallback suite.
            while (true) {
                if (index >= length) {
                    index = -1;
                    break;
                }
                if (comparator.compare(supportedCipherSuites[index], "TLS_FALLBACK_SCSV") == 0) {
                    break;
                }
                index++;
            }
            // The suite is added only when both conditions hold; 5 intersected suites become 6,
            // with the socket's own spelling of the name placed last.
            if (this.isFallback && index != -1) {
                String fallbackScsv = supportedCipherSuites[index];
                int newLength = cipherSuites.length + 1;
                String[] extended = new String[newLength];
                System.arraycopy(cipherSuites, 0, extended, 0, cipherSuites.length);
                extended[newLength - 1] = fallbackScsv;
                cipherSuites = extended;
            }
            ConnectionSpecBuilder builder = new ConnectionSpecBuilder(connectionSpec);
            builder.cipherSuites(cipherSuites);
            builder.tlsVersions(tlsVersions);
            // Null fields in the built spec leave the socket's current protocols or suites
            // unchanged.
            ConnectionSpec specToApply = new ConnectionSpec(builder);
            String[] appliedTlsVersions = specToApply.tlsVersions;
            if (appliedTlsVersions != null) {
                socket.setEnabledProtocols(appliedTlsVersions);
            }
            String[] appliedCipherSuites = specToApply.cipherSuites;
            if (appliedCipherSuites != null) {
                socket.setEnabledCipherSuites(appliedCipherSuites);
            }
            // The returned spec is the one from the list, not the narrowed copy applied to the
            // socket.
            return connectionSpec;
        }
        // Reached only when no spec from nextModeIndex onward is compatible, and nextModeIndex is
        // then left unchanged.
        StringBuilder message = new StringBuilder("Unable to find acceptable protocols. isFallback=");
        message.append(this.isFallback);
        message.append(", modes=");
        message.append(list);
        message.append(", supported protocols=");
        message.append(Arrays.toString(socket.getEnabledProtocols()));
        throw new UnknownServiceException(message.toString());
    }
}
