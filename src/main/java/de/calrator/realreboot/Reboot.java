/*
 * Wait screen that works out which reboot mode to use and hands it to RebootMethodThread, which is
 * started in onCreate. The mode comes from the rootrebootmethod extra when one of Main's mode
 * buttons set it. Otherwise it comes from the saved method preference, whose fallback is
 * getRebootMethod. context and stopRequested are inherited fields, and both are set before the
 * thread starts. sleepThenRun waits five seconds and then posts RebootFailedTask to the UI thread.
 */
package de.calrator.realreboot;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Window;
import android.widget.Button;

import unnamed.FontUtils;
import unnamed.RebootActivity;
import unnamed.RebootExitListener;
import unnamed.RebootFailedTask;
import unnamed.RebootMethodThread;

public class Reboot extends RebootActivity {
	
	private final String tag = getClass().getSimpleName();


	private Thread rebootThread =null;

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context=this;
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_wait);
		
		SharedPreferences sharedPrefs = PreferenceManager
				.getDefaultSharedPreferences(this);
		
		
		int defaultMethod = getRebootMethod();
		
		int mode= getIntent().getIntExtra("rootrebootmethod", -1);
		
		// -1 is the marker for a missing extra. For example, Main's soft-reboot button passes 11
		// and skips the preference. The plain reboot flow passes nothing, so the stored method (0
		// to 4, as saved by Settings) is read.
		if (mode==-1) //use saved setting
		  mode= sharedPrefs.getInt("method",defaultMethod);
		
	
		FontUtils.applyFonts(this,findViewById(R.id.rootlayout));

		Button myCancelButton = (Button) findViewById(R.id.cancel);

		Main.applyTouchEffect(myCancelButton);

		myCancelButton.setOnClickListener(new RebootExitListener(this));

		rebootThread = new RebootMethodThread(this, mode);

		// Cleared before start, so the new thread begins with no pending stop request.
		stopRequested=false;
		rebootThread.start();
	}

	
	
	public static Thread getRebootThread(Reboot reboot) {
		return reboot.rebootThread;
	}



	public static void sleepThenRun(Activity activity) {
		try {
			// Waits 5000 ms. An interrupt only cuts the wait short, and the failure task is still
			// posted afterwards.
			Thread.sleep(1000 * 5);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		activity.runOnUiThread(new RebootFailedTask(activity));
	}
}
