// Stand-in for a session registry's record: its id and the named target it belongs to.
package app.core2;

public final class SessionRecord {

    public static final class Target {
        public final String name;

        public Target(String name) {
            this.name = name;
        }
    }

    public final int id;
    public final Target target;

    public SessionRecord(int id, Target target) {
        this.id = id;
        this.target = target;
    }
}
