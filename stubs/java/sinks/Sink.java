// Stand-in for Okio's Sink: where written bytes go.
package sinks;

public interface Sink {

    void write(byte[] bytes);
}
