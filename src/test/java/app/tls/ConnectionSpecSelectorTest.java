/*
 * Checks ConnectionSpecSelector, which walks its connection specs in order and applies the first
 * one the socket can use, narrowing the socket's enabled cipher suites and protocols to that spec.
 * Each call resumes after the spec chosen last time, so a fallback attempt gets the next fitting
 * spec. Once no spec is left, the call throws UnknownServiceException. isFallbackPossible reports
 * whether a later spec would still fit. FakeSocket keeps its enabled lists in plain fields, so the
 * test can read back what the selector set.
 */
package app.tls;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import http.ConnectionSpec;

import org.junit.Test;

import java.net.UnknownServiceException;
import java.util.Arrays;

import javax.net.ssl.HandshakeCompletedListener;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocket;

public class ConnectionSpecSelectorTest {

    private static final ConnectionSpec MODERN = new ConnectionSpec(new String[] {"TLS_A"}, new String[] {"TLSv1.3"});
    /**
     * SSL_B has no exact match on the socket, yet the narrowed list keeps TLS_B, so the selector
     * treats the SSL_ and TLS_ prefixes as the same suite.
     */
    private static final ConnectionSpec COMPATIBLE = new ConnectionSpec(new String[] {"SSL_B", "TLS_C", "TLS_X"}, new String[] {"TLSv1.2"});
    /**
     * A null suite list sets no limit on cipher suites, so the socket's own list is kept, as the
     * fallback test shows.
     */
    private static final ConnectionSpec LEGACY = new ConnectionSpec(null, new String[] {"TLSv1.1", "TLSv1"});

    private static FakeSocket socket() {
        return new FakeSocket(new String[] {"TLS_D", "TLS_C", "TLS_B"}, new String[] {"TLSv1.2", "TLSv1.1"});
    }

    @Test
    public void picksTheFirstFittingSpecAndNarrowsTheSocketToIt() throws Exception {
        ConnectionSpecSelector selector = new ConnectionSpecSelector(Arrays.asList(MODERN, COMPATIBLE, LEGACY));
        FakeSocket socket = socket();
        // MODERN is skipped because the socket does not enable TLSv1.3. COMPATIBLE fits, and the
        // narrowed suites keep the socket's order, with TLS_C before TLS_B.
        assertSame(COMPATIBLE, selector.configureSecureSocket(socket));
        assertArrayEquals(new String[] {"TLS_C", "TLS_B"}, socket.suites);
        assertArrayEquals(new String[] {"TLSv1.2"}, socket.protocols);
        // LEGACY, later in the list, shares TLSv1.1 with the socket, so a fallback is still
        // possible.
        assertTrue(selector.isFallbackPossible);
    }

    @Test
    public void aFallbackTakesTheNextSpecWithTheSignallingSuiteLastThenGivesUp() throws Exception {
        ConnectionSpecSelector selector = new ConnectionSpecSelector(Arrays.asList(COMPATIBLE, LEGACY));
        selector.configureSecureSocket(socket());
        selector.isFallback = true;
        FakeSocket retry = socket();
        // COMPATIBLE, already used, is passed over for LEGACY, and TLSv1.1 is the only protocol
        // that both LEGACY and the socket enable.
        assertSame(LEGACY, selector.configureSecureSocket(retry));
        // On a fallback, the signalling suite is appended after the socket's unchanged suites.
        assertArrayEquals(new String[] {"TLS_D", "TLS_C", "TLS_B", "TLS_FALLBACK_SCSV"}, retry.suites);
        assertArrayEquals(new String[] {"TLSv1.1"}, retry.protocols);
        assertFalse(selector.isFallbackPossible);
        try {
            selector.configureSecureSocket(socket());
            fail();
        } catch (UnknownServiceException e) {
            assertTrue(e.getMessage().startsWith("Unable to find acceptable protocols. isFallback=true"));
        }
    }

    private static final class FakeSocket extends SSLSocket {
        String[] suites;
        String[] protocols;

        FakeSocket(String[] suites, String[] protocols) {
            this.suites = suites;
            this.protocols = protocols;
        }

        /**
         * The supported suites include TLS_FALLBACK_SCSV, the suite that is appended on fallback.
         */
        @Override public String[] getSupportedCipherSuites() { return new String[] {"TLS_B", "TLS_C", "TLS_D", "TLS_FALLBACK_SCSV"}; }
        @Override public String[] getEnabledCipherSuites() { return suites; }
        @Override public void setEnabledCipherSuites(String[] value) { suites = value; }
        @Override public String[] getSupportedProtocols() { return protocols; }
        @Override public String[] getEnabledProtocols() { return protocols; }
        @Override public void setEnabledProtocols(String[] value) { protocols = value; }
        @Override public SSLSession getSession() { return null; }
        @Override public void addHandshakeCompletedListener(HandshakeCompletedListener listener) { }
        @Override public void removeHandshakeCompletedListener(HandshakeCompletedListener listener) { }
        @Override public void startHandshake() { }
        @Override public void setUseClientMode(boolean mode) { }
        @Override public boolean getUseClientMode() { return true; }
        @Override public void setNeedClientAuth(boolean need) { }
        @Override public boolean getNeedClientAuth() { return false; }
        @Override public void setWantClientAuth(boolean want) { }
        @Override public boolean getWantClientAuth() { return false; }
        @Override public void setEnableSessionCreation(boolean flag) { }
        @Override public boolean getEnableSessionCreation() { return true; }
    }
}
