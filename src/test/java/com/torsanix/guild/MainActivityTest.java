/*
 * Runs MainActivity against the portal server to cover the start screen, tab switching and the
 * version check. The first test waits for the ranking header, list and icons, prints every visible
 * text and saves a PNG of the screen. The update tests raise or keep the server's version to see
 * whether VersionDialog appears and whether its download ends in an install intent. Helpers read
 * the fragment in R.id.frame, test whether Glide has delivered an image, and walk the view tree.
 */
package com.torsanix.guild;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.torsanix.Tools.DbUtils;
import com.torsanix.Tools.Utils;
import com.torsanix.bean.AboutUs;
import com.torsanix.guild.Fragment.PaiHangFragment;
import com.torsanix.guild.Fragment.my.MyFragment;
import com.torsanix.guild.Fragment.shop.ShopFragment;
import com.torsanix.guild.view.VersionDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.HashSet;
import java.util.Set;
import java.util.stream.IntStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import portal.PortalServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * The start (README's start command): the ranking tab shows the stand-in's games, then the shop and me tabs;
	 * prints the first screen's texts and saves it as target/screenshots/main_activity.png.
	 */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void startsOnTheRankingAndSwitchesTabs() throws Exception {
		PortalServer server = TestPortal.server();
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertTrue(current(activity) instanceof PaiHangFragment);
		TextView name1 = activity.findViewById(R.id.name1);
		ListView list = activity.findViewById(R.id.listview);
		// Replies come from worker threads; wait until the header name and the list both have
		// content.
		TestPortal.idleUntil(() -> name1.getText().length() > 0 && list.getCount() > 0);
		Set<String> names = new HashSet<>();
		// Seeded game names are shortened with getJieQu so they can match the header's text.
		for (JsonElement game : server.seedList("games")) {
			names.add(Utils.getJieQu(game.getAsJsonObject().get("name").getAsString()));
		}
		assertTrue(names.contains(name1.getText().toString()));
		// the header's three icons have arrived (Glide fades each in over the layout's picture)
		TestPortal.idleUntil(() -> IntStream.of(R.id.icon1, R.id.icon2, R.id.icon3)
				.allMatch(id -> loaded(activity.findViewById(id))));

		View decor = activity.getWindow().getDecorView();
		StringBuilder texts = new StringBuilder();
		texts(decor, texts);
		System.out.println("[start] first screen:" + texts);
		// An ARGB_8888 bitmap the size of the laid-out decor view.
		Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(bitmap)); // the first frame starts the fade-ins, the one a second later shows them done
		// Advances the main looper's clock by one second so the fades finish before the second
		// draw.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		decor.draw(new Canvas(bitmap));
		File out = new File("target/screenshots/main_activity.png");
		// Creates target/screenshots if needed, since FileOutputStream does not create
		// directories.
		out.getParentFile().mkdirs();
		try (FileOutputStream stream = new FileOutputStream(out)) {
			// compress returns false when the PNG cannot be written.
			assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream));
		}
		System.out.println("[start] screenshot: " + out.getAbsolutePath());

		activity.findViewById(R.id.tab_shop).performClick();
		TestPortal.idleUntil(() -> current(activity) instanceof ShopFragment);
		activity.findViewById(R.id.tab_my).performClick();
		TestPortal.idleUntil(() -> current(activity) instanceof MyFragment);
	}

	@Test
	public void aNewerVersionOffersTheUpdateWhichDownloadsAndInstalls() throws Exception {
		PortalServer server = TestPortal.server();
		JsonObject about = server.seed.getAsJsonObject("about_us");
		// Version "2" on the shared server makes the app see a newer version. The finally puts "1"
		// back so later tests sharing the server see none.
		about.addProperty("version_hao", "2");
		try {
			Robolectric.buildActivity(MainActivity.class).setup();
			TestPortal.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof VersionDialog);
		} finally {
			about.addProperty("version_hao", "1");
		}
		// The about-us reply has been saved to the local database, where this test finds it under
		// id 2.
		assertEquals("800012345", DbUtils.getDB().findById(AboutUs.class, 2).kefuQQ);
		VersionDialog dialog = (VersionDialog) ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.ok).performClick();
		// Waits with peek so the intent stays queued for the get below.
		TestPortal.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
		Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertEquals(256 * 1024, new File(install.getData().getPath()).length());
		// The dialog's progress bar ends at 100.
		assertEquals(100f, ((RoundCornerProgressBar) dialog.findViewById(R.id.progressbar)).getProgress(), 0f);
	}

	@Test
	public void theSameVersionOffersNone() throws Exception {
		TestPortal.server();
		// Removing the stored about-us row lets the wait below tell when this start's reply has
		// been saved.
		DbUtils.getDB().delete(AboutUs.class);
		Robolectric.buildActivity(MainActivity.class).setup();
		TestPortal.idleUntil(() -> {
			try {
				return DbUtils.getDB().findFirst(AboutUs.class) != null;
			} catch (Exception e) {
				// The supplier cannot throw checked exceptions, so any exception from the lookup
				// fails the test as an AssertionError.
				throw new AssertionError(e);
			}
		});
		// Once the reply is stored, no dialog has been shown.
		assertNull(ShadowDialog.getLatestDialog());
	}

	/**
	 * Glide's cross-fade wraps the new image as layer 1 of a TransitionDrawable. Before the image
	 * arrives, the view holds the layout's own drawable, which is not a GlideDrawable.
	 */
	private static boolean loaded(ImageView view) {
		Drawable shown = view.getDrawable();
		if (shown instanceof TransitionDrawable) {
			shown = ((TransitionDrawable) shown).getDrawable(1);
		}
		return shown instanceof GlideDrawable;
	}

	private static Object current(MainActivity activity) {
		return activity.getSupportFragmentManager().findFragmentById(R.id.frame);
	}

	/**
	 * Depth-first: a view that is not VISIBLE hides its whole subtree, and each non-empty
	 * TextView, buttons included, adds an indented line.
	 */
	private static void texts(View view, StringBuilder out) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			out.append("\n  ").append(((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				texts(((ViewGroup) view).getChildAt(i), out);
			}
		}
	}
}
