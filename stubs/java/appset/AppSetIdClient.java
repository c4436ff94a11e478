// Stand-in for the Google Play services app-set-id client.
package appset;

import com.google.android.gms.tasks.Task;

public interface AppSetIdClient {

    Task getAppSetIdInfo();
}
