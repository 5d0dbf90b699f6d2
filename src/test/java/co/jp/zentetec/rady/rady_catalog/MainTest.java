/*
 * Drives the Main catalog activity under Robolectric and checks page turns, thumbnail jumps, link
 * buttons, bar hiding, rotation and restart. Every test starts with open(), and every helper reads
 * the activity from main, which focus() refreshes, so helpers are only valid after open() or
 * rotate(). A page is identified by the img names in the html its WebView was last loaded with.
 * The current thumbnail is the one with a magenta background, and a link is the ACTION_VIEW intent
 * that a click starts. Touch helpers send synthetic MotionEvents straight to the shown WebView and
 * then run the main looper so that posted work completes.
 */
package co.jp.zentetec.rady.rady_catalog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.webkit.WebView;
import android.widget.ViewFlipper;

import java.io.InputStream;
import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * カタログ画面（Main）の各操作。横向きは land 修飾子で動かす。
 */
@RunWith(RobolectricTestRunner.class)
public class MainTest {
	/**
	 * Expected prefix of every item link; the tests append the item.php path and id and compare
	 * whole strings.
	 */
	private static final String SHOP = "http://catalog-shop.example/";
	/**
	 * Kept so that rotate() and lifecycle calls reach the same controller, while main changes
	 * whenever a configuration change recreates the activity.
	 */
	private ActivityController<Main> controller;
	private Main main;

	// 起動してレイアウト後にwindow focusを渡す
	private void open() {
		// setup() takes the activity through create, start and resume and makes it visible.
		controller = Robolectric.buildActivity(Main.class).setup();
		focus();
	}

	private void focus() {
		// Read again on every call because after a configuration change the controller holds a new
		// activity instance.
		main = controller.get();
		shadowOf(Looper.getMainLooper()).idle();
		controller.windowFocusChanged(true);
	}

	private void rotate(String orientation) {
		// The leading plus merges the qualifier into the current ones, so only the orientation
		// changes.
		RuntimeEnvironment.setQualifiers("+" + orientation);
		// The configuration change recreates the activity, and visible() attaches the new one to
		// the window before focus is given.
		controller.configurationChange().visible();
		focus();
	}

	private View view(int id) {
		return main.findViewById(id);
	}

	private WebView shownView() {
		// The current child is the page on screen; the cast holds only while every flipper child
		// is a WebView.
		return (WebView) ((ViewFlipper) view(R.id.flipper)).getCurrentView();
	}

	// WebViewに流したhtmlの画像名
	private static String images(WebView webView) {
		// Only the last loadDataWithBaseURL call counts; an html with img sources p00.jpg and
		// p01.jpg yields "p00.jpg p01.jpg".
		Matcher m = Pattern.compile("<img src=\"([^\"]+)\"").matcher(
				shadowOf(webView).getLastLoadDataWithBaseURL().data);
		StringBuilder names = new StringBuilder();
		while (m.find())
			names.append(names.length() == 0 ? "" : " ").append(m.group(1));
		return names.toString();
	}

	private String shown() {
		return images(shownView());
	}

	/**
	 * Returns the index of the only magenta thumbnail, or -1 if none is magenta. The assert inside
	 * fails if two are magenta, and a background that is not a ColorDrawable throws.
	 */
	private int highlighted() {
		ViewGroup strip = (ViewGroup) view(R.id.ll_bottom);
		int found = -1;
		for (int i = 0; i < strip.getChildCount(); i++) {
			int color = ((ColorDrawable) strip.getChildAt(i).getBackground()).getColor();
			if (color == Color.MAGENTA) {
				assertEquals(-1, found);
				found = i;
			}
		}
		return found;
	}

	/**
	 * The argument is a child index in the thumbnail strip; in landscape each child stands for a
	 * spread rather than a single page.
	 */
	private void jump(int page) {
		((ViewGroup) view(R.id.ll_bottom)).getChildAt(page).performClick();
	}

	private int visibility(int id) {
		return view(id).getVisibility();
	}

	/**
	 * Returns null when the click starts nothing; getNextStartedActivity consumes the intent, so a
	 * later call sees only newer starts.
	 */
	private String clickForUrl(int id) {
		view(id).performClick();
		Intent started = shadowOf(main).getNextStartedActivity();
		if (started == null)
			return null;
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		return started.getDataString();
	}

	private void touch(int action, long downTime, long time, float x) {
		// Arguments are downTime, eventTime, action, x, y and metaState; y stays at 200 and only x
		// varies.
		MotionEvent event = MotionEvent.obtain(downTime, time, action, x, 200, 0);
		shownView().dispatchTouchEvent(event);
		// The event goes back to the pool and must not be touched after this.
		event.recycle();
	}

	// 指でなぞる。moves回のスクロールの後に離す。dx<0は左へ
	private void swipe(int moves, float dx) {
		// For swipe(3, -40): down at x 160, moves to 120, 80 and 40 at t+10, t+20 and t+30, then
		// up at 0 at t+35.
		long t = SystemClock.uptimeMillis();
		float x = 160;
		touch(MotionEvent.ACTION_DOWN, t, t, x);
		for (int i = 1; i <= moves; i++)
			touch(MotionEvent.ACTION_MOVE, t, t + 10 * i, x += dx);
		// The up event lands one dx past the last move without updating x.
		touch(MotionEvent.ACTION_UP, t, t + 10 * moves + 5, x + dx);
		// Runs whatever the gesture handling posted, such as the page flip, before the test
		// asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void tap() {
		long t = SystemClock.uptimeMillis();
		touch(MotionEvent.ACTION_DOWN, t, t, 160);
		touch(MotionEvent.ACTION_UP, t, t + 50, 160);
		// Moving the looper clock on 400 ms delivers messages delayed up to that long, such as the
		// handling that waits out a double-tap timeout.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
	}

	// バーのアニメーション終了後の縦のずれ。終わって外れたアニメーションはずれなし
	private float endShiftY(int id) {
		View bar = view(id);
		Animation animation = bar.getAnimation();
		// A finished animation that has already been cleared from the bar counts as no shift.
		if (animation == null)
			return 0;
		// The parent size of 320 by 470 only matters to animations that use parent-relative
		// values.
		animation.initialize(bar.getWidth(), bar.getHeight(), 320, 470);
		Transformation transformation = new Transformation();
		// The first call at time 0 fixes the start time, so the call at twice the duration reads
		// the state after the end.
		animation.getTransformation(0, transformation);
		animation.getTransformation(animation.getDuration() * 2, transformation);
		float[] values = new float[9];
		transformation.getMatrix().getValues(values);
		// Index 5 of the 3x3 matrix is the vertical translation.
		return values[5];
	}

	@Test
	public void opensAtFirstPage() {
		open();
		assertEquals("p00.jpg", shown());
		assertEquals(R.id.webview1, shownView().getId());
		// The next page is expected to be preloaded into the second WebView.
		assertEquals("p01.jpg", images((WebView) view(R.id.webview2)));
		assertEquals("file:///android_asset/",
				shadowOf(shownView()).getLastLoadDataWithBaseURL().baseUrl);
		assertEquals(0, highlighted());
		assertEquals(View.GONE, visibility(R.id.bt_top));
		assertEquals(View.GONE, visibility(R.id.tv_top));
	}

	@Test
	public void swipeTurnsPages() {
		open();
		swipe(3, 40);
		assertEquals("no turn before page 0", "p00.jpg", shown());
		swipe(3, -40);
		assertEquals("p01.jpg", shown());
		swipe(3, -40);
		assertEquals("p02.jpg", shown());
		assertEquals(2, highlighted());
		assertEquals(View.VISIBLE, visibility(R.id.bt_top));
		swipe(1, -40);
		assertEquals("a swipe that did not stay still is no turn", "p02.jpg", shown());
		swipe(3, 40);
		assertEquals("p01.jpg", shown());
		assertEquals(1, highlighted());
		assertEquals(View.GONE, visibility(R.id.bt_top));

		// Index 67 is the last portrait page, so the next left swipe has nowhere to go.
		jump(67);
		swipe(3, -40);
		assertEquals("no turn past maxPage", "p67.jpg", shown());
		swipe(3, 40);
		assertEquals("p66.jpg", shown());
		assertEquals(66, highlighted());
	}

	@Test
	public void thumbnailJumpsAndButtonsFollow() {
		open();
		jump(30);
		assertEquals("p30.jpg", shown());
		assertEquals(30, highlighted());
		// Page 30 has no link button but shows the text view instead; page 66 shows neither.
		assertEquals(View.GONE, visibility(R.id.bt_top));
		assertEquals(View.VISIBLE, visibility(R.id.tv_top));
		jump(66);
		assertEquals("p66.jpg", shown());
		assertEquals(View.GONE, visibility(R.id.bt_top));
		assertEquals(View.GONE, visibility(R.id.tv_top));
		jump(40);
		assertEquals(View.VISIBLE, visibility(R.id.bt_top));
	}

	@Test
	public void linkButtonOpensPageUrl() {
		open();
		jump(2);
		assertEquals(SHOP + "item.php?iid=1541", clickForUrl(R.id.bt_top));
		jump(30);
		// With the link button gone on page 30, the click is expected to start nothing.
		assertNull(clickForUrl(R.id.bt_top));
	}

	@Test
	@Config(qualifiers = "land")
	public void landscapeLinkButtonsOpenSpreadUrls() {
		open();
		assertEquals("p00.jpg p01.jpg", shown());
		jump(1);
		assertEquals(SHOP + "item.php?iid=1541", clickForUrl(R.id.bt_top_left));
		assertEquals(SHOP + "item.php?iid=1799", clickForUrl(R.id.bt_top_right));
		jump(15);
		assertEquals(View.GONE, visibility(R.id.bt_top_left));
		assertEquals(View.VISIBLE, visibility(R.id.tv_top_left));
		assertNull(clickForUrl(R.id.bt_top_left));
		assertEquals(SHOP + "item.php?iid=1639", clickForUrl(R.id.bt_top_right));
		jump(16);
		assertEquals(View.GONE, visibility(R.id.bt_top_right));
		assertEquals(View.GONE, visibility(R.id.tv_top_left));
	}

	@Test
	public void singleTapHidesAndShowsBars() {
		open();
		jump(2);
		tap();
		// After one tap the top bar ends shifted up and the bottom strip shifted down, both off
		// the content.
		assertTrue(endShiftY(R.id.fl_top) < 0);
		assertTrue(endShiftY(R.id.hsv_bottom) > 0);
		assertNull("links are off while the bars are hidden", clickForUrl(R.id.bt_top));
		((ViewGroup) view(R.id.fl_top)).getChildAt(0).performClick();
		assertNull(shadowOf(main).getNextStartedActivity());
		tap();
		assertEquals(0, endShiftY(R.id.fl_top), 0);
		assertEquals(SHOP + "item.php?iid=1541", clickForUrl(R.id.bt_top));
	}

	@Test
	public void topButtonAndBackKeyReturnToTop() {
		open();
		((ViewGroup) view(R.id.fl_top)).getChildAt(0).performClick();
		assertEquals(Top.class.getName(),
				shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		assertTrue(main.isFinishing());

		open();
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(Top.class.getName(),
				shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		assertTrue(main.isFinishing());
	}

	@Test
	public void pageIsKeptAndConvertedAcrossRotationAndRestart() {
		open();
		jump(33);
		rotate("land");
		// Portrait page 33 maps to spread 17 showing p33 and p34; going back, spread 20 maps to
		// portrait page 39.
		assertEquals("p33.jpg p34.jpg", shown());
		assertEquals(17, highlighted());
		jump(20);
		rotate("port");
		assertEquals("p39.jpg", shown());
		// The second open() builds a fresh activity with no saved instance state, so p39 coming
		// back means the page was stored outside the activity.
		controller.pause().stop().destroy();

		open();
		assertEquals("p39.jpg", shown());
		assertEquals(39, highlighted());
	}

	// 縦横の全ページのhtmlが指す画像がassetsにある
	@Test
	public void everyPageImageIsAnAsset() throws Exception {
		for (String orientation : new String[] { "port", "land" }) {
			// The qualifier is set before open() so the activity is created in that orientation;
			// it also stays set for the next loop pass.
			RuntimeEnvironment.setQualifiers("+" + orientation);
			open();
			int pages = ((ViewGroup) view(R.id.ll_bottom)).getChildCount();
			// 68 portrait pages against 35 landscape spreads.
			assertEquals(orientation.equals("port") ? 68 : 35, pages);
			for (int page = 0; page < pages; page++) {
				jump(page);
				for (String image : shown().split(" ")) {
					try (InputStream in = main.getAssets().open(image)) {
						// Each image must start with the JPEG start-of-image marker, which also
						// proves the asset exists.
						assertEquals(image, 0xFF, in.read());
						assertEquals(image, 0xD8, in.read());
					}
				}
			}
		}
	}
}
