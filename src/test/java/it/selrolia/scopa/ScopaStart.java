package it.selrolia.scopa;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start (README): runs ScopaActivity as Android would, waits for the splash and saves the
 * screen to target/screen.png. Native graphics draw text. It has been run on x86 and is not
 * among the tests; run it with mvn test -Dtest=ScopaStart.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScopaStart {

	@Test
	public void start() throws Exception {
		ScopaActivity activity = Robolectric.buildActivity(ScopaActivity.class).setup().get();
		ScopaGame game = (ScopaGame) activity.findViewById(R.id.scopa);
		for (int i = 0; i < 500 && GameDriver.<GameState>field(game, "gameState") != GameState.Splash; i++) {
			Thread.sleep(10);
		}
		View screen = activity.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		activity.finish();
	}
}
