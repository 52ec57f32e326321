package app.support;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.ixdedor.ohpoint.activity.IntroActivity;

/** The push token the intro asks Firebase for as it starts: the intro keeps it and goes on. */
public class TaskCompleteListener implements OnCompleteListener<String> {

    public final IntroActivity activity;

    public TaskCompleteListener(IntroActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(@NonNull Task<String> task) {
        activity.registerDevice(task);
    }
}
