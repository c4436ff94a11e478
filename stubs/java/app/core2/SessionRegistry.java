// Stand-in for a session registry: its records by key.
package app.core2;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class SessionRegistry {

    public final Map<Object, SessionRecord> records = new ConcurrentHashMap<>();
}
