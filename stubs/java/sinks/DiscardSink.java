// Stand-in for Okio's blackhole sink: written bytes are dropped.
package sinks;

public class DiscardSink implements Sink {

    @Override
    public void write(byte[] bytes) {
    }
}
