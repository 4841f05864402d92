package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

/**
 * Base of the wait screen: the state that its reboot thread and listeners share, and the device
 * checks that pick the built-in method.
 */
public class RebootActivity extends Activity {
	/**
	 * RebootMethodThread passes this to the reboot method.
	 */
	protected Context context = null;
	/**
	 * Set by the cancel button; the reboot thread and the failure message check it.
	 */
	protected volatile boolean stopRequested = false;

	/**
	 * The method used when none is saved: htcone442 (3) on an HTC One M7 or a Nexus 4 on SDK 19,
	 * otherwise root (0).
	 */
	public static int getRebootMethod() {
		// Both devices need SDK 19 exactly; any other version falls back to root.
		if ((isHtcOneM7() || isNexus4()) && Build.VERSION.SDK_INT == 19) {
			return 3;
		}
		return 0;
	}

	public static boolean isHtcOneM7() {
		// The null check keeps startsWith from throwing; the literal-first equals below needs
		// none.
		return Build.DEVICE != null && Build.DEVICE.startsWith("m7");
	}

	public static boolean isNexus4() {
		return "mako".equals(Build.DEVICE);
	}
}
