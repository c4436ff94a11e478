// Stand-in for the Play Core task's completion listener.
package tasks;

import androidx.emoji2.text.u_2;

public interface ReviewTaskListener {

    void onComplete(u_2 task);
}
