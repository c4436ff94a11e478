// Stand-in for the Google Play services app-set-id source that holds its client.
package appset;

public class AppSetIdSource {

    public AppSetIdClient client;
}
