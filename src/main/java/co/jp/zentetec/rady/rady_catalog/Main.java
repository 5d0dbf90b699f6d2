/*
 * Shows a catalog as page images in three WebViews held by a flipper. showPage loads the visible
 * one with currentPage and the other two with its neighbours, so a swipe can animate straight to
 * them. Portrait shows one image per page (68 pages) and landscape shows two side by side (35), so
 * page indices, maxPage and the link arrays depend on isPortrait. Touches go from onTouch through
 * the GestureDetector to onScroll, which arms flingReady, and then to onFling, which flips pages,
 * moves the thumbnail highlight and updates the top-bar buttons. The page and its orientation are
 * saved on pause and restored, converted, in onCreate, while bottomLayout is set only in
 * onWindowFocusChanged.
 */
package co.jp.zentetec.rady.rady_catalog;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Display;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.lang.reflect.Field;

/**
 * One instance serves as the touch listener of all three WebViews and as the GestureDetector's
 * listener, so the scroll and fling state below is shared between them.
 */
public class Main extends Activity implements View.OnTouchListener,
		GestureDetector.OnGestureListener, GestureDetector.OnDoubleTapListener {
	/**
	 * Flips among webView1, webView2 and webView3; the id of its current child decides which of
	 * the other two counts as previous and which as next.
	 */
	private CustomeViewFlipper flipper;
	private WebView webView1, webView2, webView3;
	private Button topButton, topRightButton;
	private TextView topText;
	private HorizontalScrollView bottomScroll;
	private LinearLayout bottomLayout;
	private int thumbWidth, sidePadding;
	private ViewGroup topBar, bottomBar;
	/**
	 * Toggled by single taps; while false, toTop and the urlJump handlers do nothing.
	 */
	private boolean toolbarShown = true;
	/**
	 * Set by a second pointer and cleared only by the next ACTION_DOWN; while set, touches skip
	 * the GestureDetector.
	 */
	private boolean multiTouch = false;
	private SharedPreferences prefs;
	private SharedPreferences.Editor prefsEditor;
	/**
	 * savedVertical is the orientation stored with the saved page; isPortrait is the current
	 * orientation and picks the images, maxPage and button set.
	 */
	private boolean savedVertical, isPortrait;
	/**
	 * currentPage runs from 0 to maxPage in the current orientation's numbering (67 portrait, 34
	 * landscape); savedPage may be in the other numbering until onCreate converts it.
	 */
	private int savedPage, currentPage, screenWidth, bottomScrollY, maxPage;
	private String html;
	private GestureDetector gestureDetector;
	/**
	 * Last seen scroll offset of the touched WebView, and how many onScroll calls in a row found
	 * it unchanged.
	 */
	private int lastScrollX = 0, lastScrollY = 0, stillScrollCount = 0;
	/**
	 * Armed by onScroll and consumed by the next onFling, which flips only if it is set.
	 */
	private boolean flingReady = false;

	/**
	 * Loads the current view with pageNum and the two other views with its neighbours, without
	 * flipping: with webView1 showing, webView3 takes the previous page and webView2 the next, and
	 * the roles rotate for the other two.
	 */
	private void showPage(int pageNum) {
		switch (flipper.getCurrentView().getId()) {
		case R.id.webview1:
			// Page 0 has no previous page and maxPage has no next, so the view in that role keeps
			// whatever it held.
			if (pageNum != 0)
				loadPage(webView3, pageNum - 1); // 前ページ読み込み
			loadPage(webView1, pageNum);
			if (pageNum != maxPage)
				loadPage(webView2, pageNum + 1); // 次ページ読み込み
			break;
		case R.id.webview2:
			if (pageNum != 0)
				loadPage(webView1, pageNum - 1);
			loadPage(webView2, pageNum);
			if (pageNum != maxPage)
				loadPage(webView3, pageNum + 1);
			break;
		case R.id.webview3:
			if (pageNum != 0)
				loadPage(webView2, pageNum - 1);
			loadPage(webView3, pageNum);
			if (pageNum != maxPage)
				loadPage(webView1, pageNum + 1);
			break;
		default:
			break;
		}
	}

	/**
	 * Paints the old thumbnail white and the new one magenta, then scrolls the strip; the first
	 * argument shadows the field, and with equal arguments it only re-applies the highlight.
	 */
	private void highlightPage(int currentPage, int highlightPage) {
		bottomLayout.getChildAt(currentPage).setBackgroundColor(Color.WHITE);
		bottomLayout.getChildAt(highlightPage).setBackgroundColor(Color.MAGENTA);
		// Each step is thumbWidth plus 6 pixels: with thumbWidth 100, page 3 scrolls to x = 318.
		bottomScroll.scrollTo((thumbWidth + 6) * highlightPage, bottomScrollY);
	}

	private static void configureWebView(WebView webView) { // 各webviewの初期設定
		webView.requestFocus();
		webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY); // スクロールバーは右側
		WebSettings settings = webView.getSettings();
		settings.setBuiltInZoomControls(true); // ズームコントロールを表示
		settings.setSupportZoom(true);
		try { // ズームコントロール（＋）（−）だけ消す
			// getDeclaredField looks only at the runtime settings class itself, not its
			// superclasses, so this succeeds only where that class declares a field with this
			// exact name.
			Field builtInZoomControlField = settings.getClass().getDeclaredField(
					"mBuiltInZoomControls");
			builtInZoomControlField.setAccessible(true);
			// Writes false straight into the private field after the public setter above has
			// turned built-in zoom on.
			builtInZoomControlField.set(settings, false);
		} catch (Exception e) {
			e.printStackTrace();
			// If the lookup or the write throws, built-in zoom controls are turned off through the
			// public setter instead.
			settings.setBuiltInZoomControls(false);
		}

		settings.setUseWideViewPort(true); // ピンチイン・ピンチアウトを有効化
		settings.setLoadWithOverviewMode(true); // 上記と同様
	}

	/**
	 * Builds a small HTML page around the image file names for pageNum and loads it; pageNum must
	 * lie in 0..maxPage, since it indexes pageImages (68 entries) or pageImagePairs (35). The html
	 * field is scratch space overwritten on each call.
	 */
	private void loadPage(WebView webView, int pageNum) { // htmlファイルをviewに流す
		if (isPortrait) { // 縦
			
			// Portrait: one image stretched to the full width, with the viewport capped at scale
			// 1.0.
			html = "<html><head>" + 
				"<meta name=\"viewport\" content=\"maximum-scale=1.0\">" + 
				"</head><body bgcolor=\"#666666\" leftmargin=\"0\"  topmargin=\"0\" marginwidth=\"0\" marginheight=\"0\">" +
				"<table width=\"100%\" height=\"100%\" border=\"0\" cellspacing=0 cellpadding=0 align=\"center\"><tr><td><div align=\"center\"><img src=\""+
				pageImages[pageNum]+ "\" width=\"100%\"></div></td></tr>"+
				"</table></body></html>";
			// The asset base URL makes the bare img file names resolve against the app's assets
			// folder.
			webView.loadDataWithBaseURL("file:///android_asset/", html,"text/html", "UTF-8", null);
		} else { // 横
			// Landscape: the pair's two images side by side at full height, with the viewport
			// allowing up to 1.5 scale.
			html = "<html><head>" + 
				"<meta name=\"viewport\" content=\"maximum-scale=1.5\">" + 
				"</head><body bgcolor=\"#666666\" leftmargin=\"0\"  topmargin=\"0\" marginwidth=\"0\" marginheight=\"0\">" + 
				"<div align=\"center\" valign=\"middle\"><img src=\"" + pageImagePairs[pageNum][0] +"\"  height=\"100%\"><img src=\"" +pageImagePairs[pageNum][1] + "\"  height=\"100%\"></div>" + 
				"</body></html>";
			webView.loadDataWithBaseURL("file:///android_asset/", html, "text/html",
					"UTF-8", null);
		}
	}

	/**
	 * Shows or hides the top-bar link buttons and text for a page; the hidden cases line up with
	 * empty entries in the link arrays that the urlJump handlers read. Views are looked up on each
	 * call, under ids that differ between portrait and landscape.
	 */
	private void updateButtons(int currentPage) {
		if (isPortrait) { // 縦
			topButton = findViewById(R.id.bt_top);
			topText = findViewById(R.id.tv_top);
			switch (currentPage) {
			// These are exactly the pages whose topUrls entry is empty: 0, 1 and 63 to 67.
			case 0: case 1: case 63: case 64: case 65: case 66: case 67:
				topButton.setVisibility(View.GONE);
				if (topText.getVisibility() == View.VISIBLE)
					topText.setVisibility(View.GONE);
				break;
			// Page 30 also has an empty topUrls entry, and it shows the text in place of the
			// button.
			case 30:
				topButton.setVisibility(View.GONE);
				topText.setVisibility(View.VISIBLE);
				break;
			default:
				if (topButton.getVisibility() == View.GONE)
					topButton.setVisibility(View.VISIBLE);
				if (topText.getVisibility() == View.VISIBLE)
					topText.setVisibility(View.GONE);
				break;
			}
		} else { // 横
			topButton = findViewById(R.id.bt_top_left);
			topRightButton = findViewById(R.id.bt_top_right);
			topText = findViewById(R.id.tv_top_left);
			switch (currentPage) {
			// Pages whose leftUrls and rightUrls entries are both empty.
			case 0: case 32:  case 33: case 34:
				topButton.setVisibility(View.GONE);
				topRightButton.setVisibility(View.GONE);
				if (topText.getVisibility() == View.VISIBLE)
					topText.setVisibility(View.GONE);
				break;
			// On page 15 only leftUrls is empty, so the left button gives way to the text and the
			// right one shows.
			case 15:
				topButton.setVisibility(View.GONE);
				topText.setVisibility(View.VISIBLE);
				if (topRightButton.getVisibility() == View.GONE)
					topRightButton.setVisibility(View.VISIBLE);
				break;
			// On page 16 only rightUrls is empty, so the right button hides and the left one
			// shows.
			case 16:
				topRightButton.setVisibility(View.GONE);
				if (topText.getVisibility() == View.VISIBLE)
					topText.setVisibility(View.GONE);
				if (topButton.getVisibility() == View.GONE)
					topButton.setVisibility(View.VISIBLE);
				break;
			// Every other page restores whatever an earlier page hid.
			default:
				if (topText.getVisibility() == View.VISIBLE)
					topText.setVisibility(View.GONE);
				if (topButton.getVisibility() == View.GONE)
					topButton.setVisibility(View.VISIBLE);
				if (topRightButton.getVisibility() == View.GONE)
					topRightButton.setVisibility(View.VISIBLE);
				break;
			}
		}
	}

	/**
	 * Reads the orientation and sets up the three WebViews and gesture handling. It then restores
	 * the saved page, converting it if it was saved in the other orientation, and loads that page
	 * with its neighbours.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		// 画面の横のドット数をとっとく
		WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
		Display disp = wm.getDefaultDisplay();
		// screenWidth later centres the thumbnail strip through sidePadding.
		screenWidth = disp.getWidth();

		// 現在の表示向きを取得する
		int orientation = getResources().getConfiguration().orientation;
		if (orientation == Configuration.ORIENTATION_PORTRAIT) { // 縦向き
			isPortrait = true;
		} else { // 横向き
			isPortrait = false;
		}

		flipper = findViewById(R.id.flipper);
		webView1 = findViewById(R.id.webview1);
		webView2 = findViewById(R.id.webview2);
		webView3 = findViewById(R.id.webview3);

		// webView初期設定
		configureWebView(webView1);
		configureWebView(webView2);
		configureWebView(webView3);

		// タッチリスナをセット
		webView1.setOnTouchListener(this);
		webView2.setOnTouchListener(this);
		webView3.setOnTouchListener(this);

		gestureDetector = new GestureDetector(getApplicationContext(), this);
		topBar = findViewById(R.id.fl_top);
		bottomBar = findViewById(R.id.hsv_bottom);

		// 最大ページセット
		if (isPortrait) {
			// isPortrait and maxPage are set only in this method, so they hold for this activity
			// instance.
			maxPage = portraitMaxPage;
		} else {
			maxPage = landscapeMaxPage;
		}

		// ページを記録
		prefs = getPreferences(MODE_PRIVATE);
		// With nothing stored, the flag defaults to landscape and the page to 0.
		savedVertical = prefs.getBoolean("saveDisplayVertical", false);
		savedPage = prefs.getInt("savePage", 0);
		if (savedPage != 0) { // 0ページはないけど閲覧ページはなしっていう判定
			if (isPortrait != savedVertical) { // 横になってたらページをこんなんする
				if (isPortrait) { // 縦だったら
					// TODO: もっと適切な補正する
					currentPage = savedPage * 2;
					// Landscape page n holds portrait pages 2n and 2n+1 up to pair 15, pair 16
					// holds only page 32, and later pairs start on odd pages: saved 5 becomes 10,
					// saved 16 becomes 32, and saved 17 becomes 34 - 1 = 33.
					if (savedPage >= 17) {
						currentPage -= 1;
					}
				} else /* 横だったら */{
					// TODO: もっと適切な補正する
					if (savedPage > 32 && savedPage % 2 != 0) {
						// An odd page above 32 starts a pair, so it is bumped before halving: 35
						// becomes 36 and then 18, the pair p35/p36, while 34 halves straight to
						// 17, the pair p33/p34.
						savedPage += 1;
					}
					// Up to page 32, plain halving works: 31 gives 15, the pair p30/p31, and 32
					// gives 16.
					currentPage = savedPage / 2;
				}
			} else {
				currentPage = savedPage;
			}
		}
		// The thumbnail highlight is not set here; onWindowFocusChanged applies it once the strip
		// has been measured.
		showPage(currentPage);
		updateButtons(currentPage);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		webView1.destroy();
		webView2.destroy();
		webView3.destroy();
		System.out.println("onDestroy");
	}

	@Override
	public boolean onDoubleTap(MotionEvent event) {return false;}

	@Override
	public boolean onDoubleTapEvent(MotionEvent event) {return false;}

	@Override
	public boolean onDown(MotionEvent event) {return false;}

	/**
	 * Flips one page when onScroll has armed flingReady. The flag is cleared first, so one arming
	 * allows at most one flip, and the sign of velocityX picks the next or the previous page.
	 * Returns false, so the event is not reported as consumed.
	 */
	@Override
	public boolean onFling(MotionEvent first, MotionEvent second,float velocityX, float velocityY) {
		if (flingReady) {
			flingReady = false;
			// A leftward fling (negative velocityX) moves to the next page unless already at
			// maxPage.
			if (velocityX < 0 && currentPage < maxPage) { // 左フリック
				// Reloads the incoming page into the view that showNext brings in, using the same
				// rotation as showPage; on page 0 it relies on that view already holding page 1.
				if (currentPage > 0 && currentPage < maxPage) {
					switch (flipper.getCurrentView().getId()) {
					case R.id.webview1:
						loadPage(webView2, currentPage + 1); // 次ページ読み込み
						break;
					case R.id.webview2:
						loadPage(webView3, currentPage + 1);
						break;
					case R.id.webview3:
						loadPage(webView1, currentPage + 1);
						break;
					default:
						break;
					}
				}
				// 次の画像に切り替え
				flipper.setInAnimation(AnimationUtils.loadAnimation(this,R.anim.move_in_right));
				flipper.setOutAnimation(AnimationUtils.loadAnimation(this,R.anim.move_out_left));
				flipper.showNext();
				// highlightPage runs before the increment so it still sees the old page to
				// un-highlight.
				highlightPage(currentPage, currentPage + 1); // 下部viewハイライト
				currentPage++;

			} else if (velocityX > 0 && currentPage > 0) { // 右フリック
				// Mirrors the left case, loading currentPage - 1 into the view that showPrevious
				// brings in; at maxPage the previous view must already hold maxPage - 1.
				if (currentPage > 0 && currentPage < maxPage) {
					switch (flipper.getCurrentView().getId()) {
					case R.id.webview1:
						loadPage(webView3, currentPage - 1); // 前ページ読み込み
						break;
					case R.id.webview2:
						loadPage(webView1, currentPage - 1);
						break;
					case R.id.webview3:
						loadPage(webView2, currentPage - 1);
						break;
					default:
						break;
					}
				}
				// 前の画像に切り替え
				flipper.setInAnimation(AnimationUtils.loadAnimation(this,R.anim.move_in_left));
				flipper.setOutAnimation(AnimationUtils.loadAnimation(this,R.anim.move_out_right));
				flipper.showPrevious();
				highlightPage(currentPage, currentPage - 1);
				currentPage--;
			}
			// Runs whenever the flag was armed, even when no flip happened, such as a fling at
			// either end.
			updateButtons(currentPage);
		}
		return false;
	}

	/**
	 * Back returns to Top and finishes this activity instead of using the default back handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			startActivity(new Intent(this, Top.class));
			finish();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	public void onLongPress(MotionEvent e) {}

	/**
	 * Saves the page together with the orientation it belongs to, so onCreate can tell whether it
	 * needs converting.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		// 今のページをprefに
		prefsEditor = prefs.edit();
		prefsEditor.putBoolean("saveDisplayVertical", isPortrait);
		prefsEditor.putInt("savePage", currentPage);
		// commit writes the change synchronously before returning.
		prefsEditor.commit();
	}

	/**
	 * touchedWebView is set by onTouch before the detector runs, so it is the view under the
	 * current gesture. Example: with the view resting at (0,0), matching the initial last offset,
	 * calls one to three raise the count to 1, 2 and 3, and the third call arms the flag.
	 */
	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		// スクロール位置が3回続けて変わらなければフリックを許可する
		// webView.getScroll～は少数値は絶対に出力しない。絶対にint型で出す
		if (lastScrollX == touchedWebView.getScrollX() &&
				lastScrollY == touchedWebView.getScrollY()) {
			stillScrollCount++;
		} else {
			// A change records the new offset and counts this call as the first still one,
			// disarming any earlier arming.
			lastScrollX = touchedWebView.getScrollX();
			lastScrollY = touchedWebView.getScrollY();
			stillScrollCount = 1;
			flingReady = false;
		}
		if (stillScrollCount >= 3) {
			flingReady = true;
			// The counter restarts, so a long still drag re-arms on every third call.
			stillScrollCount = 0;
		}
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {}

	/**
	 * Swaps the bars' slide animations and flips toolbarShown; it sets animations only, and
	 * visibility is not changed here. Returns true to mark the tap handled.
	 */
	@Override
	public boolean onSingleTapConfirmed(MotionEvent event) {
		if (toolbarShown) { // 非表示にする
			topBar.setAnimation(AnimationUtils.loadAnimation(this,R.anim.move_out_top));
			bottomBar.setAnimation(AnimationUtils.loadAnimation(this,R.anim.move_out_bottom));
			toolbarShown = false;
		} else { // 表示する
			topBar.setAnimation(AnimationUtils.loadAnimation(this,R.anim.move_in_top));
			bottomBar.setAnimation(AnimationUtils.loadAnimation(this,R.anim.move_in_bottom));
			toolbarShown = true;
		}
		return true;
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {return false;}

	/**
	 * Passes single-finger touches to the GestureDetector and records the touched WebView for
	 * onScroll. Once a second pointer appears, events bypass the detector until the next
	 * ACTION_DOWN, and returning false leaves them to the WebView, such as for pinch zoom.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// マルチタッチの禁止
		switch (event.getAction()) {
		// 0
		case MotionEvent.ACTION_DOWN:
			multiTouch = false;
			break;
		// 6
		case MotionEvent.ACTION_POINTER_1_UP:
		// 261
		case MotionEvent.ACTION_POINTER_2_DOWN:
		// 262
		case MotionEvent.ACTION_POINTER_2_UP:
			multiTouch = true;
			break;
		}
		if (!multiTouch) {
			touchedWebView = findViewById(v.getId());
			return gestureDetector.onTouchEvent(event);
		} else {
			return false;
		}
	}

	/**
	 * Runs on every window focus change, including the first time the layout is on screen, and
	 * fills in the strip fields that highlightPage and pageJump use.
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// このメソッドが呼ばれないと下部viewの幅が取れない
		bottomScroll = findViewById(R.id.hsv_bottom);
		bottomLayout = findViewById(R.id.ll_bottom);
		// Every thumbnail step is computed from the first child's width.
		thumbWidth = bottomLayout.getChildAt(0).getWidth();
		// Half the screen minus half a thumbnail on each side: a 720 px screen and a 100 px
		// thumbnail give 310 px, so the first and last thumbnails can scroll to the screen's
		// centre.
		sidePadding = screenWidth / 2 - thumbWidth / 2;
		bottomLayout.setPadding(sidePadding, 0, sidePadding, 0);
		highlightPage(currentPage, currentPage);
	}

	// 下部viewをタッチした時のイベントね
	public void pageJump(View view) {
		// The tapped thumbnail's position in the strip is the page number it jumps to; each child
		// is compared by identity.
		for (int i = 0; i < bottomLayout.getChildCount(); i++) { // for文回して探す
			if (view == bottomLayout.getChildAt(i)) { // 子供にあった場合
				showPage(i); // ページ表示
				// highlightPage reads the old currentPage, so the field is updated only after it.
				highlightPage(currentPage, i); // ハイライト
				updateButtons(i); // ボタン対応更新
				currentPage = i; // currentPage=jumpページ
			}
		}
	}

	// トップボタンがおされたとき
	public void toTop(View view) {
		// Ignored while the toolbar is hidden.
		if (toolbarShown) {
			startActivity(new Intent(this, Top.class));
			finish();
		}
	}
	
	// >>ボタンまたは>>ボタンが押されたとき
	public void urlJump(View view) {
		// Opens baseUrl plus the current page's path with an ACTION_VIEW intent; an empty path
		// means the page has no link. topUrls has 68 entries, one per portrait page.
		if (toolbarShown && topUrls[currentPage].length() != 0) {
			Uri uri = Uri.parse(baseUrl + topUrls[currentPage]);
			startActivity(new Intent(Intent.ACTION_VIEW, uri));
		}
	}
	public void urlJumpL(View view) {
		// Landscape counterpart for the left image, indexed into the 35-entry leftUrls.
		if (toolbarShown && leftUrls[currentPage].length() != 0) {
			Uri uri = Uri.parse(baseUrl + leftUrls[currentPage]);
			startActivity(new Intent(Intent.ACTION_VIEW, uri));
		}
	}
	public void urlJumpR(View view) {
		// Same for the right image, using rightUrls.
		if (toolbarShown && rightUrls[currentPage].length() != 0) {
			Uri uri = Uri.parse(baseUrl + rightUrls[currentPage]);
			startActivity(new Intent(Intent.ACTION_VIEW, uri));
		}
	}

	/**
	 * The last valid page index of each orientation: pageImages has 68 entries and pageImagePairs
	 * 35.
	 */
	private final int portraitMaxPage = 67, landscapeMaxPage = 34, firstPage=0;

	// 縦画像セット
	private final String[] pageImages = { "p00.jpg", "p01.jpg", "p02.jpg",
			"p03.jpg", "p04.jpg", "p05.jpg", "p06.jpg", "p07.jpg", "p08.jpg",
			"p09.jpg", "p10.jpg", "p11.jpg", "p12.jpg", "p13.jpg", "p14.jpg",
			"p15.jpg", "p16.jpg", "p17.jpg", "p18.jpg", "p19.jpg", "p20.jpg",
			"p21.jpg", "p22.jpg", "p23.jpg", "p24.jpg", "p25.jpg", "p26.jpg",
			"p27.jpg", "p28.jpg", "p29.jpg", "p30.jpg", "p31.jpg", "p32.jpg",
			"p33.jpg", "p34.jpg", "p35.jpg", "p36.jpg", "p37.jpg", "p38.jpg",
			"p39.jpg", "p40.jpg", "p41.jpg", "p42.jpg", "p43.jpg", "p44.jpg",
			"p45.jpg", "p46.jpg", "p47.jpg", "p48.jpg", "p49.jpg", "p50.jpg",
			"p51.jpg", "p52.jpg", "p53.jpg", "p54.jpg", "p55.jpg", "p56.jpg",
			"p57.jpg", "p58.jpg", "p59.jpg", "p60.jpg", "p61.jpg", "p62.jpg",
			"p63.jpg", "p64.jpg", "p65.jpg", "p66.jpg", "p67.jpg" };

	// 横画像セット
	private final String[][] pageImagePairs = { { "p00.jpg", "p01.jpg" },
			{ "p02.jpg", "p03.jpg" }, { "p04.jpg", "p05.jpg" },
			{ "p06.jpg", "p07.jpg" }, { "p08.jpg", "p09.jpg" },
			{ "p10.jpg", "p11.jpg" }, { "p12.jpg", "p13.jpg" },
			{ "p14.jpg", "p15.jpg" }, { "p16.jpg", "p17.jpg" },
			{ "p18.jpg", "p19.jpg" }, { "p20.jpg", "p21.jpg" },
			{ "p22.jpg", "p23.jpg" }, { "p24.jpg", "p25.jpg" },
			{ "p26.jpg", "p27.jpg" }, { "p28.jpg", "p29.jpg" },
			{ "p30.jpg", "p31.jpg" }, { "p32.jpg", "dummy.jpg" },
			{ "p33.jpg", "p34.jpg" }, { "p35.jpg", "p36.jpg" },
			{ "p37.jpg", "p38.jpg" }, { "p39.jpg", "p40.jpg" },
			{ "p41.jpg", "p42.jpg" }, { "p43.jpg", "p44.jpg" },
			{ "p45.jpg", "p46.jpg" }, { "p47.jpg", "p48.jpg" },
			{ "p49.jpg", "p50.jpg" }, { "p51.jpg", "p52.jpg" },
			{ "p53.jpg", "p54.jpg" }, { "p55.jpg", "p56.jpg" },
			{ "p57.jpg", "p58.jpg" }, { "p59.jpg", "p60.jpg" },
			{ "p61.jpg", "p62.jpg" }, { "p63.jpg", "p64.jpg" },
			{ "p65.jpg", "p66.jpg" }, { "p67.jpg", "dummy.jpg" } };

	// リンクURL各画面共通セット
	private final String baseUrl = "http://catalog-shop.example/";

	// 各ページ縦リンクURLセット
	// ０，１は表紙。
	private final String[] topUrls = { "", "",
			"item.php?iid=1541", "item.php?iid=1799", "item.php?iid=1576",
			"item.php?iid=1500", "item.php?iid=1539", "item.php?iid=1539",
			"item.php?iid=1637", "item.php?iid=1644", "item.php?iid=1533",
			"item.php?iid=1537", "item.php?iid=1637", "item.php?iid=1482",
			"item.php?iid=1799", "item.php?iid=1799", "item.php?iid=1898",
			"item.php?iid=1251", "item.php?iid=1519", "item.php?iid=1519",
			"item.php?iid=1517", "item.php?iid=1517", "item.php?iid=1577",
			"item.php?iid=1636", "item.php?iid=1647", "item.php?iid=1785",
			"item.php?iid=813", "item.php?iid=813", "item.php?iid=1696",
			"item.php?iid=1523", "",
			"item.php?iid=1639",
			"item.php?iid=1755", "item.php?iid=697&rady=p999",
			"item.php?iid=697&rady=p999", "item_list.php?sT=1&bid=16&rady=p999",
			"item_list.php?sT=1&bid=16&rady=p999",
			"item_list.php?sT=1&bid=16&rady=p999",
			"item_list.php?sT=1&bid=16&rady=p999",
			"index.php?id=569&rady=p999",
			"index.php?id=569&rady=p999",
			"item_list.php?sT=1&bid=44&rady=p999",
			"item_list.php?sT=1&bid=44&rady=p999",
			"item_list.php?sT=1&bid=51&rady=p999",
			"item_list.php?sT=1&bid=51&rady=p999",
			"item_list.php?sT=1&bid=46&rady=p999",
			"item_list.php?sT=1&bid=46&rady=p999",
			"item_list.php?sT=1&bid=46&rady=p999",
			"item_list.php?sT=1&bid=46&rady=p999",
			"index.php?id=347&rady=p999",
			"index.php?id=347&rady=p999",
			"item_list.php?sT=1&bid=46&rady=p999",
			"item_list.php?sT=1&bid=46&rady=p999",
			"item_list.php?sT=1&bid=46&rady=p999",
			"item_list.php?sT=1&bid=46&rady=p999",
			"item_list.php?sT=1&bid=19&rady=p999",
			"item_list.php?sT=1&bid=19&rady=p999",
			"index.php?id=593&rady=p999",
			"index.php?id=593&rady=p999", "index.php?id=331&rady=p999",
			"index.php?id=331&rady=p999", "?id=453", "?id=453",
			"", "", "", "", "" };

	// 各ページ横リンクURLセット（左）
	private final String[] leftUrls = { "", "item.php?iid=1541",
			"item.php?iid=1576", "item.php?iid=1539",
			"item.php?iid=1637", "item.php?iid=1533",
			"item.php?iid=1637", "item.php?iid=1799",
			"item.php?iid=1898", "item.php?iid=1519",
			"item.php?iid=1517", "item.php?iid=1577", "item.php?iid=1647",
			"item.php?iid=813", "item.php?iid=1696", "",
			"item.php?iid=1755", "item.php?iid=697&rady=p999",
			"item_list.php?sT=1&bid=16&rady=p999",
			"item_list.php?sT=1&bid=16&rady=p999",
			"index.php?id=569&rady=p999",
			"item_list.php?sT=1&bid=44&rady=p999",
			"item_list.php?sT=1&bid=51&rady=p999",
			"item_list.php?sT=1&bid=46&rady=p999",
			"item_list.php?sT=1&bid=46&rady=p999",
			"index.php?id=347&rady=p999",
			"item_list.php?sT=1&bid=46&rady=p999",
			"item_list.php?sT=1&bid=46&rady=p999",
			"item_list.php?sT=1&bid=19&rady=p999",
			"index.php?id=593&rady=p999",
			"index.php?id=331&rady=p999", "?id=453",
			"", "", "" };

	// 各ページ横リンクURLセット（右）
	private final String[] rightUrls = { "",
			"item.php?iid=1799", "item.php?iid=1500",
			"item.php?iid=1539", "item.php?iid=1644",
			"item.php?iid=1537", "item.php?iid=1482",
			"item.php?iid=1799", "item.php?iid=1251",
			"item.php?iid=1519", "item.php?iid=1517",
			"item.php?iid=1636", "item.php?iid=1785", "item.php?iid=813",
			"item.php?iid=1523", "item.php?iid=1639", "",
			"item.php?iid=697&rady=p999",
			"item_list.php?sT=1&bid=16&rady=p999",
			"item_list.php?sT=1&bid=16&rady=p999",
			"index.php?id=569&rady=p999",
			"item_list.php?sT=1&bid=44&rady=p999",
			"item_list.php?sT=1&bid=51&rady=p999",
			"item_list.php?sT=1&bid=46&rady=p999",
			"item_list.php?sT=1&bid=46&rady=p999",
			"index.php?id=347&rady=p999",
			"item_list.php?sT=1&bid=46&rady=p999",
			"item_list.php?sT=1&bid=46&rady=p999",
			"item_list.php?sT=1&bid=19&rady=p999",
			"index.php?id=593&rady=p999",
			"index.php?id=331&rady=p999", "?id=453",
			"", "", "" };

	/**
	 * Set by onTouch before each event reaches the GestureDetector; onScroll reads its scroll
	 * offset.
	 */
	private WebView touchedWebView;
}
