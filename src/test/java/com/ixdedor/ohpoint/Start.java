package com.ixdedor.ohpoint;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app under Robolectric, its host here, as Android would: the Application named in the manifest, then the
 * launcher activity, then each activity that the app starts in turn. It lets the main looper run what the app posts,
 * prints the screen it ends on (activity, views, texts) and writes each screen to target/start/NAME.png.
 * Run: mvn -B -q test-compile exec:exec
 */
public class Start {

	public static void main(String[] args) {
		Result result = JUnitCore.runClasses(Run.class);
		for (Failure failure : result.getFailures()) {
			Throwable cause = failure.getException();
			while (cause.getCause() != null) {
				cause = cause.getCause();
			}
			System.out.println("The app stopped: " + cause + ", in " + appFrame(cause));
		}
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	/** The innermost frame of the app's own code. */
	private static StackTraceElement appFrame(Throwable thrown) {
		for (StackTraceElement frame : thrown.getStackTrace()) {
			if (frame.getClassName().startsWith("com.ixdedor.") || frame.getClassName().startsWith("app.support.")) {
				return frame;
			}
		}
		return thrown.getStackTrace()[0];
	}

	@RunWith(RobolectricTestRunner.class)
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public static class Run {

		@Test
		public void start() throws Exception {
			Application app = RuntimeEnvironment.getApplication();
			System.out.println("Application: " + app.getClass().getName());
			Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
			Activity activity = null;
			for (int screens = 0; intent != null && screens < 8; screens++) {
				Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
				System.out.println("Starting " + type.getName());
				activity = Robolectric.buildActivity(type, intent).setup().get();
				settle();
				show(activity);
				intent = shadowOf(app).getNextStartedActivity();
				if (intent != null && intent.getComponent() == null) {
					System.out.println("It starts an outside activity: " + intent);
					intent = null;
				}
			}
		}

		/** Runs what the app posts to the main looper, giving its own threads some seconds of real time. */
		private static void settle() throws InterruptedException {
			for (int round = 0; round < 10; round++) {
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
				Thread.sleep(200);
			}
		}

		private static void show(Activity activity) throws Exception {
			View root = activity.getWindow().getDecorView();
			System.out.println("Screen: " + activity.getClass().getName() + (activity.isFinishing() ? " (finishing)" : ""));
			print(root, "  ");
			if (root.getWidth() > 0 && root.getHeight() > 0) {
				Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
				root.draw(new Canvas(bitmap));
				File file = new File("target/start/" + activity.getClass().getSimpleName() + ".png");
				file.getParentFile().mkdirs();
				try (FileOutputStream out = new FileOutputStream(file)) {
					bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
				}
				System.out.println("Picture: " + file);
			}
		}

		private static void print(View view, String indent) {
			if (view.getVisibility() != View.VISIBLE) {
				return;
			}
			String id = view.getId() > 0 && view.getResources() != null ? "#" + name(view) : "";
			String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
			System.out.println(indent + view.getClass().getSimpleName() + id + text);
			if (view instanceof ViewGroup) {
				ViewGroup group = (ViewGroup) view;
				for (int i = 0; i < group.getChildCount(); i++) {
					print(group.getChildAt(i), indent + "  ");
				}
			}
		}

		private static String name(View view) {
			try {
				return view.getResources().getResourceEntryName(view.getId());
			} catch (RuntimeException e) {
				return Integer.toString(view.getId());
			}
		}
	}
}
