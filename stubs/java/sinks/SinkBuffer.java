// Stand-in for Okio's buffered sink: writes go on to the sink it wraps.
package sinks;

public class SinkBuffer implements Sink {

    public final Sink sink;

    public SinkBuffer(Sink sink) {
        this.sink = sink;
    }

    @Override
    public void write(byte[] bytes) {
        // Passes bytes straight on; Okio holds partial segments until flush.
        sink.write(bytes);
    }
}
