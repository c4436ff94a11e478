// Stand-in for the Play Core activity that shows the Play Store's review dialog. The review service
// stand-in answers with a flow that is skipped, so nothing starts it here.
package com.google.android.play.core.common;

import android.app.Activity;

public class PlayCoreDialogWrapperActivity extends Activity {
}
