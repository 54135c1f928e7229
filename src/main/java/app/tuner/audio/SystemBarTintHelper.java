/*
 * Adds coloured placeholder views behind an activity's translucent status bar and navigation bar.
 * A static block reads a system property once per process. SystemBarConfig then measures the
 * display and the bar dimensions, and the constructor uses those values to size and place one view
 * per translucent bar inside the window's decor view. Both views start hidden; through this class
 * only the status view can later be shown or recoloured.
 */
package app.tuner.audio;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import java.lang.reflect.Method;

public class SystemBarTintHelper {

	/**
	 * Holds the qemu.hw.mainkeys value: in hasNavigationBar, "1" forces no navigation bar, "0"
	 * forces one, and any other value leaves the framework resource in charge.
	 */
	public static String 	navKeyProperty = null;	// used to check if virtual keys are present
	public final SystemBarConfig  	config;
	public View 					statusBarView;
	public View 					navBarView;
	public boolean    	 			translucentStatus;
	public boolean     			translucentNavigation;

	static {
			try {
				// SystemProperties is reached by reflection; any failure, of any Throwable type,
				// leaves the property null.
				Class c = Class.forName("android.os.SystemProperties");
				Method m = c.getDeclaredMethod("get", new Class[] {String.class});
				m.setAccessible(true);
				navKeyProperty = (String) m.invoke(null, new Object[] {"qemu.hw.mainkeys"});
			}
			catch (Throwable e) {
				navKeyProperty = null;
			}
	}

	@TargetApi(Build.VERSION_CODES.KITKAT)
	public SystemBarTintHelper(Activity activity) {
		Window win = activity.getWindow();
		ViewGroup decorView = (ViewGroup) win.getDecorView();
				// Translucency counts as on if either the theme attribute or the matching window
				// flag is set.
				TypedArray a = activity.obtainStyledAttributes(new int[] { android.R.attr.windowTranslucentStatus, android.R.attr.windowTranslucentNavigation });
				try {
					translucentStatus = a.getBoolean(0, false);
					translucentNavigation = a.getBoolean(1, false);
				} finally {
					a.recycle();
				}
				WindowManager.LayoutParams winParams = win.getAttributes();
				int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
				if ((winParams.flags & bits) != 0)
					translucentStatus = true;
				bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION;
				if ((winParams.flags & bits) != 0)
					translucentNavigation = true;
		config = new SystemBarConfig(activity, translucentStatus, translucentNavigation, null);
		// Without a navigation bar no navigation view is created.
		if (!config.hasNavBar)
			translucentNavigation = false;
		if (translucentStatus) {
			statusBarView = new View(activity);
			FrameLayout.LayoutParams statusParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, config.statusBarHeight);
			statusParams.gravity = Gravity.TOP;
			// isTablet() is also true in any portrait orientation, so this margin applies only
			// when not in portrait and the smallest width is below 600 dp, which is where the
			// navigation view is placed on the right.
			if ((translucentNavigation) && !config.isTablet())
				statusParams.rightMargin = config.getNavBarWidth();
			statusBarView.setLayoutParams(statusParams);
			statusBarView.setBackgroundColor(-1728053248);
			// The view exists but stays hidden until setStatusBarVisible(true), so its colour can
			// be set beforehand.
			statusBarView.setVisibility(View.GONE);
			decorView.addView(statusBarView);
		}
		if (translucentNavigation) {
			navBarView = new View(activity);
			FrameLayout.LayoutParams navParams;
			// In the isTablet case, which includes every portrait screen, the view spans the
			// bottom at navBarHeight; otherwise it is a full-height strip of navBarWidth on the
			// right.
			if (config.isTablet()) {
				navParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, config.navBarHeight);
				navParams.gravity = Gravity.BOTTOM;
			} else {
				navParams = new FrameLayout.LayoutParams(config.getNavBarWidth(), ViewGroup.LayoutParams.MATCH_PARENT);
				navParams.gravity = Gravity.RIGHT;
			}
			navBarView.setLayoutParams(navParams);
			navBarView.setBackgroundColor(-1728053248);
			navBarView.setVisibility(View.GONE);
			decorView.addView(navBarView);
		}
	}

	public void setStatusBarColor(int color) {
		// statusBarView is created only when translucentStatus is true, so this check keeps the
		// call off a null view.
		if (translucentStatus)
			statusBarView.setBackgroundColor(color);
	}

	public void setStatusBarVisible(boolean visible) {
		if (translucentStatus)
			statusBarView.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	/**
	 * A snapshot of orientation, smallest width and bar sizes in pixels, taken once at
	 * construction.
	 */
	public static class SystemBarConfig {
		public final boolean portrait;
		public final boolean hasNavBar;
		public final float smallestWidthDp;
		public final int statusBarHeight;
		public final int navBarHeight;
		public final int navBarWidth;

		@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
		public final boolean hasNavigationBar(Context context) {
			boolean hasNavigationBar = true;
			Resources resources = context.getResources();
			int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");
			// When the framework resource config_showNavigationBar exists, its value decides,
			// subject to the property override; otherwise a device without a permanent menu key is
			// taken to have an on-screen bar.
			if (id != 0) {
				hasNavigationBar = resources.getBoolean(id);
				if ("1".equals(navKeyProperty))
					hasNavigationBar = false;
				else if ("0".equals(navKeyProperty))
					hasNavigationBar = true;
			}
			else {
				boolean hasMenuKey = ViewConfiguration.get(context).hasPermanentMenuKey();
				hasNavigationBar = !hasMenuKey;
			}
			return hasNavigationBar;
		}

		public final int getDimensionByName(Resources resources, String name) {
			Integer result = 0;
			// Looks the name up among the platform's own dimension resources; a missing name gives
			// 0.
			int resourceId = resources.getIdentifier(name, "dimen", "android");
			if (resourceId > 0)
				result = resources.getDimensionPixelSize(resourceId);
			return result;
		}

		@SuppressLint({"NewApi", "InlinedApi"})
		public SystemBarConfig(Activity activity, boolean translucentStatusBar, boolean traslucentNavBar, EmptyMarker emptyMarker) {
			Resources resources = activity.getResources();
			this.portrait = (resources.getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT);
			this.smallestWidthDp = getSmallestWidthDp(activity);
			this.statusBarHeight = getDimensionByName(resources, "status_bar_height");
			// Portrait and landscape read different height resources, and hasNavigationBar is
			// evaluated separately for the height and for the width.
			this.navBarHeight = (hasNavigationBar(activity)) ? getDimensionByName(activity.getResources(), portrait ? "navigation_bar_height" : "navigation_bar_height_landscape") : 0;
			this.navBarWidth = (hasNavigationBar(activity)) ? getDimensionByName(activity.getResources(), "navigation_bar_width") : 0;
			// Presence is inferred from height alone: a navigation bar whose height resource is
			// missing or 0 counts as absent, which also turns off translucentNavigation in the
			// outer constructor.
			this.hasNavBar = navBarHeight > 0;
		}
		
		@SuppressLint({"NewApi", "InlinedApi"})
		private float getSmallestWidthDp(Activity activity) {
			DisplayMetrics metrics = new DisplayMetrics();
			// getRealMetrics includes the area under the system bars. For example, 1080 x 1920 px
			// at density 3.0 gives 360 x 640 dp, so 360 is returned.
			activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
			float widthDp = metrics.widthPixels / metrics.density;
			float heightDp = metrics.heightPixels / metrics.density;
			return Math.min(widthDp, heightDp);
		}

		public boolean isTablet() {
			// True for a smallest width of at least 600 dp or for any portrait orientation, so a
			// portrait phone also counts.
			return smallestWidthDp >= 600.0F || portrait;
		}
		public int getNavBarWidth() {
			return navBarWidth;
		}
	}
}
